/*
 * Turns one lottery snapshot into a list of home page rows and draws each row as a card.
 * buildItems reads the saved or default game order and stores one map per game, holding its "type"
 * and its "data". onBindViewHolder sends LIU_HE_CHAI rows to bindLiuHeChai and every other row to
 * bindLotteryItem. Both fill the same cached views: a title, logos, flags, a row of ball images or
 * a "drawing" image, and for some games a snowball line. Clicks reach the registered listener with
 * the game type set as the view's tag. updateData rebuilds the list and redraws everything.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoMainChaiItemBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.homepage.HomePageSortBean;
import hk.dorvira.hkm6.constant.red_ballImage;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.HomePageSortUtil;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.widget.SquareImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageAdapter extends RecyclerView.Adapter
    implements yellow_ballImage, ssq_ballImage, red_ballImage {
  /**
   * Ordered row list, one map per sort entry, each holding a "type" string and that game's "data"
   * object, so getItemCount and positions follow the home page sort order.
   */
  List
      items =
      new ArrayList();
  private Context context;
  private OnItemClickListener itemClickListener;
  /**
   * Per-game results keyed by type string, read from tw_lot_result. Games other than LIU_HE_CHAI
   * and TTL are looked up here.
   */
  LinkedTreeMap lotteryResult;

  /**
   * Builds the rows at once; when data is null the list stays empty and the adapter shows nothing.
   */
  public HomePageAdapter(Context context, DXAX_POJO data) {
    this.context = context;
    buildItems(data);
  }

  /**
   * A null snapshot leaves the current rows untouched, because the list is cleared only inside the
   * null check.
   */
  private void buildItems(DXAX_POJO data) {
    if (data != null) {
      items.clear();

      lotteryResult = (LinkedTreeMap) data.tw_lot_result;


      // A saved user order wins; otherwise the default order is built from the context.
      List<HomePageSortBean> homePagesorts = HomePageSortUtil.isexistsHomepageSort_2()? HomePageSortUtil.getHomePageSortData_2():HomePageSortUtil.getDefultHomepageSort_2(null,this.context);

      for(int i=0;i<homePagesorts.size();i++) {

        String type = homePagesorts.get(i).getType();
        if(type.equals("LIU_HE_CHAI")){

          Map entry = new HashMap();
          entry.put("type", "LIU_HE_CHAI");
          entry.put("data", data.lhc_result);

          items.add(entry);
        }else if (type.equals("TTL")) {
          Gson gson = new Gson();
          // Serialising ttl_result to JSON and parsing it back converts it, whatever its runtime
          // type, into a LotteryInfoDLTItem with the fields that binding reads.
          LotteryInfoDLTItem ttlResult = gson.fromJson(gson.toJson(data.ttl_result), LotteryInfoDLTItem.class);
          Map entry = new HashMap();
          entry.put("type", "TTL");
          entry.put("data", ttlResult);

          items.add(entry);
        }
        else{

          Map entry = new HashMap();
          entry.put("type", type);
          // If the results map has no entry for this type, the row's data is null.
          entry.put("data", lotteryResult.get(type));

          items.add(entry);
        }
      }
    }
  }

  /**
   * Fills a non-LIU_HE_CHAI card from its LotteryInfoDLTItem: title, ball row or drawing image,
   * new and jia-cai flags, game logos and snowball line, all decided by the row's type string and
   * the draw status.
   */
  private void bindLotteryItem(RecyclerView.ViewHolder holder, final int position,
      Map item) {
    String type = (String) item.get("type");

    String str_latest_draw = context.getString(R.string.str_latest_draw);
    String str_of_term = context.getString(R.string.str_of_term);
    String str_dian = context.getString(R.string.str_dian);
    String str_number = context.getString(R.string.str_number);

    LotteryInfoMainChaiItemBase keysList = (LotteryInfoDLTItem) item.get("data");
    String day = keysList.draw_date
        .substring(keysList.draw_date.lastIndexOf("/") + 1, keysList.draw_date.length());
    String month = keysList.draw_date
        .substring(keysList.draw_date.indexOf("/") + 1, keysList.draw_date.lastIndexOf("/"));
    String year = keysList.draw_date
        .substring(0, keysList.draw_date.indexOf("/"));

    ((HomePageViewHolder) holder).titleText.setText(keysList.draw_kei + str_of_term + "-" + keysList.draw_date
        + "(" + keysList.draw_date_week + ")");

    List<Integer> sortResults;

    ViewGroup ballLayout = ((HomePageViewHolder) holder).ballLayout;
    LinearLayout extraBallLayout = ((HomePageViewHolder) holder).extraBallLayout;

    // Holders are rebound after updateData, so old ball views have to be removed first; otherwise
    // each bind would append another full set of balls.
    ballLayout.removeAllViews();
    extraBallLayout.removeAllViews();

    // While a draw is still running, the card shows one image of fixed small size instead of
    // balls, and the second ball row is hidden.
    if (keysList.status.equals("DRAWING")) {
      LinearLayout.LayoutParams layoutParams  = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.payIconWidthSmall);
      layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.payIconHeightSmall);

      ImageView imageView = new ImageView(context);

      String lang = LanguageUtil.getCountryName();

      // Only the country value "zh-CN" picks the drawing_zs image; any other value shows
      // drawing_tw.
      if (lang.equals("zh-CN")) {
        imageView.setImageResource(R.drawable.drawing_zs);
      } else {
        imageView.setImageResource(R.drawable.drawing_tw);
      }

      imageView.setLayoutParams(layoutParams);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

      ballLayout.addView(imageView);

      extraBallLayout.setVisibility(View.GONE);
    }

    // Once the draw is finished, each number in sort_result becomes one square ball image, in list
    // order.
    if (!keysList.status.equals("DRAWING")) {
      sortResults = keysList.sort_result;
      for (int i = 0; i < sortResults.size(); i++) {

        ImageView imageView = new SquareImageView(context);
        // The ball number is the index into the image array from the implemented interfaces; a
        // negative number falls back to index 0.
        imageView.setImageResource(yellow_ballImage_2[sortResults.get(i) < 0 ? 0 : sortResults.get(i)]);

        // STAR_4 and STAR_3 swap the default yellow image for the single-ball set at the same
        // index.
        if (type.equals("STAR_4") || type.equals("STAR_3")) {
          imageView.setImageResource(yellow_single_ballImage[sortResults.get(i) < 0 ? 0 : sortResults.get(i)]);
        }

        // For these three games the final number is drawn from the red set with FIT_XY; with 7
        // numbers, index 6 turns red and 0 to 5 stay yellow.
        if (((type.equals("DA_FU_CHAI_NEW")) || (type.equals("WEI_LI_CHAI")) || (type.equals(
            "DA_LE_TOU"))) && (i == sortResults.size() - 1)) {
          imageView.setImageResource(red_ballImage_2[sortResults.get(i) < 0 ? 0 : sortResults.get(i)]);
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Zero width with weight 1 makes every ball take an equal share of its row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        imageView.setLayoutParams(layoutParams);

        // WIN_WIN shows its balls from the seventh on in a second row
        if (type.equals("WIN_WIN")) {
          extraBallLayout.setVisibility(View.VISIBLE);
          // With 10 numbers, indexes 0 to 5 go to the first row and 6 to 9 to the extra row.
          if (i >= 6) {
            extraBallLayout.addView(imageView);
          } else {
            ballLayout.addView(imageView);
          }
        } else {
          ballLayout.addView(imageView);

          // Any other game hides the second row, so a holder last used for WIN_WIN does not keep a
          // visible empty row.
          extraBallLayout.setVisibility(View.GONE);
        }
      }
    }

    // The new badge shows only for the exact value "Y"; any other value hides it.
    if (keysList.is_new.equals("Y")) {
      ((HomePageViewHolder) holder).newImage.setVisibility(View.VISIBLE);
    } else {
      ((HomePageViewHolder) holder).newImage.setVisibility(View.GONE);
    }

    if (keysList.has_jia_cai.equals("Y")) {
      ((HomePageViewHolder) holder).jiaCaiText.setVisibility(View.VISIBLE);
    } else {
      ((HomePageViewHolder) holder).jiaCaiText.setVisibility(View.GONE);
    }
    // Picks the main logo, and for DA_LE_TOU, WEI_LI_CHAI and JIN_QI_539 also a second logo. A
    // type not listed here leaves both logo views as the holder last had them.
    if (type.equals("DA_LE_TOU")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.super_lotto_s_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setImageResource(R.drawable.cau_biz_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.VISIBLE);
    } else if (type.equals("STAR_3")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.auau_biz_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.GONE);
    } else if (type.equals("STAR_4")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.uauau_biz_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.GONE);
    } else if (type.equals("WEI_LI_CHAI")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.mega_lotto_s_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setImageResource(R.drawable.lotto_bl_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.VISIBLE);
    } else if (type.equals("JIN_QI_539")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.supl_biz_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setImageResource(R.drawable.zcau_biz_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.VISIBLE);
    } else if (type.equals("DA_FU_CHAI_NEW")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.game_lotto_s_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.GONE);
    } else if (type.equals("WIN_WIN")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.soccer_lotto_s_logo);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.GONE);
    } else if (type.equals("TTL")) {
      ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.ttl);
      ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.GONE);
    }

    // The snowball line appears only after the draw and only for the three games with a red last
    // ball; its text is str_yun_show formatted with snow_ball.
    if (keysList.status.equals("DRAWING")) {
      ((HomePageViewHolder) holder).snowBallLayout.setVisibility(View.GONE);
    } else if (type.equals("DA_FU_CHAI_NEW") || type.equals("WEI_LI_CHAI") || type.equals(
        "DA_LE_TOU")) {
      ((HomePageViewHolder) holder).snowBallLayout.setVisibility(View.VISIBLE);
      ((HomePageViewHolder) holder).snowBallText.setText(String.format(context.getString(R.string.str_yun_show),keysList.snow_ball));
    } else {
      ((HomePageViewHolder) holder).snowBallLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Any exception while binding is printed and then dropped, so that row keeps what it showed
   * before and gets no new click handler on this pass.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    Map item = (Map) items.get(position);
    String type = (String) item.get("type");

    try {
      if (type.equals("LIU_HE_CHAI")) {
        this.bindLiuHeChai(holder, position, item);
      } else {
        bindLotteryItem(holder,position,item);
      }
      setItemClick(holder, position, type);
    } catch (Exception e) {
      System.out.println("RecyclerViewHomePageAdapter onBindViewHolder" + e.toString());
    }
  }

  /**
   * The listener is read when the click happens, so one set after binding still receives it. The
   * view is tagged with the game type first so the receiver can tell games apart; the position is
   * the one captured at bind time.
   */
  private void setItemClick(RecyclerView.ViewHolder holder, final int position, final String type) {
    ((HomePageViewHolder) holder).itemLayout.setOnClickListener(new
        View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (itemClickListener != null) {
              v.setTag(type);
              itemClickListener.onItemClick(v, position);
            }
          }
        }
    );
  }

  /**
   * Rebuilds rows from the new snapshot and redraws every card; with null data the old rows stay
   * but are still redrawn.
   */
  public void updateData(DXAX_POJO data) {
    buildItems(data);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return items.size();
  }

  // Every position has its own view type
  @Override public int getItemViewType(int position) {
    // Holders are pooled by view type, so a holder is only ever reused for the same position.
    return position;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every view type inflates the same card layout; only the binding differs.
    return new HomePageViewHolder(
        LayoutInflater.from(context).inflate(R.layout.invi_homepage_lay, parent, false));
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  /**
   * Fills a LIU_HE_CHAI card: fixed logo, no second logo, jia-cai text and snowball line always
   * hidden, and balls taken from the ssq image set.
   */
  private void bindLiuHeChai(RecyclerView.ViewHolder holder, final int position,
      Map item) {
    String str_latest_draw = context.getString(R.string.str_latest_draw);
    String str_of_term = context.getString(R.string.str_of_term);
    String str_dian = context.getString(R.string.str_dian);
    String str_number = context.getString(R.string.str_number);

    DrawInfoItem lhcResult = (DrawInfoItem)item.get("data");

    String day = lhcResult.draw_date
        .substring(lhcResult.draw_date.lastIndexOf("/") + 1, lhcResult.draw_date.length());
    String month = lhcResult.draw_date
        .substring(lhcResult.draw_date.indexOf("/") + 1, lhcResult.draw_date.lastIndexOf("/"));
    String year = lhcResult.draw_date
        .substring(0, lhcResult.draw_date.indexOf("/"));

    ((HomePageViewHolder) holder).titleText.setText(lhcResult.draw_kei + str_of_term + "-" + lhcResult.draw_date
        + "(" + lhcResult.draw_date_week + ")");

    ((HomePageViewHolder) holder).typeImage.setImageResource(R.drawable.six_lotto_logo);
    ((HomePageViewHolder) holder).secondTypeImage.setVisibility(View.GONE);

    if (lhcResult.is_new.equals("Y")) {
      ((HomePageViewHolder) holder).newImage.setVisibility(View.VISIBLE);
    } else {
      ((HomePageViewHolder) holder).newImage.setVisibility(View.GONE);
    }

    ((HomePageViewHolder) holder).jiaCaiText.setVisibility(View.GONE);

    ((HomePageViewHolder) holder).snowBallLayout.setVisibility(View.GONE);

    List<Integer> sortResults = lhcResult.sort_result;


    ViewGroup ballLayout = ((HomePageViewHolder) holder).ballLayout;

    ballLayout.removeAllViews();

    // While drawing, only the drawing image is added; the extra ball row is not touched here.
    if (lhcResult.status.equals("DRAWING")) {
      LinearLayout.LayoutParams layoutParams  = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.payIconWidthSmall);
      layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.payIconHeightSmall);

      ImageView imageView = new ImageView(context);

      String lang = LanguageUtil.getCountryName();

      if (lang.equals("zh-CN")) {
        imageView.setImageResource(R.drawable.drawing_zs);
      } else {
        imageView.setImageResource(R.drawable.drawing_tw);
      }

      imageView.setLayoutParams(layoutParams);
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

      ballLayout.addView(imageView);

    }else {

      // With 7 numbers this adds six balls, a plus icon and a seventh ball, 8 views sharing the
      // row equally.
      for (int i = 0; i < sortResults.size(); i++) {
        // The last number is shown after a plus icon
        if (i == sortResults.size() - 1) {
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.weight = 1;

          ImageView imageView = new SquareImageView(context);

          imageView.setImageResource(R.drawable.plus_icon);
          imageView.setScaleType(ImageView.ScaleType.FIT_XY);
          imageView.setLayoutParams(layoutParams);

          ballLayout.addView(imageView);

          ImageView imageView2 = new SquareImageView(context);

          imageView2.setImageResource(ssq_ballImage_2[sortResults.get(i) < 0 ? 0 : sortResults.get(i)]);
          imageView2.setScaleType(ImageView.ScaleType.FIT_XY);

          // The plus icon and the last ball share one LayoutParams object, so both get weight 1.
          imageView2.setLayoutParams(layoutParams);

          ballLayout.addView(imageView2);
        } else {
          ImageView imageView = new SquareImageView(context);
          imageView.setImageResource(ssq_ballImage_2[sortResults.get(i) < 0 ? 0 : sortResults.get(i)]);


          imageView.setScaleType(ImageView.ScaleType.FIT_XY);

          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
          layoutParams.weight = 1;
          imageView.setLayoutParams(layoutParams);

          ballLayout.addView(imageView);
        }
      }
    }
  }

  /**
   * Receives the row's bind-time position and the clicked item view tagged with the game type.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  /**
   * Looks up each view of the card layout by id once, so binding does no lookups.
   */
  class HomePageViewHolder extends RecyclerView.ViewHolder {

    LinearLayout itemLayout;
    ViewGroup ballContainer;

    TextView titleText;
    TextView subtitleText;

    LinearLayout headerLayout;
    LinearLayout ballLayout;
    ImageView typeImage;
    ImageView secondTypeImage;

    ImageView newImage;
    TextView jiaCaiText;

    LinearLayout snowBallLayout;
    TextView snowBallText;
    LinearLayout extraBallLayout;

    public HomePageViewHolder(View view) {
      super(view);

      itemLayout = (LinearLayout) view.findViewById(R.id.homePage_item);
      ballContainer = (ViewGroup) view.findViewById(R.id.homePage_ball_container);
      titleText = (TextView) view.findViewById(R.id.homePage_title);
      subtitleText = (TextView) view.findViewById(R.id.homePage_subTitle);
      headerLayout = (LinearLayout) view.findViewById(R.id.homePage_title_layout);
      ballLayout = (LinearLayout) view.findViewById(R.id.homePage_ball_layout);
      typeImage = (ImageView) view.findViewById(R.id.homePage_type_Img);
      secondTypeImage = (ImageView) view.findViewById(R.id.homePage_second_type);
      newImage = (ImageView) view.findViewById(R.id.item_new);
      jiaCaiText = (TextView) view.findViewById(R.id.item_has_jia_cai);
      snowBallLayout = (LinearLayout) view.findViewById(R.id.item_snowBall_layout);
      snowBallText = (TextView) view.findViewById(R.id.item_snowBall);
      extraBallLayout = (LinearLayout) view.findViewById(R.id.item_ball_lay_extra);
    }
  }
}
