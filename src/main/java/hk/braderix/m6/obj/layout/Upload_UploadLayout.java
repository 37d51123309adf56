package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

/**
 * Reply of an image upload: the URLs of the stored picture and its thumbnail.
 */
public class Upload_UploadLayout extends BaseLayout {
    public String pic_big;
    public String pic_small;
}
