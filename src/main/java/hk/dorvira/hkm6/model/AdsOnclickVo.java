/*
 * Request body that adds an action string and a nested ads object carrying one id to the shared
 * header from RequestBaseVo; the nested object is created along with the outer one, so a caller
 * can set its id through getAds without building it first.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class AdsOnclickVo extends RequestBaseVo {
    String action;
    ads ads = new ads();

    public AdsOnclickVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public ads getAds() {
        return ads;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAds(ads ads) {
        this.ads = ads;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing AdsOnclickVo; any
     * replacement passed to setAds has to be built as outer.new ads().
     */
    public class ads {
        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
