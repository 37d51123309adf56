/*
 * Feeds a RecyclerView from a list of HashMap rows, each tagged by its "Type" entry as a title, a
 * plain ticket, or a ticket with an extra TianDiPeng grid. Because getItemViewType returns the
 * position itself, onCreateViewHolder reads the row at that position to pick the layout.
 * onBindViewHolder then fills in the text, an 8-column image grid built through createGridAdapter
 * and setupGrid, the corner labels, a bingo icon and the prize details. Checkbox state lives in
 * checkedIds, keyed by each row's "Id" string, and is shared by the per-row click handlers,
 * selectAll, clearSelection and callers of getCheckedIds.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.dorvira.hkm6.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketListAdapter extends RecyclerView.Adapter {
    /**
     * Called after a ticket checkbox toggles; position is the adapter position captured when that
     * row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * Either CHECK_MODE_HIDDEN or CHECK_MODE_VISIBLE; any other value leaves checkbox visibility
     * unchanged when a row is bound.
     */
    private int mode;
    public static int CHECK_MODE_HIDDEN = 0;
    public static int CHECK_MODE_VISIBLE = 1;
    private String groupKey;

    /**
     * Each element must be a HashMap with a String "Type" entry; ticket rows also carry Index
     * (Integer), Id, Data, GridViewList, and optionally the corner keys, Is_Bingo, Prize_Info and
     * Anchor_ID.
     */
    List items = new ArrayList<>();
    /**
     * Used as a set: each checked ticket Id is stored as both key and value, so containsValue(id)
     * and remove(id) agree on the same entry.
     */
    private Map checkedIds = new HashMap();

    /**
     * Keeps the caller's list reference, so later changes to that list appear here once the
     * adapter is notified; the checked set always starts empty.
     */
    public TicketListAdapter(List items, Context context, String group, int mode) {
        this.items = items;
        this.context = context;
        this.groupKey = group;
        this.mode = mode;
        this.checkedIds = new HashMap();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HashMap map = (HashMap) items.get(position);
        String type = (String) map.get("Type");
        if (type.equals("Title")) {
            ((TitleViewHolder) holder).titleText.setText((String) map.get("Data"));
        } else if (type.equals("Content")) {
            // Index is zero-based, so a row with Index 0 is shown as "1".
            int indexNo = ((Integer) map.get("Index")) + 1;
            String indexStr = String.valueOf(indexNo);
            // String.valueOf turns the Id into the checkedIds key; a missing Id becomes the string
            // "null".
            final String ticketId = String.valueOf(map.get("Id"));
            INPUT_TW_item data = (INPUT_TW_item) map.get("Data");
            List lstGridView = (List) map.get("GridViewList");
            final ContentViewHolder contentHolder = (ContentViewHolder) holder;
            contentHolder.indexText.setText(indexStr);
            contentHolder.indexText.setTag(ticketId);
            contentHolder.remarkText.setText(data.remark);
            // Each bind builds a fresh SimpleAdapter from this row's GridViewList.
            SimpleAdapter adapterGrid = this.createGridAdapter(lstGridView);
            setupGrid(contentHolder.grid, adapterGrid);

            bindCornerTexts(contentHolder, map);
            //Bingao icon
            setBingoIcon(contentHolder.bingoIcon, (String) map.get("Is_Bingo"));
            // Prize text is only written when the key exists; otherwise the view keeps whatever
            // text it already had.
            if (map.containsKey("Prize_Info"))
                contentHolder.prizeInfoText.setText((String) map.get("Prize_Info"));
            // 檢查兌獎結果
            if (map.get("Is_Bingo") == null || ((String) map.get("Is_Bingo")).equals("") || !map.containsKey("Prize_Info")) {
                contentHolder.prizeLayout.setVisibility(View.GONE);
            } else {
                if (!map.containsKey("Prize_Info")) {
                    contentHolder.prizeLayout.setVisibility(View.GONE);
                } else {
                    contentHolder.prizeLayout.setVisibility(View.VISIBLE);
                }
            }
            // Check box display
            if (mode == CHECK_MODE_HIDDEN) {
                // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does
                // not shift between modes.
                contentHolder.checkBox.setVisibility(View.INVISIBLE);
            } else if (mode == CHECK_MODE_VISIBLE) {
                contentHolder.checkBox.setVisibility(View.VISIBLE);
            }
            // Checked state is restored from checkedIds on every bind, because the CheckBox keeps
            // no lasting record per ticket.
            if (checkedIds.containsValue(ticketId)) {
                contentHolder.checkBox.setChecked(true);
            } else {
                contentHolder.checkBox.setChecked(false);
            }
            // Replaced on each bind so it captures this row's ticketId and position. The set is
            // toggled before the outside listener runs, so a listener that reads getCheckedIds
            // sees the new state.
            contentHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedIds.containsValue(ticketId)) {
                        checkedIds.remove(ticketId);
                    } else {
                        checkedIds.put(ticketId, ticketId);
                    }
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else if (type.equals("Content_TianDiPeng")) {
            // Same steps as the Content branch, plus a second grid fed from
            // GridViewList_TianDiPeng.
            int indexNo = ((Integer) map.get("Index")) + 1;
            String indexStr = String.valueOf(indexNo);
            final String ticketId = String.valueOf(map.get("Id"));
            INPUT_TW_item data = (INPUT_TW_item) map.get("Data");
            List lstGridView = (List) map.get("GridViewList");
            final TianDiPengViewHolder contentHolder = (TianDiPengViewHolder) holder;
            contentHolder.indexText.setText(indexStr);
            contentHolder.indexText.setTag(ticketId);
            contentHolder.remarkText.setText(data.remark);
            SimpleAdapter adapterGrid = this.createGridAdapter(lstGridView);
            setupGrid(contentHolder.grid, adapterGrid);
            List lstTianDiPengGrid = (List) map.get("GridViewList_TianDiPeng");
            SimpleAdapter tianDiPengGridAdapter = createGridAdapter(lstTianDiPengGrid);
            setupGrid(contentHolder.tianDiPengGrid, tianDiPengGridAdapter);

            bindTianDiPengCornerTexts(contentHolder, map);
            //Bingao icon
            setBingoIcon(contentHolder.bingoIcon, (String) map.get("Is_Bingo"));
            if (map.containsKey("Prize_Info"))
                contentHolder.prizeInfoText.setText((String) map.get("Prize_Info"));
            // 檢查兌獎結果
            if (map.get("Is_Bingo") == null || ((String) map.get("Is_Bingo")).equals("") || !map.containsKey("Prize_Info")) {
                contentHolder.prizeLayout.setVisibility(View.GONE);
            } else {
                contentHolder.prizeLayout.setVisibility(View.VISIBLE);
            }
            // Check box display
            if (mode == CHECK_MODE_HIDDEN) {
                contentHolder.checkBox.setVisibility(View.INVISIBLE);
            } else if (mode == CHECK_MODE_VISIBLE) {
                contentHolder.checkBox.setVisibility(View.VISIBLE);
            }
            if (checkedIds.containsValue(ticketId)) {
                contentHolder.checkBox.setChecked(true);
            } else {
                contentHolder.checkBox.setChecked(false);
            }
            contentHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedIds.containsValue(ticketId)) {
                        checkedIds.remove(ticketId);
                    } else {
                        checkedIds.put(ticketId, ticketId);
                    }
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * A row of labels is shown when at least one of its two keys maps to a non-empty value; for
     * example, Top_Left "" with Top_Right "A" shows the top row with only the right text set. A
     * side that is missing or empty is not written and keeps any earlier text. A present key must
     * not map to null, since equals is called on its value.
     */
    private void bindCornerTexts(ContentViewHolder holder, HashMap<String, Object> map) {
        boolean containsTopLeft = map.containsKey("Top_Left");
        boolean containsTopRight = map.containsKey("Top_Right");
        boolean containsBottomLeft = map.containsKey("Bottom_Left");
        boolean containsBottomRight = map.containsKey("Bottom_Right");

        boolean showTopRow = (containsTopLeft && !map.get("Top_Left").equals(""))
                || (containsTopRight && !map.get("Top_Right").equals(""));

        if (showTopRow) {
            holder.topRow.setVisibility(View.VISIBLE);
            if (containsTopLeft && !map.get("Top_Left").equals("")) {
                holder.topLeftText.setText(String.valueOf(map.get("Top_Left")));
            }
            if (containsTopRight && !map.get("Top_Right").equals("")) {
                holder.topRightText.setText(String.valueOf(map.get("Top_Right")));
            }
        } else {
            holder.topRow.setVisibility(View.GONE);
        }

        boolean showBottomRow = (containsBottomLeft && !map.get("Bottom_Left").equals(""))
                || (containsBottomRight && !map.get("Bottom_Right").equals(""));

        if (showBottomRow) {
            holder.bottomRow.setVisibility(View.VISIBLE);
            if (containsBottomLeft && !map.get("Bottom_Left").equals("")) {
                holder.bottomLeftText.setText(String.valueOf(map.get("Bottom_Left")));
            }
            if (containsBottomRight && !map.get("Bottom_Right").equals("")) {
                holder.bottomRightText.setText(String.valueOf(map.get("Bottom_Right")));
            }
        } else {
            holder.bottomRow.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as bindCornerTexts, applied to the views of the TianDiPeng holder.
     */
    private void bindTianDiPengCornerTexts(TianDiPengViewHolder holder, HashMap<String, Object> map) {
        boolean containsTopLeft = map.containsKey("Top_Left");
        boolean containsTopRight = map.containsKey("Top_Right");
        boolean containsBottomLeft = map.containsKey("Bottom_Left");
        boolean containsBottomRight = map.containsKey("Bottom_Right");

        boolean showTopRow = (containsTopLeft && !map.get("Top_Left").equals(""))
                || (containsTopRight && !map.get("Top_Right").equals(""));

        if (showTopRow) {
            holder.topRow.setVisibility(View.VISIBLE);
            if (containsTopLeft && !map.get("Top_Left").equals("")) {
                holder.topLeftText.setText(String.valueOf(map.get("Top_Left")));
            }
            if (containsTopRight && !map.get("Top_Right").equals("")) {
                holder.topRightText.setText(String.valueOf(map.get("Top_Right")));
            }
        } else {
            holder.topRow.setVisibility(View.GONE);
        }

        boolean showBottomRow = (containsBottomLeft && !map.get("Bottom_Left").equals(""))
                || (containsBottomRight && !map.get("Bottom_Right").equals(""));

        if (showBottomRow) {
            holder.bottomRow.setVisibility(View.VISIBLE);
            if (containsBottomLeft && !map.get("Bottom_Left").equals("")) {
                holder.bottomLeftText.setText(String.valueOf(map.get("Bottom_Left")));
            }
            if (containsBottomRight && !map.get("Bottom_Right").equals("")) {
                holder.bottomRightText.setText(String.valueOf(map.get("Bottom_Right")));
            }
        } else {
            holder.bottomRow.setVisibility(View.GONE);
        }
    }

    /**
     * "Y" shows the win image, "N" shows the no-win image, and any other string hides the icon;
     * null returns early and leaves visibility as the layout had it.
     */
    private void setBingoIcon(ImageView icon, String isBingo) {
        if (isBingo == null)
            return;
        if (isBingo.equals("Y")) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ticket_bingo_icon);
        } else if (isBingo.equals("N")) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.ticket_not_bingo_icon);
        } else {
            icon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a position (see getItemViewType), so the row at that position decides the
        // layout; a Type other than the three known values yields null.
        HashMap map = (HashMap) items.get(viewType);
        String type = (String) map.get("Type");
        if (type.equals("Title")) {
            View titleView = LayoutInflater.from(context).inflate(
                    R.layout.ticket_list_title_item, parent, false);
            return new TitleViewHolder(titleView);
        } else if (type.equals("Content")) {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.ticket_list_content_item, parent, false);
            return new ContentViewHolder(contentView);
        } else if (type.equals("Content_TianDiPeng")) {
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.ticket_list_tiandipeng_item, parent, false);
            return new TianDiPengViewHolder(contentView);
        }
        return null;
    }

    //to get specific row no from anchor name
    public int getPositionByKey(String anchorName) {
        // Returns the first row whose Anchor_ID equals anchorName. A null list, a null name or no
        // match gives 0, the same result as a match on the first row.
        if (items == null || anchorName == null) return 0;

        for(int i = 0; i< items.size(); i++) {
            HashMap<String, Object> obj =  (HashMap<String, Object>) items.get(i);
            if(obj.containsKey("Anchor_ID")) {
                String anchor = (String) obj.get("Anchor_ID");
                if (anchor.equals(anchorName)) return i;
            }
        }
        return 0;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        public TitleViewHolder(View v) {
            super(v);
            titleText = (TextView) v.findViewById(R.id.titleText);
        }
    }

    /**
     * Looks up the ticket row's views once per holder, so binding does not repeat findViewById.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;
        GridView grid;
        TextView remarkText;
        CheckBox checkBox;
        LinearLayout container;
        ImageView bingoIcon;
        TextView topLeftText;
        TextView topRightText;
        TextView bottomLeftText;
        TextView bottomRightText;
        LinearLayout prizeLayout;
        LinearLayout topRow;
        LinearLayout bottomRow;
        TextView prizeInfoText;

        public ContentViewHolder(View v) {

            super(v);

            indexText = (TextView) v.findViewById(R.id.indexText);
            grid = (GridView) v.findViewById(R.id.grid);
            remarkText = (TextView) v.findViewById(R.id.remarkText);
            checkBox = (CheckBox) v.findViewById(R.id.ticketListCheckbox);
            container = (LinearLayout) v.findViewById(R.id.container);
            bingoIcon = (ImageView) v.findViewById(R.id.bingoIcon);
            topLeftText = (TextView) v.findViewById(R.id.topLeftText);
            topRightText = (TextView) v.findViewById(R.id.topRightText);
            bottomLeftText = (TextView) v.findViewById(R.id.bottomLeftText);
            bottomRightText = (TextView) v.findViewById(R.id.bottomRightText);
            prizeLayout = (LinearLayout) v.findViewById(R.id.prizeLayout);
            topRow = (LinearLayout) v.findViewById(R.id.topRow);
            bottomRow = (LinearLayout) v.findViewById(R.id.bottomRow);
            prizeInfoText = (TextView) v.findViewById(R.id.prizeInfoText);
        }
    }

    /**
     * Holds the same views as ContentViewHolder plus the second grid from the TianDiPeng row
     * layout.
     */
    class TianDiPengViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;
        GridView grid;
        GridView tianDiPengGrid;
        TextView remarkText;
        CheckBox checkBox;
        LinearLayout container;
        ImageView bingoIcon;
        TextView topLeftText;
        TextView topRightText;
        TextView bottomLeftText;
        TextView bottomRightText;
        LinearLayout prizeLayout;
        LinearLayout topRow;
        LinearLayout bottomRow;
        TextView prizeInfoText;

        public TianDiPengViewHolder(View v) {

            super(v);

            indexText = (TextView) v.findViewById(R.id.indexText);
            grid = (GridView) v.findViewById(R.id.grid);
            tianDiPengGrid = (GridView) v.findViewById(R.id.tianDiPengGrid);
            remarkText = (TextView) v.findViewById(R.id.remarkText);
            checkBox = (CheckBox) v.findViewById(R.id.ticketListCheckbox);
            container = (LinearLayout) v.findViewById(R.id.container);
            bingoIcon = (ImageView) v.findViewById(R.id.bingoIcon);
            topLeftText = (TextView) v.findViewById(R.id.topLeftText);
            topRightText = (TextView) v.findViewById(R.id.topRightText);
            bottomLeftText = (TextView) v.findViewById(R.id.bottomLeftText);
            bottomRightText = (TextView) v.findViewById(R.id.bottomRightText);
            prizeLayout = (LinearLayout) v.findViewById(R.id.prizeLayout);
            topRow = (LinearLayout) v.findViewById(R.id.topRow);
            bottomRow = (LinearLayout) v.findViewById(R.id.bottomRow);
            prizeInfoText = (TextView) v.findViewById(R.id.prizeInfoText);
        }
    }

    public SimpleAdapter createGridAdapter(List lstImageItem) {
        // Maps each grid item's "grid_image_item" value onto gridImageView in the cell layout;
        // SimpleAdapter treats an Integer value for an ImageView as a drawable resource id.
        SimpleAdapter listItemAdapter = new SimpleAdapter(context,
                lstImageItem,// 資料來源
                R.layout.ticket_list_grid_image_item,
                // ListItem 的 XML 實作
                new String[]{"grid_image_item"},
                new int[]{R.id.gridImageView});
        return listItemAdapter;
    }

    public int countIdItems() {
        int count = 0;
        // Counts rows that have an Id key, which skips title rows; when every Id is distinct, this
        // equals the number of entries selectAll puts into checkedIds.
        for (int i = 0; i < items.size(); i++) {
            HashMap map = (HashMap) items.get(i);
            if (map.containsKey("Id"))
                count += 1;
        }
        return count;
    }

    public Map getCheckedIds() {
        // Hands out the live map rather than a copy, so changes made by the caller show in the
        // checkboxes on the next bind.
        return checkedIds;
    }

    public void setupGrid(GridView targetGrid, SimpleAdapter adapter) {
        targetGrid.setClickable(false);
        adapter.getCount();

        // Fixed at 8 columns, so for example 20 images fill two full rows and 4 cells of a third.
        targetGrid.setNumColumns(8);

        //set to grid
        targetGrid.setAdapter(adapter);
        // The transparent selector hides the touch highlight on the grid cells.
        targetGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMode(int mode) {
        // Takes effect only when rows are next bound, since no notify call is made here.
        this.mode = mode;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void selectAll() {
        // Adds the Id of every row that has one, then rebinds all rows so every checkbox shows as
        // checked; the item listener is not called.
        for (int i = 0; i < items.size(); i++) {
            HashMap map = (HashMap) items.get(i);
            if (!map.containsKey("Id")) {
                continue;
            }
            String rowId = String.valueOf(map.get("Id"));
            checkedIds.put(rowId, rowId);
        }
        this.notifyDataSetChanged();
    }

    public void clearSelection() {
        // Empties the shared map in place, so callers already holding it from getCheckedIds see it
        // empty too.
        checkedIds.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Null until setOnItemClickListener is called; both click handlers check for null before using
     * it.
     */
    public OnItemClickListener listener;
}
