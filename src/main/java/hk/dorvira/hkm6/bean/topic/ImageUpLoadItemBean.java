package hk.dorvira.hkm6.bean.topic;

import java.io.Serializable;

/**
 * One tile of the picture grid. data_type is "image" for an uploaded picture, with its URLs, or
 * "camera" / "note" for the two action tiles, whose data is a drawable resource id.
 */
public class ImageUpLoadItemBean implements Serializable {
    String data_type;
    Object data;
    String pic_big;
    String pic_small;

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getPic_big() {
        return pic_big;
    }

    public void setPic_big(String pic_big) {
        this.pic_big = pic_big;
    }

    public String getPic_small() {
        return pic_small;
    }

    public void setPic_small(String pic_small) {
        this.pic_small = pic_small;
    }
}
