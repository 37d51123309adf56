/*
 * Composes a new forum topic or edits an existing post, depending on whether a TopicChangeBean
 * arrives in the launching intent. initView fills the title and content from that bean or from a
 * draft saved in SharedPreferencesUtil, and text watchers keep that draft current only for new
 * topics. A face-image pager inserts strings at the cursor through onFaceInsert. Camera or gallery
 * images are compressed into one cache file and sent with ImageUploadTask, and each reply appends
 * to two parallel URL lists that drive the thumbnail grid. Sending builds a TopicNewOrChangeVo for
 * TopicPostTask, and both tasks report back through the shared handler, which clears progress UI,
 * posts an EventBus event and closes the screen on success.
 */
package hk.dorvira.hkm6.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import hk.dorvira.hkm6.R;

import hk.braderix.m6.obj.layout.Topic_PostEditLayout;
import hk.braderix.m6.obj.layout.Upload_UploadLayout;
import hk.dorvira.hkm6.adapter.SimpleTabPagerAdapter;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.faceimage.fujiaFaceImage;
import hk.dorvira.hkm6.bean.faceimage.lineFaceImage;
import hk.dorvira.hkm6.bean.faceimage.qqFaceImage;
import hk.dorvira.hkm6.bean.faceimage.yangchongtouFaceImage;
import hk.dorvira.hkm6.bean.topic.LoadAgainTopicInfoEven;
import hk.dorvira.hkm6.bean.topic.RefreshTopicInfoEven;
import hk.dorvira.hkm6.bean.topic.TopicChangeBean;
import hk.dorvira.hkm6.fragment.FaceImageSelectFragment;
import hk.dorvira.hkm6.model.ImageUpLoadVo;
import hk.dorvira.hkm6.model.TopicNewOrChangeVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.BitmapTools;
import hk.dorvira.hkm6.util.Device.IMEUtils;
import hk.dorvira.hkm6.util.FaceEditText.FaceInputFilter;
import hk.dorvira.hkm6.util.ImageProuder;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.MyGridView;
import hk.dorvira.hkm6.widget.SquareImageView;
import hk.dorvira.hkm6.widget.magicindicator.navigator.ScaleCircleNavigator;
import hk.dorvira.hkm6.widget.previewlibrary.GPreviewBuilder;
import hk.dorvira.hkm6.widget.previewlibrary.ZoomMediaLoader;
import hk.dorvira.hkm6.widget.previewlibrary.enitity.ThumbViewInfo;
import hk.dorvira.hkm6.widget.previewlibrary.wight.TopicDetailPopImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import listener.FaceInsertListener;
import upload.ImageUploadTask;
import task.TopicPostTask;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements FaceInsertListener so that each face-image source built in initFaceFragments can push
 * its selected string into the content box through onFaceInsert.
 */
