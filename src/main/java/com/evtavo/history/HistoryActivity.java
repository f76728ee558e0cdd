/*
 * Shows saved history entries in a RecyclerView and lets the user refresh, sort or delete them
 * all. onCreate loads the items stored under "history_key", reverses them and hands them to a new
 * HistoryAdapter. If that load throws OutOfMemoryError, the adapter is never set and a dialog
 * offers to wipe the history, closing the screen if declined. The static history list is shared
 * with both delete handlers, which clear it, store null under the same key and refresh the adapter
 * when one exists. Refresh and sort reload from storage instead of reusing history.
 */
package com.evtavo.history;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.speakingtimer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;

import app.history.HistoryAdapter;
import app.history.HistoryItem;

import app.util.AppHelper;
import app.util.AppUtils;

/**
 * 클래스명 : {@link HistoryActivity}
 * 적용로직 :<code>
 *          1) {@link #onCreate(android.os.Bundle)}
 *            1.1) {@link #showDeleteDialog()}
 *          2) 버튼 설정
 *          3) {@link #createIntent(android.content.Context)}
 *       </code>
 * <p>
 * 역할 : <li>Toolbar 를 통한 홈버튼 화살표</li>
 * <li>기록된것 지우기</li>
 * <li>기록물들은 {@link RecyclerView} 로 보여진다.</li>
 */
