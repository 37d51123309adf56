package hk.dorvira.hkm6.util.Glide;

import a1.Glide;
import a1.GlideBuilder;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;

import l1.GlideUrl;

import app.config.GlideModule;

public class OkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Every GlideUrl is fetched through the shared OkHttpUtils client, so image requests use
        // the same client as other HTTP calls.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkHttpUtils.getInstance().getOkHttpClient()));
    }
}
