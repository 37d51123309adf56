/*
 * Shows a list of HomePageSortBean rows whose order the user changes with the up and down arrows
 * on each row, and whose drag handle reports long presses to a registered LongPressListener. The
 * list given to the constructor is stored by reference, and onMove and onSwiped reorder and shrink
 * it in place, so the caller's list always holds the current order. onMove and onSwiped implement
 * MyItemTouchCallback.ItemTouchAdapter, and the arrow clicks reuse onMove.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.homepage.HomePageSortBean;
import hk.dorvira.hkm6.widget.dragRecyclerview.helper.MyItemTouchCallback;

import java.util.Collections;
import java.util.List;

public class ReorderableAdapter extends RecyclerView.Adapter  implements MyItemTouchCallback.ItemTouchAdapter {

    /**
     * Shared with the caller; every reorder and removal below mutates this same list.
     */
    private List items;
    /**
     * Inflated for every row, so the layout must contain the ids looked up in SortHolder.
     */
    private int layoutRes;
    private Context context;
    private LongPressListener longPressListener;

    public ReorderableAdapter(int layout, List list){
        items = list;
        layoutRes = layout;
    }

    public class SortHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView upButton, downButton, dragHandle;

        public SortHolder(View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.item_info);
            upButton = (ImageView)itemView.findViewById(R.id.uparrow);
            downButton = (ImageView) itemView.findViewById(R.id.downarrow);
            dragHandle = (ImageView) itemView.findViewById(R.id.drag_via_this);
        }


    }

    /**
     * The arrow listeners read the holder's adapter position when clicked, while the long-press
     * listener keeps the position passed to this bind.
     */
    public void bindItem(final SortHolder holder, final int position){
        HomePageSortBean bean = (HomePageSortBean) items.get(position);
        String cnname = bean.getCn_name();
        System.out.println("result position-->" + position);
        holder.nameText.setText(cnname);

        holder.dragHandle.setLongClickable(true);
        holder.dragHandle.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(longPressListener!=null) { longPressListener.onItemLongPress(holder, position); }
                        // Returning false leaves the long click unconsumed by this listener.
                        return false;
                    }
                }
        );

        holder.upButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int current = holder.getAdapterPosition();
                        // NO_POSITION means the holder is not currently mapped to an item, and row
                        // 0 has nothing above it.
                        if(current!=RecyclerView.NO_POSITION && current!=0) {
                            onMove(current, current - 1);
                            // Rebinding every row after the swap refreshes each row's text and the
                            // position captured by its long-press listener; in a 5-row list,
                            // moving row 2 up rebinds rows 0 to 4.
                            notifyItemRangeChanged(0,items.size());
                        }
                    }
                }
        );

        holder.downButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int current = holder.getAdapterPosition();
                        // The last index, size - 1, cannot move down: with 5 items, a click on row
                        // 4 does nothing.
                        if(current!=RecyclerView.NO_POSITION && current<items.size()-1) {
                            onMove(current, current + 1);
                            notifyItemRangeChanged(0,items.size());
                        }
                    }
                }
        );
    }

    @NonNull
    @Override
    public SortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes,parent,false);
        lastHolder = new SortHolder(view);
        return lastHolder;
    }

    public void setLongPressListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    SortHolder lastHolder;
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SortHolder) holder, position);
    }


    public interface LongPressListener {
        void onItemLongPress(SortHolder holder, int position);
    }

    /**
     * Moves one item by adjacent swaps so the items in between shift by one: for [A,B,C,D],
     * onMove(0,2) gives [B,A,C,D], then [B,C,A,D], and onMove(2,0) reverses it.
     */
    @Override
    public void onMove(int oldPosition, int newPosition) {
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // One move notification matches the result, because the swaps amount to taking the item
        // out and reinserting it at newPosition.
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Every later item shifts down one index, e.g. removing 1 from [A,B,C] leaves C at index
        // 1.
        items.remove(position);
        notifyItemRemoved(position);
    }



}
