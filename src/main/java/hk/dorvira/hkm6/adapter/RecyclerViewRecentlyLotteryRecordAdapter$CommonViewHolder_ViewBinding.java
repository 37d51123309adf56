/*
 * Connects the ten view fields of the lottery-record row holder, three text views and seven linear
 * layouts, to views found by id in the row's view, and clears them in unbind. Each lookup uses
 * Utils.findRequiredViewAsType, so the inflated recently_lottery_item layout must contain every
 * one of these ids with the expected widget type. Otherwise the holder's construction throws.
 * unbind releases the holder once and throws on any later call.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewRecentlyLotteryRecordAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewRecentlyLotteryRecordAdapter.CommonViewHolder target;

  public RecyclerViewRecentlyLotteryRecordAdapter$CommonViewHolder_ViewBinding(RecyclerViewRecentlyLotteryRecordAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // The source view is the row that the adapter inflates, so a missing or renamed id fails here
    // when the holder is built, not later when the field is first used.
    target.qibieRiqiTv = Utils.findRequiredViewAsType(source, R.id.qibie_riqi_tv, "field 'qibieRiqiTv'", TextView.class);
    target.ballLy = Utils.findRequiredViewAsType(source, R.id.ball_ly, "field 'ballLy'", LinearLayout.class);
    target.ballLy2 = Utils.findRequiredViewAsType(source, R.id.ball_ly2, "field 'ballLy2'", LinearLayout.class);
    target.rewardJiacai = Utils.findRequiredViewAsType(source, R.id.reward_jiacai, "field 'rewardJiacai'", TextView.class);
    target.rewardJiacaiBallInfoLy1 = Utils.findRequiredViewAsType(source, R.id.reward_jiacai_ball_info_ly1, "field 'rewardJiacaiBallInfoLy1'", LinearLayout.class);
    target.rewardJiacaiBallInfoLy2 = Utils.findRequiredViewAsType(source, R.id.reward_jiacai_ball_info_ly2, "field 'rewardJiacaiBallInfoLy2'", LinearLayout.class);
    target.rewardJiacaiLy = Utils.findRequiredViewAsType(source, R.id.reward_jiacai_ly, "field 'rewardJiacaiLy'", LinearLayout.class);
    target.recyclerviewRecentlyLotteryItemLy = Utils.findRequiredViewAsType(source, R.id.recyclerview_recently_lottery_item_ly, "field 'recyclerviewRecentlyLotteryItemLy'", LinearLayout.class);
    target.lastTv = Utils.findRequiredViewAsType(source, R.id.last_tv, "field 'lastTv'", TextView.class);
    target.recyclerviewRecentlyLotteryLy = Utils.findRequiredViewAsType(source, R.id.recyclerview_recently_lottery_ly, "field 'recyclerviewRecentlyLotteryLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewRecentlyLotteryRecordAdapter.CommonViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.qibieRiqiTv = null;
    target.ballLy = null;
    target.ballLy2 = null;
    target.rewardJiacai = null;
    target.rewardJiacaiBallInfoLy1 = null;
    target.rewardJiacaiBallInfoLy2 = null;
    target.rewardJiacaiLy = null;
    target.recyclerviewRecentlyLotteryItemLy = null;
    target.lastTv = null;
    target.recyclerviewRecentlyLotteryLy = null;
  }
}
