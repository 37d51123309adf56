/*
 * Shows a brief start screen, then opens MainActivity 300 ms later and closes itself. On the first
 * launch only, it stores the next day's date, formatted with DateUtils.datePattern, under the
 * preference key "show_review_date".
 */
package hk.dorvira.hkm6.activity;

import hk.dorvira.hkm6.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import hk.dorvira.hkm6.base.Edge2edgeBaseActivity;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class NaviPageActivity extends Edge2edgeBaseActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_page);

        context = this;

        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // exists guards the write, so later launches keep the first stored value; c.add moves one
        // day ahead, so todayDate is tomorrow despite its name.
        if (!sharedPreferencesUtil.exists("show_review_date")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            Date todayDate = c.getTime();
            DateUtils dateUtils = new DateUtils();
            String today_str = dateUtils.convert2String(todayDate, DateUtils.datePattern);
            sharedPreferencesUtil.putString("show_review_date", today_str);
        }
        final Intent i = new Intent(this, MainActivity.class);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(i);
                // finish takes this screen off the back stack, so back from MainActivity does not
                // return here.
                finish();
            }
        }, 300);

    }
}
