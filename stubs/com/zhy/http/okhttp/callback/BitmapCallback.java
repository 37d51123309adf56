// Stands in for the unserved library okhttputils (com.zhy.http.okhttp); own code written from the
// app's calls: the reply body decoded as an image; a body that is no image is an error.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        if (bitmap == null) throw new IOException("not an image: " + response.request().url());
        return bitmap;
    }
}
