/*
 * A reward results widget that inflates homepage_reward_result_list and renders a
 * RewardResultInfoVo. The caller hands over the value object through setRewardResultInfoVo, which
 * stores it and rebuilds the view at once. The rebuild writes the title and the total into fixed
 * text views, then replaces the rows of the list container. Each map in the object's reward list
 * becomes one inflated homepage_reward_result_info row.
 */
package hk.dorvira.hkm6.widget.homePageDetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.RewardResultInfoVo;

import java.util.HashMap;
import java.util.List;

public class RewardResultInfo extends LinearLayout {
    TextView rewardResultJiangxiangTv;
    TextView rewardResultMeizhujiangjinTv;
    TextView rewardResultZhongjiangzhushuTv;
    LinearLayout rewardResultListLy;
    LinearLayout homepageFragmentRewardResultLy;
    TextView rewardTitleTv;
    TextView rewardZongZhuETv;
    /**
     * The last object passed in; ReFreshData reads it again on each call.
     */
    RewardResultInfoVo rewardResultInfoVo;
    public RewardResultInfo(Context context) {
        super(context);
        init();
    }

    public RewardResultInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewardResultInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RewardResultInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.homepage_reward_result_list, this, true);
        intView();
        intListener();
    }

    private void intListener() {

    }

    private void intView() {
        rewardTitleTv = (TextView) findViewById(R.id.homepage_reward_result_title);
        rewardZongZhuETv = (TextView) findViewById(R.id.homepage_reward_result_zongtouzhu_e);
        rewardResultJiangxiangTv = (TextView) findViewById(R.id.homepage_reward_result_jiangxiang);
        rewardResultMeizhujiangjinTv = (TextView) findViewById(R.id.homepage_reward_result_meizhujiangjin);
        rewardResultZhongjiangzhushuTv = (TextView) findViewById(R.id.homepage_reward_result_zhongjiangzhushu);
        rewardResultListLy = (LinearLayout) findViewById(R.id.homepage_reward_result_list_ly);
        homepageFragmentRewardResultLy = (LinearLayout) findViewById(R.id.homepage_fragment_reward_result_ly);
    }

    /**
     * Does nothing while no object has been set. Otherwise it clears the old rows first, so
     * repeated calls replace the list instead of appending to it. A list of three maps yields
     * exactly three rows.
     */
    public void ReFreshData(){
        if (rewardResultInfoVo != null) {
            rewardResultListLy.removeAllViews();
            rewardTitleTv.setText(rewardResultInfoVo.getTitle());
            rewardZongZhuETv.setText(rewardResultInfoVo.getZongTouZhuE());
            List<HashMap<String, Object>> resultinfodata = rewardResultInfoVo.getReward_result_info();
            for (int i = 0; i < resultinfodata.size(); i++) {
                HashMap<String, Object> RewardInfo = resultinfodata.get(i);
                // Map values are cast to String, so a non-String value under any of these keys
                // throws ClassCastException.
                String type = (String) RewardInfo.get("type");
                String title = (String) RewardInfo.get("title");
                String reward = (String) RewardInfo.get("reward");
                String zhu = (String) RewardInfo.get("zhu");

                // The row is inflated without a parent, so addView below gives it the container's
                // default layout params.
                View homepageFragmentRewardResultView = LayoutInflater.from(getContext()).inflate(R.layout.homepage_reward_result_info, null);
                TextView homepage_reward_result_JiangxiangTv = (TextView) homepageFragmentRewardResultView.findViewById(R.id.homepage_reward_result_jiangxiang);
                TextView homepage_reward_result_MeizhujiangjinTv = (TextView) homepageFragmentRewardResultView.findViewById(R.id.homepage_reward_result_meizhujiangjin);
                TextView homepage_reward_result_ZhongjiangzhushuTv = (TextView) homepageFragmentRewardResultView.findViewById(R.id.homepage_reward_result_zhongjiangzhushu);
                homepage_reward_result_JiangxiangTv.setText(title);
                homepage_reward_result_MeizhujiangjinTv.setText(reward);
                homepage_reward_result_ZhongjiangzhushuTv.setText(zhu);
                rewardResultListLy.addView(homepageFragmentRewardResultView);
            }
        }
    }

    /**
     * Setting the object redraws immediately; passing null keeps the rows already shown.
     */
    public void setRewardResultInfoVo(RewardResultInfoVo rewardResultInfoVo) {
        this.rewardResultInfoVo = rewardResultInfoVo;
        ReFreshData();
    }

}
