/*
 * Shows one lottery draw as a card: a period and date line, a score, logos, a row of ball images,
 * a sorted/unsorted toggle and a voice-playback button. setDxax_pojo stores the draw data and the
 * type key and loads the saved sort choice into the radio buttons, but it draws nothing.
 * ReFreshData, called directly or through sort, sets the header for the type and hands off to one
 * of three binders that rebuild the ball rows. Type, dxax_pojo, ball_sort and lotteryInfoDLTItem
 * are shared by all these methods, so setDxax_pojo has to run before sort or ReFreshData read
 * them. While the view is attached, EventBus events switch the play button icon between its
 * playing and stopped states.
 */
package hk.dorvira.hkm6.widget.homePageDetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoMainChaiItemBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.speaker.SoundPlayButtonEvent;
import hk.dorvira.hkm6.constant.null_Image;
import hk.dorvira.hkm6.constant.red_ballImage;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.SquareImageView;

import java.util.List;

import app.speaker.SpeakerController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Compound view whose ball images come from the implemented interfaces' arrays
 * (yellow_ballImage_2, yellow_single_ballImage, ssq_ballImage_2, red_ballImage_2), indexed by ball
 * number.
 */
public class CommonBallInfo extends LinearLayout implements yellow_ballImage, ssq_ballImage, red_ballImage {

    LinearLayout homepage_fragment_recyclerview_item_ly;
    LinearLayout imageFlagLy;
    TextView qibieRiqiTv;
    TextView scoreTv;
    LinearLayout qibieRiqiLy;
    LinearLayout ballLy,ballLy2;
    /**
     * SharedPreferences keys holding the saved sort option, one key per lottery type; sort writes
     * them and setDxax_pojo reads them.
     */
    String key_lhc_sort_option="key_lhc_sort_option";
    String key_lhc_tw_sort_option="key_lhc_tw_sort_option";
    String key_jc539_sort_option="key_jc539_sort_option";
    String key_ttl_sort_option="key_ttl_sort_option";
    String key_dlt_sort_option="key_dlt_sort_option";
    String key_wlc_sort_option="key_wlc_sort_option";
    String key_win_sort_option="key_win_sort_option";
    ImageView image_1, image_2;
    /**
     * 1 means the sorted result lists (sort_result, sort_tw) and 2 means the unsorted ones
     * (unsort_result, unsort_tw); it stays 1 until a saved option or a click changes it.
     */
    int ball_sort = 1;
    //玩法類型
    String Type = "";
    //每一期記錄
    LotteryInfoDLTItem lotteryInfoDLTItem = null;
    /**
     * Set only by setDxax_pojo; every binder dereferences it, so ReFreshData before setDxax_pojo
     * throws a NullPointerException.
     */
    DXAX_POJO dxax_pojo;
    DrawingStateView drawing_state_view;
    LinearLayout show_drawing_state_ly;
    public DXAX_POJO getDxax_pojo() {
        return this.dxax_pojo;
    }
    /**
     * Pairs with the register call in onAttachedToWindow, so a detached card gets no more playback
     * events and EventBus drops its reference to it.
     */
    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
    //排序選項
    RadioButton lottery_running_time_bt, lottery_sequence__bt;
    /**
     * lottery_sequence__bt selects sort mode 1 and lottery_running_time_bt selects mode 2, as set
     * up in intListener.
     */
    RadioGroup lottery_sequence_rg;
    RelativeLayout lottery_sequence_ry;
    //播放語音btu
    ImageButton sound_play_bt;
    LinearLayout sound_play_ly;
    /**
     * Optional callback; sort tells it the new mode before anything is saved or redrawn.
     */
    SortButton sortButton;

    /**
     * Each constructor runs init, so the layout is inflated and the views are bound whichever way
     * the view is created.
     */
    public CommonBallInfo(Context context) {
        super(context);
        init();
    }

