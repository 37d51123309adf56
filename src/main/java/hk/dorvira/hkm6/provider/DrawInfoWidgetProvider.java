/*
 * Draws a home-screen widget from a JSON string cached in shared preferences. The seven lhc_result
 * numbers become ball images under a title built from the issue, date and weekday. onUpdate and
 * every onReceive both go through updateWidgetUI. It falls back to update2wait, which sets only a
 * tap handler, when the stored data version differs, the cache is empty, parsing fails, or the
 * status is empty or "DRAWING". Subclasses only choose the layout.
 */
package hk.dorvira.hkm6.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.util.LoaclVersionUtil;
import hk.dorvira.hkm6.util.ResourcesUtils;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DrawInfoWidgetProvider extends AppWidgetProvider {
    /**
     * Resolves drawable ids and view ids by name while drawing; it is set once in the constructor.
     */
    protected ResourcesUtils resourcesUtils = null;

    /**
     * The layout used for every RemoteViews built here. It needs container and title views, plus
     * views named ball_1 to ball_7, because the ball views are looked up by name.
     */
    public abstract int getResWidgetId();

    public DrawInfoWidgetProvider() {
        this.resourcesUtils = new ResourcesUtils();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        updateWidgetUI(context, instance, instance.getAppWidgetIds(new ComponentName(context, getClass())));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidgetUI(context, appWidgetManager, appWidgetIds);
    }

    private void setClick(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getResWidgetId());
            remoteViews.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 201326592));
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    /**
     * Synchronized on the provider instance, so overlapping calls on one instance run one after
     * another. update2wait is entered with the lock already held.
     */
    private synchronized void updateWidgetUI(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // Cached data is used only when the stored DataVersion string equals the local version as
        // text. A missing key reads as "false" and goes to the waiting layout.
        if (!sharedPreferencesUtil.getString("DataVersion", "false").equals(LoaclVersionUtil.getLoaclVersion(context) + "")) {
            update2wait(context, appWidgetManager, appWidgetIds);
            return;
        }
        String DXAXString = sharedPreferencesUtil.getString("DXAX", "");
        if ("".equals(DXAXString)) {
            update2wait(context, appWidgetManager, appWidgetIds);
            return;
        }
        // The values stay empty if parsing fails. status is read last, so any JSONException leaves
        // it as "" and routes to the waiting layout.
        String title = "";
        String expect = "";
        String sort_1 = "";
        String sort_2 = "";
        String sort_3 = "";
        String sort_4 = "";
        String sort_5 = "";
        String sort_6 = "";
        String special = "";
        String status = "";
        String date_week = "";
        try {
            JSONObject jsonObject = new JSONObject(DXAXString);
            JSONObject lhcResult = jsonObject.getJSONObject("lhc_result");
            sort_1 = lhcResult.getString("sort_1");
            sort_2 = jsonObject.getJSONObject("lhc_result").getString("sort_2");
            sort_3 = jsonObject.getJSONObject("lhc_result").getString("sort_3");
            sort_4 = jsonObject.getJSONObject("lhc_result").getString("sort_4");
            sort_5 = jsonObject.getJSONObject("lhc_result").getString("sort_5");
            sort_6 = jsonObject.getJSONObject("lhc_result").getString("sort_6");
            special = jsonObject.getJSONObject("lhc_result").getString("special");
            title = jsonObject.getJSONObject("lhc_result").getString("draw_date");
            expect = jsonObject.getJSONObject("lhc_result").getString("draw_kei");
            date_week = jsonObject.getJSONObject("lhc_result").getString("draw_date_week");
            status = jsonObject.getJSONObject("lhc_result").getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Numbers are drawn only for a non-empty status other than "DRAWING". A "DRAWING" status
        // or a failed parse falls through to update2wait.
        if (!"DRAWING".equals(status) && !"".equals(status)) {
            new ComponentName(context, getClass());
            for (int widgetId : appWidgetIds) {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getResWidgetId());
                if (expect != null) {
                    // Keeps the part after a single slash: "x/123" becomes "123". Text with no
                    // slash or more than one stays whole, and later loop passes leave a split
                    // value unchanged.
                    String[] split = expect.split("/");
                    if (split.length == 2) {
                        expect = split[1];
                    }
                } else {
                    expect = "";
                }
                // The title is the issue number between fixed markers, then draw_date, then
                // draw_date_week in parentheses.
                remoteViews.setTextViewText(R.id.title, "第" + expect + "期 " + title + "(" + date_week + ")");
                List arrayList = new ArrayList<>();
                // Each value must be an integer string; Integer.parseInt throws otherwise, and
                // that exception is not caught here. The special number goes last, into the seventh
                // slot.
                arrayList.add(Integer.valueOf(Integer.parseInt(sort_1)));
                arrayList.add(Integer.valueOf(Integer.parseInt(sort_2)));
                arrayList.add(Integer.valueOf(Integer.parseInt(sort_3)));
                arrayList.add(Integer.valueOf(Integer.parseInt(sort_4)));
                arrayList.add(Integer.valueOf(Integer.parseInt(sort_5)));
                arrayList.add(Integer.valueOf(Integer.parseInt(sort_6)));
                arrayList.add(Integer.valueOf(Integer.parseInt(special)));
                // Replace each drawn number with the drawable of its ball
                for (int i = 0; i < arrayList.size(); i++) {
                    // For a drawn 7, the slot now holds the id of the drawable named "ball_7". The
                    // view names used below are a separate lookup.
                    arrayList.set(i, new Integer(this.resourcesUtils.getDrawableRes(context, "ball_" + arrayList.get(i))));
                }
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    // Slot i2 goes to the view named "ball_" + (i2 + 1): views ball_1 to ball_7,
                    // in list order.
                    remoteViews.setImageViewResource(this.resourcesUtils.getIdRes(context, "ball_" + (i2 + 1)), (Integer) arrayList.get(i2));
                }
                // Tapping a drawn widget opens MainActivity, the same action update2wait sets, so
                // the tap target does not depend on the data.
                remoteViews.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 201326592));
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            }
            return;
        }
        update2wait(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Sets only the tap action. updateAppWidget replaces the whole view set, so the layout shows
     * its own default text and images.
     */
    private synchronized void update2wait(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        new ComponentName(context, getClass());
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getResWidgetId());
            remoteViews.setOnClickPendingIntent(R.id.container, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 201326592));
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }
}
