/*
 * Shows a fixed grid of numbers 0 to 48 in seven columns using a RecyclerView and
 * ClickableImageListAdapter. The adapter is given an image lookup into yellow_ballImage_2, and
 * this view registers itself as the adapter's click listener, though both click handlers are
 * empty.
 */
package hk.dorvira.hkm6.widget.utilReward;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.adapter.ClickableImageListAdapter;
import hk.dorvira.hkm6.constant.yellow_ballImage;

import java.util.ArrayList;
import java.util.List;

//用來放置所有自訂義的控件
public class CommonBallSelectKeyBoardRV extends LinearLayout implements yellow_ballImage , ClickableImageListAdapter.OnItemClickListener {
    ClickableImageListAdapter recyclerBallSelectKeyBoardInfoAdapter;
    RecyclerView recyclerView;
    /**
     * Filled with the 49 item numbers in intView before the adapter is built from it.
     */
    List list =new ArrayList();


    public CommonBallSelectKeyBoardRV(Context context) {
        super(context);
        init();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonBallSelectKeyBoardRV(Context context, AttributeSet attrs, int defStyleAttr,  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public CommonBallSelectKeyBoardRV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonBallSelectKeyBoardRV(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        intView();
        intadapter();
    }
    private void intView(){
        for(int i = 0;i<49;i++){
            list.add(i);
        }
        recyclerView = new RecyclerView(getContext());
        // Turning off nested scrolling lets the grid scroll along with an enclosing scroll view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        LinearLayout.LayoutParams ball_info_gv_Params = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);
        ball_info_gv_Params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        ball_info_gv_Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(ball_info_gv_Params);
        addView(recyclerView);
        // Seven columns over 49 items gives seven full rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),7));
    }
    private void intadapter(){
        recyclerBallSelectKeyBoardInfoAdapter = new ClickableImageListAdapter(list,getContext()) {
            @Override
            public int getImageByNum(int num) {
                // Uses the item number as an index into yellow_ballImage_2, so that array needs at
                // least 49 entries.
                return yellow_ballImage.yellow_ballImage_2[num];
            }
        };
        recyclerBallSelectKeyBoardInfoAdapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(recyclerBallSelectKeyBoardInfoAdapter);//配置适配器
    }

    /**
     * Taps and long presses are received but do nothing, so no selection state is kept.
     */
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
