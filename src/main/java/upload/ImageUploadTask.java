/*
 * Sends a multipart POST to the forum upload path as soon as it is constructed. It carries vo as
 * Gson JSON in json_form and the picture as the "file" part. The reply text, or the failure text,
 * reaches the caller's Handler in obj, told apart by two fixed arg1 codes. Unlike the topic tasks,
 * it takes no codes from a subclass.
 */
package upload;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.ImageUpLoadVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import java.io.File;

import okhttp3.Call;

/**
 * Uploads the picture that the caller saved as vo.filename in the app's external cache folder
 * (upload_post); the reply names its big and small copies.
 * The reply reaches the handler as arg1 99999967 with the JSON text, or 99999965 on a failed call.
 */
public class ImageUploadTask implements urlConnectState {
    Handler handler;
    Context context;

    /**
     * Resolves the picture from vo's filename inside the external cache folder, so the file must
     * be saved there under that same name first.
     */
    public ImageUploadTask(Context context, final Handler handler, ImageUpLoadVo vo) {
        this(context, handler, vo, new File(context.getExternalCacheDir(), vo.getFilename()));
    }

    /** Uploads the given picture file. */
    public ImageUploadTask(Context context, final Handler handler, ImageUpLoadVo vo, File image) {
        this.handler = handler;
        this.context = context;
        new SV(context);
        // The part's file name is always vo's filename whatever the given File is called, so the
        // four-argument constructor can send any file under that name.
        OkHttpUtils
                .post()
                .url("http://" + SV.getForumSid() + "/" + context.getResources().getString(R.string.url_forum_upload))
                .addParams("json_form", new Gson().toJson(vo))
                .addFile("file", vo.getFilename(), image)
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        msg.arg1 = 99999967;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        // On failure obj holds the exception's text rather than a reply body.
                        Message msg = new Message();
                        msg.arg1 = 99999965;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }
                });
    }
}
