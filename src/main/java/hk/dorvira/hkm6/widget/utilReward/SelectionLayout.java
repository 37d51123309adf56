/*
 * Builds its whole layout in code: a header row holding the draw text and a how-to-play button,
 * and under it a horizontally scrolling row of play-type labels that stays hidden until
 * setListData gives it entries. setListData rebuilds the labels and the parallel typeViews list,
 * and markSelected restyles them by index. A tap runs markSelected and then the select listener.
 * Both listeners are read at click time, so they may be set before or after the data.
 */
package hk.dorvira.hkm6.widget.utilReward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.dorvira.hkm6.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The bar above a ball-selection page or a record list: the draw (期數) line with the how-to-play
 * button, and a row of play types built from a menu list of maps {"Name", "Type"}. A tap on a type
 * marks it and tells the listener its position and Type; the first type starts marked.
 */
public class SelectionLayout extends LinearLayout {

    /**
     * Called with group 0, the tapped position, the draw line's current text as code, and the
     * entry's "Type" value as anchorKey.
     */
    public interface OnSelectListener {
        void onSelect(int group, int position, String code, String anchorKey);
    }

    public interface how_to_play_Listener {
        void onClick();
    }

    private final TextView lotteryTv;
    private final TextView howToPlayBt;
    private final HorizontalScrollView typeScroll;
    private final LinearLayout typeRow;
    /**
     * Labels in the same order as typeRow's children and the menu list, so an index here is a list
     * position.
     */
    private final List<TextView> typeViews = new ArrayList<>();

    private OnSelectListener onSelectListener;
    private how_to_play_Listener howToPlayListener;

    public SelectionLayout(Context context) {
        this(context, null);
    }

    public SelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Eight density-independent pixels, truncated to whole pixels; at density 2.0 this is 16.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        lotteryTv = new TextView(context);
        lotteryTv.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 lets the draw text take all the width the button leaves.
        header.addView(lotteryTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        howToPlayBt = new TextView(context);
        howToPlayBt.setText(R.string.how_to_play_title);
        howToPlayBt.setTextColor(getResources().getColor(R.color.main_blue));
        howToPlayBt.setPadding(pad, pad, pad, pad);
        howToPlayBt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (howToPlayListener != null) howToPlayListener.onClick();
            }
        });
        header.addView(howToPlayBt);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        typeScroll = new HorizontalScrollView(context);
        typeRow = new LinearLayout(context);
        typeScroll.addView(typeRow);
        // Hidden until the menu list has entries.
        typeScroll.setVisibility(GONE);
        addView(typeScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLotteryData(String lotteryData) {
        lotteryTv.setText(lotteryData);
    }

    /**
     * Each entry must be a Map whose "Type" and "Name" values are Strings, or the casts throw
     * ClassCastException; a null list throws on size(). An empty list hides the row. A repeated
     * call replaces the old labels rather than adding to them.
     */
    public void setListData(List listData) {
        typeRow.removeAllViews();
        typeViews.clear();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < listData.size(); i++) {
            // Copied into finals so each click handler keeps its own index and type.
            final int position = i;
            final String type = (String) ((Map) listData.get(i)).get("Type");
            TextView typeTv = new TextView(getContext());
            typeTv.setText((String) ((Map) listData.get(i)).get("Name"));
            typeTv.setPadding(2 * pad, pad, 2 * pad, pad);
            typeTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    markSelected(position);
                    if (onSelectListener != null)
                        onSelectListener.onSelect(0, position, lotteryTv.getText().toString(), type);
                }
            });
            typeRow.addView(typeTv);
            typeViews.add(typeTv);
        }
        typeScroll.setVisibility(typeViews.isEmpty() ? GONE : VISIBLE);
        // Marks the first label without calling the listener; only a tap reports a selection.
        markSelected(0);
    }

    /**
     * Exactly the label at position gets the selected state, white text and a lemon background;
     * the rest turn gray on transparent. A position outside the range therefore leaves no label
     * marked.
     */
    private void markSelected(int position) {
        for (int i = 0; i < typeViews.size(); i++) {
            boolean selected = i == position;
            typeViews.get(i).setSelected(selected);
            typeViews.get(i).setTextColor(getResources().getColor(selected ? R.color.white : R.color.gray));
            typeViews.get(i).setBackgroundColor(getResources().getColor(selected ? R.color.lemon : R.color.transparent));
        }
    }

    /**
     * true hides the button, false shows it again.
     */
    public void setHow_to_play_bt_vision_gone(boolean gone) {
        howToPlayBt.setVisibility(gone ? GONE : VISIBLE);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setHowToPlayListener(how_to_play_Listener howToPlayListener) {
        this.howToPlayListener = howToPlayListener;
    }
}
