/*
 * Menu screen that lists calculator choices grouped under titles. buildMenuItems fills menuList
 * with one map per group: a title plus up to three pairs of a Type string (typeN) and a button
 * label (button_nameN). initView hands that list to a RecyclerViewCalculateMenuAdapter. The Type
 * strings are the ones CalculateActivity.initView matches on.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.adapter.RecyclerViewCalculateMenuAdapter;
import hk.dorvira.hkm6.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalculateMenuPageActivity extends BaseActivity {


    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.calculate_menu_rv)
    RecyclerView calculateMenuRv;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Assigned before super.onCreate, so code run inside that call already finds it set.
     */
    Context context3;
    RecyclerViewCalculateMenuAdapter adapter;

    /**
     * Created with the object and only ever appended to, so each buildMenuItems call adds five
     * more maps.
     */
    List menuList = new ArrayList();

    @Override
    public void onCreate(Bundle bundle) {
        context3 = this;
        super.onCreate(bundle);
    }

    @Override
    public void initData() {
        mainActivityTitleTv.setText(getString(R.string.calculate));
        // The back control is labelled with the homepage string, and its listener just finishes
        // this screen.
        gobackBtTv.setText(getString(R.string.homepage));
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calculate_menu_page;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initView() {
        buildMenuItems();
        // adapter starts null, so the first initView creates it around the list reference; any
        // later call only refreshes it, after buildMenuItems has appended another five maps.
        if (adapter == null) {
            adapter = new RecyclerViewCalculateMenuAdapter(context3, menuList);
            calculateMenuRv.setLayoutManager(new LinearLayoutManager(context3));
            calculateMenuRv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    private void buildMenuItems() {
        // One variable is reused, but each group gets a fresh HashMap, so maps already added are
        // not changed by later puts.
        Map map;
        //add title, types : HKHAO, TIANDI
        map = new HashMap();
        map.put("title", getString(R.string.fivesomesixhechai));
        // Keys are numbered from 1 and left out when a group has fewer buttons; this group sets
        // two pairs, and the next two groups set three.
        map.put("type1", "HKHAO");
        map.put("button_name1", getString(R.string.HK_Hao));
        map.put("type2", "TIANDI");
        map.put("button_name2", getString(R.string.tian_di));
        menuList.add(map);

        //add title, types : JIN_QI_539, LI_HE_CHAI_39, JIN_QI_539_Ming
        map = new HashMap();
        map.put("title", getString(R.string.JinCai539));
        map.put("type1", "JIN_QI_539");
        map.put("button_name1", getString(R.string.JinCai539));
        map.put("type2", "LI_HE_CHAI_39");
        map.put("button_name2", getString(R.string.LeheCai39));
        map.put("type3", "JIN_QI_539_Ming");
        // The label joins the literal 539 with the ming_jian_ji string, while the next group
        // prefixes that string with the DaLeTou string instead.
        map.put("button_name3", "539" + getString(R.string.ming_jian_ji));
        menuList.add(map);

        //add title, types : DA_LE_TOU, LI_HE_CHAI_49, DA_LE_TOU_Ming
        map = new HashMap();
        map.put("title", getString(R.string.DaLeTou));
        map.put("type1", "DA_LE_TOU");
        map.put("button_name1", getString(R.string.DaLeTou));
        map.put("type2", "LI_HE_CHAI_49");
        map.put("button_name2", getString(R.string.LeheCai49));
        map.put("type3", "DA_LE_TOU_Ming");
        map.put("button_name3", getString(R.string.DaLeTou) + getString(R.string.ming_jian_ji));
        menuList.add(map);

        //add title, type : WEI_LI_CHAI
        map = new HashMap();
        // Single-button groups set only type1 and button_name1, here with the same string for
        // title and label.
        map.put("title", getString(R.string.WeiLiCai));
        map.put("type1", "WEI_LI_CHAI");
        map.put("button_name1", getString(R.string.WeiLiCai));
        menuList.add(map);

        //add title, type : FANTASY_5
        map = new HashMap();
        map.put("title", getString(R.string.FANTASY_5));
        // CalculateActivity builds a TTLMingJianCalculate for FANTASY_5.
        map.put("type1", "FANTASY_5");
        map.put("button_name1", getString(R.string.FANTASY_5));
        menuList.add(map);

    }
}
