/*
 * Shows past draws in a RecyclerView, one row per entry of a JSON array. Each bind maps the list
 * position to an array index, reversed when orderMode is 2. It then reads the entry's date, period
 * code and score into a title line. The entry's numbers, zodiac codes and element codes become
 * image resources by indexing constant arrays. sortMode picks between each entry's sorted and
 * unsorted fields, and the view holder looks up a row's widgets once so that binds only set
 * content.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.wuxingImage;
import hk.dorvira.hkm6.constant.zodiacImage;
import hk.dorvira.hkm6.util.LanguageUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implementing zodiacImage and wuxingImage lets the methods below use the constant arrays
 * zodiac_image and wuxing_image without qualifying them.
 */
public class LotteryHistoryAdapter extends RecyclerView.Adapter implements zodiacImage, wuxingImage {
    private Context context;
    /**
     * Entries in array order; every bind reads this array afresh, and getItemCount follows its
     * current length.
     */
    private JSONArray draws;
    private Map cache;
    /**
     * 1 selects the sort_result array and the sort_-prefixed keys; any other value selects the
     * unsort_-prefixed keys, and only 2 also selects the unsort_result array.
     */
    int sortMode;
    /**
     * 1, as set by the constructor, shows entries in array order; 2 shows them last-first.
     */
    int orderMode;

    public LotteryHistoryAdapter(Context context, JSONArray draws, int sortMode) {
        this.cache = new HashMap();
        this.orderMode = 1;
        this.context = context;
        this.sortMode = sortMode;
        this.draws = draws;
    }

