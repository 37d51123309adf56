/*
 * Serializable holder for caipai_type, draw_date and pinghao_list, each null until set.
 * HkLiuHeCaiSound extends it, and BaseSpeakerPlayManager.getSoundList takes it as input.
 */
package hk.dorvira.hkm6.bean.speaker;

import java.io.Serializable;
import java.util.List;

public class BaseSound implements Serializable {
    String caipai_type =null;
    String draw_date =null;
    /**
     * Raw List, so no element type is enforced.
     */
    List pinghao_list = null;

    public String getCaipai_type() {
        return caipai_type;
    }

    public String getDraw_date() {
        return draw_date;
    }

    public List getPinghao_list() {
        return pinghao_list;
    }

    public void setCaipai_type(String caipai_type) {
        this.caipai_type = caipai_type;
    }

    public void setDraw_date(String draw_date) {
        this.draw_date = draw_date;
    }

    public void setPinghao_list(List pinghao_list) {
        this.pinghao_list = pinghao_list;
    }
}
