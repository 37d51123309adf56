// Stands in for the unserved library okhttputils (com.zhy.http.okhttp); own code written from the
// app's calls. parseNetworkResponse runs on the network thread, the other two on the main thread;
// id is the request's id (always 0 here, as no caller sets one).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
