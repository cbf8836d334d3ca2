/*
 * Shows menu entries as a list of checkable text cells and turns a tap on a cell into navigation.
 * Each bind asks the shared NavigationCoordinator whether the entry is a group or the selected
 * entry, and picks the check-mark icon from that. The entry's id is stored as the cell's tag, so
 * one shared click listener can read it back and navigate. setEntries replaces the whole list and
 * redraws every cell.
 */
package info.solnelix.churchsinging.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import info.solnelix.churchsinging.R;
import info.solnelix.churchsinging.navigation.MenuEntry;
import info.solnelix.churchsinging.navigation.NavigationCoordinator;

import java.util.List;

public class EntryListAdapter extends RecyclerView.Adapter<EntryListAdapter.ViewHolder> {

    /**
     * The list is held by reference, exactly as passed to the constructor or to setEntries.
     */
    private List<MenuEntry> mValues;

    /**
     * One listener serves every cell. It reads the id from the tag that onBindViewHolder sets,
     * ignores negative ids, and passes null as the second navigation argument.
     */
    private final View.OnClickListener mOnClickListener = (view) -> {
        Integer menuItemId = (Integer)view.getTag();
        Log.d("gerring","gerring clock " + menuItemId);
        if (menuItemId>=0) {
            NavigationCoordinator.getInstance().goToMenuEntryId(menuItemId, null);
        }
    };

    public EntryListAdapter(List<MenuEntry> items) {
        mValues = items;
    }

    public void setEntries(List<MenuEntry> menuEntries) {
        mValues = menuEntries;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final int itemId = mValues.get(position).itemId;
        final MenuEntry entry = mValues.get(position);

        final NavigationCoordinator navigationCoordinator = NavigationCoordinator.getInstance();
        final boolean isSelectedEntry = navigationCoordinator.isMenuEntrySelected(itemId);
        final boolean isGroup = navigationCoordinator.isMenuEntryGroup(itemId);

        CheckedTextView textView = holder.mContentView;
        textView.setText(entry.name);
        // A group is never shown checked, even when it is selected, and always gets the group
        // icon. Other entries get the check icon only when selected and no icon otherwise, which
        // also clears any icon a recycled cell kept from its previous entry.
        if (isGroup) {
            textView.setChecked(false);
            textView.setCheckMarkDrawable(R.drawable.item_is_group_24dp);
        }
        else {
            textView.setChecked(isSelectedEntry);
            if (isSelectedEntry) {
                textView.setCheckMarkDrawable(R.drawable.item_selected_24dp);
            } else {
                textView.setCheckMarkDrawable(null);
            }
        }

        // The tag is set again on every bind because holders are recycled; a stale tag would send
        // a click to the cell's previous entry.
        holder.itemView.setTag(itemId);
        holder.itemView.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView mContentView;

        ViewHolder(View view) {
            super(view);
            // The content view is looked up once per holder, not on each bind.
            mContentView = view.findViewById(R.id.content);
        }
    }
}
