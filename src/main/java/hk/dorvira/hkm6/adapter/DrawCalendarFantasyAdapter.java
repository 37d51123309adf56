/*
 * Fills a 42-cell RecyclerView month grid. bindDay clears each recycled cell, turns its position
 * into a day of the month, and scans the draws parsed from the constructor's JSON array for that
 * day. A matching draw sets the period text, a background chosen by is_jia_cai, and a mark icon
 * when a shared-preferences key derived from the draw exists; the today marker is set separately.
 * The matched draw_kei is stored as a view tag, and clicking a cell that has one passes it to the
 * DayClickListener set through setOnDayClickListener.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.CalendarCalculate;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.ServletInputBase;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Expects drawData to be a JSON array of objects whose draw_date begins with the day number
 * followed by "/".
 */
public class DrawCalendarFantasyAdapter extends RecyclerView.Adapter {

    private Context context;
    private String month;
    String lotteryType;
    private JSONArray drawData;
    private String keyPartTwo;
    private String keyPartOne;
    private Map extras = new HashMap();


    /**
     * Index into drawData of the draw matched for the day being bound, searched from the start
     * on every bind.
     */
    int drawIndex = 0;
    /**
     * Here keyPartOne comes before keyPartTwo, and both reach convert2key in that same order. If
     * data is not a JSON array, the adapter shows day numbers only.
     */
    public DrawCalendarFantasyAdapter(Context context, String data, String format, String lotteryType, String keyPartOne, String keyPartTwo) {
        this.context = context;
        this.month = format;
        this.lotteryType =lotteryType;
        this.keyPartOne = keyPartOne;
        this.keyPartTwo = keyPartTwo;
        try {
            this.drawData = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
            this.drawData = new JSONArray();
        }
    }

