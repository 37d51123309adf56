/*
 * Event object pairing an image URL with a type string; both come from the constructor and can be
 * changed afterwards through the setters.
 */
package hk.dorvira.hkm6.bean.topic;

public class RefreshPersionImageEven {
    String Image_url;
    String Type;

    public RefreshPersionImageEven(String image_url, String type) {
        Image_url = image_url;
        Type = type;
    }

    public String getImage_url() {
        return Image_url;
    }

    public String getType() {
        return Type;
    }

    public void setImage_url(String image_url) {
        Image_url = image_url;
    }

    public void setType(String type) {
        Type = type;
    }
}
