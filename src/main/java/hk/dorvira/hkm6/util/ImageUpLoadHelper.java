/*
 * Requests the camera permission and prepares an output file and Uri for a photo capture. The
 * context field is static, so it is shared by all instances; the constructor or getPicFromCamer
 * must set it before startCamera uses it.
 */
package hk.dorvira.hkm6.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class ImageUpLoadHelper {
    int CAMERA=1;
    int CHOOSE_PHOTO=2;
    /**
     * Holds the application context rather than an Activity.
     */
    static Context context;
    Uri imageUri;



    public ImageUpLoadHelper(Context context) {
        ImageUpLoadHelper.context = context.getApplicationContext();
    }

    public static void getPicFromCamer(Context context){
        ImageUpLoadHelper.context =context.getApplicationContext();
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            // The cast requires the given context to be an Activity; the request code is 2.
            ActivityCompat.requestPermissions((Activity)context,new String[]{Manifest.permission.CAMERA},2);
        }

    }



    public void startCamera(){
        File outputImage = new File(context.getExternalCacheDir(), "zhaoxiang_image.jpg");
        try {

            if (outputImage.exists()) {
                // The file is deleted and recreated, so each capture starts from an empty file
                // with the same name.
                outputImage.delete();
            }
            outputImage.createNewFile();

        }catch (IOException e){
            e.printStackTrace();
        }

        // 设置拍照后存放的照片路径和名称
        if (Build.VERSION.SDK_INT>=24){ //7.0之后 改变了URI的获取方法
            imageUri = FileProvider.getUriForFile(context,
                    "hk.dorvira.hkm6.activity.imageprovider", outputImage);
        }else{
            imageUri = Uri.fromFile(outputImage);
        }

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

    }


}