    public CommonBallInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonBallInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonBallInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Only stores state and updates the radio buttons; it does not call ReFreshData, so the balls
     * shown stay as they were until a refresh or sort.
     */
    public void setDxax_pojo(DXAX_POJO dxax_pojo, String type) {
        Type = type;
        this.dxax_pojo = dxax_pojo;
        if (!type.equals("LIU_HE_CHAI") || !type.equals("TE_3_WEI")) {
            // For TTL, ttl_result is turned into a LotteryInfoDLTItem by serializing it to JSON
            // with Gson and parsing it back, so only fields with matching JSON names carry over.
            if (type.equals("TTL")) {
                Gson gson = new Gson();
                lotteryInfoDLTItem = gson.fromJson(gson.toJson(dxax_pojo.ttl_result), LotteryInfoDLTItem.class);
            } else {
                // Other types are looked up in the tw_lot_result map by the type key; a key with
                // no entry leaves lotteryInfoDLTItem null.
                lotteryInfoDLTItem = dxax_pojo.tw_lot_result.get(type);
            }
        }
        // Loads the saved mode for the type, defaulting to 1; types outside this chain (such as
        // STAR_3, STAR_4, DA_FU_CHAI_NEW) keep the current ball_sort.
        if (type.equals("LIU_HE_CHAI")) {
            //六和彩
            ball_sort = SharedPreferencesUtil.getInstance().getInt(key_lhc_sort_option,1);
        } else if (type.equals("TE_3_WEI")) {
            //特3位
            ball_sort = SharedPreferencesUtil.getInstance().getInt(key_lhc_tw_sort_option,1);
        } else if (type.equals("JIN_QI_539")) {
            //今彩539
            ball_sort = SharedPreferencesUtil.getInstance().getInt(key_jc539_sort_option,1);
        } else if (type.equals("TTL")) {
            //天天樂
            ball_sort = SharedPreferencesUtil.getInstance().getInt(key_ttl_sort_option,1);
        } else if (type.equals("DA_LE_TOU")) {
            //大樂透
            ball_sort = SharedPreferencesUtil.getInstance().getInt(key_dlt_sort_option,1);
        } else if (type.equals("WEI_LI_CHAI")) {
            //威力彩
            ball_sort = SharedPreferencesUtil.getInstance().getInt(key_wlc_sort_option,1);
        } else if (type.equals("WIN_WIN")) {
            //雙贏彩
            ball_sort = SharedPreferencesUtil.getInstance().getInt(key_win_sort_option,1);
        }

        // setChecked does not fire the OnClickListeners set in intListener, so syncing the buttons
        // here neither saves the option nor redraws.
        if (ball_sort == 1) {
            lottery_running_time_bt.setChecked(false);
            lottery_sequence__bt.setChecked(true);
        } else {
            lottery_sequence__bt.setChecked(false);
            lottery_running_time_bt.setChecked(true);
        }

    }


