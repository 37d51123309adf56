/*
 * Shows a stored ad as a popup. It reads the JSON saved under the key DXAX in SharedPreferences,
 * takes pic_url, ratio, click_url and id from its ads object, and downloads the picture as a
 * Bitmap. It then opens a ShowAdsPopupWindow over contentView. The static loading flag lets only
 * one download run at a time; calls made while it is true return without doing anything.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.ads.ShowAdsPopupWindow;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdsInitializer {

    /**
     * Set at the start of a showAds call and cleared when the download finishes or fails. It is
     * public and static, so any class can read or reset it.
     */
    public static boolean loading  = false;

    public static void showAds(final Context context , final View contentView){
        try {
            // The loading flag is cleared on every exit path: download error, download success, no
            // stored ad, a JSONException and a runtime exception while building the request. If any
            // path skipped it, all later calls would do
            // nothing.
            if(!loading) {
                loading = true;
                if (SharedPreferencesUtil.getInstance().exists("DXAX")) {
                    // The "{}" default is reached only if the key disappears between exists() and
                    // getString(). An empty object then fails at getJSONObject("ads") with a
                    // JSONException, which the catch below handles.
                    String str = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
                    JSONObject jo = new JSONObject(str);

                    String url = jo.getJSONObject("ads").getString("pic_url");
                    // ratio, click_url and id stay strings and are passed unchanged to the popup.
                    final String ratio = jo.getJSONObject("ads").getString("ratio");
                    final String url_1 = jo.getJSONObject("ads").getString("click_url");
                    final String id = jo.getJSONObject("ads").getString("id");

                    // The download is asynchronous, so showAds returns at once with loading still
                    // true, and only the callbacks below clear it.
                    OkHttpUtils
                            .get()
                            .url(url)
                            .build()
                            .execute(new BitmapCallback() {

                                @Override
                                public void onError(Call call, Exception e, int requestId) {
                                    loading = false;
                                    System.out.println("Exception++"+e.toString());
                                }

                                @Override
                                public void onResponse(Bitmap bitmap , int requestId) {
                                    loading = false;
                                    ShowAdsPopupWindow f = new ShowAdsPopupWindow(context, contentView, url_1, bitmap, ratio,id);
                                    f.showPopupWindow();
                                    // MainActivity ignores Back while its popup shows
                                    if (context instanceof MainActivity) {
                                        ((MainActivity) context).adsPopupWindow = f;
                                    }
                                }

                            });



                } else {
                    loading = false;
                }

            }
        } catch (JSONException e) {
            loading = false;
            System.out.println("initADS JSONException" + e.toString());
            e.printStackTrace();
        } catch (RuntimeException e) {
            loading = false;
            System.out.println("initADS RuntimeException" + e.toString());
            e.printStackTrace();
        }
    }

}