    /**
     * 绑定view
     *
     * @param holder   ViewHolder
     * @param position int
     */
    public void bindDay(final DayViewHolder holder, int position) {
        // Holders are reused, so each field bindDay may set is cleared first. Otherwise a blank or
        // drawless cell would keep the text, tags, background or icons of a previous cell.
        holder.dayNumber.setText("");
        holder.dayNumber.setTextColor(holder.defaultDayColor);
        holder.drawNumber.setText("");
        holder.drawNumber.setTag(null);
        holder.container.setTag(null);
        holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.markIcon.setVisibility(View.GONE);
        holder.todayMark.setVisibility(View.GONE);

        // The helpers need a full date, so "01/" is prefixed to the month text.
        String dateString = "01/"+month;
        int dayOfWeek = CalendarCalculate.getWeekOfDateInt(dateString);
        int daysOfMonth = CalendarCalculate.getDaysOfMonth(dateString);

        // Example: with dayOfWeek 5, position 5 is day 1 and position 11 is day 7. Cells before
        // day 1 or after daysOfMonth fail the range test and stay blank.
        int day = position - dayOfWeek+1;
        if (position >= dayOfWeek && position < daysOfMonth + dayOfWeek) {
            holder.dayNumber.setText(String.valueOf(day));// 取 draw_date 的日，从 drawIndex 下标找是否有匹配项
            try {
                // Restarting at 0 keeps each bind independent of the order cells are bound in. An
                // empty array throws JSONException on getJSONObject(0), which the catch below
                // swallows.
                drawIndex = 0;
                String drawDate = drawData.getJSONObject(drawIndex).getString("draw_date");
                int drawDay = Integer.valueOf(drawDate.substring(0, drawDate.indexOf("/")));
                // Linear scan that ends at the first entry whose leading day number equals the
                // cell's day, or at the last entry. That is why the match is tested again after
                // the loop.
                while (drawDay != day && drawIndex + 1 < drawData.length()) {
                    drawIndex++;
                    drawDate = drawData.getJSONObject(drawIndex).getString("draw_date");
                    drawDay = Integer.valueOf(drawDate.substring(0, drawDate.indexOf("/")));
                }

                if(drawDay == day) {

                    // Both period fields fall back to "" when absent. A draw without draw_kei
                    // therefore still gets a non-null, empty tag, and its cell passes an empty
                    // linkUrl on click.
                    String drawKei = drawData.getJSONObject(drawIndex).has("draw_kei") ? drawData.getJSONObject(drawIndex).getString("draw_kei") : "";
                    String veryShortDrawKei = drawData.getJSONObject(drawIndex).has("very_short_draw_kei") ? drawData.getJSONObject(drawIndex).getString("very_short_draw_kei") : "";
                    String isJiaCai = "";
                    if(drawData.getJSONObject(drawIndex).has("is_jia_cai")) {
                        isJiaCai = drawData.getJSONObject(drawIndex).getString("is_jia_cai");
                    }

                    String isRiBao ="N";
                    // Checked for every matched draw. The icon shows only if the key built from
                    // keyPartOne, keyPartTwo and draw_kei exists in shared preferences.
                    String key =	ServletInputBase.convert2key(keyPartOne,keyPartTwo,drawKei);
                    if(SharedPreferencesUtil.getInstance().exists(key)){
                        isRiBao ="Y";
                    }

                    // FANTASY_5 shows the full draw_kei with no suffix. Any other type, including
                    // a null lotteryType, shows very_short_draw_kei followed by "期".
                    if(lotteryType!=null && lotteryType.equals("FANTASY_5")){
                        holder.drawNumber.setText(drawKei);
                    }else{
                        holder.drawNumber.setText(veryShortDrawKei +"期");
                    }

                    holder.drawNumber.setTag(drawKei);
                    holder.container.setTag(drawDate);
                    // An is_jia_cai of "Y" gets the clr_btn_reg background. Missing or other
                    // values get the plain calendar background.
                    if(isJiaCai.equals("Y")) {
                        holder.container.setBackgroundColor(context.getResources().getColor(R.color.clr_btn_reg));
                    }else{
                        holder.container.setBackgroundColor(context.getResources().getColor(R.color.clr_bg_calendar));
                    }


                    if(isRiBao.equals("Y")){
                        holder.markIcon.setVisibility(View.VISIBLE);
                    }else{
                        holder.markIcon.setVisibility(View.GONE);
                    }


                    drawIndex++;
                }

            } catch (JSONException e) {
                // 没有可匹配的开奖资料时略过
            }

            // Today check runs for every in-month day, even when the draw lookup threw.
            final Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            int mon = instance.get(Calendar.MONTH);// 0- 11
            int dd = instance.get(Calendar.DAY_OF_MONTH);

            String yyyy = month.substring(month.lastIndexOf("/") + 1,month.length());
            String mm = month.substring(0, month.indexOf("/"));

            // The year is compared as text, and the month as a number after adding 1 to the
            // 0-based Calendar.MONTH.
            if(String.valueOf(year).equals(yyyy) && Integer.valueOf(mon + 1) == Integer.valueOf(mm) && day == dd){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.clr_today_title));
                holder.todayMark.setVisibility(View.VISIBLE);
            }

        }
        // Rebuilt on each bind so it reads this holder's current tags. Cells with no matched draw
        // have a null drawNumber tag and ignore clicks.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (holder.drawNumber.getTag() != null) {

                    String linkUrl = holder.drawNumber.getTag() != null ? (String) holder.drawNumber.getTag() : null;
                    String drawDate = holder.container.getTag() != null ? (String) holder.container.getTag() : null;
                    if (listener != null) {
                        listener.onDayClick(v, linkUrl, 99999);
                    }
                }
            }
        });
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every cell inflates the same day layout.
        return new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.view_calendar_day, parent, false));
    }

    private DayClickListener listener;

    public void setOnDayClickListener(DayClickListener click) {
        this.listener = click;
    }

    @Override
    public int getItemCount() {
        // Constant cell count; cells outside the month are left blank by bindDay.
        return 42;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDay((DayViewHolder) holder, position);
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayNumber;
        TextView drawNumber;
        ImageView markIcon;
        RelativeLayout container;
        ImageView todayMark;
        ColorStateList defaultDayColor;
        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            dayNumber = (TextView) itemView.findViewById(R.id.drawdate);
            drawNumber = (TextView) itemView.findViewById(R.id.drawnumber);
            markIcon = (ImageView) itemView.findViewById(R.id.calendar_star);
            container = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            todayMark  = (ImageView) itemView.findViewById(R.id.mark_today);
            // Captured from the inflated layout so bindDay can restore the normal colour after a
            // cell was shown as today.
            defaultDayColor = dayNumber.getTextColors();
        }
    }



    //　ItemClickCallBack  listener
    public interface DayClickListener {
        void onDayClick(View v, String linkUrl, int position);
    }

}
