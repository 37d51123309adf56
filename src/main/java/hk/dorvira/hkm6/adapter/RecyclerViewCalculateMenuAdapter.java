/*
 * Renders a list of menu rows, each a HashMap whose optional "title" and "button_name1" to
 * "button_name3" keys set the row's title and up to three buttons. The keys "type1" to "type3" are
 * stored as the matching button's tag. Every button shares the adapter as its click listener, and
 * a tap starts CalculateActivity with that tag as the "Type" extra.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.CalculateActivity;

import java.util.HashMap;
import java.util.List;

public class RecyclerViewCalculateMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * Elements are cast to a raw HashMap and their values to String, so other element or value
     * types fail with ClassCastException during binding.
     */
    List items;

    public RecyclerViewCalculateMenuAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position; the hide-only logic in bindMenuItem depends on that.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, CalculateActivity.class);
        // For a button whose "typeN" key is absent, the tag is null and the extra becomes the
        // string "null".
        intent.putExtra("Type", String.valueOf(view.getTag()));
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the types differ only to keep holders tied to
        // positions.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_calculate_menu_item, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        HashMap map = (HashMap) items.get(pos);
        // process Values of Menu
        bindMenuItem(viewHolder, pos, map);
        // Bind Button Click Listeners
        bindMenuButtons(viewHolder, pos);
    }

    /**
     * Missing keys hide the matching view with GONE, and nothing here sets a view back to VISIBLE;
     * e.g. a map holding only "title" and "button_name2" shows the title and the middle button.
     */
    private void bindMenuItem(RecyclerView.ViewHolder viewHolder, int pos, HashMap map) {
        if (map.containsKey("title")) {
            String title = (String) map.get("title");
            ((CommonViewHolder) viewHolder).titleTv.setText(title);
        } else {
            ((CommonViewHolder) viewHolder).titleTv.setVisibility(View.GONE);
        }

        if (map.containsKey("button_name1")) {
            // The type is read from "type1" only when "button_name1" exists, so a type without a
            // name is ignored.
            String type = (String) map.get("type1");
            String button_name1 = (String) map.get("button_name1");
            ((CommonViewHolder) viewHolder).menuButton1.setText(button_name1);
            ((CommonViewHolder) viewHolder).menuButton1.setTag(type);
        } else {
            ((CommonViewHolder) viewHolder).menuButton1.setVisibility(View.GONE);
        }

        if (map.containsKey("button_name2")) {
            String type = (String) map.get("type2");
            String button_name2 = (String) map.get("button_name2");
            ((CommonViewHolder) viewHolder).menuButton2.setText(button_name2);
            ((CommonViewHolder) viewHolder).menuButton2.setTag(type);
        } else {
            ((CommonViewHolder) viewHolder).menuButton2.setVisibility(View.GONE);
        }

        if (map.containsKey("button_name3")) {
            String type = (String) map.get("type3");
            String button_name3 = (String) map.get("button_name3");
            ((CommonViewHolder) viewHolder).menuButton3.setText(button_name3);
            ((CommonViewHolder) viewHolder).menuButton3.setTag(type);
        } else {
            ((CommonViewHolder) viewHolder).menuButton3.setVisibility(View.GONE);
        }
    }

    private void bindMenuButtons(RecyclerView.ViewHolder viewHolder, int pos) {
        ((CommonViewHolder) viewHolder).menuButton3.setOnClickListener(this);
        ((CommonViewHolder) viewHolder).menuButton2.setOnClickListener(this);
        ((CommonViewHolder) viewHolder).menuButton1.setOnClickListener(this);
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.menu_button1)
        Button menuButton1;
        @BindView(R.id.menu_button2)
        Button menuButton2;
        @BindView(R.id.menu_button3)
        Button menuButton3;

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
