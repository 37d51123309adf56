/*
 * Sends a calculation request for one selected ball item and reports the result to a Handler. The
 * constructor fills a new CalculateSelectBallInfoVo with the action "calculate" and the caller's
 * item. It posts the entity's JSON as json_form to the calculate-tool URL and returns at once. The
 * callback later sends one Message. Its arg1 codes differ from the pair that BaseRequest,
 * CalculateToolRequest and the other requests here use.
 */
package request;

import hk.dorvira.hkm6.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.CalculateSelectBallInfoVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class CalculateRequest implements urlConnectState {
    Handler handler;
    Context context;
    public CalculateRequest(final Context context, final Handler handler, CalculateSelectBallInfoVo.calculate_item calculate_item) {
        this.handler = handler;
        this.context = context;
        CalculateSelectBallInfoVo entity = new CalculateSelectBallInfoVo(context);
        // CalculateToolRequest and SaveShareWordsRequest post to the same URL resource. This
        // request differs because it builds its own entity with this action rather than taking a
        // prepared one from the caller.
        entity.setAction("calculate");
        entity.setCalculate_Item(calculate_item);
        Gson gson = new Gson();
        new SV(context);
        OkHttpUtils.post().url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_calculate_tool))
                .addParams("json_form", gson.toJson(entity))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection",
                "close").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Message message = new Message();
                message.arg1 = 99999976;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception is only printed. The Message carries the error code in both arg1
                // and obj, not the exception itself.
                System.out.println("Exception:" + e.toString());
                Message message = new Message();
                message.arg1 = 99999974;
                message.obj = 99999974;
                handler.sendMessage(message);
            }
        });
    }


}
