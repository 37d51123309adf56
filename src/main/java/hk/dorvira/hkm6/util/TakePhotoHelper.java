package hk.dorvira.hkm6.util;

import android.content.Context;
import android.os.Handler;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import hk.dorvira.hkm6.model.ImageUpLoadVo;

import java.io.File;

import upload.ImageUploadTask;

/**
 * Takes a picture from the album or the camera through TakePhoto, compressed to the size and
 * side limits set here (and cropped square when the proportions are fixed, as for an avatar), and
 * uploads a taken picture to the forum host. The upload reply reaches the handler as arg1 99999967
 * with the JSON text, or 99999965 on a failed call.
 */
public class TakePhotoHelper {
    /** The largest file, in bytes. */
    private String image_size = String.valueOf(2 * 1024 * 1024);
    /** The longest sides, in pixels. */
    private String image_height = "800";
    private String image_width = "800";
    /** Fixed proportions: the picture is cropped to a square. */
    private boolean is_xy_no_change = false;

    public void setImage_size(String image_size) {
        this.image_size = image_size;
    }

    public void setImage_height(String image_height) {
        this.image_height = image_height;
    }

    public void setImage_width(String image_width) {
        this.image_width = image_width;
    }

    public void setIs_xy_no_change(boolean is_xy_no_change) {
        this.is_xy_no_change = is_xy_no_change;
    }

    public void getPhotoFromAlbum(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(compressConfig(), false);
        if (is_xy_no_change) {
            takePhoto.onPickFromGalleryWithCrop(null, cropOptions());
        } else {
            takePhoto.onPickFromGallery();
        }
    }

    public void getPhotoFromCamera(TakePhoto takePhoto) {
        takePhoto.onEnableCompress(compressConfig(), false);
        if (is_xy_no_change) {
            takePhoto.onPickFromCaptureWithCrop(null, cropOptions());
        } else {
            takePhoto.onPickFromCapture(null);
        }
    }

    private CompressConfig compressConfig() {
        int longest = Math.max(Integer.parseInt(image_height), Integer.parseInt(image_width));
        return new CompressConfig.Builder().setMaxSize(Integer.parseInt(image_size)).setMaxPixel(longest).create();
    }

    private CropOptions cropOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1)
                .setOutputX(Integer.parseInt(image_width)).setOutputY(Integer.parseInt(image_height)).create();
    }

    /**
     * Uploads the user's new avatar.
     */
    public void UploadImage2ServerWithTakePhoto(Context context, Handler handler, String path) {
        upload(context, handler, path, "upload_avatar");
    }

    /**
     * Uploads a picture for a post.
     */
    public void UploadImage2ServerPostWithTakePhoto(Context context, Handler handler, String path) {
        upload(context, handler, path, "upload_post");
    }

    private void upload(Context context, final Handler handler, String path, String action) {
        File image = new File(path);
        ImageUpLoadVo vo = new ImageUpLoadVo(context);
        vo.setAction(action);
        vo.setFilename(image.getName());
        vo.setPassword(SharedPreferencesUtil.getInstance().getString("password", ""));
        new ImageUploadTask(context, handler, vo, image);
    }
}
