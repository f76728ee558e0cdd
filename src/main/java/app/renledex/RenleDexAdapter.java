/*
 * Binds a list of RenleDex items to RecyclerView rows and forwards row taps to an optional
 * ItemClickListener. Each row's menu button opens a popup whose modify, copy and delete actions
 * change the list through the adapter's mutation methods, which pair each list change with the
 * matching notify call. After a change the whole list is persisted via PrefsManager; modify goes
 * through RenleDexDialogs.showEditDialog and saves only when that dialog's submit callback runs.
 * The adapter keeps the caller's list reference, so every change is visible to whoever passed it
 * in.
 */
package app.renledex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.speakingtimer.R;
import com.evtavo.speakingtimer.TimeDisplay;

import prefs.PrefsManager;

import java.util.ArrayList;

public class RenleDexAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero and each mutator does nothing.
     */
    ArrayList<RenleDex> groups;
    Context context;
    ItemClickListener clickListener;
    FragmentManager fragmentManager;

    public RenleDexAdapter(Context context,
                             FragmentManager fragmentManager,
                             ArrayList<RenleDex> groups){
        this.context = context;
        this.groups = groups;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.z_timer_group_item, parent, false);
        return new RenleDexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below can capture this row's item.
        final RenleDex group = groups.get(position);
        RenleDexViewHolder groupHolder = (RenleDexViewHolder) holder;

        // TextUtils.isEmpty covers both null and empty names; either shows the label string as a
        // placeholder in the white_08p color instead of the name in white_63p.
        if (TextUtils.isEmpty(group.getName())) {
            groupHolder.titleView.setVisibility(View.VISIBLE);
            groupHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white_08p));
            groupHolder.titleView.setText(context.getString(R.string.label));
        } else {
            groupHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white_63p));
            groupHolder.titleView.setText(group.getName());
        }

        ColorStateList.valueOf(group.getColor());
        // The stored color int tints the swatch image directly.
        groupHolder.colorView.setColorFilter(group.getColor());
        // Seconds become milliseconds for TimeDisplay; for example 90 seconds is passed as 90000.
        groupHolder.timeDisplay.setTimeMillis(group.getSeconds()*1000);


        groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at click time, so a listener set after binding still receives clicks.
                if (clickListener != null) {
                    clickListener.onItemClick(view, group);
                }
            }
        });

        // The listener captures the position as bound, which later drives updateGroup and
        // removeGroup for this row.
        groupHolder.menuButton.setOnClickListener(new ItemMenuClickListener(this, group, position));
    }

    @Override
    public int getItemCount() {
        return groups==null ? 0 : groups.size();
    }

    public void addGroup(RenleDex group){
        if (groups != null){
            groups.add(group);
            // The item is appended, so its index is the new size minus one.
            notifyItemInserted(groups.size()-1);
        }
    }
    public void clearGroups(){
        if (groups != null){
            groups.clear();
            notifyDataSetChanged();
        }
    }
    public ArrayList<RenleDex> getGroups(){
        return groups;
    }
    void updateGroup(final int position, final RenleDex group){
        if(groups!=null){
            // Replaces the item with the dialog's new instance rather than editing the old one in
            // place.
            groups.set(position, group);
            notifyItemChanged(position);
        }
    }
    void removeGroup(int position ){
        if (groups != null){
            // Removes by index, not by object; the range change afterwards makes the following
            // rows rebind, so their menu listeners capture their shifted positions.
            groups.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, groups.size());
        }
    }
    public void setGroups(ArrayList<RenleDex> groups){
        // The caller's list, possibly null, is taken as is and every row is redrawn.
        this.groups = groups;
        notifyDataSetChanged();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    // callback for clicks on an item
    public interface ItemClickListener {
        void onItemClick(View view, RenleDex group);
    }

    /**
     * Provide reference to subviews
     */
    class RenleDexViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView timeView;
        TimeDisplay timeDisplay;
        ImageView colorView;
        ImageButton menuButton;

        public RenleDexViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title_tv);
            timeView = (TextView) view.findViewById(R.id.time_tv);
            // Each holder wraps its time text view once in a TimeDisplay, which onBindViewHolder
            // feeds the duration.
            timeDisplay = new TimeDisplay(timeView);
            menuButton = (ImageButton) view.findViewById(R.id.menu_iv);
            colorView = (ImageView) view.findViewById(R.id.color_iv);
        }
    }

    /**
     * Handles a row's menu button, keeping the adapter, item and position the row had when it was
     * bound.
     */
    class ItemMenuClickListener implements View.OnClickListener{
        final RenleDexAdapter adapter;
        final RenleDex group;
        final int position;
        ItemMenuClickListener(RenleDexAdapter adapter,
                              final RenleDex group,
                              final int position){
            this.adapter = adapter;
            this.group = group;
            this.position = position;
        }

        @Override
        public void onClick(View view){
            PopupMenu popup = new PopupMenu(adapter.context, view);
            //inflate menu from xml resource
            popup.getMenuInflater().inflate(R.menu.menu_modify_list, popup.getMenu());
            popup.setOnMenuItemClickListener(new MenuItemHandler(this));
            //displaying the popup
            popup.show();
        }

        class MenuItemHandler implements PopupMenu.OnMenuItemClickListener{
            final ItemMenuClickListener listener;
            MenuItemHandler(ItemMenuClickListener listener){
                this.listener = listener;

            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Copy and delete break to the save below; modify returns early because it saves
                // only on dialog submit, and unknown ids save nothing.
                switch (item.getItemId()) {
                    case R.id.modify:
                        // saving happens once the dialog is submitted
                        RenleDexDialogs.showEditDialog(listener.adapter.context, listener.adapter.fragmentManager, listener.group, new ModifyCallback(this));
                        return true;
                    case R.id.copy:
                        // The copy gets the name with "2" appended, so "Work" becomes "Work2",
                        // keeps the same seconds and color, and goes to the end of the list.
                        RenleDex copyGroup = new RenleDex(listener.group.getName()+"2", listener.group.getSeconds());
                        copyGroup.setColor(listener.group.color);
                        listener.adapter.addGroup(copyGroup);
                        break;
                    case R.id.delete:
                        listener.adapter.removeGroup(listener.position);
                        break;
                    default:
                        return true;
                }
                // Writes the entire current list, not just the changed item.
                PrefsManager.getInstance().saveTimerGroups(listener.adapter.getGroups());
                return true;
            }

            class ModifyCallback implements RenleDexDialogs.SubmitListener{
                final MenuItemHandler handler;
                ModifyCallback(MenuItemHandler handler) {
                    this.handler = handler;
                }
                @Override
                public void onSubmit(RenleDex renleDex) {
                    // Replaces the item at the position captured when the menu was set up, then
                    // persists the whole list.
                    handler.listener.adapter.updateGroup(handler.listener.position, renleDex);
                    PrefsManager.getInstance().saveTimerGroups(handler.listener.adapter.getGroups());
                }
            }
        }

    }

}
