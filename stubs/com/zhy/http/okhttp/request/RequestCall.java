// Stands in for the unserved library okhttputils (com.zhy.http.okhttp); own code written from the
// app's calls: runs a built request on the shared client and hands the result to the callback on
// the main thread. A reply outside 2xx is an error.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final T result;
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " from " + request.url());
                    result = callback.parseNetworkResponse(r, id);
                } catch (Exception e) {
                    sendError(call, e);
                    return;
                }
                utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(result, id);
                    }
                });
            }

            private void sendError(final Call call, final Exception e) {
                utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, id);
                    }
                });
            }
        });
    }
}