    @Override
    public LotteryHistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = LayoutInflater.from(this.context).inflate(R.layout.lottery_history_item, parent, false);
        return new LotteryHistoryAdapter.HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return draws.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HistoryViewHolder instances.
        bindView((LotteryHistoryAdapter.HistoryViewHolder) holder, position);
    }

    public void bindView(LotteryHistoryAdapter.HistoryViewHolder holder, int position) {
        int serverPos = 0;
        if (orderMode == 2) {
            // Reversed mapping: with 10 entries, position 0 reads index 9 and position 9 reads
            // index 0.
            serverPos = draws.length() - position - 1;
        } else {
            serverPos = position;
        }

        JSONArray result = null;
        // Empty defaults let the title still be built when any read in the try block below throws.
        String draw_date = "";
        String draw_date_week = "";
        String draw_kei = "";
        String score = "";

        try {
            draw_date = draws.getJSONObject(serverPos).getString("draw_date");
            draw_date_week = draws.getJSONObject(serverPos).getString("draw_date_week");
            draw_kei = draws.getJSONObject(serverPos).getString("draw_kei");
            score = draws.getJSONObject(serverPos).getString("score");
            // Both arrays are read even though only one is used, so if either key is missing
            // getJSONArray throws before result is assigned; result then stays null and the ball
            // images are not set for this bind.
            JSONArray sort_result = draws.getJSONObject(serverPos).getJSONArray("sort_result");
            JSONArray unsort_result = draws.getJSONObject(serverPos).getJSONArray("unsort_result");
            // A sortMode other than 1 or 2 also leaves result null.
            if (this.sortMode == 2)
                result = draws.getJSONObject(serverPos).getJSONArray("unsort_result");
            if (this.sortMode == 1)
                result = draws.getJSONObject(serverPos).getJSONArray("sort_result");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the part of draw_kei after the first slash is shown: "xx/123" gives "123". With no
        // slash, indexOf returns -1, the substring starts at 0, and the whole code is kept.
        holder.title.setText(draw_date + "(" + draw_date_week + ")" + " - " + draw_kei.substring(draw_kei.indexOf("/") + 1, draw_kei.length()) + "\u671f  " + context.getString(R.string.score_label) + score);

        // Each number is used directly as an index into ssq_ballImage_2, so it must be in that
        // array's range; only JSONException is caught here.
        if (result != null) try {
            holder.ball1.setImageResource(ssq_ballImage.ssq_ballImage_2[result.getInt(0)]);
            holder.ball2.setImageResource(ssq_ballImage.ssq_ballImage_2[result.getInt(1)]);
            holder.ball3.setImageResource(ssq_ballImage.ssq_ballImage_2[result.getInt(2)]);
            holder.ball4.setImageResource(ssq_ballImage.ssq_ballImage_2[result.getInt(3)]);
            holder.ball5.setImageResource(ssq_ballImage.ssq_ballImage_2[result.getInt(4)]);
            holder.ball6.setImageResource(ssq_ballImage.ssq_ballImage_2[result.getInt(5)]);
            holder.ball7.setImageResource(ssq_ballImage.ssq_ballImage_2[result.getInt(6)]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The prefix turns "sort_xiao_1" into "unsort_xiao_1", and likewise for the sort_wx_ keys,
        // when sortMode is not 1.
        String SortMode = null;
        if (this.sortMode == 1)
            SortMode = "";
        else
            SortMode = "un";

        try {
            // Both branches index the same zodiac_image array from zodiacImage and apply the same
            // default, so either language setting yields the same images.
            if (LanguageUtil.getCountryName().equals("zh-CN")) {
                String key = null;

                // An empty code falls back to "1"; any other value must parse as a decimal integer
                // within zodiac_image. A number format error or an out-of-range index is not a
                // JSONException and is not caught here. Example: "5" selects zodiac_image[5].
                key = draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_1").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_1");
                holder.zodiac1.setImageResource(zodiacImage.zodiac_image[Integer.valueOf(key)]);
                key = draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_2").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_2");
                holder.zodiac2.setImageResource(zodiacImage.zodiac_image[Integer.valueOf(key)]);
                key = draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_3").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_3");
                holder.zodiac3.setImageResource(zodiacImage.zodiac_image[Integer.valueOf(key)]);
                key = draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_4").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_4");
                holder.zodiac4.setImageResource(zodiacImage.zodiac_image[Integer.valueOf(key)]);
                key = draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_5").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_5");
                holder.zodiac5.setImageResource(zodiacImage.zodiac_image[Integer.valueOf(key)]);
                key = draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_6").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_6");
                holder.zodiac6.setImageResource(zodiacImage.zodiac_image[Integer.valueOf(key)]);
                // The seventh image uses special_xiao with no prefix, so it is the same in both
                // sort modes.
                key = draws.getJSONObject(serverPos).getString("special_xiao").equals("") ? "1" : draws.getJSONObject(serverPos).getString("special_xiao");
                holder.zodiac7.setImageResource(zodiacImage.zodiac_image[Integer.valueOf(key)]);
            } else {
                // Same lookup as the other branch, written inline: an empty code becomes "1"
                // before it is parsed as an index.
                holder.zodiac1.setImageResource(zodiac_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_1").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_1"))]);
                holder.zodiac2.setImageResource(zodiac_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_2").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_2"))]);
                holder.zodiac3.setImageResource(zodiac_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_3").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_3"))]);
                holder.zodiac4.setImageResource(zodiac_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_4").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_4"))]);
                holder.zodiac5.setImageResource(zodiac_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_5").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_5"))]);
                holder.zodiac6.setImageResource(zodiac_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_6").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_xiao_6"))]);
                holder.zodiac7.setImageResource(zodiac_image[Integer.valueOf(draws.getJSONObject(serverPos).getString("special_xiao").equals("") ? "1" : draws.getJSONObject(serverPos).getString("special_xiao"))]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A separate try block means a failed zodiac read does not stop these element images.
        // Within this block, a throw still skips the remaining images. Empty codes default to "1"
        // here too.
        try {
            holder.wuxing1.setImageResource(wuxing_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_1").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_1"))]);
            holder.wuxing2.setImageResource(wuxing_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_2").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_2"))]);
            holder.wuxing3.setImageResource(wuxing_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_3").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_3"))]);
            holder.wuxing4.setImageResource(wuxing_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_4").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_4"))]);
            holder.wuxing5.setImageResource(wuxing_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_5").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_5"))]);
            holder.wuxing6.setImageResource(wuxing_image[Integer.valueOf(draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_6").equals("") ? "1" : draws.getJSONObject(serverPos).getString(SortMode + "sort_wx_6"))]);
            // Like special_xiao, special_wx takes no sort prefix.
            holder.wuxing7.setImageResource(wuxing_image[Integer.valueOf(draws.getJSONObject(serverPos).getString("special_wx").equals("") ? "1" : draws.getJSONObject(serverPos).getString("special_wx"))]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);

        // Both sections are made visible on every bind, so a recycled row shows them whatever
        // visibility it had before.
        holder.topLayout.setVisibility(View.VISIBLE);
        holder.bottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the widgets of one inflated lottery_history_item row: a title, two section layouts,
     * and three rows of seven images for balls, zodiac signs and elements.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        LinearLayout topLayout;
        LinearLayout bottomLayout;

        ImageView ball1;
        ImageView ball2;
        ImageView ball3;
        ImageView ball4;
        ImageView ball5;
        ImageView ball6;
        ImageView ball7;

        ImageView zodiac1;
        ImageView zodiac2;
        ImageView zodiac3;
        ImageView zodiac4;
        ImageView zodiac5;
        ImageView zodiac6;
        ImageView zodiac7;

        ImageView wuxing1;
        ImageView wuxing2;
        ImageView wuxing3;
        ImageView wuxing4;
        ImageView wuxing5;
        ImageView wuxing6;
        ImageView wuxing7;


        public HistoryViewHolder(View view) {
            super(view);

            // Lookups happen once per inflated row rather than on each bind; every ID must exist
            // in the layout, or the matching field is null and bindView fails when it sets that
            // widget.
            title = view.findViewById(R.id.title);

            ball1 = view.findViewById(R.id.ball1);
            ball2 = view.findViewById(R.id.ball2);
            ball3 = view.findViewById(R.id.ball3);
            ball4 = view.findViewById(R.id.ball4);
            ball5 = view.findViewById(R.id.ball5);
            ball6 = view.findViewById(R.id.ball6);
            ball7 = view.findViewById(R.id.ball7);

            zodiac1 = view.findViewById(R.id.zodiac1);
            zodiac2 = view.findViewById(R.id.zodiac2);
            zodiac3 = view.findViewById(R.id.zodiac3);
            zodiac4 = view.findViewById(R.id.zodiac4);
            zodiac5 = view.findViewById(R.id.zodiac5);
            zodiac6 = view.findViewById(R.id.zodiac6);
            zodiac7 = view.findViewById(R.id.zodiac7);

            wuxing1 = view.findViewById(R.id.wuxing1);
            wuxing2 = view.findViewById(R.id.wuxing2);
            wuxing3 = view.findViewById(R.id.wuxing3);
            wuxing4 = view.findViewById(R.id.wuxing4);
            wuxing5 = view.findViewById(R.id.wuxing5);
            wuxing6 = view.findViewById(R.id.wuxing6);
            wuxing7 = view.findViewById(R.id.wuxing7);

            topLayout = view.findViewById(R.id.topLayout);
            bottomLayout = view.findViewById(R.id.bottomLayout);

        }
    }
}
