/*
 * Lets a user write a new topic post or edit an existing one, with a title, a body that accepts
 * face-image codes from a paged picker, and a draggable grid of uploaded images. onCreate reads
 * the edit bean, region and title from the Intent. initView fills the fields from a saved draft or
 * from the edit bean and builds the image grid, and initData wires the toolbar, the picker and the
 * send button. Photo picks are uploaded and, like the send request, report back through
 * messageHandler, which inserts uploaded images or finishes the screen. imageItems is the shared
 * grid model, and for new topics onStop saves it with the text as a draft.
 */
package hk.dorvira.hkm6.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import hk.dorvira.hkm6.R;
import com.jph.takephoto.model.TResult;

import org.greenrobot.eventbus.EventBus;

import listener.FaceInsertListener;

import hk.braderix.m6.obj.layout.Topic_PostEditLayout;
import hk.braderix.m6.obj.layout.Upload_UploadLayout;
import hk.dorvira.hkm6.adapter.PhotoGridAdapter;
import hk.dorvira.hkm6.adapter.SimpleTabPagerAdapter;
import hk.dorvira.hkm6.base.TPAnimationBaseActivity;
import hk.dorvira.hkm6.bean.faceimage.fujiaFaceImage;
import hk.dorvira.hkm6.bean.faceimage.lineFaceImage;
import hk.dorvira.hkm6.bean.faceimage.qqFaceImage;
import hk.dorvira.hkm6.bean.faceimage.yangchongtouFaceImage;
import hk.dorvira.hkm6.bean.topic.ImageUpLoadItemBean;
import hk.dorvira.hkm6.bean.topic.LoadAgainTopicInfoEven;
import hk.dorvira.hkm6.bean.topic.RefreshTopicInfoEven;
import hk.dorvira.hkm6.bean.topic.TopicChangeBean;
import hk.dorvira.hkm6.fragment.FaceImageSelectFragment;
import hk.dorvira.hkm6.model.TopicNewOrChangeVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.Device.IMEUtils;
import hk.dorvira.hkm6.util.FaceEditText.FaceInputFilter;
import hk.dorvira.hkm6.util.LoginCheck;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.TakePhotoHelper;
import hk.dorvira.hkm6.widget.dragRecyclerview.helper.MyItemTouchCallback;
import hk.dorvira.hkm6.widget.dragRecyclerview.helper.OnRecyclerItemClickListener;
import hk.dorvira.hkm6.widget.dragRecyclerview.utils.ACache;
import hk.dorvira.hkm6.widget.dragRecyclerview.utils.VibratorUtil;
import hk.dorvira.hkm6.widget.magicindicator.navigator.ScaleCircleNavigator;
import hk.dorvira.hkm6.widget.previewlibrary.GPreviewBuilder;
import hk.dorvira.hkm6.widget.previewlibrary.ZoomMediaLoader;
import hk.dorvira.hkm6.widget.previewlibrary.enitity.ThumbViewInfo;
import hk.dorvira.hkm6.widget.previewlibrary.wight.TopicDetailPopImageLoader;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import task.TopicPostTask;

/**
 * 主题帖发表或编辑页面
 */

