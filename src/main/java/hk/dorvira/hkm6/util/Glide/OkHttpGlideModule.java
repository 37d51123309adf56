/*
 * Glide module that makes GlideUrl loads go through the OkHttp client held by OkHttpUtils, so
 * image requests share that client; applyOptions leaves Glide's defaults as they are.
 */
package hk.dorvira.hkm6.util.Glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.GlideModule;

public class OkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkHttpUtils.getInstance().getOkHttpClient()));
    }
}
