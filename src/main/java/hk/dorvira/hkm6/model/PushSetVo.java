/*
 * Holds a push_setting of six string-valued alert options on top of RequestBaseVo's header, with
 * no action field, unlike PushSetV1Vo. The nested object is created with the outer one, so callers
 * normally fill it through getPush_setting rather than building their own.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class PushSetVo extends RequestBaseVo {
    push_setting push_setting = new push_setting();

    public PushSetVo(Context context) {
        super(context);
    }

    public push_setting getPush_setting() {
        return push_setting;
    }

    /**
     * Replaces the whole nested object; after passing null, getPush_setting returns null.
     */
    public void setPush_setting(push_setting pushSetting) {
        push_setting = pushSetting;
    }

    /**
     * A distinct type from PushSetV1Vo's push_setting even though the fields are the same, so
     * copying between them has to go field by field.
     */
    public class push_setting {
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