public class HistoryActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; used for theme checks, colours and resources.
     */
    Context context;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    HistoryAdapter adapter;
    /**
     * Static, so it outlives any one activity instance. onCreate replaces it with the freshly
     * loaded list, and the delete handlers clear it in place.
     */
    public static ArrayList<HistoryItem> history = new ArrayList<>();

    /**
     * Builds an explicit intent for opening this screen from any context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HistoryActivity.class);
    }

    /**
     * Shown only when loading the history ran out of memory. Accepting wipes both the in-memory
     * and the stored history; declining closes the activity, because no list could be shown.
     */
    private void showDeleteDialog() {
        {
            AppHelper.logSpeakingTimer("[히스토리 OOM] : 삭제 ?",getApplicationContext());
            AppHelper.logSelectContent(getApplicationContext(),"[히스토리 OOM]","삭제","삭제 ?");
            // The feature flag chooses between the dark and regular dialog styles.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppUtils.isFeatureEnabled(getApplicationContext()) ? R.style.PauseDialog_Dark : R.style.PauseDialog);
            if (AppUtils.isFeatureEnabled(getApplicationContext())) {
                builder.setIcon(R.drawable.ic_delete_sweep_white_24dp);
            } else {
                builder.setIcon(R.drawable.ic_delete_sweep_white_24dp);
            }
            builder.setTitle(R.string.delete);
            builder.setMessage(R.string.title_activity_history_oom);
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User clicked OK button
                    HistoryAdapter.lastPosition =0;
                    AppHelper.logSpeakingTimer("[히스토리 OOM] : 삭제 진행",getApplicationContext());
                    AppHelper.logSelectContent(getApplicationContext(),"[히스토리 OOM]","삭제","삭제 진행");
                    // The adapter is null on this out-of-memory path, so only the list update
                    // depends on it.
                    if (history != null) {
                        history.clear();
                    }
                    // Saving null under the same "history_key" used by loadItems makes the stored
                    // copy match the cleared in-memory list.
                    HistoryAdapter.saveItems(getApplicationContext(),"history_key",null);
                    if (adapter!= null) {
                        adapter.setItemsNewestFirst(history);
                    }
                    AppHelper.showToast(getApplicationContext(), R.string.deleted, true);
                }
            });
            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User clicked Cancel button
                    dialog.dismiss();
                    // Unlike the regular delete dialog, declining here also finishes the activity.
                    finish();
                }
            });
            Dialog deleteDialog = builder.create();
            if(!deleteDialog.isShowing()) {
                deleteDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final ContentLoadingProgressBar progressBar = findViewById(R.id.history_progressbar);
        try {
            // Any exception while tinting is only logged, and the bar keeps its default colour.
            progressBar.getIndeterminateDrawable().setColorFilter(AppUtils.getColorCompat(context,R.color.fontColorBlueDarkTheme), PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
            AppHelper.logErrorDebug(context,"HistoryActivity Indeterminate",e.getMessage());
        }
        if (progressBar != null) {
            progressBar.show();
        }
        {
            AppHelper.logSpeakingTimer("[히스토리] : 진입",getApplicationContext());
            AppHelper.logSelectContent(getApplicationContext(),"[히스토리]","진입","onCreate");
        }
        HorizontalScrollView scrollview = findViewById(R.id.history_scroll_view);
        // With the feature flag on, the scroll area gets the dark primary background.
        if (AppUtils.isFeatureEnabled(context)) {
            scrollview.setBackgroundColor(AppUtils.getColorCompat(context,R.color.colorPrimaryDark));
        }
        //- Delete
        FloatingActionButton fab_delete = findViewById(R.id.fab);
        // Deletion asks for confirmation first. Declining only dismisses the dialog, and accepting
        // follows the same clear-and-save steps as the out-of-memory dialog.
        fab_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    AppHelper.logSpeakingTimer("[히스토리] : 삭제 ?",getApplicationContext());
                    AppHelper.logSelectContent(getApplicationContext(),"[히스토리]","삭제","삭제 ?");
                    AlertDialog.Builder builder = new AlertDialog.Builder(HistoryActivity.this, AppUtils.isFeatureEnabled(HistoryActivity.this.getApplicationContext()) ? R.style.PauseDialog_Dark : R.style.PauseDialog);
                    if (AppUtils.isFeatureEnabled(getApplicationContext())) {
                        builder.setIcon(R.drawable.ic_delete_sweep_white_24dp);
                    } else {
                        builder.setIcon(R.drawable.ic_delete_sweep_white_24dp);
                    }
                    builder.setTitle(R.string.delete);
                    builder.setMessage(R.string.title_activity_history_delete_ok);
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // User clicked OK button
                            HistoryAdapter.lastPosition =0;
                            AppHelper.logSpeakingTimer("[히스토리] : 삭제 진행",getApplicationContext());
                            AppHelper.logSelectContent(getApplicationContext(),"[히스토리]","삭제","삭제 진행");
                            // After an out-of-memory load the adapter is null, so only the list
                            // update depends on it.
                            if (history != null) {
                                history.clear();
                            }
                            // Storing null under "history_key" wipes the persisted list, so a
                            // later refresh reloads from that cleared entry.
                            HistoryAdapter.saveItems(getApplicationContext(),"history_key",null);
                            if (adapter!= null) {
                                adapter.setItemsNewestFirst(history);
                            }
                            AppHelper.showToast(getApplicationContext(), R.string.deleted, true);
                        }
                    });
                    builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // User clicked Cancel button
                            dialog.dismiss();
                        }
                    });

                    Dialog deleteDialog = builder.create();
                    if(!deleteDialog.isShowing()) {
                        deleteDialog.show();
                    }
                }

            }
        });

        ImageButton refresh = findViewById(R.id.history_refresh);
        ImageButton sort2alpa = findViewById(R.id.history_sort_by_alpa_button);

        // Refresh reloads the stored items straight into the adapter; the static history list is
        // not reassigned.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //- 0) Refresh Indicator
                if (progressBar != null) {
                    progressBar.show();
                }
                {
                    AppHelper.logSpeakingTimer("[히스토리] : 리프레시",getApplicationContext());
                    AppHelper.logSelectContent(getApplicationContext(),"[히스토리]","리프레시","리프레시");
                }
                // The load below runs synchronously in this click, so the bar stays visible for a
                // fixed 600 ms after it starts, however long the load itself takes.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //- Hide the progress indicator after 600 ms
                        if (progressBar != null) {
                            progressBar.hide();
                        }
                    }
                }, 600);

                // After an out-of-memory start the adapter is null, so refresh only toggles the
                // progress bar.
                if (adapter != null) {
                    adapter.setItemsNewestFirst(HistoryAdapter.loadItems(HistoryActivity.this,"history_key"));
                }
            }
        });

        // Sorting reloads the stored items and passes them to sortByType2; the static history list
        // is left unchanged.
        sort2alpa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //- 0) Refresh Indicator
                if (progressBar != null) {
                    progressBar.show();
                }
                {
                    AppHelper.logSpeakingTimer("[히스토리] : 정렬",getApplicationContext());
                    AppHelper.logSelectContent(getApplicationContext(),"[히스토리]","정렬","정렬");
                }
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //- Hide the progress indicator after 600 ms
                        if (progressBar != null) {
                            progressBar.hide();
                        }
                    }
                }, 600);
                if (adapter != null) {
                    // Click callbacks already run on the main thread, so runOnUiThread executes
                    // this at once rather than posting it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.sortByType2(HistoryAdapter.loadItems(HistoryActivity.this,"history_key"));
                        }
                    });
                }
            }
        });
        recyclerView = findViewById(R.id.recyclerview);

        // The dark theme uses a custom divider drawable; otherwise the default vertical divider is
        // used.
        if (AppUtils.isFeatureEnabled(context)) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider_dark));
            recyclerView.addItemDecoration(itemDecoration);
        } else {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(itemDecoration);
        }

        // A vertical LinearLayoutManager lays the entries out as one list.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // 자연스러운 hide 표현
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        try {
            // Load the saved history items, newest first
            history = HistoryAdapter.loadItems(getApplicationContext(),"history_key");
            // Reversed in place, so the static history holds the same order that is handed to the
            // adapter.
            Collections.reverse(history);
            adapter = new HistoryAdapter(history);

            // Setting the adapter to recyclerview
            recyclerView.setAdapter(adapter);
        } catch (OutOfMemoryError e) {
            // - 기록의 양이 너무 많아서 여유메모리를 확보하지 못한 경우에는 기록 삭제를 유도한다.
            showDeleteDialog();
        }
        // Hidden right after the synchronous load, and also after the out-of-memory dialog has
        // been shown.
        if (progressBar != null) {
            progressBar.hide();
        }
        // Shown on every entry to this screen, whether or not the load succeeded.
        Snackbar.make(recyclerView, context.getString(R.string.will_be_deleted), Snackbar.LENGTH_SHORT).show();
    }


    @Override
    protected void onDestroy() {
        // Only delegates to the superclass; the static history list is kept after the activity is
        // destroyed.
        super.onDestroy();
    }
}