public class TopicEditOrChangeActivity extends AnimationBaseActivity implements FaceInsertListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.faceImage_vp)
    ViewPager faceImageVp;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.faceTg_ib)
    ImageButton faceTgIb;
    @BindView(R.id.biaoqing)
    TextView biaoqing;
    @BindView(R.id.biaoqingLy)
    RelativeLayout biaoqingLy;
    @BindView(R.id.image_gridview)
    MyGridView imageGridview;
    @BindView(R.id.image_gridview_ly)
    LinearLayout imageGridviewLy;
    @BindView(R.id.topic_title_ly)
    LinearLayout topicTitleLy;
    @BindView(R.id.topic_content_ly)
    LinearLayout topicContentLy;


    @BindView(R.id.topic_title)
    EditText topicTitle;
    @BindView(R.id.topic_content)
    EditText topicContent;

    /**
     * Set to this activity in onCreate, after super.onCreate; the handler, click listeners and
     * tasks use it as their Context.
     */
    Context context22;
    /**
     * Spinner shown while an image uploads; it stays null until the first upload, which is why
     * dismissProgressDialog checks for null.
     */
    ProgressDialog progressDialog = null;
    SimpleAdapter gridAdapter;
    String defaultText = "";

    /**
     * Non-null means edit mode and null means a new topic; this one check chooses the screen
     * title, the request action, whether drafts are saved and cleared, and which event is posted
     * on success.
     */
    TopicChangeBean topicBean;
    /**
     * Taken from the "type" extra; sent with every post and carried in both success events.
     */
    String region="";

    SimpleTabPagerAdapter faceAdapter;
    List faceTitles;
    List fragments = new ArrayList<>();

    /**
     * Rows for the image grid, each a HashMap whose "data_type" is "image", "camera" or "note";
     * buildGridData rebuilds it in place, so the adapter keeps working on the same list object.
     */
    List gridItems = new ArrayList<>();


    /**
     * Request codes checked in onActivityResult; the permission requests use the literals 1 for
     * storage and 2 for camera, matched in onRequestPermissionsResult.
     */
    int requestCamera = 1;
    int requestPickImage = 2;
    /**
     * Where the camera writes its photo; captureImage sets it and the camera branch of
     * onActivityResult reads it back.
     */
    Uri imageUri;

    /**
     * Parallel lists: index i in both describes the same image. The handler adds to both together
     * and the delete button removes the same index from both. For example, after two uploads each
     * list holds two entries, and deleting grid position 0 drops the first entry of each.
     */
    List picBigUrls = new ArrayList<>();
    List picSmallUrls = new ArrayList<>();

    /**
     * Created on the main thread with the activity, so the callback runs on the UI thread and may
     * touch views; message.arg1 selects the branch, and returning false leaves the message to
     * Handler's own empty handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // Treats message.obj as the JSON reply to a topic post or edit.
            if (message.arg1 == 99999945) {

                try {

                    ProgressHudHelper.scheduleDismiss();
                    // All three keys must be present and hold strings; a missing key or a
                    // non-string value throws, and the catch shows the generic request-failed
                    // dialog instead.
                    JSONObject json = new JSONObject((String) message.obj);

                    String status_code = (String) json.get("status_code");
                    String status_msg = (String) json.get("status_msg");
                    String show_status_msg = (String) json.get("show_status_msg");

                    if (status_code.equals("0")) {

                        Toast.makeText(context22, R.string.topic_post_success_toast, Toast.LENGTH_SHORT).show();

                        Gson gson = new Gson();
                        // The same reply is also mapped with Gson into Topic_PostEditLayout, which
                        // becomes the payload of the event posted below.
                        Topic_PostEditLayout postSaveForAppBody = gson.fromJson((String) message.obj, Topic_PostEditLayout.class);

                        // Only a new topic clears the draft keys, so the next new-topic screen
                        // opens empty; an edit never touches the draft.
                        if(topicBean==null) {
                            SharedPreferencesUtil.getInstance().putString("topicDetailContent", ""); // 发表成功，清空数据
                            SharedPreferencesUtil.getInstance().putString("topicDetailTitle", "");
                        }

                        if(topicBean==null) {
                            // A new topic opens its detail screen using the topic_id from the
                            // reply, passed under the extra key "topid".
                            String topic_id = (String) json.get("topic_id");
                            Intent intent=new Intent(context22, TopicDetailActivity.class);
                            intent.putExtra("topid", topic_id);
                            context22.startActivity(intent);
                        }

                        if(topicBean==null) {
                            // New topics post LoadAgainTopicInfoEven and edits post
                            // RefreshTopicInfoEven; both carry region and the parsed reply for
                            // subscribers.
                            EventBus.getDefault().post(new LoadAgainTopicInfoEven(region,postSaveForAppBody));
                        } else {
                            EventBus.getDefault().post(new RefreshTopicInfoEven(region,postSaveForAppBody));
                        }

                        // Reached only on status_code "0"; on an error reply the screen stays open
                        // with the text intact so the user can send again.
                        finish();


                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context22, status_msg);
                    }

                } catch (Exception e) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context22, getString(R.string.topic_request_failed_msg));
                }

            }

            // This branch only dismisses the HUD and shows nothing.
            if (message.arg1 == 99999943) {

                ProgressHudHelper.scheduleDismiss();

            }

            // Treats message.obj as the JSON reply to an image upload; on success it appends the
            // returned URLs and redraws the grid.
            if (message.arg1 == 99999967) {

                try {

                    ProgressHudHelper.scheduleDismiss();
                    JSONObject json = new JSONObject((String) message.obj);

                    String status_code = (String) json.get("status_code");
                    String status_msg = (String) json.get("status_msg");
                    String show_status_msg = (String) json.get("show_status_msg");

                    if (status_code.equals("0")) {

                        dismissProgressDialog();
                        Toast.makeText(context22, context22.getString(R.string.image_upload_success_toast), Toast.LENGTH_SHORT).show();

                        Gson gson = new Gson();

                        Upload_UploadLayout uploadVo = gson.fromJson((String) message.obj, Upload_UploadLayout.class);

                        // Both lists grow together so that grid rows and delete positions stay
                        // aligned.
                        picBigUrls.add(uploadVo.pic_big);
                        picSmallUrls.add(uploadVo.pic_small);
                        refreshImageGrid();

                    } else {
                        dismissProgressDialog();
                        AlertDialogNativeUtil.AlertDialogConnectERR(context22, status_msg);
                    }

                } catch (Exception e) {
                    dismissProgressDialog();
                    AlertDialogNativeUtil.AlertDialogConnectERR(context22, getString(R.string.topic_request_failed_msg));
                }

            }

            // Failure branch: closes both the upload spinner and the HUD, then shows the generic
            // request-failed dialog.
            if (message.arg1 == 99999965) {

                dismissProgressDialog();
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context22, getString(R.string.topic_request_failed_msg));

            }


            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // The mode and region are read before super.onCreate, so they are already set if the base
       // class calls initView or initData during creation.
       Intent intent=getIntent();
       topicBean = (TopicChangeBean) intent.getSerializableExtra("topic_edit_bean");
       region = intent.getStringExtra("type");
       super.onCreate(savedInstanceState);
       context22 = this;
       // Registers the image loader used by the GPreviewBuilder preview that opens from the grid
       // thumbnails.
       ZoomMediaLoader.getInstance().init(new TopicDetailPopImageLoader());
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_edit_or_change;
    }


    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is cancelled, falls into the denied
        // branch with a toast.
        switch (requestCode) {
            case 1: // 存储权限请求
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery();
                } else {
                    Toast.makeText(context22, getString(R.string.storage_permission_denied_toast), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2: // 相机权限请求
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                } else {
                    Toast.makeText(context22, getString(R.string.storage_permission_denied_toast), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void initView() {

        // The face filter is applied to the content box only; the title box gets no filter.
        InputFilter[] editFilters = new InputFilter[] {
            new FaceInputFilter(this),
        };

        topicContent.setFilters(editFilters);

        // Restores the unsent new-topic draft; the default "" leaves both fields empty when no
        // draft exists.
        String title = SharedPreferencesUtil.getInstance().getString("topicDetailTitle", "");
        String content = SharedPreferencesUtil.getInstance().getString("topicDetailContent", "");

        topicTitle.setText(title);

        topicContent.setText("");
        int index = topicContent.getSelectionStart();
        // Content goes in through the Editable at the cursor, the same way onFaceInsert adds
        // faces, instead of being passed to setText.
        Editable edit = topicContent.getText();
        edit.insert(index, content);
        topicContent.setFocusable(true);

        // Edit mode replaces the draft shown above with the post's own values; the stored draft is
        // left unchanged because the watchers skip saving while topicBean is set.
        if(topicBean!=null) {

            topicTitle.setText("");
            topicContent.setText("");

            String topic_content_connect = topicBean.getContent();

            // An empty or missing title hides the field but keeps its space (INVISIBLE); since it
            // was cleared above, the send handler then reads "" as the title.
            if(topicBean.getTitle()==null || topicBean.getTitle().equals("")) {
                topicTitle.setVisibility(View.INVISIBLE);
            } else {
                topicTitle.setText(topicBean.getTitle());
            }

            if (topicBean.getContent() != null) {
                topicContent.setText("");
                int index2 = topicContent.getSelectionStart();
                Editable edit2 = topicContent.getText();
                edit2.insert(index2, topic_content_connect);
                topicContent.setFocusable(true);
            }

            if(topicBean.getPic_url_big()!=null) {
                // The grid now shows the post's existing images, and later uploads and deletions
                // act on whatever lists these getters return.
                picBigUrls = topicBean.getPic_url_big();
            }

            if(topicBean.getSmall_pic_list()!=null) {
                picSmallUrls = topicBean.getSmall_pic_list();
            }
        }

        initFaceFragments();

        // Editing a post without a title returns before refreshImageGrid, so the grid gets no
        // adapter and no camera or gallery tiles are shown.
        if(topicBean!=null && (topicBean.getTitle()==null || topicBean.getTitle().equals(""))) {
            return;
        }
        refreshImageGrid();

    }

    @Override
    public void initData() {

        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without a prompt; for a new topic the text is already kept as a draft by
                // the watchers.
                finish();
            }
        });


        if(topicBean==null) {
            mainActivityTitleTv.setText(R.string.topic_new_title);
        } else {
            mainActivityTitleTv.setText(R.string.topic_edit_title);
        }

        toolbarRightTv.setText(R.string.topic_send);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The HUD shown here is dismissed in the handler branches once TopicPostTask
                // replies.
                ProgressHudHelper.showDim_background(context22);

                String title = topicTitle.getText().toString();
                String content = topicContent.getText().toString();

                // 提交
                TopicNewOrChangeVo topicNewOrChangeVo = new TopicNewOrChangeVo(context22);

                // A new topic uses action "topic_new"; an edit uses "post_edit" plus the floor and
                // post_id from the bean.
                if(topicBean==null) {
                    topicNewOrChangeVo.setAction("topic_new");
                } else {
                    topicNewOrChangeVo.setAction("post_edit");
                    topicNewOrChangeVo.setFloor(topicBean.getFloor());
                }

                topicNewOrChangeVo.setTitle(title);
                topicNewOrChangeVo.setContent(content);
                topicNewOrChangeVo.setPassword(SharedPreferencesUtil.getInstance().getString("password"));
                topicNewOrChangeVo.setRegion(region);
                // Only the big-image URLs are sent; the small ones serve only the grid thumbnails.
                topicNewOrChangeVo.setPic_list(picBigUrls);

                if(topicBean!=null) {
                    topicNewOrChangeVo.setPost_id(topicBean.getPost_id());
                }

                // Receives the shared handler, through whose post-reply branch the outcome
                // arrives.
                new TopicPostTask(context22, handler, topicNewOrChangeVo);

            }
        });

        biaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text button and the image button below both switch the face panel, but only
                // the image button also moves the keyboard.
                if (biaoqingLy.getVisibility() == View.GONE) {
                    biaoqingLy.setVisibility(View.VISIBLE);
                    biaoqing.setText(getString(R.string.biaoqing_hide));
                } else {
                    biaoqingLy.setVisibility(View.GONE);
                    biaoqing.setText(getString(R.string.biaoqing_show));
                }

            }
        });

        topicTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Saves the title on every change, but only for new topics, so editing a post
                // never overwrites the draft.
                if (topicBean == null) {
                    SharedPreferencesUtil.getInstance().putString("topicDetailTitle", s.toString());
                }

            }
        });

        topicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same draft rule for the content: saved on each change only when no topicBean is
                // present.
                if (topicBean == null) {
                    SharedPreferencesUtil.getInstance().putString("topicDetailContent", s.toString());
                }

            }
        });


        topicContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text returns to keyboard mode: the toggle is marked selected and the
                // face panel is hidden.
                faceTgIb.setSelected(true);
                biaoqingLy.setVisibility(View.GONE);
            }
        });

        // Selected means keyboard mode with the panel hidden; each tap swaps between the face
        // panel (keyboard hidden) and the keyboard (panel hidden).
        faceTgIb.setSelected(true);
        faceTgIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (faceTgIb.isSelected()) {
                    faceTgIb.setSelected(false);
                    biaoqingLy.setVisibility(View.VISIBLE);
                    IMEUtils.hideSoftInput(topicContent); // 隐藏键盘
                } else {
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                    topicContent.setFocusable(true);
                    IMEUtils.showSoftInput(topicContent); // 系统键盘弹出
                }


            }
        });
        initMagicIndicator();

    }


    /**
     * Only the length is used, giving four indicator circles to match the four face pages.
     */
    private static final String[] faceTypes = {"yangchongtou", "qq", "line", "fujia"};
    private void initMagicIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(faceTypes.length);
        scaleCircleNavigator.setNormalCircleColor(Color.LTGRAY);
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#E04A24"));
        // Tapping a circle moves the pager to that page.
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                faceImageVp.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        // Binding lets page swipes move the selected circle as well.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, faceImageVp);
    }


    /**
     * Builds the four face pages, each with this activity as its listener, so choosing a face ends
     * in onFaceInsert. Pages are added in the order qq, yangchongtou, line, fujia; the fragments
     * list is appended to, so calling this a second time would add four more pages.
     */
    private void initFaceFragments(){

        lineFaceImage faceImageInterface1 = new lineFaceImage(this);
        faceImageInterface1.setFaceImageSelectInterface(this);
        FaceImageSelectFragment faceItemFragment1 = FaceImageSelectFragment.newInstance("", "", faceImageInterface1);

        qqFaceImage faceImageInterface2 = new qqFaceImage(this);
        faceImageInterface2.setFaceImageSelectInterface(this);
        FaceImageSelectFragment faceItemFragment2 = FaceImageSelectFragment.newInstance("", "", faceImageInterface2);

        yangchongtouFaceImage faceImageInterface3 = new yangchongtouFaceImage(this);
        faceImageInterface3.setFaceImageSelectInterface(this);
        FaceImageSelectFragment faceItemFragment3 = FaceImageSelectFragment.newInstance("", "", faceImageInterface3);

        fujiaFaceImage faceImageInterface4 = new fujiaFaceImage(this);
        faceImageInterface4.setFaceImageSelectInterface(this);
        FaceImageSelectFragment faceItemFragment4 = FaceImageSelectFragment.newInstance("", "", faceImageInterface4);


        fragments.add(faceItemFragment2);
        fragments.add(faceItemFragment3);
        fragments.add(faceItemFragment1);
        fragments.add(faceItemFragment4);

        faceAdapter = new SimpleTabPagerAdapter(getSupportFragmentManager(), fragments, faceTitles);

        faceImageVp.setAdapter(faceAdapter);
    }

    @Override
    public void onFaceInsert(String faceString) {
        int index = topicContent.getSelectionStart();
        Editable edit = topicContent.getText();
        edit.insert(index, faceString);
    }


    /**
     * If the permission is missing, the gallery opens later from onRequestPermissionsResult case 1
     * once it is granted.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            pickImageFromGallery();
        }
    }

    /**
     * The result returns to onActivityResult with requestPickImage (2), where ImageProuder turns
     * it into a file path.
     */
    private void pickImageFromGallery() {
        // 跳转到相册选择图片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestPickImage);
    }
    private void fillThumbInfos(List urlList, ArrayList thumbList) {
        for (int i = 0; i < urlList.size(); i++) {
            SV serverSelector22 = new SV(context22);
            String path10x = "http://" + serverSelector22.getForumSid() + urlList.get(i);
            ThumbViewInfo info = new ThumbViewInfo(path10x);
            thumbList.add(info);
        }
    }

    /**
     * Opens the zoomable preview over thumbList at currentIndex with a numeric page indicator.
     */
    private void showImagePreview(int currentIndex, List urlList, View view, ArrayList thumbList) {

        GPreviewBuilder.from((Activity) context22)
                .setData(thumbList)
                .setCurrentIndex(currentIndex)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Records each thumbnail's on-screen rectangle for the preview. GridView children hold only
     * visible rows, so item i maps to child i - firstVisiblePosition; with first visible 3, item 5
     * is child 2. Items without a child view get an empty Rect.
     */
    private void updateThumbBounds(int firstVisiblePosition, GridView gridView, ArrayList thumbInfoList) {
        for (int i = firstVisiblePosition; i < thumbInfoList.size(); i++) {
            View itemView = gridView.getChildAt(i - firstVisiblePosition);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView gridImage = itemView.findViewById(R.id.image);
                gridImage.getGlobalVisibleRect(bounds);
            }
            ((ThumbViewInfo)thumbInfoList.get(i)).setBounds(bounds);
        }
    }

    /**
     * Rebuilds gridItems first; the adapter is created once and afterwards only notified, because
     * it holds the same list.
     */
    private void refreshImageGrid() {

         buildGridData();

         if (gridAdapter == null) {
             gridAdapter = new SimpleAdapter(this, gridItems, R.layout.grid_image_delete_item, new String[]{"data"}, new int[]{R.id.image}) {
                 @Override
                 public View getView(int position, View convertView, ViewGroup parent) {
                     View view = super.getView(position, convertView, parent);
                     SquareImageView imageView = view.findViewById(R.id.image);
                     ImageView delete_icon_button = view.findViewById(R.id.delete_icon_button);

                     // Built again on each getView from picBigUrls and kept by this row's click
                     // listener for the preview.
                     ArrayList thumbList = new ArrayList<>();
                     fillThumbInfos(picBigUrls, thumbList);

                     HashMap data = (HashMap) gridItems.get(position);

                     String data_type = (String) data.get("data_type");

                     // 只绑定正在追加的子项
                     if (position != parent.getChildCount()) {
                         return view;
                     }

                     if(data_type.equals("camera")) {

                         imageView.setBackgroundResource(R.drawable.upload_camera_tile);
                         imageView.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {

                                 // Uses literal 2 so that a grant resumes captureImage through
                                 // onRequestPermissionsResult.
                                 if (ContextCompat.checkSelfPermission(context22, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                     ActivityCompat.requestPermissions((Activity) context22, new String[]{Manifest.permission.CAMERA}, 2);
                                 } else {
                                     captureImage();
                                 }

                             }
                         });

                     } else if(data_type.equals("note")) {

                         imageView.setBackgroundResource(R.drawable.upload_add_tile);
                         imageView.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {

                                 requestStoragePermission();

                             }
                         });

                     } else {

                         SV serverSelector = new SV(context22);
                         String pic_small = "http://" + serverSelector.getForumSid() + data.get("pic_small");
                         com.bumptech.glide.Glide.with(context22).load(pic_small).placeholder(R.drawable.image_loading_placeholder).into(imageView);

                         imageView.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {

                                 // Bounds are measured at tap time because scrolling may have
                                 // moved the thumbnails since the row was bound.
                                 updateThumbBounds(imageGridview.getFirstVisiblePosition(), imageGridview, thumbList);
                                 showImagePreview(position, picBigUrls, view, thumbList);

                             }
                         });
                     }

                     // Only uploaded images get a delete icon; the camera and gallery tiles hide
                     // it.
                     if(data_type.equals("image")) {
                         delete_icon_button.setVisibility(View.VISIBLE);
                     } else {
                         delete_icon_button.setVisibility(View.GONE);
                     }


                     delete_icon_button.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             // Image rows come first in buildGridData, so an image row's position
                             // equals its index in both URL lists, and both lists lose that entry.
                             picSmallUrls.remove(position);
                             picBigUrls.remove(position);
                             refreshImageGrid();
                         }
                    });

                     return view;
                 }
             };
             imageGridview.setAdapter(gridAdapter);
         } else {

             gridAdapter.notifyDataSetChanged();
         }

    }

    /**
     * Uses one fixed file in the external cache, deleting any old copy first; compression and
     * upload reuse the same name, so only one image is in progress at a time.
     */
    public void captureImage() {
        // 创建File来存储相机拍摄的照片
        File file = new File(getExternalCacheDir(), "topic_edit_image.jpg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            // A failed create is only printed; the camera is still launched with the URI below.
            e.printStackTrace();
        }

        // 为Android 7.0及以上版本使用FileProvider来获取URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "hk.dorvira.hkm6.activity.imageprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }

        // 跳转到相机拍摄界面
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, requestCamera);
    }

    /**
     * Row order is one image row per small URL, then the camera tile, then the gallery tile. With
     * two images that gives four rows: image, image, camera, note. The loop runs over picSmallUrls
     * and indexes picBigUrls, so the big list must be at least as long.
     */
    private void buildGridData() {

        gridItems.clear();

        for (int d = 0; d < picSmallUrls.size(); d++) {
            HashMap map = new HashMap();
            map.put("data_type", "image");
            map.put("pic_small", picSmallUrls.get(d));
            map.put("pic_big", picBigUrls.get(d));
            gridItems.add(map);
        }

        HashMap camera = new HashMap();
        camera.put("data_type", "camera");
        camera.put("data1", R.drawable.upload_camera_tile);
        gridItems.add(camera);

        HashMap note = new HashMap();
        note.put("data_type", "note");
        note.put("data1", R.drawable.upload_add_tile);
        gridItems.add(note);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Decodes the photo the camera wrote to imageUri, saves it back to the cache file and
        // uploads it; any exception is printed and nothing is uploaded.
        if (requestCode == 1 && resultCode == RESULT_OK) { // 相机返回

            if (resultCode == RESULT_OK) {
                try {

                    File fileCacheImageFile = new File(getExternalCacheDir(), "topic_edit_image.jpg");
                    Bitmap bitmapImage;
                    try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                        bitmapImage = BitmapFactory.decodeStream(imageStream);
                    }
                    BitmapTools bitmapTools = new BitmapTools();
                    bitmapTools.saveFile(bitmapImage, fileCacheImageFile.getPath());
                    uploadImage(fileCacheImageFile.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        // A null path from ImageProuder ends the flow silently without an upload.
        if (requestCode == 2 && resultCode == RESULT_OK) { // 图库返回

            ImageProuder imageProuder = new ImageProuder();
            String path = imageProuder.getImageFromNote(this, data);
            if (path != null) {
                uploadImage(path);
            }

        }
    }

    /**
     * Scales the image so both sides fit the limit from "avator_image_long_max" (default "800",
     * i.e. compressBySize(path, 800, 800)), then writes the result to the fixed cache file. It
     * returns false only when saving throws, and frees the bitmap only after a successful save.
     */
    private boolean compressAndSaveImage(String imagePath) {
        File fileCacheImageFile = new File(context22.getExternalCacheDir(), "topic_edit_image.jpg");
        File fileTempImage = new File(imagePath);
        int long_max = Integer.parseInt(SharedPreferencesUtil.getInstance().getString("avator_image_long_max", "800"));
        BitmapTools bitmapTools = new BitmapTools();
        Bitmap bitmap = bitmapTools.compressBySize(fileTempImage.getPath(), long_max, long_max);
        try {
            bitmapTools.saveFile(bitmap, fileCacheImageFile.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("压缩图片出错");
            return false;
        }
        bitmap.recycle();
        return true;
    }

    /**
     * Compresses first and stops on failure; otherwise it uploads under the fixed file name
     * written by compressAndSaveImage, and the reply reaches the handler's image branches, which
     * close the spinner.
     */
    private void uploadImage(String imagePath) {
        boolean success = compressAndSaveImage(imagePath);
        if (!success) {
            return;
        }
        ImageUpLoadVo imageUpLoadVo = new ImageUpLoadVo(context22);
        imageUpLoadVo.setAction("upload_post");
        imageUpLoadVo.setFilename("topic_edit_image.jpg");
        imageUpLoadVo.setPassword(SharedPreferencesUtil.getInstance().getString("password", ""));

        showProgressDialog();
        new ImageUploadTask(context22, handler, imageUpLoadVo);
    }


    /**
     * Creates a new dialog for each upload and replaces the field, so dismissProgressDialog closes
     * only the latest one.
     */
    private void showProgressDialog() {
        // 初始化进度条
        progressDialog = new ProgressDialog(context22);
        progressDialog.setProgress(0);
        progressDialog.setTitle(getString(R.string.uploading_title));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    // 停止进度条
    private void dismissProgressDialog() {
        // The null check lets handler branches call this before any upload has created a dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
