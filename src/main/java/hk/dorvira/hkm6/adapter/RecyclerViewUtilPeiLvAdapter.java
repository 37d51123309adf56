/*
 * Lists rows in a RecyclerView, each built from a HashMap in items and inflated from
 * row_for_peilv_title. ButterKnife fills the view fields of CommonViewHolder when a holder is
 * created. bindItemData then copies the map's title, content_1 and content_2 strings into those
 * views and hides the line whose key is missing.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;

import java.util.HashMap;
import java.util.List;

public class RecyclerViewUtilPeiLvAdapter extends RecyclerView.Adapter {

    /**
     * Each element must be a HashMap, because onBindViewHolder casts it; the item count is this
     * list's size.
     */
    List items;
    private Context context;

    public RecyclerViewUtilPeiLvAdapter(Context context, List items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.row_for_peilv_title, parent, false);
        return new CommonViewHolder(root);
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means a holder only ever returns to its own position,
        // so a line hidden by bindItemData is not carried over to another item.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemData(holder, position, (HashMap) items.get(position));
    }

    private void bindItemData(RecyclerView.ViewHolder holder, int position, HashMap item) {

        // For example, {title: "A", content_1: "B"} shows A and B and hides the content_2 line;
        // every value must be a String or the cast throws.
        if (item.containsKey("title")){
            String value = (String) item.get("title");
            ((CommonViewHolder)holder).title1Tv.setText(value);
        } else {
            ((CommonViewHolder)holder).title1Ly.setVisibility(View.GONE);
        }
        if (item.containsKey("content_1")){
            String value = (String) item.get("content_1");
            ((CommonViewHolder)holder).content1Tv.setText(value);
        } else {
            ((CommonViewHolder)holder).content1Ly.setVisibility(View.GONE);
        }
        if (item.containsKey("content_2")){
            String value = (String) item.get("content_2");
            ((CommonViewHolder)holder).content2Tv.setText(value);
        } else {
            ((CommonViewHolder)holder).content2Ly.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_1_tv)
        TextView title1Tv;
        @BindView(R.id.title_1_ly)
        LinearLayout title1Ly;

        @BindView(R.id.content_1_tv)
        TextView content1Tv;
        @BindView(R.id.content_1_ly)
        LinearLayout content1Ly;

        @BindView(R.id.content_2_tv)
        TextView content2Tv;
        @BindView(R.id.content_2_ly)
        LinearLayout content2Ly;

        CommonViewHolder(View item) {
            super(item);
            // Fills the @BindView fields through the matching _ViewBinding class; a missing or
            // wrongly typed view makes this throw.
            ButterKnife.bind(this, item);
        }
    }

    abstract static class ViewHolder {
    }
}
