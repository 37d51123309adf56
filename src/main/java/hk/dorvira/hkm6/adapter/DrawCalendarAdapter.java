/*
 * Lays out one month as a RecyclerView grid and marks each day that has a draw in the JSON array
 * given at construction. onCreateViewHolder inflates a day cell and onBindViewHolder forwards to
 * bindDay. bindDay clears the recycled cell, turns its position into a day of the month, scans the
 * draws for that day, and sets the period text, background, mark icon and today marker. The
 * matched draw's draw_kei is kept as a view tag, and the cell's click listener hands it to the
 * DayClickListener registered through setOnDayClickListener. Whether the mark icon can appear at
 * all is read from shared preferences once, in the constructor.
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

import hk.braderix.utils.KLog;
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
 * Month grid of 42 cells, six weeks of seven days, that marks the draws in drawData. drawData is a
 * JSON array of this month's draws in ascending date order. Each bound cell searches it for its
 * day through drawIndex.
 */
public class DrawCalendarAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Month and year as text separated by "/". bindDay prefixes "01/" for the calendar helpers,
     * then splits the text at its first and last "/" into month and year for the today check.
     */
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
     * Snapshot of the activity_system_setting_diquwanfa preference taken in the constructor. When
     * true, bindDay skips the key lookup and the mark icon stays hidden. A later change to the
     * setting only reaches an adapter built afterwards.
     */
    private boolean diquWanFaEnabled;

    /**
     * On a parse error drawData is left empty. The fifth argument, keyPartTwo, is the one passed
     * first to convert2key.
     */
    public DrawCalendarAdapter(Context context, String data, String format, String lotteryType, String keyPartTwo, String keyPartOne) {
        this.context = context;
        this.month = format;
        this.lotteryType =lotteryType;
        this.keyPartTwo = keyPartTwo;
        this.keyPartOne = keyPartOne;
        diquWanFaEnabled =   isDiquWanFaEnabled();
        try {
            this.drawData = new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
            this.drawData = new JSONArray();
        }
    }

    /**
     * Any stored value other than "0" counts as enabled. An absent key defaults to "0" and so
     * reads as disabled.
     */
    public boolean isDiquWanFaEnabled(){
        String diquwanfa = SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa", "0");

        if(diquwanfa.equals("0")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 绑定view
     *
     * @param holder   ViewHolder
     * @param position int
     */
    public void bindDay(final DayViewHolder holder, int position) {
        // Holders are reused across cells, so everything bindDay may set is reset first. Otherwise
        // a blank cell could keep the day, period text, tags, colours or icons of the cell last
        // bound to that holder.
        holder.dayNumber.setText("");
        holder.dayNumber.setTextColor(holder.defaultDayColor);
        holder.drawNumber.setText("");
        holder.drawNumber.setTag(null);
        holder.container.setTag(null);
        holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.markIcon.setVisibility(View.GONE);
        holder.todayMark.setVisibility(View.GONE);

        // The helpers take a full date, so day 01 is prefixed. dayOfWeek is then used as the grid
        // position of day 1, and daysOfMonth bounds the last day cell.
        String dateString = "01/"+month;
        int dayOfWeek = CalendarCalculate.getWeekOfDateInt(dateString);
        int daysOfMonth = CalendarCalculate.getDaysOfMonth(dateString);

        // Example: with dayOfWeek 3 and 30 days, positions 3 to 32 show days 1 to 30, and position
        // 10 shows day 8. Positions 0 to 2 and 33 to 41 stay blank and never look for a draw.
        int day = position - dayOfWeek+1;
        if (position >= dayOfWeek && position < daysOfMonth + dayOfWeek) {
            holder.dayNumber.setText(String.valueOf(day));// 取 draw_date 的日，从 drawIndex 下标找是否有匹配项
            try {
                // The scan restarts at index 0 on each bind, so cells come out the same in any
                // bind order. An empty drawData makes getJSONObject(0) throw JSONException, which
                // is caught below and leaves only the day number.
                drawIndex = 0;
                String drawDate = drawData.getJSONObject(drawIndex).getString("draw_date");
                // The day is the text before the first "/" of draw_date, parsed as an integer, so
                // a draw_date starting "08/" matches the cell for day 8.
                int drawDay = Integer.valueOf(drawDate.substring(0, drawDate.indexOf("/")));
                // Stops at the first draw whose day equals the cell's day, or at the last entry.
                // The test after the loop is still needed because reaching the end does not mean a
                // match.
                while (drawDay != day && drawIndex + 1 < drawData.length()) {
                    drawIndex++;
                    drawDate = drawData.getJSONObject(drawIndex).getString("draw_date");
                    drawDay = Integer.valueOf(drawDate.substring(0, drawDate.indexOf("/")));
                }

                if(drawDay == day) {

                    String drawKei = drawData.getJSONObject(drawIndex).getString("draw_kei");
                    String isJdb = "";
                    if(drawData.getJSONObject(drawIndex).has("is_jdb")) {
                        isJdb = drawData.getJSONObject(drawIndex).getString("is_jdb");
                    }

                    String isRiBao ="N";
                    if(!diquWanFaEnabled){
                        // The key combines keyPartTwo, keyPartOne and the draw's draw_kei, in that
                        // order. The icon shows only when that key exists in shared preferences.
                        String currentFormatKey =	ServletInputBase.convert2key(this.keyPartTwo,this.keyPartOne,drawKei);

                        KLog.d("key "+currentFormatKey,DrawCalendarAdapter.this);

                        if(SharedPreferencesUtil.getInstance().exists(currentFormatKey)){
                            isRiBao ="Y";
                        }
                    }

                    // Shows the part of draw_kei after its first "/", with "期" appended, so
                    // "X/123" becomes "123期". A draw_kei without "/" is shown whole, because
                    // indexOf returns -1 and the substring starts at 0.
                    holder.drawNumber.setText(drawKei.substring(drawKei.indexOf("/")+1,drawKei.length())+"期");
                    // The full draw_kei goes into drawNumber's tag and draw_date into the
                    // container's tag. A non-null drawNumber tag is what makes the cell respond in
                    // the click listener below.
                    holder.drawNumber.setTag(drawKei);
                    holder.container.setTag(drawDate);
                    // An is_jdb of "Y" picks the selected background. A missing is_jdb stays ""
                    // and gets the plain calendar background.
                    if(isJdb.equals("Y")) {
                        holder.container.setBackgroundColor(context.getResources().getColor(R.color.clr_bg_calendar_selected));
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
                System.out.println("具体内容出错"+e.toString());
            }

            // Runs for every in-month day, whether or not a draw matched, including after a caught
            // JSONException.
            final Calendar instance = Calendar.getInstance();
            int year = instance.get(Calendar.YEAR);
            int mon = instance.get(Calendar.MONTH);// 0- 11
            int dd = instance.get(Calendar.DAY_OF_MONTH);

            // The year is the text after the last "/" and the month the text before the first one.
            // Calendar.MONTH counts from 0, hence mon + 1. The year is compared as text and the
            // month as a number, so a leading zero in the month does not matter.
            String yyyy = month.substring(month.lastIndexOf("/") + 1,month.length());
            String mm = month.substring(0, month.indexOf("/"));

            if(String.valueOf(year).equals(yyyy) && Integer.valueOf(mon + 1) == Integer.valueOf(mm) && day == dd){
                holder.dayNumber.setTextColor(context.getResources().getColor(R.color.clr_today_title));
                holder.todayMark.setVisibility(View.VISIBLE);
            }

        }
        // A fresh listener is set on every bind so it reads this holder's current tags. Blank and
        // drawless cells have a null tag, so clicking them does nothing.
        holder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (holder.drawNumber.getTag() != null) {

                    String linkUrl = holder.drawNumber.getTag() != null ? (String) holder.drawNumber.getTag() : null;
                    String drawDate = holder.container.getTag() != null ? (String) holder.container.getTag() : null;
                    // The listener is called only if one was registered. Its linkUrl is the
                    // matched draw's full draw_kei, read back from the tag.
                    if (listener != null) {
                        listener.onDayClick(v, linkUrl, 99999);
                    }
                }
            }
        });
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every cell uses the same day layout.
        return new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.view_calendar_day, parent, false));
    }

    private DayClickListener listener;

    public void setOnDayClickListener(DayClickListener click) {
        this.listener = click;
    }

    @Override
    public int getItemCount() {
        // Fixed whatever the month length; cells outside the month are simply left blank by
        // bindDay.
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
        /**
         * Text colours read from the freshly inflated layout, so bindDay can restore them after a
         * cell was coloured as today.
         */
        ColorStateList defaultDayColor;
        public DayViewHolder(@NonNull View itemView) {
            super(itemView);

            dayNumber = (TextView) itemView.findViewById(R.id.drawdate);
            drawNumber = (TextView) itemView.findViewById(R.id.drawnumber);
            markIcon = (ImageView) itemView.findViewById(R.id.calendar_star);
            container = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            todayMark  = (ImageView) itemView.findViewById(R.id.mark_today);
            defaultDayColor = dayNumber.getTextColors();
        }
    }



    //　ItemClickCallBack  listener
    public interface DayClickListener {
        void onDayClick(View v, String linkUrl, int position);
    }



}
