/*
 * The sheet builds a RecyclerView in code, fills it from AppSettings' lap records through
 * RenleDexAdapter, and forwards each item click to selectListener. The listener is a public field
 * that the caller sets. It is read at click time, so setting it after the sheet is shown still
 * takes effect.
 */
package grouplist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.evtavo.speakingtimer.R;

import app.renledex.RenleDex;
import app.renledex.RenleDexAdapter;
import app.timer.AppSettings;

/**
 * A bottom sheet listing the timer groups, in the screen's dark look; a tap hands the group to
 * the select listener.
 */
public class BottomListDialog extends BottomSheetDialogFragment {

    public interface SelectListener {
        void onGroupSelected(RenleDex group);
    }

    public SelectListener selectListener;

    @Override
    public int getTheme() {
        // Returning the custom style makes the sheet use it instead of the default bottom sheet
        // theme.
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setBackgroundResource(R.color.colorPrimary);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is given the parent fragment manager, not this sheet's child manager.
        RenleDexAdapter adapter = new RenleDexAdapter(requireContext(), getParentFragmentManager(),
                AppSettings.getInstance().getLapRecords());
        adapter.setClickListener(new RenleDexAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, RenleDex group) {
                if (selectListener != null) {
                    selectListener.onGroupSelected(group);
                }
            }
        });
        list.setAdapter(adapter);
        return list;
    }
}
