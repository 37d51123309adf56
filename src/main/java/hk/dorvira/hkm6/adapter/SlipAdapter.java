/*
 * Renders a mixed list of HashMap rows, and each row's "Type" value chooses one of three layouts:
 * a title header, a content row with an image grid, corner texts and an editable remark, or a
 * "Content_TianDiPeng" row with two image grids. getItemViewType returns the position itself, so
 * onCreateViewHolder can read that row's map to pick the layout. onBindViewHolder then reads keys
 * such as "Index", "Id", "Remark", "GridViewList" and the four corner keys, fills the views, and
 * reports clicks and remark edits to the RowListener by the row's id. Holders are marked
 * non-recyclable on every bind.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.braderix.m6.obj.layout.INPUT_TW_paste_item;
import hk.dorvira.hkm6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlipAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, so changes the caller makes show on the next bind; the
     * context is used both to inflate rows and to build the grid adapters.
     */
    public SlipAdapter(List datas, Context mContext, String type){
        items = new ArrayList();
        items = datas;
        context = mContext;
        tag = type;
        extras = new HashMap();
    }

    /**
     * The top row is shown when "Top_Left" or "Top_Right" holds a non-empty value, and the bottom
     * row likewise for the bottom keys; only non-empty sides get text. With Top_Left "A" and
     * Top_Right "", the top row is visible, the left text becomes "A" and the right text is not
     * touched.
     */
    private void bindContentInfo(ContentHolder holder, HashMap rowData){
        boolean isTopLeft = rowData.containsKey("Top_Left");
        boolean isTopRight = rowData.containsKey("Top_Right");
        boolean isBottomLeft = rowData.containsKey("Bottom_Left");
        boolean isBottomRight = rowData.containsKey("Bottom_Right");

        // containsKey is tested first, so equals is only called for keys the map has.
        if ((isTopLeft && !rowData.get("Top_Left").equals("")) || (isTopRight && !rowData.get("Top_Right").equals(""))){
            holder.topRow.setVisibility(View.VISIBLE);
            if(isTopLeft && !rowData.get("Top_Left").equals("")){
                holder.topLeftText.setText(String.valueOf(rowData.get("Top_Left")));
            }
            if(isTopRight && !rowData.get("Top_Right").equals("")){
                holder.topRightText.setText(String.valueOf(rowData.get("Top_Right")));
            }
        }else{
            holder.topRow.setVisibility(View.GONE);
        }
        if ((isBottomLeft && !rowData.get("Bottom_Left").equals("")) || (isBottomRight && !rowData.get("Bottom_Right").equals(""))){
            holder.bottomRow.setVisibility(View.VISIBLE);
            if(isBottomLeft && !rowData.get("Bottom_Left").equals("")){
                holder.bottomLeftText.setText(String.valueOf(rowData.get("Bottom_Left")));
            }
            if(isBottomRight && !rowData.get("Bottom_Right").equals("")){
                holder.bottomRightText.setText(String.valueOf(rowData.get("Bottom_Right")));
            }
        }else{
            holder.bottomRow.setVisibility(View.GONE);
        }

    }

    /**
     * Same rules as bindContentInfo, applied to the corner views of a TianDiPengHolder.
     */
    private void bindTianDiPengInfo(TianDiPengHolder holder, HashMap rowData){
        boolean isTopLeft = rowData.containsKey("Top_Left");
        boolean isTopRight = rowData.containsKey("Top_Right");
        boolean isBottomLeft = rowData.containsKey("Bottom_Left");
        boolean isBottomRight = rowData.containsKey("Bottom_Right");

        if ((isTopLeft && !rowData.get("Top_Left").equals("")) || (isTopRight && !rowData.get("Top_Right").equals(""))){
            holder.topRow.setVisibility(View.VISIBLE);
            if(isTopLeft && !rowData.get("Top_Left").equals("")){
                holder.topLeftText.setText(String.valueOf(rowData.get("Top_Left")));
            }
            if(isTopRight && !rowData.get("Top_Right").equals("")){
                holder.topRightText.setText(String.valueOf(rowData.get("Top_Right")));
            }
        }else{
            holder.topRow.setVisibility(View.GONE);
        }
        if ((isBottomLeft && !rowData.get("Bottom_Left").equals("")) || (isBottomRight && !rowData.get("Bottom_Right").equals(""))){
            holder.bottomRow.setVisibility(View.VISIBLE);
            if(isBottomLeft && !rowData.get("Bottom_Left").equals("")){
                holder.bottomLeftText.setText(String.valueOf(rowData.get("Bottom_Left")));
            }
            if(isBottomRight && !rowData.get("Bottom_Right").equals("")){
                holder.bottomRightText.setText(String.valueOf(rowData.get("Bottom_Right")));
            }
        }else{
            holder.bottomRow.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so onCreateViewHolder gets the position as viewType
        // and can look up that row; as a result, no two rows share a view type.
        return position;
    }

    List items;
    private Context context;
    private String tag;
    private Map extras;

    /**
     * Each entry of the list must be a map whose "grid_image_item" value is bound to the imageView
     * of one content_grid_image_item cell.
     */
    public  SimpleAdapter createGridAdapter(List list){

        return   new SimpleAdapter(context,list,R.layout.content_grid_image_item,
                new String[]{"grid_image_item"},
                new int[]{R.id.imageView});
    }

    public void setupGrid(GridView gv, SimpleAdapter adapter){
        gv.setClickable(false);
        int lastCount = adapter.getCount();
        // Column count is kept between 6 and 8
        if (lastCount<6){
            lastCount = 6;
        }
        if (lastCount>8){
            lastCount = 8;
        }
        gv.setNumColumns(lastCount);
        gv.setAdapter(adapter);
        // Colour value 0 is fully transparent, so touched cells show no selector highlight.
        gv.setSelector(new ColorDrawable(0));

    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /**
     * Receives item clicks and remark edits; it may be null, and the item-click listeners check
     * for that.
     */
    public RowListener rowListener;

    public interface RowListener {
        void onRemarkChanged(String remark, String id);
        void onItemClick(String id);
    }

    public void setListener(RowListener rowListener) {
        this.rowListener = rowListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Together with the per-position view types, this keeps each holder from being reused for
        // another row.
        holder.setIsRecyclable(false);
        final HashMap itemData = (HashMap) items.get(position);
        final String type = (String) itemData.get("Type");
        // The row must carry a "Type"; these three values match the ones onCreateViewHolder
        // handles for the same position.
        if (type.equals("Title")) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.titleText.setText((String) itemData.get("Data"));
        }else if(type.equals("Content")){
            // "Index" is stored zero-based and shown one-based, so index 0 displays "1"; the value
            // must be an Integer for the cast to work.
            final String orderIndexString = String.valueOf( (int)itemData.get("Index") + 1 );
            final String idString = String.valueOf (itemData.get("Id"));
            final String remark = (String) itemData.get("Remark");
            INPUT_TW_paste_item item = (INPUT_TW_paste_item) itemData.get("Data");
            List gridViewList = (List) itemData.get("GridViewList");

            //Setup holder views
            final ContentHolder contentHolder = (ContentHolder) holder;
            contentHolder.indexText.setText(orderIndexString);
            // The row id rides along as the index view's tag.
            contentHolder.indexText.setTag(idString);
            setupGrid(contentHolder.gridView, createGridAdapter(gridViewList));
            bindContentInfo(contentHolder, itemData);
            // Removing the watcher from the last bind before bindRemark keeps its setText from
            // reaching onRemarkChanged as if the user had typed it.
            if (contentHolder.remarkWatcher != null) {
                contentHolder.remarkEdit.removeTextChangedListener(contentHolder.remarkWatcher);
            }
            bindRemark(contentHolder.remarkEdit, remark);

            //Set listeners
            contentHolder.itemButton.setOnClickListener(
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            if (rowListener != null) {
                                rowListener.onItemClick(idString);
                            }
                        }
                    }
            );

            // Keeping the watcher in the holder lets the next bind remove it; each change reports
            // the field's whole current text with this row's id.
            contentHolder.remarkEdit.addTextChangedListener(
                    contentHolder.remarkWatcher = new TextWatcher(){
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            rowListener.onRemarkChanged(String.valueOf(s), idString);
                        }
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                        @Override
                        public void afterTextChanged(Editable s) {}
                    }
            );

        }else if(type.equals("Content_TianDiPeng")){

            // Same index and id handling as the "Content" branch, but this layout has no remark
            // binding.
            final String orderIndexString = String.valueOf( (int)itemData.get("Index") + 1 );
            final String idString = String.valueOf (itemData.get("Id"));
            INPUT_TW_paste_item item = (INPUT_TW_paste_item) itemData.get("Data");
            List gridViewList = (List) itemData.get("GridViewList");

            final TianDiPengHolder tianDiPengHolder = (TianDiPengHolder) holder;
            tianDiPengHolder.indexText.setText(orderIndexString);
            tianDiPengHolder.indexText.setTag(idString);
            setupGrid(tianDiPengHolder.gridView, createGridAdapter(gridViewList));

            // The second grid is filled from its own list, under the same 6-to-8 column rule as
            // the first.
            List gridViewList_TianDiPeng = (List) itemData.get("GridViewList_TianDiPeng");
            setupGrid(tianDiPengHolder.tianDiPengGridView, createGridAdapter(gridViewList_TianDiPeng));
            bindTianDiPengInfo(tianDiPengHolder,itemData);

            tianDiPengHolder.itemButton.setOnClickListener(
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            if (rowListener != null) {
                                rowListener.onItemClick(idString);
                            }
                        }
                    }
            );
        }

    }

    /**
     * A non-empty remark is shown as text; null or "" clears the field and shows the add_remark
     * hint. Any exception is printed and not rethrown.
     */
    private void bindRemark(EditText remarkEdit, String remark) {
        try{
            if(remark!=null && !remark.equals("")){
                remarkEdit.setText(remark);
            }else{
                remarkEdit.setText("");
                remarkEdit.setHint(R.string.add_remark);
            }
        } catch (Exception e) {
            System.out.println("binder_Remark_Info"+e.toString());
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the row position, as returned by getItemViewType, so this reads the row's
        // own map.
        HashMap itemData = (HashMap) items.get(viewType);
        String type = (String) itemData.get("Type");

        if (type.equals("Title")) {
            return new TitleHolder(LayoutInflater.from(context)
                    .inflate(R.layout.content_favourite_header, parent, false));
        }else if(type.equals("Content")){

            return new ContentHolder(LayoutInflater.from(context)
                    .inflate(R.layout.content_msite_list_item, parent, false));
        }else if(type.equals("Content_TianDiPeng")){
            return new TianDiPengHolder(LayoutInflater.from(context)
                    .inflate(R.layout.content_tiandipeng_item, parent, false));
        }

        return null;
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public TitleHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.view_title);
        }
    }


    /**
     * Content row with number grid and remark
     */
    class ContentHolder extends RecyclerView.ViewHolder {

        TextView indexText, topLeftText, topRightText, bottomLeftText, bottomRightText;
        EditText remarkEdit;
        /**
         * The watcher currently attached to remarkEdit; it is null until the first bind of a
         * "Content" row.
         */
        TextWatcher remarkWatcher;
        GridView gridView;
        LinearLayout gridRow, actionRow, topRow, bottomRow;
        ImageView itemButton;

        public ContentHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.indexInfo);
            gridView = (GridView) itemView.findViewById(R.id.gridView1);
            gridRow = (LinearLayout) itemView.findViewById(R.id.gridRow);
            topLeftText = (TextView) itemView.findViewById(R.id.top_left);
            topRightText = (TextView) itemView.findViewById(R.id.top_right);
            bottomLeftText = (TextView) itemView.findViewById(R.id.bottom_left);
            bottomRightText = (TextView) itemView.findViewById(R.id.bottom_right);
            actionRow = (LinearLayout) itemView.findViewById(R.id.actionRow);
            topRow = (LinearLayout) itemView.findViewById(R.id.top);
            bottomRow = (LinearLayout) itemView.findViewById(R.id.bottom);
            itemButton = (ImageView) itemView.findViewById(R.id.edit_item);
            remarkEdit = (EditText) itemView.findViewById(R.id.remark);
        }
    }

    /**
     *
     *  TianDiPeng View
     */
    class TianDiPengHolder extends RecyclerView.ViewHolder {

        TextView indexText, topLeftText, topRightText, bottomLeftText, bottomRightText;
        /**
         * gridView shows the "GridViewList" images and tianDiPengGridView shows the
         * "GridViewList_TianDiPeng" images.
         */
        GridView gridView, tianDiPengGridView;
        LinearLayout row, actionRow, topRow, bottomRow;
        ImageView itemButton;
        EditText remarkEdit;

        public TianDiPengHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.indexInfo);
            gridView = (GridView) itemView.findViewById(R.id.gridView1);
            tianDiPengGridView = (GridView) itemView.findViewById(R.id.gridView2);
            row = (LinearLayout) itemView.findViewById(R.id.gridRow);
            topLeftText = (TextView) itemView.findViewById(R.id.top_left);
            topRightText = (TextView) itemView.findViewById(R.id.top_right);
            bottomLeftText = (TextView) itemView.findViewById(R.id.bottom_left);
            bottomRightText = (TextView) itemView.findViewById(R.id.bottom_right);
            actionRow = (LinearLayout) itemView.findViewById(R.id.actionRow);
            topRow = (LinearLayout) itemView.findViewById(R.id.top);
            bottomRow = (LinearLayout) itemView.findViewById(R.id.bottom);
            itemButton = (ImageView) itemView.findViewById(R.id.edit_item);
            remarkEdit = (EditText) itemView.findViewById(R.id.remark);
        }
    }

}
