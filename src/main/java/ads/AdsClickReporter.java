/*
 * Reports an ad click to the server as soon as an instance is constructed. It builds an
 * AdsOnclickVo with action "click" and the given ad id, serializes it with Gson into the json_form
 * form field, and posts it asynchronously through OkHttpUtils. The constructor returns before any
 * response arrives, and the callbacks run later.
 */
package ads;

import android.content.Context;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.AdsOnclickVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class AdsClickReporter{

    Context context;

    public AdsClickReporter(final Context context, final String id) {
        this.context = context;

        AdsOnclickVo adsOnclickVo = new AdsOnclickVo(context);

        adsOnclickVo.setAction("click");

        adsOnclickVo.getAds().setId(id);

        new SV(context);
        // The URL is plain http: the host comes from SV.getsid() and the path from the
        // url_ads_onclick string resource. Accept-Language carries the value of
        // LanguageUtil.getCountryName().
        OkHttpUtils.post()
                .url("http://"+ SV.getsid()+"/"+context.getResources().getString(R.string.url_ads_onclick))
                .addParams("json_form", new Gson().toJson(adsOnclickVo))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String str , int requestId) {
                        Message msg = new Message ();
                        msg.arg1 = 99999954;
                        msg.obj = str;

                    }

                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        // Failures are only printed to standard output; nothing is retried.
                        System.out.println("Exception:"+e.toString());
                        Message msg = new Message ();
                        msg.arg1 = 99999952;
                        msg.obj = e.toString();

                    }});
    }



}