public class TopicEditOrChangeMoveImageActivityActivity extends TPAnimationBaseActivity implements
        FaceInsertListener,
        PhotoGridAdapter.OnPhotoClickListener, MyItemTouchCallback.OnDragListener {
    /**
     * Face sets in the same order as FACE_ICON_RES and the fragments added in initFaceFragments,
     * so one index means the same set in the pager, the tab icons and here. Only the length of
     * this array is read, as the circle count.
     */
    private static final String[] FACE_TYPES = new String[]{
            "qq",
            "yangchongtou",
            "line",
            "fujia"};

    /**
     * Tab icons for the face pager. getTitleView picks one per index and getCount returns this
     * length, so a new face set needs this array, FACE_TYPES and faceFragments extended together.
     */
    private static final int[] FACE_ICON_RES = new int[]{
            R.mipmap.face_tab_qq,
            R.mipmap.face_tab_yangchongtou,
            R.mipmap.face_tab_line,
            R.mipmap.face_tab_fujia};
    SimpleTabPagerAdapter faceImagePagerAdapter;
    PhotoGridAdapter imageGridAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Set to this activity after super.onCreate. It is the Context for toasts, dialogs, the post
     * task and the vibrate cast, so it is null until then.
     */
    Context context23;
    /**
     * Null when writing a new topic, otherwise the post being edited. Draft loading, the toolbar
     * title, the send action, the success event and draft saving all branch on it.
     */
    TopicChangeBean topicEditBean;
    /**
     * Holds only the most recent dialog from showProgressDialog. dismissProgressDialog closes that
     * one and does nothing while this is null.
     */
    ProgressDialog progressDialog = null;
    String draftText = "";
    /**
     * Read from the Intent extra "type" in onCreate and passed on with the send request and with
     * both topic events.
     */
    String region = "";
    /**
     * Intent extra activity_title, shown as the toolbar title for new topics and forwarded to the
     * detail screen after a successful post.
     */
    String activityTitle;
    /**
     * Filled once by initFaceFragments in qq, yangchongtou, line, fujia order and handed to the
     * pager adapter.
     */
    List faceFragments = new ArrayList();
    /**
     * Grid model shared by reference with PhotoGridAdapter: image entries first, then a "camera"
     * tile and a "note" tile as the last two. Inserts at size()-2, the drag limits and
     * collectPicUrls all rely on the tiles staying last. The list is only changed in place, so the
     * adapter keeps seeing it.
     */
    private List<ImageUpLoadItemBean> imageItems = new ArrayList<>();
    private TakePhotoHelper takePhotoHelper;
    private ItemTouchHelper itemTouchHelper;
    int selectedIndex = 1;
    int pendingIndex = 2;
    @BindView(R.id.gobackBt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.gobackBt_tv)
    TextView gobackBtTv;
    @BindView(R.id.gobackBt)
    ImageView gobackBt;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.face_imageVp)
    ViewPager faceImageVp;
    @BindView(R.id.biaoqing_ly)
    ViewGroup biaoqingLy;
    @BindView(R.id.delete_face_button)
    ImageButton deleteFaceButton;
    @BindView(R.id.face_tg_ib)
    ImageButton faceTgIb;
    @BindView(R.id.topic_title_ly)
    LinearLayout topicTitleLy;
    @BindView(R.id.topic_title)
    EditText topicTitle;
    @BindView(R.id.topic_content_ly)
    LinearLayout topicContentLy;
    @BindView(R.id.topic_content)
    EditText topicContent;
    @BindView(R.id.biaoqing)
    TextView biaoqing;
    @BindView(R.id.image_gridview_ly)
    LinearLayout imageGridviewLy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    List faceImageList;
    /**
     * Built during field initialisation, so results arrive on the thread that created the
     * activity. arg1 picks the branch, and the 99999945 and 99999967 branches read rtnMsg.obj as a
     * JSON string. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message rtnMsg) {
            // status_code, status_msg and show_status_msg must all be present as strings, and
            // status_code must equal "0" for success. A missing key, a non-string value or bad
            // JSON lands in the catch, which shows the generic request-failed dialog instead.
            if (rtnMsg.arg1 == 99999945) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) rtnMsg.obj);
                    // 保存接收回來的值
                    String status_code = (String) jsonObject.get("status_code");

                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");

                    if (status_code.equals("0")) {    // 帖子上传成功在这里处理数据
                        Toast.makeText(context23, R.string.topic_post_success_toast, Toast.LENGTH_SHORT).show();
                        // 使用GSON传入格式，需要在此声明Java类来进行转换
                        Topic_PostEditLayout myData = new Gson().fromJson((String) rtnMsg.obj, Topic_PostEditLayout.class);
                        // For a new topic the fields, the stored draft keys and the image list are
                        // emptied before finish(). onStop runs afterwards and writes these fields
                        // back as the draft, so clearing them first leaves an empty draft rather
                        // than the text just posted.
                        if (topicEditBean == null) {
                            // 清空内容
                            topicTitle.setText("");
                            topicContent.setText("");
                            SharedPreferencesUtil.getInstance().putString("topicDetailContent", "");
                            SharedPreferencesUtil.getInstance().putString("topicDetailTitle", "");
                            resetImageItems();
                        }
                        // 跳转页面
                        if (topicEditBean == null) {
                            // The new topic's id from the same response opens the detail screen
                            // under the extra name "topid".
                            String topicid = (String) jsonObject.get("topic_id");
                            Intent intent = new Intent(context23, TopicDetailActivity.class);
                            intent.putExtra("topid", topicid);
                            intent.putExtra("activity_title", activityTitle);
                            context23.startActivity(intent);
                        }
                        // 跳转直接finish此页面
                        if (topicEditBean == null) {
                            // A new topic posts LoadAgainTopicInfoEven and an edit posts
                            // RefreshTopicInfoEven. Both carry the region and the parsed response
                            // to EventBus subscribers.
                            EventBus.getDefault().post(new LoadAgainTopicInfoEven(region, myData));
                        } else {
                            EventBus.getDefault().post(new RefreshTopicInfoEven(region, myData));
                        }
                        finish();

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context23, status_msg);
                    }

                } catch (Exception e) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context23, getString(R.string.topic_request_failed_msg));
                }
            }

            // This branch only hides the progress HUD and shows the user nothing.
            if (rtnMsg.arg1 == 99999943) {
                ProgressHudHelper.scheduleDismiss();
            }

            // On status "0" the returned pic_big and pic_small become a new "image" entry in the
            // grid. Any other status, or an exception, closes the dialog and shows an error.
            if (rtnMsg.arg1 == 99999967) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) rtnMsg.obj);
                    // 保存接收回來的值
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {
                        dismissProgressDialog();
                        Toast.makeText(context23, getString(R.string.image_upload_success_toast), Toast.LENGTH_SHORT).show();
                        // 使用GSON传入格式
                        Upload_UploadLayout myData = new Gson().fromJson((String) rtnMsg.obj, Upload_UploadLayout.class);
                        ImageUpLoadItemBean imageUpLoadItemBean = new ImageUpLoadItemBean();
                        imageUpLoadItemBean.setData_type("image");
                        imageUpLoadItemBean.setPic_big(myData.pic_big);
                        imageUpLoadItemBean.setPic_small(myData.pic_small);
                        // The entry goes just before the two tiles, and size()-2 is clamped to 0
                        // for a list with fewer than two entries. Example: [a, camera, note] has
                        // size 3, so the new item goes to index 1, giving [a, new, camera, note].
                        imageItems.add(imageItems.size() - 2 < 0 ? 0 : imageItems.size() - 2, imageUpLoadItemBean);
                        refreshImageGrid();
                    } else {
                        dismissProgressDialog();
                        AlertDialogNativeUtil.AlertDialogConnectERR(context23, status_msg);
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    AlertDialogNativeUtil.AlertDialogConnectERR(context23, getString(R.string.upload_failed_msg));
                }
            }

            // There is no response body to parse in this branch, so the dialog and the HUD are
            // both closed before the upload-failed dialog appears.
            if (rtnMsg.arg1 == 99999965) {
                dismissProgressDialog();
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context23, getString(R.string.upload_failed_msg));
            }

            return false;
        }
    });

    /**
     * Builds the grid on the first call and afterwards only notifies the adapter. The adapter
     * wraps imageItems itself, so callers change the list in place and then call this.
     */
    private void refreshImageGrid() {
        if (imageGridAdapter == null) {
            imageGridAdapter = new PhotoGridAdapter(R.layout.item_photo_grid, imageItems);
            imageGridAdapter.setOnPhotoClickListener(this);

            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(imageGridAdapter);
            // Five columns. onPreviewClick later asks this manager for the visible positions and
            // item views.
            gridLayoutManager = new GridLayoutManager(this, 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            //初始化 itemTouchHelper
            itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(imageGridAdapter)
                    .setOnDragListener(this));
            // 将 recyclerView 作为参数传入 ItemTouchHelper 的落地方法中
            itemTouchHelper.attachToRecyclerView(recyclerView);
            // 设置点击事件监听器 OnRecyclerItemClickListener ，长按启动拖拽功能
            recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {

                /**
                 * 点击事件
                 */
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                }

                /**
                 * 长按事件
                 */
                @Override
                public void onLongClick(RecyclerView.ViewHolder vh) {
                    // A long press starts a drag, with a 70 ms vibration, only on image entries.
                    // The last two positions are the camera and add tiles, which must stay at the
                    // end.
                    if (vh.getLayoutPosition() != imageItems.size() - 1
                            && vh.getLayoutPosition() != imageItems.size() - 2) {
                        itemTouchHelper.startDrag(vh);
                        VibratorUtil.Vibrate((Activity) context23, 70);  //震动70ms
                    }
                }
            });
        } else {
            imageGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaves exactly the two tiles, camera then add, and image inserts at size()-2 then land in
     * front of them in order. Example: [camera, note] gets image 0 at index 0 and then image 1 at
     * index 1, giving [img0, img1, camera, note].
     */
    private void resetImageItems() {
        imageItems.clear();
        ImageUpLoadItemBean imageUpLoadItemBean = new ImageUpLoadItemBean();
        imageUpLoadItemBean.setData_type("camera");
        imageUpLoadItemBean.setData(R.drawable.upload_camera_tile);
        imageItems.add(imageUpLoadItemBean);
        ImageUpLoadItemBean imageUpLoadItemBean2 = new ImageUpLoadItemBean();
        imageUpLoadItemBean2.setData_type("note");
        imageUpLoadItemBean2.setData(R.drawable.upload_add_tile);
        imageItems.add(imageUpLoadItemBean2);
    }

    /**
     * Records the on-screen rectangle of each item from firstIndex to the end of list, for the
     * previewer. Every entry of list must be a ThumbViewInfo. A position whose view is not laid
     * out gets an empty Rect, and entries before firstIndex keep the bounds they had.
     */
    private void updateThumbBounds(int firstIndex, GridLayoutManager gridLayoutManager, ArrayList list) {
        for (int i = firstIndex; i < list.size(); i++) {
            View view = gridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = view.findViewById(R.id.photoGrid_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            ((ThumbViewInfo) list.get(i)).setBounds(bounds);
        }
    }

    private void dismissProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Sets up the face tab strip: one icon per FACE_ICON_RES entry, a line indicator and
     * tap-to-select. ViewPagerHelper.bind then keeps the strip in step with faceImageVp as it
     * scrolls.
     */
    private void initMagicIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(FACE_TYPES.length);
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#E04A24"));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                faceImageVp.setCurrentItem(index);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return FACE_ICON_RES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.face_tab_icon_item, null);
                final ImageView titleIcon = customLayout.findViewById(R.id.title_icon);
                titleIcon.setImageResource(FACE_ICON_RES[index]);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // The icon shrinks linearly as its page leaves: leavePercent 0 gives 1.3,
                        // 0.5 gives 1.05 and 1 gives 0.8. onEnter below runs the same line in
                        // reverse.
                        titleIcon.setScaleX(1.3f + (0.8f - 1.3f) * leavePercent);
                        titleIcon.setScaleY(1.3f + (0.8f - 1.3f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        titleIcon.setScaleX(0.8f + (1.3f - 0.8f) * enterPercent);
                        titleIcon.setScaleY(0.8f + (1.3f - 0.8f) * enterPercent);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        faceImageVp.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#E04A24"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, faceImageVp);
    }

    /**
     * Opens the zoom previewer on mUrls, starting at position, with a numeric page indicator.
     * ZoomMediaLoader gets its image loader in onCreate.
     */
    private void previewImages(int position, ArrayList mUrls) {
        GPreviewBuilder.from(this)
                .setData(mUrls)
                .setCurrentIndex(position)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();//启动
    }

    /**
     * Creates one picker fragment per face set, and each set reports picks back to onFaceInsert
     * through setFaceImageSelectInterface. They are added in qq, yangchongtou, line, fujia order,
     * which must match FACE_ICON_RES so the tab index and page index agree.
     */
    private void initFaceFragments() {
        lineFaceImage lineFaceImage = new lineFaceImage(this);
        lineFaceImage.setFaceImageSelectInterface(this);
        FaceImageSelectFragment lineFaceImageFragment = FaceImageSelectFragment.newInstance("", "", lineFaceImage);

        qqFaceImage qqFaceImage = new qqFaceImage(this);
        qqFaceImage.setFaceImageSelectInterface(this);
        FaceImageSelectFragment qqFaceImageFragment = FaceImageSelectFragment.newInstance("", "", qqFaceImage);

        yangchongtouFaceImage yangchongtouFaceImage = new yangchongtouFaceImage(this);
        yangchongtouFaceImage.setFaceImageSelectInterface(this);
        FaceImageSelectFragment yangchongtouFaceImageFragment = FaceImageSelectFragment.newInstance("", "", yangchongtouFaceImage);

        fujiaFaceImage fujiaFaceImage = new fujiaFaceImage(this);
        fujiaFaceImage.setFaceImageSelectInterface(this);
        FaceImageSelectFragment fujiaFaceImageFragment = FaceImageSelectFragment.newInstance("", "", fujiaFaceImage);

        faceFragments.add(qqFaceImageFragment);
        faceFragments.add(yangchongtouFaceImageFragment);
        faceFragments.add(lineFaceImageFragment);
        faceFragments.add(fujiaFaceImageFragment);

        faceImagePagerAdapter = new SimpleTabPagerAdapter(getSupportFragmentManager(), faceFragments, faceImageList);
        faceImageVp.setAdapter(faceImagePagerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_edit_or_change_move_image;
    }

    @Override
    public void initToolbar() {
    }

    /**
     * Fills the form in layers. The saved draft text comes first; when editing, the edit bean then
     * overwrites the title, content and images; for a new topic the saved draft image lists
     * rebuild the grid. refreshImageGrid runs last, so the adapter starts from the finished list.
     */
    @Override
    public void initView() {
        // 设置输入SS表情
        topicContent.setFilters(new InputFilter[]{new FaceInputFilter(this)});
        // 加载自动保存缓存的数据
        String saveDraftTitle = SharedPreferencesUtil.getInstance().getString("topicDetailTitle", "");
        // The body is cleared and the draft is inserted at the cursor, which sits at 0 in the
        // empty field, so the field ends up holding exactly the draft.
        String draftText = SharedPreferencesUtil.getInstance().getString("topicDetailContent", "");
        topicTitle.setText(saveDraftTitle);
        topicContent.setText("");
        int index = topicContent.getSelectionStart();//获取光标所在位置
        topicContent.getText().insert(index, draftText);
        topicContent.setFocusable(true);
        // 导入主题帖子编辑info
        if (topicEditBean != null) {
            topicTitle.setText("");
            topicContent.setText("");
            String content = topicEditBean.getContent();
            // A null or empty title hides the title field, keeping its space because INVISIBLE is
            // used rather than GONE.
            if (topicEditBean.getTitle() != null && !topicEditBean.getTitle().equals("")) {
                topicTitle.setText(topicEditBean.getTitle());
            } else {
                topicTitle.setVisibility(View.INVISIBLE);
            }
            if (topicEditBean.getContent() != null) {
                topicContent.setText("");//清空内容
                int index2 = topicContent.getSelectionStart();//获取光标所在位置
                topicContent.getText().insert(index2, content);
                topicContent.setFocusable(true);
            }
            // 加载图片地址
            if (topicEditBean.getPic_url_big() != null && topicEditBean.getSmall_pic_list() != null) {
                resetImageItems();
                for (int i = 0; i < topicEditBean.getPic_url_big().size(); i++) {
                    ImageUpLoadItemBean imageUpLoadItemBean = new ImageUpLoadItemBean();
                    imageUpLoadItemBean.setData_type("image");
                    if (i < topicEditBean.getPic_url_big().size()) {
                        imageUpLoadItemBean.setPic_big(topicEditBean.getPic_url_big().get(i));
                    } else {
                        imageUpLoadItemBean.setPic_big("");
                    }
                    imageUpLoadItemBean.setPic_small(topicEditBean.getSmall_pic_list().get(i));
                    imageItems.add(imageItems.size() - 2, imageUpLoadItemBean);
                }
            }
        }

        // 导入表情列表
        initFaceFragments();

        // topicEditBean == null为新增主题帖子，否则为编辑
        if (topicEditBean == null) {
            // onStop saves these as two parallel JSON arrays, and "[]" yields a grid with just the
            // two tiles. An index with no big-image entry gets "", and a parse error is only
            // logged.
            String picTinyList_String = SharedPreferencesUtil.getInstance().getString("topicPicSmall", "[]");
            String picBigList_String = SharedPreferencesUtil.getInstance().getString("topicPicBig", "[]");
            try {
                JSONArray picTinyList_Array = new JSONArray(picTinyList_String);
                JSONArray picBigList_Array = new JSONArray(picBigList_String);
                resetImageItems();
                for (int i = 0; i < picTinyList_Array.length(); i++) {
                    ImageUpLoadItemBean imageUpLoadItemBean = new ImageUpLoadItemBean();
                    imageUpLoadItemBean.setData_type("image");
                    if (i < picBigList_Array.length()) {
                        imageUpLoadItemBean.setPic_big((String) picBigList_Array.get(i));
                    } else {
                        imageUpLoadItemBean.setPic_big("");
                    }
                    imageUpLoadItemBean.setPic_small((String) picTinyList_Array.get(i));
                    imageItems.add(imageItems.size() - 2, imageUpLoadItemBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        refreshImageGrid();
    }

    /**
     * Wires every control. It reads topicEditBean and activityTitle, which onCreate assigns from
     * the Intent before super.onCreate runs.
     */
    @Override
    public void initData() {

        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (topicEditBean != null) {
            mainActivityTitleTv.setText(R.string.topic_edit_title);
        } else {
            if(activityTitle!=null){
                mainActivityTitleTv.setText(activityTitle);
            }else
            mainActivityTitleTv.setText("");
        }

        // NOTE:主题帖子发送
        toolbarRightTv.setText(R.string.topic_send);
        toolbarRightTv.setVisibility(View.VISIBLE);

        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the HUD, builds the request and hands it with messageHandler to
                // TopicPostTask, and the handler branches dismiss the HUD. New topics send the
                // action topic_new; edits send post_edit plus the bean's floor and post_id.
                ProgressHudHelper.showDim_background(context23);
                TopicNewOrChangeVo new_question_vo = new TopicNewOrChangeVo(context23);    //传入上下文，实例化一个请求对象
                if ((topicEditBean == null)) {
                    new_question_vo.setAction("topic_new");
                } else {
                    new_question_vo.setAction("post_edit");
                    new_question_vo.setFloor(topicEditBean.getFloor());
                }
                new_question_vo.setTitle(topicTitle.getText().toString());
                new_question_vo.setContent(topicContent.getText().toString());
                new_question_vo.setPassword(SharedPreferencesUtil.getInstance().getString("password"));
                new_question_vo.setRegion(region);

                // The image URLs follow the grid order, so a drag reorder changes the order in
                // which they are sent.
                List picUrls = collectPicUrls();

                new_question_vo.setPic_list(picUrls);

                if (topicEditBean != null) {
                    new_question_vo.setPost_id(topicEditBean.getPost_id());
                }
                new TopicPostTask(context23, messageHandler, new_question_vo);
            }
        });

        biaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the face panel and switches the label between the hide and show strings.
                if (biaoqingLy.getVisibility() == View.GONE) {
                    biaoqingLy.setVisibility(View.VISIBLE);
                    biaoqing.setText(getString(R.string.biaoqing_hide));
                } else {
                    biaoqingLy.setVisibility(View.GONE);
                    biaoqing.setText(getString(R.string.biaoqing_show));
                }
            }
        });

        // Whether focus is gained or lost, the face panel closes, the image grid returns and
        // faceTgIb goes back to the keyboard state.
        topicContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                    imageGridviewLy.setVisibility(View.VISIBLE);
                } else {
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                    imageGridviewLy.setVisibility(View.VISIBLE);
                }
            }
        });

        topicContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceTgIb.setSelected(true);
                biaoqingLy.setVisibility(View.GONE);
                imageGridviewLy.setVisibility(View.VISIBLE);
            }
        });

        // faceTgIb selected means keyboard mode, with the face panel hidden and the grid shown.
        // Tapping it in that state hides the keyboard and shows the panel; tapping again restores
        // focus and the keyboard.
        faceTgIb.setSelected(true);

        faceTgIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (faceTgIb.isSelected()) {
                    // 关闭键盘
                    faceTgIb.setSelected(false);
                    biaoqingLy.setVisibility(View.VISIBLE);
                    imageGridviewLy.setVisibility(View.GONE);
                    IMEUtils.hideSoftInput(topicContent);
                } else {
                    // 显示键盘输入
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                    imageGridviewLy.setVisibility(View.VISIBLE);
                    topicContent.requestFocus();
                    IMEUtils.showSoftInput(topicContent);
                }
            }
        });

        deleteFaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // faceImage删除键

                if (topicContent.isFocused()) {
                    // Sends a synthetic DEL down and up to the body, so the EditText's own key
                    // handling removes text as a backspace would. Nothing happens unless the body
                    // has focus.
                    KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    topicContent.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                    topicContent.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
                }
            }
        });

        initMagicIndicator();
    }

    /**
     * Returns pic_big for every entry except the last two tiles, in list order. i runs from size-1
     * down to 2, so size-1-i runs from 0 up to size-3. Example: [a, b, camera, note] gives i=3 and
     * then 2, reading indexes 0 and 1, so [a.big, b.big]. With only the two tiles the result is
     * empty.
     */
    public List collectPicUrls() {
        List pic = new ArrayList<>();
        for (int i = imageItems.size() - 1; i > 1; i--) {
            pic.add(imageItems.get(imageItems.size() - 1 - i).getPic_big());
        }
        return pic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Intent extras are read before super.onCreate: topic_edit_bean selects edit mode, type
        // becomes region and activity_title becomes the toolbar title.
        Intent intent = getIntent();
        topicEditBean = (TopicChangeBean) intent.getSerializableExtra("topic_edit_bean");
        region = intent.getStringExtra("type");
        activityTitle = intent.getStringExtra("activity_title");
        takePhotoHelper = new TakePhotoHelper();
        try {
            // Photo limits come from preferences. The MB setting is turned into bytes, so "2"
            // becomes 2 * 1024 * 1024 = 2097152. The long-side limit, 800 by default, is used for
            // both width and height. A non-numeric size throws before any setter runs, so none of
            // the three limits is set here.
            String imageLongMax = SharedPreferencesUtil.getInstance().getString("post_image_long_max", "800");
            String img_size_max_m_size = SharedPreferencesUtil.getInstance().getString("post_image_size_max_m", "2");
            img_size_max_m_size = String.valueOf(Integer.valueOf(img_size_max_m_size) * 1024 * 1024);  // MB 转为字节
            takePhotoHelper.setImage_size(img_size_max_m_size);
            takePhotoHelper.setImage_height(imageLongMax);
            takePhotoHelper.setImage_width(imageLongMax);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        context23 = TopicEditOrChangeMoveImageActivityActivity.this;
        // 大图管理工具初始化
        ZoomMediaLoader.getInstance().init(new TopicDetailPopImageLoader());
    }

    @Override
    public void onCameraClick(View view, int position) {
        // Picking a photo requires login. Without it, the login screen opens and nothing is
        // picked; onNoteClick below does the same for the album.
        if (!LoginCheck.isLogin(this)) {
            Intent intent = new Intent(this, LoginMainActivity.class);
            intent.putExtra("'action", "MainActivity");
            startActivity(intent);
        } else {
            takePhotoHelper.getPhotoFromCamera(getTakePhoto());
        }
    }

    @Override
    public void onPreviewClick(View view, int index, ArrayList thumb_OV) {
        // The bounds are refreshed from the first visible position before the preview opens, using
        // the gridLayoutManager built in refreshImageGrid.
        updateThumbBounds(gridLayoutManager.findFirstVisibleItemPosition(), gridLayoutManager, thumb_OV);
        previewImages(index, thumb_OV);
    }

    @Override
    public void onNoteClick(View view, int position) {
        if (!LoginCheck.isLogin(this)) {
            Intent intent = new Intent(this, LoginMainActivity.class);
            intent.putExtra("'action", "MainActivity");
            startActivity(intent);
        } else {
            takePhotoHelper.getPhotoFromAlbum(getTakePhoto());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 取得照片后上传到服务器
     */
    @Override
    public void takeSuccess(TResult result) {
        // Uploads the compressed file of the chosen image, or "" when the result has no image. The
        // upload branches of messageHandler close the spinner dialog shown here.
        super.takeSuccess(result);
        String photoPath = "";
        if (result.getImage() != null) {
            photoPath = result.getImage().getCompressPath();
        }
        System.out.println("path" + photoPath);
        showProgressDialog();
        takePhotoHelper.UploadImage2ServerPostWithTakePhoto(context23, messageHandler, photoPath);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Face codes from the picker fragments are inserted at the body's cursor. They are dropped
     * when the body does not have focus.
     */
    @Override
    public void onFaceInsert(String textToInsert) {
        if (topicContent.isFocused()) {
            int index = topicContent.getSelectionStart();//获取光标所在位置
            topicContent.getText().insert(index, textToInsert);
        }
    }

    /**
     * Saves a draft only for a new topic. The title and body go under the keys initView reads. The
     * small and big URLs of "image" entries are saved as two parallel JSON arrays, skipping the
     * tiles.
     */
    @Override
    protected void onStop() {
        if (topicEditBean == null) {
            SharedPreferencesUtil.getInstance().putString("topicDetailContent", topicContent.getText().toString());
        }
        //草稿箱保存
        if (topicEditBean == null) {
            SharedPreferencesUtil.getInstance().putString("topicDetailTitle", topicTitle.getText().toString());
        }
        JSONArray smallPicArray = new JSONArray();
        JSONArray bigPicArray = new JSONArray();
        if (topicEditBean == null) {
            for (int i = 0; i < imageItems.size(); i++) {
                ImageUpLoadItemBean imageUpLoadItemBean = imageItems.get(i);
                if (imageUpLoadItemBean.getData_type().equals("image")) {
                    smallPicArray.put(imageUpLoadItemBean.getPic_small());
                    bigPicArray.put(imageUpLoadItemBean.getPic_big());
                }
            }
            SharedPreferencesUtil.getInstance().putString("topicPicSmall", smallPicArray.toString());
            SharedPreferencesUtil.getInstance().putString("topicPicBig", bigPicArray.toString());
        }
        super.onStop();
    }

    /**
     * Each call creates and shows a fresh spinner dialog and replaces the stored reference.
     */
    private void showProgressDialog() {
        this.progressDialog = new ProgressDialog(TopicEditOrChangeMoveImageActivityActivity.this.context23);
        this.progressDialog.setProgress(0);
        this.progressDialog.setTitle(getString(R.string.uploading_title));
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.show();
    }

    /**
     * Called when a drag ends. The reordered list is stored in ACache under "items", and then the
     * grid is redrawn.
     */
    @Override
    public void onFinishDrag() {
        ACache.get(TopicEditOrChangeMoveImageActivityActivity.this).put("items", (ArrayList) imageItems);
        if (imageGridAdapter != null) {
            imageGridAdapter.notifyDataSetChanged();
        }

    }
}