    /**
     * Inflation has to come first so findViewById in intView finds the children, and intView has
     * to come before intListener, which attaches listeners to those fields.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_ball_info, this, true);
        intView();
        intListener();
    }

    /**
     * A click on a sort button calls sort with mode 2 (running order) or mode 1 (sorted), which
     * saves the mode and redraws the card.
     */
    private void intListener() {
        lottery_running_time_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sort(2);
            }
        });
        lottery_sequence__bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sort(1);
            }
        });
        //播放語音
        sound_play_bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag tracks playback state; intView sets it to "stop" first, so getTag is not
                // null on the first click.
                if (sound_play_bt.getTag().equals("stop")) {
                    // Starts playback with the current Type, data and sort mode, so the speech
                    // follows the order on screen; mode changes made later are not passed on.
                    sound_play_bt.setTag("Playing");
                    sound_play_bt.setImageResource(R.drawable.sound_playing_icon);
                    //通知 Speaker 開始撥放
                    SpeakerController.start(getContext(), Type, dxax_pojo, ball_sort);
                } else {
                    // Any tag other than "stop", including "Playing" set by startSoundPlay, leads
                    // here and stops playback.
                    sound_play_bt.setTag("stop");
                    sound_play_bt.setImageResource(R.drawable.sound_play_icon);
                    //關閉
                    SpeakerController.stop(getContext());
                }
            }
        });
    }

    /**
     * Binds every child view the other methods use; all are looked up in the layout inflated by
     * init.
     */
    private void intView() {
        homepage_fragment_recyclerview_item_ly = findViewById(R.id.homepage_fragment_recyclerview_item_ly);
        imageFlagLy = findViewById(R.id.flagLy);
        qibieRiqiTv = findViewById(R.id.qibieRiqiTv);
        scoreTv = findViewById(R.id.scoreTv);
        qibieRiqiLy = findViewById(R.id.qibieRiqiLy);
        ballLy = findViewById(R.id.ballLy);
        ballLy2 = findViewById(R.id.ballLy2);
        image_1 = findViewById(R.id.image_1);
        image_2 = findViewById(R.id.image_2);
        //中間控件
        lottery_running_time_bt = findViewById(R.id.lottery_running_time_bt);
        lottery_sequence__bt = findViewById(R.id.lottery_sequence__bt);
        lottery_sequence_rg = findViewById(R.id.lottery_sequence_rg);
        lottery_sequence_ry = findViewById(R.id.lottery_sequence_ry);
        show_drawing_state_ly = findViewById(R.id.show_drawing_state_ly);
        drawing_state_view = findViewById(R.id.drawing_state_view);

        //播放語音
        sound_play_bt = findViewById(R.id.sound_play_bt);
        sound_play_ly = findViewById(R.id.sound_play_ly);
        // Starts in the stopped state, then SetSoundPlayBtIsVis hides or shows the button from the
        // saved setting.
        sound_play_bt.setTag("stop");
        //設定是否可以使用語音撥放
        SetSoundPlayBtIsVis();
    }

    //執行排序
    public void sort(int ball_sort) {
        // Runs in this order: notify the listener, store the mode, save it under the type's key,
        // then redraw with ReFreshData so the ball row matches.
        if (sortButton != null) {
            sortButton.ball_sort(ball_sort);
        }
        this.ball_sort = ball_sort;
        // Same type-to-key mapping as in setDxax_pojo, so a mode saved here is the one read back
        // the next time that type is bound.
        if (Type.equals("LIU_HE_CHAI")) {
            //六和彩
            SharedPreferencesUtil.getInstance().putInt(key_lhc_sort_option,this.ball_sort);
        } else if (Type.equals("TE_3_WEI")) {
            //特3位
            SharedPreferencesUtil.getInstance().putInt(key_lhc_tw_sort_option,this.ball_sort);
        } else if (Type.equals("JIN_QI_539")) {
            //今彩539
            SharedPreferencesUtil.getInstance().putInt(key_jc539_sort_option,this.ball_sort);
        } else if (Type.equals("TTL")) {
            //天天樂
            SharedPreferencesUtil.getInstance().putInt(key_ttl_sort_option,this.ball_sort);
        } else if (Type.equals("DA_LE_TOU")) {
            //大樂透
            SharedPreferencesUtil.getInstance().putInt(key_dlt_sort_option,this.ball_sort);
        } else if (Type.equals("WEI_LI_CHAI")) {
            //威力彩
            SharedPreferencesUtil.getInstance().putInt(key_wlc_sort_option,this.ball_sort);
        } else if (Type.equals("WIN_WIN")) {
            //雙贏彩
            SharedPreferencesUtil.getInstance().putInt(key_win_sort_option,this.ball_sort);
        }
        ReFreshData();
    }

    //重新整理畫面資料
    public void ReFreshData() {
        // Re-resolves lotteryInfoDLTItem from dxax_pojo on every refresh (TTL by Gson conversion,
        // others by map lookup), so it follows the current data instead of a copy held from
        // before.
        String score = getContext().getString(R.string.score_label);
        if (!Type.equals("LIU_HE_CHAI") || !Type.equals("TE_3_WEI")) {
            if (Type.equals("TTL")) {
                Gson gson = new Gson();
                lotteryInfoDLTItem = gson.fromJson(gson.toJson(dxax_pojo.ttl_result), LotteryInfoDLTItem.class);
            } else {
                lotteryInfoDLTItem = dxax_pojo.tw_lot_result.get(Type);
            }
        }
        // Each branch sets the score and logos for one type; TTL, DA_LE_TOU, WEI_LI_CHAI,
        // JIN_QI_539, DA_FU_CHAI_NEW and WIN_WIN read lotteryInfoDLTItem.score, while STAR_3 and
        // STAR_4 hide the whole sort row.
        if (Type.equals("DA_LE_TOU")) {
            scoreTv.setText(score + lotteryInfoDLTItem.score);
            image_1.setImageResource(R.drawable.lottery_logo_daletou);
            image_2.setImageResource(R.drawable.lottery_logo_daletou_2);
        } else if (Type.equals("STAR_3")) {
            lottery_sequence_ry.setVisibility(View.GONE);
            image_1.setImageResource(R.drawable.lottery_logo_star3);
            image_2.setVisibility(View.GONE);
        } else if (Type.equals("STAR_4")) {
            lottery_sequence_ry.setVisibility(View.GONE);
            image_1.setImageResource(R.drawable.lottery_logo_star4);
            image_2.setVisibility(View.GONE);
        } else if (Type.equals("WEI_LI_CHAI")) {
            scoreTv.setText(score + lotteryInfoDLTItem.score);
            image_1.setImageResource(R.drawable.lottery_logo_weilicai);
            image_2.setImageResource(R.drawable.lottery_logo_weilicai_2);
        } else if (Type.equals("JIN_QI_539")) {
            scoreTv.setText(score + lotteryInfoDLTItem.score);
            image_1.setImageResource(R.drawable.lottery_logo_jinqi539);
            image_2.setImageResource(R.drawable.lottery_logo_jinqi539_2);
        } else if (Type.equals("TTL")) {
            lottery_running_time_bt.setVisibility(View.GONE);
            lottery_sequence__bt.setVisibility(View.GONE);
            scoreTv.setText(score + lotteryInfoDLTItem.score);
            image_1.setImageResource(R.drawable.lottery_logo_ttl);
            image_2.setVisibility(View.GONE);
        } else if (Type.equals("DA_FU_CHAI_NEW")) {
            scoreTv.setText(score + lotteryInfoDLTItem.score);
            image_1.setImageResource(R.drawable.lottery_logo_dafucai);
            image_2.setVisibility(View.GONE);
        } else if (Type.equals("TE_3_WEI")) {
            // TE_3_WEI relabels the running-order button and hides the period line, flag and sound
            // row; its score is set later by onBindData_Hk_Te_3_Wei_Result.
            lottery_running_time_bt.setText(R.string.te3wei_running_order_label);
            //同步SetTwSortMode
            if (ball_sort == 2) {
                // Maps the view's mode to the speaker's: ball_sort 2 gives setTwSortMode(0), and
                // any other value, 1 included, gives setTwSortMode(1).
                SpeakerController.setTwSortMode(0);
            } else {
                SpeakerController.setTwSortMode(1);
            }
            qibieRiqiTv.setVisibility(View.GONE);
            imageFlagLy.setVisibility(View.GONE);
            sound_play_ly.setVisibility(View.GONE);
        } else if (Type.equals("WIN_WIN")) {
            scoreTv.setText(score + lotteryInfoDLTItem.score);
            image_1.setImageResource(R.drawable.lottery_logo_winwin);
            image_2.setVisibility(View.GONE);
        }
        // LIU_HE_CHAI and TE_3_WEI read dxax_pojo.lhc_result; every other type reads
        // lotteryInfoDLTItem.
        if (Type.equals("LIU_HE_CHAI")) {
            onBindData_Hk_LiuHeCai_Result();
        } else if (Type.equals("TE_3_WEI")) {
            onBindData_Hk_Te_3_Wei_Result();
        } else {
            onBindData_Tw_Lot_Result();
        }
    }

    //更新開獎狀態
    private void BindDrawingStateView(String status, int time2draw_sec) {
        // NORMAL and FINISHED hide the countdown and put the state view in "after" with 0 seconds;
        // any status not matched here leaves both views as they were.
        if (status.equals("NORMAL")) {
            show_drawing_state_ly.setVisibility(GONE);
            drawing_state_view.setDrawState("after", 0);
        } else if (status.equals("DRAWING")) {
            //特3位隱藏
            if (Type.equals("TE_3_WEI")) {
                // While drawing, TE_3_WEI keeps the countdown row hidden, but the state view is
                // still set to "before" with the remaining seconds.
                show_drawing_state_ly.setVisibility(GONE);
            } else {
                show_drawing_state_ly.setVisibility(VISIBLE);
            }
            drawing_state_view.setDrawState("before", time2draw_sec);
        } else if (status.equals("FINISHED")) {
            show_drawing_state_ly.setVisibility(GONE);
            drawing_state_view.setDrawState("after", 0);
        }
    }

    //檢查圖片為零
    private void checkBall_Is_0(ImageView temp, int pos) {
        // Ball number 0 stands for an empty slot; its image is replaced with the blank ball image.
        if (pos == 0) {
            temp.setImageResource(null_Image.null_Image_image[0]);
        }
    }

    //檢查圖片為空
    private void checkBall_Is_kong(SquareImageView temp, String num) {
        // A null number leaves the image already set; only an empty string switches it to the
        // blank image.
        if (num == null) {
            return;
        }
        if (num.equals("")) {//"" 以空白處理
            temp.setImageResource(null_Image.null_Image_image[0]);
        }
    }
    //圖片為-1
    private void checkBall_Is_fu1(ImageView temp, int pos) {
        // Same blank-image replacement as checkBall_Is_0, applied to the value -1.
        if (pos == -1) {
            temp.setImageResource(null_Image.null_Image_image[0]);
        }
    }

    //加載Data 數據
    private void onBindData_Tw_Lot_Result() {
        getContext().getString(R.string.ball_info_unused_1);
        String qi = getContext().getString(R.string.period_suffix);
        getContext().getString(R.string.ball_info_unused_2);
        getContext().getString(R.string.score_label);
        // The date is split on its first and last "/" into three parts; draw_date must contain
        // "/", or the substring calls throw StringIndexOutOfBoundsException.
        String date = lotteryInfoDLTItem.draw_date;
        String dateYear = date.substring(date.lastIndexOf("/") + 1, date.length());
        String dateMonth = date.substring(date.indexOf("/") + 1, date.lastIndexOf("/"));
        String dateDay = date.substring(0, date.indexOf("/"));
        int time_sec = Integer.valueOf(lotteryInfoDLTItem.time2draw_sec);
        //更新開獎狀態
        BindDrawingStateView(((LotteryInfoMainChaiItemBase) lotteryInfoDLTItem).status, time_sec);
        // Header text is the period number, the period suffix, a hyphen, the draw date and the
        // weekday in parentheses.
        qibieRiqiTv.setText(lotteryInfoDLTItem.draw_kei + qi + "-" + lotteryInfoDLTItem.draw_date + "(" + lotteryInfoDLTItem.draw_date_week + ")");
        List<Integer> ball;
        // Picks the list for the mode; ball_sort 1 takes sort_result and 2 takes unsort_result.
        if (ball_sort == 1) {
            ball = lotteryInfoDLTItem.sort_result;
        } else {
            ball = null;
        }
        if (ball_sort == 2) {
            ball = lotteryInfoDLTItem.unsort_result;
        }
        ViewGroup localObj = ballLy;
        LinearLayout localObj2 = ballLy2;
        // Both rows are emptied first, so each refresh replaces the balls rather than adding to
        // them.
        localObj.removeAllViews();
        localObj2.removeAllViews();
        for (int i = 0; i < ball.size(); i++) {
            SquareImageView temp = new SquareImageView(getContext());
            // Negative numbers are clamped to index 0, so -1 shows the same image as 0; a number
            // at or past the array length throws ArrayIndexOutOfBoundsException.
            temp.setImageResource(yellow_ballImage_2[ball.get(i) < 0 ? 0 : ball.get(i)]);

            if (Type.equals("STAR_3") || Type.equals("STAR_4")) {
                // STAR_3 and STAR_4 use the single-digit yellow images and skip the zero check, so
                // a 0 there shows as a digit rather than a blank.
                temp.setImageResource(yellow_single_ballImage[ball.get(i) < 0 ? 0 : ball.get(i)]);
            }
            if (!Type.equals("STAR_3") && !Type.equals("STAR_4")) {
                checkBall_Is_0(temp, ball.get(i));
            }
            //判斷大福彩 威力彩 大樂透 顯示紅球
            if (Type.equals("DA_FU_CHAI_NEW") || Type.equals("WEI_LI_CHAI") || Type.equals("DA_LE_TOU")) {
                //最後一顆球是紅球
                if (i == ball.size() - 1) {
                    // For DA_FU_CHAI_NEW, WEI_LI_CHAI and DA_LE_TOU the last ball gets the red
                    // image; with 7 balls, index 6 is red and indexes 0 to 5 stay yellow.
                    temp.setImageResource(red_ballImage_2[ball.get(i) < 0 ? 0 : ball.get(i)]);
                    checkBall_Is_0(temp, ball.get(i));
                    temp.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
                param.weight = 1.0f;
                temp.setLayoutParams(param);
            }
            // Width 0 with weight 1 makes the balls share the row's width equally.
            LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            param.weight = 1.0f;
            temp.setLayoutParams(param);
            //判斷雙贏彩
            if (Type.equals("WIN_WIN")) {
                // WIN_WIN splits the balls over two rows: indexes 0 to 5 go to ballLy and index 6
                // onward to ballLy2, so 12 balls give two rows of 6. Other types put all balls in
                // ballLy and hide ballLy2.
                localObj2.setVisibility(View.VISIBLE);
                if (i >= 6) {
                    localObj2.addView(temp);
                } else {
                    localObj.addView(temp);
                }
            } else {
                localObj.addView(temp);
                localObj2.setVisibility(View.GONE);
            }
        }
    }

    //加載Data 數據
    private void onBindData_Hk_LiuHeCai_Result() {
        getContext().getString(R.string.ball_info_unused_1);
        String qi = getContext().getString(R.string.period_suffix);
        getContext().getString(R.string.ball_info_unused_2);
        String score = getContext().getString(R.string.score_label);
        // Reads the Hong Kong draw from lhc_result instead of lotteryInfoDLTItem; the score,
        // header and logo are all set here and not in ReFreshData.
        DrawInfoItem drawInfoItem = dxax_pojo.lhc_result;
        String date = drawInfoItem.draw_date;
        String dateYear = date.substring(date.lastIndexOf("/") + 1, date.length());
        String dateMonth = date.substring(date.indexOf("/") + 1, date.lastIndexOf("/"));
        String dateDay = date.substring(0, date.indexOf("/"));
        int time_sec = Integer.valueOf(drawInfoItem.time2draw_sec);
        //更新開獎狀態
        BindDrawingStateView(drawInfoItem.status, time_sec);
        scoreTv.setText(score + drawInfoItem.score);
        qibieRiqiTv.setText(drawInfoItem.draw_kei + qi + "-" + drawInfoItem.draw_date + "(" + drawInfoItem.draw_date_week + ")");
        image_1.setImageResource(R.drawable.lottery_logo_lhc);
        image_2.setVisibility(GONE);
        List<Integer> ball = null;
        if (ball_sort == 1) {
            ball = drawInfoItem.sort_result;
        }
        if (ball_sort == 2) {
            ball = drawInfoItem.unsort_result;
        }

        ViewGroup localObj = ballLy;
        // Only ballLy is cleared and filled; ballLy2 keeps whatever visibility an earlier binding
        // gave it.
        localObj.removeAllViews();
        for (int i = 0; i < ball.size(); i++) {
            LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            param.weight = 1.0f;
            //最後一顆球
            if (i == ball.size() - 1) {
                // The last ball is preceded by a plus image, so n balls produce n + 1 views: with
                // 7 balls the row is six balls, the plus, then the seventh.
                SquareImageView temp = new SquareImageView(getContext());
                temp.setImageResource(R.drawable.ball_plus);
                temp.setScaleType(ImageView.ScaleType.FIT_XY);
                temp.setLayoutParams(param);
                localObj.addView(temp);

                //顯示最後一顆球，最後一顆球或為0
                SquareImageView temp2 = new SquareImageView(getContext());
                // Like the other balls, a negative last number uses index 0 and a 0 then shows as
                // the blank image.
                temp2.setImageResource(ssq_ballImage_2[ball.get(i) >= 0 ? ball.get(i) : 0]);
                checkBall_Is_0(temp2, ball.get(i));
                temp2.setScaleType(ImageView.ScaleType.FIT_XY);
                temp2.setLayoutParams(param);
                localObj.addView(temp2);
                // Returns right after the last ball; since this is the last loop pass anyway, the
                // return only ends the method.
                return;
            } else {
                SquareImageView temp = new SquareImageView(getContext());
                temp.setImageResource(ssq_ballImage_2[ball.get(i) < 0 ? 0 : ball.get(i)]);
                checkBall_Is_0(temp, ball.get(i));
                temp.setScaleType(ImageView.ScaleType.FIT_XY);
                temp.setLayoutParams(param);
                localObj.addView(temp);
            }
        }
    }

    //加載Data 數據(特3位球)
    private void onBindData_Hk_Te_3_Wei_Result() {
        // Score text is the prefix string followed by te3wei; the balls come from the string lists
        // sort_tw or unsort_tw chosen by ball_sort.
        String TE = getContext().getString(R.string.te3wei_score_prefix);
        DrawInfoItem drawInfoItem = dxax_pojo.lhc_result;
        int time_sec = Integer.valueOf(drawInfoItem.time2draw_sec);
        //更新開獎狀態
        BindDrawingStateView(drawInfoItem.status, time_sec);
        scoreTv.setText(TE + drawInfoItem.te3wei);
        List<String> ball = null;
        if (ball_sort == 1) {
            ball = drawInfoItem.sort_tw;
        }
        if (ball_sort == 2) {
            ball = drawInfoItem.unsort_tw;
        }
        ViewGroup localObj = ballLy;
        localObj.removeAllViews();
        for (int i = 0; i < ball.size(); i++) {
            int num = 0;
            String ballStr = (String) ball.get(i);
            // Null or empty strings map to number 0; any other string must parse as an integer, or
            // Integer.valueOf throws NumberFormatException.
            if (ballStr != null && !ballStr.equals("")) {
                num = Integer.valueOf(ballStr);
            }
            SquareImageView temp = new SquareImageView(getContext());

            // With no clamp here, a parsed number that is negative or past the array length throws
            // ArrayIndexOutOfBoundsException.
            temp.setImageResource(yellow_ballImage_2[num]);
            // For an empty string the index-0 image is swapped for the blank image, while a null
            // entry keeps the index-0 yellow image.
            checkBall_Is_kong(temp, ballStr);
            LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            param.weight = 1.0f;
            temp.setLayoutParams(param);
            localObj.addView(temp);
        }
    }

    /**
     * Turns clicks on the play button on or off without changing its visibility, tag or icon.
     */
    public void Able_Sound_Play_bt_work(boolean b) {
        sound_play_bt.setClickable(b);
    }

    //是否顯示播放音效
    public void SetSoundPlayBtIsVis() {
        // The button shows only if the saved setting is true; when the setting has never been
        // saved, the false default hides it.
        Boolean vis = SharedPreferencesUtil.getInstance().getBoolean("activity_system_setting_xianshibofanganniu", false);
        if (vis) {
            sound_play_bt.setVisibility(View.VISIBLE);
        } else {
            sound_play_bt.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the same tag and icon as a click that starts playback, without calling
     * SpeakerController; the null check covers calls made before intView has run.
     */
    public void startSoundPlay() {
        if (sound_play_bt != null) {
            sound_play_bt.setTag("Playing");
            sound_play_bt.setImageResource(R.drawable.sound_playing_icon);
        }

    }

    /**
     * Resets the tag and icon to the stopped state so the next click starts playback again.
     */
    public void stopSoundPlay() {
        if (sound_play_bt != null) {
            sound_play_bt.setTag("stop");
            sound_play_bt.setImageResource(R.drawable.sound_play_icon);
        }
    }

    /**
     * Registration happens on every attach and is undone on every detach, so a view that is
     * detached and attached again never registers twice with EventBus.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    //SpeakerService 撥放狀態: 撥完或被別的撥放取代時, 按鈕回到停止
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SoundPlayButtonEventBus(SoundPlayButtonEvent event) {
        // Only events whose type equals this card's Type change it, so several cards can be
        // attached at once and only the matching one updates its button.
        if (Type.equals(event.getType())) {
            if (event.isPlaying()) {
                startSoundPlay();
            } else {
                stopSoundPlay();
            }
        }
    }

    public SortButton getSortButton() {
        return sortButton;
    }

    /**
     * Pass null to stop the notifications, since sort checks for null before calling.
     */
    public void setSortButton(SortButton sortButton) {
        this.sortButton = sortButton;
    }

    /**
     * Receives the mode value given to sort: 1 for sorted, 2 for running order.
     */
    public interface SortButton {
        void ball_sort(int type);
    }

}
