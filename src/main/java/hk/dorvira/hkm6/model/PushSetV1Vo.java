/*
 * Request body with an action and a push_setting of six alert options, built on RequestBaseVo's
 * header. Each option is a String rather than a boolean, so values are passed on exactly as given,
 * with no conversion here. It matches PushSetVo field for field apart from the added action. Its
 * push_setting is a separate inner type, so the two nested objects cannot be used in place of each
 * other.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class PushSetV1Vo extends RequestBaseVo {
    String action;
    push_setting push_setting = new push_setting();

    public PushSetV1Vo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public push_setting getPush_setting() {
        return push_setting;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPush_setting(push_setting push_setting) {
        this.push_setting = push_setting;
    }

    /**
     * Non-static inner class created along with the outer object, so a replacement for
     * setPush_setting must be built through an existing PushSetV1Vo; all six fields start null.
     */
    public class push_setting {
        /**
         * This name ends in enable while the other alert fields end in enabled, and its getter and
         * setter use the same spelling, so callers must match it exactly.
         */
        String draw_date_alert_enable;
        String drawing_alert_enabled;
        String jin_duo_bao_alert_enabled;
        String over_prize_alert;
        String pm_alert_enabled;
        String reply_alert_enabled;

        public String getDraw_date_alert_enable() {
            return draw_date_alert_enable;
        }

        public String getDrawing_alert_enabled() {
            return drawing_alert_enabled;
        }

        public String getJin_duo_bao_alert_enabled() {
            return jin_duo_bao_alert_enabled;
        }

        public String getOver_prize_alert() {
            return over_prize_alert;
        }

        public String getPm_alert_enabled() {
            return pm_alert_enabled;
        }

        public String getReply_alert_enabled() {
            return reply_alert_enabled;
        }

        public void setDraw_date_alert_enable(String drawDateAlertEnable) {
            draw_date_alert_enable = drawDateAlertEnable;
        }

        public void setDrawing_alert_enabled(String drawingAlertEnabled) {
            drawing_alert_enabled = drawingAlertEnabled;
        }

        public void setJin_duo_bao_alert_enabled(String jinDuoBaoAlertEnabled) {
            jin_duo_bao_alert_enabled = jinDuoBaoAlertEnabled;
        }

        public void setOver_prize_alert(String overPrizeAlert) {
            over_prize_alert = overPrizeAlert;
        }

        public void setPm_alert_enabled(String pmAlertEnabled) {
            pm_alert_enabled = pmAlertEnabled;
        }

        public void setReply_alert_enabled(String replyAlertEnabled) {
            reply_alert_enabled = replyAlertEnabled;
        }
    }
}
