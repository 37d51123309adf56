/*
 * Paged detail screen with one fragment per page code, taken from the saved home page order or the
 * default order, plus a live button and an interstitial ad. onCreate stores the requested "Type"
 * extra. After super.onCreate, during which initView is expected to have built pageTypes, the
 * fragments and the adapter, it starts loading an ad, wires the back button, attaches the dot
 * indicator and jumps to the page whose code equals that type. pageTypes, pageTypeList and
 * homePageSorts share one order, so a pager position indexes all three. The live button reads the
 * cached "DXAX" JSON and opens either LiveActivity or an external URL. Opening LiveActivity sets
 * showAdOnResume, so onResume shows the loaded interstitial once on return.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import hk.dorvira.hkm6.R;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.adapter.SimpleTabPagerAdapter;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.homepage.HomePageSortBean;
import hk.dorvira.hkm6.fragment.HomePageDetail3XingFragment;
import hk.dorvira.hkm6.fragment.HomePageDetail4XingFragment;
import hk.dorvira.hkm6.fragment.HomePageDetailDaFuCaiFragment;
import hk.dorvira.hkm6.fragment.HomePageDetailDaLeTouFragment;
import hk.dorvira.hkm6.fragment.HomePageDetailJinCai539Fragment;
import hk.dorvira.hkm6.fragment.HomePageDetailJinCaiWinWinFragment;
import hk.dorvira.hkm6.fragment.HomePageDetailLiuHeCaiFragment;
import hk.dorvira.hkm6.fragment.HomePageDetailTianTianLeFragment;
import hk.dorvira.hkm6.fragment.HomePageDetailWeiLiCaiFragment;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.Device.NetworkUtil;
import hk.dorvira.hkm6.util.HomePageSortUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.magicindicator.navigator.ScaleCircleNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import common.ArrayJoiner;

public class HomePageDetailActivity extends AnimationBaseActivity implements
        HomePageDetailWeiLiCaiFragment.OnFragmentInteractionListener,
        HomePageDetailLiuHeCaiFragment.OnFragmentInteractionListener,
        HomePageDetailDaLeTouFragment.DaLeTouFragmentListener,
        HomePageDetailDaFuCaiFragment.OnFragmentInteractionListener,
        HomePageDetailJinCai539Fragment.JinCai539FragmentListener,
        HomePageDetail3XingFragment.OnFragmentInteractionListener,
        HomePageDetail4XingFragment.OnFragmentInteractionListener,
        HomePageDetailJinCaiWinWinFragment.OnFragmentInteractionListener,
        HomePageDetailTianTianLeFragment.OnFragmentInteractionListener {

    /**
     * Page code from the launching intent; null when the extra is absent, in which case
     * selectPageByType matches nothing and leaves the pager where it is.
     */
    String type = "";
    /**
     * The activity itself, used for the dialog, the Wi-Fi check and the default sort lookup. It is
     * assigned before super.onCreate so it is ready if initView runs there.
     */
    Context context4;

    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_page_fragment_detail_view_page)
    ViewPager mainPageFragmentDetailViewPage;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.adView)
    AdView adView;

    SimpleTabPagerAdapter pagerAdapter;
    List pageTypeList;
    List<HomePageSortBean> homePageSorts;
    /**
     * Null while no ad is ready. It is set when a load succeeds and cleared when the ad is
     * dismissed or fails to show, so onResume skips showing when it is null.
     */
    private InterstitialAd interstitialAd;
    List fragments = new ArrayList();
    // set when the live stream is opened, so the interstitial shows on return
    private boolean showAdOnResume = false;
    /**
     * Page codes in display order. They stay null until loadHomePageSorts runs, and the indicator,
     * page selection and fragment building all index into them.
     */
    Object[] pageTypes = null;
    /**
     * Picks a stream for the current page from the cached "DXAX" JSON. On the LIU_HE_CHAI page, a
     * non-empty stream_m3u8 opens LiveActivity in the app; otherwise an ACTION_VIEW intent opens
     * the URL chosen by the draw status. Any other page opens tw_lotto_live. Without an adapter or
     * a cached "DXAX" entry nothing happens, and any exception is caught and printed.
     */
    private void openLiveOrVideo(){
        try {
            if (pagerAdapter != null) {
                // The cast and the comparison with LIU_HE_CHAI below expect the adapter's title
                // for this position to be a page code string.
                String s = (String) pagerAdapter.getPageTitle(mainPageFragmentDetailViewPage.getCurrentItem());
                if (SharedPreferencesUtil.getInstance().exists("DXAX")) {
                    String lhc_str = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
                    Gson gson2 = new Gson();
                    DXAX_POJO dxax_pojo = gson2.fromJson(lhc_str, DXAX_POJO.class);
                    DrawInfoItem drawInfoItem = dxax_pojo.lhc_result;
                    Map<String, String> setting = dxax_pojo.setting;
                    // The status picks the fallback key: NORMAL uses live, DRAWING uses
                    // drawing_live, FINISHED uses finished_live.
                    String status = drawInfoItem.status;

                    if (s.equals("LIU_HE_CHAI")) {
                        String stream_m3u8 = setting.get("stream_m3u8");
                        if (!ArrayJoiner.isEmpty(stream_m3u8)) {
                            Intent intent = new Intent(HomePageDetailActivity.this, LiveActivity.class);
                            intent.putExtra("stream_m3u8", stream_m3u8);
                            // Only this in-app branch sets the flag; the ACTION_VIEW branches
                            // leave it false, so returning from an external viewer shows no ad.
                            showAdOnResume = true;
                            startActivity(intent);
                            return;
                        } else {
                            Uri newParse = null;
                            if (status.equals("NORMAL")) {
                                newParse = Uri.parse(dxax_pojo.setting.get("live"));
                            } else if (status.equals("DRAWING")) {
                                newParse = Uri.parse(dxax_pojo.setting.get("drawing_live"));
                            } else if (status.equals("FINISHED")) {
                                newParse = Uri.parse(dxax_pojo.setting.get("finished_live"));
                            }
                            startActivity(new Intent(Intent.ACTION_VIEW, newParse));
                        }
                    } else {
                        Uri newParse = Uri.parse(dxax_pojo.setting.get("tw_lotto_live"));
                        startActivity(new Intent(Intent.ACTION_VIEW, newParse));
                    }

                }
            }
        }catch (Exception e){
            System.out.println("HomePageDetailActivity Exception"+e.toString());
        }
    }

    /**
     * Uses the saved order when one exists and otherwise the default, then copies each entry's
     * type into pageTypes in the same order. For example, sorts [TTL, STAR_3] give pageTypes
     * ["TTL", "STAR_3"], so index i means the same page in both.
     */
    private void loadHomePageSorts(){
        homePageSorts = HomePageSortUtil.getHomePageSortData_2();
        if (homePageSorts == null) homePageSorts = HomePageSortUtil.getDefultHomepageSort_2(null, context4);
        List pageCodes = new ArrayList();
        for (HomePageSortBean homePageSortBean : homePageSorts){
            pageCodes.add(homePageSortBean.getType());
        }
        pageTypes = pageCodes.toArray();
    }
    private void setBackClickListener(){
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageDetailActivity.this.finish();
            }
        });
    }

    /**
     * Draws one circle per page code. Tapping circle i moves the pager to page i, and
     * ViewPagerHelper keeps the circles in step with swipes. It must run after pageTypes is
     * filled, since the circle count reads its length.
     */
    private void setupPageIndicator(){
        final ScaleCircleNavigator navigator = new ScaleCircleNavigator(this);
        navigator.setCircleCount(pageTypes.length);
        navigator.setNormalCircleColor(Color.LTGRAY);
        navigator.setSelectedCircleColor(Color.parseColor("#E04A24"));
        navigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mainPageFragmentDetailViewPage.setCurrentItem(index);
            }
        });

        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, mainPageFragmentDetailViewPage);

        mainPageFragmentDetailViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // homePageSorts shares positions with pageTypes, so position names the same page
                // the pager now shows.
                if (homePageSorts != null) {
                    String type = homePageSorts.get(position).getType();
                    if (type != null && type.equals("TTL")) {
                        // The live button is hidden on TTL pages; INVISIBLE keeps its space in the
                        // toolbar, unlike GONE.
                        toolbarRightBt.setVisibility(View.INVISIBLE);
                    } else {
                        toolbarRightBt.setVisibility(View.VISIBLE);
                    }
                }else{
                    toolbarRightBt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The load is asynchronous: the callback later stores the ad, or null on failure, so
     * interstitialAd may still be null when onResume runs.
     */
    private void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        KLog.d("requestNewInterstitial",this);
        InterstitialAd.load(this, getString(R.string.admob_interstitial_detail_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                        String msg = String.format("onAdFailedToLoad (%s)", loadAdError.getMessage());
                        KLog.d("interstitialAd onAdFailedToLoad " + msg,this);
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        KLog.d("interstitialAd onAdLoaded",this);
                        // The callback is attached before the ad is stored, so it is already in
                        // place whenever the ad is shown.
                        setAdCallback(ad);
                        interstitialAd = ad;
                    }
                });


    }

    /**
     * Moves to the first page whose code equals type, then sets the live button for whatever page
     * is current. For example, "STAR_3" with pageTypes ["LIU_HE_CHAI", "STAR_3"] selects page 1
     * and shows the button. Setting the button here covers a null or unmatched type that leaves
     * the pager where it was.
     */
    private void selectPageByType(String type){
        for (int i=0; i< pageTypes.length; i++) {
            // With a null type, equals simply returns false, so no page is selected.
            if (((String) pageTypes[i]).equals(type)) {
                mainPageFragmentDetailViewPage.setCurrentItem(i);
                break;
            }
        }
        int current = mainPageFragmentDetailViewPage.getCurrentItem();
        // The bounds check covers an empty pageTypes, where the current item is 0 but no entry
        // exists.
        String shown = current < pageTypes.length ? (String) pageTypes[current] : null;
        if (shown != null && shown.equals("TTL")) {
            toolbarRightBt.setVisibility(View.INVISIBLE);
        } else {
            toolbarRightBt.setVisibility(View.VISIBLE);
        }
    }

    private void setAdCallback(InterstitialAd ad){
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                KLog.d("interstitialAd onAdClicked",this);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // the shown ad is used up, so load the next one
                KLog.d("interstitialAd onAdDismissedFullScreenContent",this);
                interstitialAd = null;
                requestInterstitialAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                KLog.d("interstitialAd onAdFailedToShowFullScreenContent " + adError.getMessage(),this);
                // The ad is cleared without requesting another, so no interstitial is available
                // until a dismissal or a new onCreate starts a load.
                interstitialAd = null;
            }

            @Override
            public void onAdImpression() {
                KLog.d("interstitialAd onAdImpression",this);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                KLog.d("interstitialAd onAdShowedFullScreenContent",this);
            }
        });
    }


    /**
     * Sets up the live button. On Wi-Fi it opens the stream directly; otherwise a dialog asks
     * first, and only its continue button calls openLiveOrVideo. Nothing happens until
     * pagerAdapter exists.
     */
    @Override
    public void initData() {
        toolbarRightBt.setVisibility(View.VISIBLE);
        toolbarRightBt.setImageResource(R.drawable.ic_live);
        toolbarRightBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (pagerAdapter != null) {
                        if (NetworkUtil.isWifiConnected(context4)) {
                            openLiveOrVideo();
                        }else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context4, R.style.dialog_theme);
                            builder.setMessage(R.string.non_wifi_warning_msg);
                            builder.setTitle(context4.getString(R.string.dialog_title_notice));
                            // Back presses and outside taps do not close the dialog, so the user
                            // must pick one of the two buttons.
                            builder.setCancelable(false);
                            builder.setNegativeButton(context4.getString(R.string.non_wifi_cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.setPositiveButton(context4.getString(R.string.non_wifi_continue),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            openLiveOrVideo();
                                        }
                                    });
                            builder.show();
                        }
                    }
                }catch (Exception e) {
                    System.out.println("HomePageDetailActivity Exception"+e.toString());
                }

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page_detail;
    }

    /**
     * Builds pageTypes first, then one fragment per recognised code in that order, then the
     * adapter from the fragments and pageTypeList.
     */
    @Override
    public void initView() {
        loadHomePageSorts();
        mainActivityTitleTv.setText(getString(R.string.home_page_detail_title));
        gobackBtTv.setText(getString(R.string.back_label_home));

        // For example, codes [WIN_WIN, TTL] give fragments [JinCaiWinWin, TianTianLe]. A code
        // matching no branch adds no fragment, so fragments lines up with pageTypeList only while
        // every code appears below.
        for (int i=0;i<pageTypes.length;i++) {
            String type = (String) pageTypes[i];
            if (type.equals("LIU_HE_CHAI")) {
                HomePageDetailLiuHeCaiFragment homePageDetailLiuHeCaiFragment = HomePageDetailLiuHeCaiFragment.newInstance("", "");
                fragments.add(homePageDetailLiuHeCaiFragment);
            } else if (type.equals("JIN_QI_539")) {
                HomePageDetailJinCai539Fragment homePageDetailJinCai539Fragment = HomePageDetailJinCai539Fragment.newInstance("", "");
                fragments.add(homePageDetailJinCai539Fragment);
            } else if (type.equals("DA_LE_TOU")) {
                HomePageDetailDaLeTouFragment homePageDetailDaLeTouFragment = HomePageDetailDaLeTouFragment.newInstance("", "");
                fragments.add(homePageDetailDaLeTouFragment);
            } else if (type.equals("WEI_LI_CHAI")) {
                HomePageDetailWeiLiCaiFragment homePageDetailWeiLiCaiFragment = HomePageDetailWeiLiCaiFragment.newInstance("", "");
                fragments.add(homePageDetailWeiLiCaiFragment);
            } else if (type.equals("DA_FU_CHAI_NEW")) {
                HomePageDetailDaFuCaiFragment homePageDetailDaFuCaiFragment = HomePageDetailDaFuCaiFragment.newInstance("", "");
                fragments.add(homePageDetailDaFuCaiFragment);
            } else if (type.equals("WIN_WIN")) {
                HomePageDetailJinCaiWinWinFragment homePageDetailDaFuCaiFragment = HomePageDetailJinCaiWinWinFragment.newInstance("", "");
                fragments.add(homePageDetailDaFuCaiFragment);
            } else if (type.equals("TTL")) {
                HomePageDetailTianTianLeFragment homePageDetailTianTianLeFragment = HomePageDetailTianTianLeFragment.newInstance("", "");
                fragments.add(homePageDetailTianTianLeFragment);
            } else if (type.equals("STAR_3")) {
                HomePageDetail3XingFragment homePageDetailDaFuCaiFragment = HomePageDetail3XingFragment.newInstance("", "");
                fragments.add(homePageDetailDaFuCaiFragment);
            } else if (type.equals("STAR_4")) {
                HomePageDetail4XingFragment homePageDetailDaFuCaiFragment = HomePageDetail4XingFragment.newInstance("", "");
                fragments.add(homePageDetailDaFuCaiFragment);
            }
        }
        pageTypeList = new ArrayList<>();
        for (int i=0;i<pageTypes.length;i++) {
            pageTypeList.add((String) pageTypes[i]);
        }
        // pagerAdapter becomes non-null only here; before this the live button and openLiveOrVideo
        // do nothing.
        pagerAdapter = new SimpleTabPagerAdapter(getSupportFragmentManager(), fragments, pageTypeList);
        mainPageFragmentDetailViewPage.setAdapter(pagerAdapter);
    }

    @Override
    public void initToolbar() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context4 and type are set before super.onCreate so they are ready for anything it calls,
        // including loadHomePageSorts, which reads context4.
        context4 = this;
        type = super.getIntent().getStringExtra("Type");
        super.onCreate(savedInstanceState);
        // Reset so that a new activity never shows an ad on its first onResume.
        showAdOnResume = false;
        requestInterstitialAd();
        setBackClickListener();
        // This step and selectPageByType read pageTypes and the bound views, so they must follow
        // super.onCreate and depend on initView having run inside it; otherwise pageTypes.length
        // fails on null.
        setupPageIndicator();
        selectPageByType(type);
    }

    /**
     * The interstitial shows only when returning from LiveActivity and only if an ad has finished
     * loading. The flag is reset either way, so a later resume shows nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.showAdOnResume) {
            if (interstitialAd != null) interstitialAd.show(this);
        }
        this.showAdOnResume = false;
    }


}
