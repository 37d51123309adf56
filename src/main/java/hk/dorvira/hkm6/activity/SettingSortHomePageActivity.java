/*
 * Lets the user reorder home page entries by dragging rows in a list, then save that order or
 * restore the default. initView loads the stored order from HomePageSortUtil, or fills in the
 * defaults, and builds the adapter and ItemTouchHelper over that list. A long press starts a drag,
 * and the end of a drag refreshes the list. The save button writes sortList back through
 * HomePageSortUtil and closes the screen. The restore button refills the same list object in
 * place.
 */
package hk.dorvira.hkm6.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.adapter.ReorderableAdapter;
import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.util.HomePageSortUtil;
import hk.dorvira.hkm6.widget.dragRecyclerview.helper.MyItemTouchCallback;
import hk.dorvira.hkm6.widget.dragRecyclerview.utils.VibratorUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingSortHomePageActivity extends BaseActivity implements ReorderableAdapter.LongPressListener, MyItemTouchCallback.OnDragListener {
    @BindView(R.id.go_back_bt)
    ImageView gobackBt;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_tv2)
    TextView toolbarRightTv2;
    @BindView(R.id.go_back_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lotteryRv)
    RecyclerView lotteryRv;
    @BindView(R.id.go_back_bt_ry)
    RelativeLayout gobackBtRy;

    Context context;
    /**
     * A raw list that the adapter shares by reference. Once the adapter exists, the list must be
     * changed in place, not reassigned, or the adapter keeps showing the old list.
     */
    private List sortList = new ArrayList();

    ReorderableAdapter adapter;
    GridLayoutManager layoutManager;
    private ItemTouchHelper touchHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_sort_homepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that it is already non-null for anything that call runs.
        context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initToolbar() {
        mainActivityTitleTv.setText(getString(R.string.seeting_homepage_order));
        toolbarRightTv.setText(getString(R.string.save_sort_homepage));//保存
        toolbarRightTv.setVisibility(View.VISIBLE);

        toolbarRightTv2.setText(R.string.original_sort);//还原默认
        toolbarRightTv2.setVisibility(View.VISIBLE);

        gobackBtRy.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initData() {
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HomePageSortUtil.putHomepageSort_2(sortList);
                finish();
            }
        });

        toolbarRightTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//还原
                // The list is cleared and refilled in place rather than replaced. The adapter
                // holds this same list, so it picks up the defaults on notifyDataSetChanged.
                sortList.clear();
                HomePageSortUtil.getDefultHomepageSort_2(sortList,context);
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    @Override
    public void initView() {
        // When a stored order exists, the field is replaced by the loaded list. Otherwise the
        // defaults are filled into the initial empty list. Either way this must happen before
        // initRecycler hands the list to the adapter.
        if (HomePageSortUtil.isexistsHomepageSort_2()) {
            sortList = HomePageSortUtil.getHomePageSortData_2();
        }else{
            HomePageSortUtil.getDefultHomepageSort_2(sortList,context);
        }
        initRecycler();
    }


    private void initRecycler() {
        // The first call wires the adapter, layout manager and touch helper. A later call only
        // refreshes, so the drag helper is attached just once.
        if (adapter == null) {
            adapter = new ReorderableAdapter(R.layout.item_setting_sort_homepage, sortList);
            adapter.setLongPressListener(this);
            lotteryRv.setAdapter(adapter);

            layoutManager = new GridLayoutManager(this, 1);
            lotteryRv.setLayoutManager(layoutManager);

            // MyItemTouchCallback receives the adapter and reports the end of a drag back to
            // onFinishDrag.
            ItemTouchHelper.Callback callback = new MyItemTouchCallback(adapter).setOnDragListener(this);
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(lotteryRv);
        } else {
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onItemLongPress(ReorderableAdapter.SortHolder viewHolder, int pos) {
        // touchHelper is set in initRecycler together with the long-press listener, so it exists
        // whenever this is called. The 70L vibration signals that dragging has started.
        touchHelper.startDrag(viewHolder);
        VibratorUtil.Vibrate((Activity) context, 70L);
    }


    @Override
    public void onFinishDrag() {
        // A full refresh after the drag, so every row redraws from sortList's current order.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
