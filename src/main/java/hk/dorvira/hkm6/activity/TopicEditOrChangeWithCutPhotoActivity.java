/*
 * Lets the user write a new topic or edit an existing post, with a face (emoticon) picker and an
 * image grid whose photos come from the camera or gallery and are cropped, compressed and uploaded
 * before posting. onCreate reads the edit bean, region and title from the intent, and initView and
 * initData fill the fields and wire the listeners. Camera and gallery results return on request
 * codes 1 and 2 and go to a crop activity on code 3, whose output file is compressed and handed to
 * an upload task. The shared responseHandler receives both upload and post results: uploads append
 * to the parallel picBigUrls and picSmallUrls lists and rebuild the grid, and a successful post
 * finishes the screen. In new-topic mode only, the title, content and image lists are saved to
 * shared preferences in onStop and restored in initView as a draft.
 */
package hk.dorvira.hkm6.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.Topic_PostEditLayout;
import hk.braderix.m6.obj.layout.Upload_UploadLayout;
import hk.dorvira.hkm6.R;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import listener.FaceInsertListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import upload.ImageUploadTask;
import task.TopicPostTask;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements FaceInsertListener so every face set built in initFaceViewPager can report chosen
 * faces back to this screen.
 */
public class TopicEditOrChangeWithCutPhotoActivity extends AnimationBaseActivity implements FaceInsertListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.face_image_vp)
    ViewPager faceImageVp;

    /**
     * Set to this right after super.onCreate, and used as the context for dialogs, toasts, tasks,
     * Glide and permission requests.
     */
    Context context24;

    @BindView(R.id.image_gridview)
    MyGridView imageGridview;

    @BindView(R.id.face_tg_ib)
    ImageButton faceTgIb;

    @BindView(R.id.biaoqing_ly)
    ViewGroup biaoqingLy;

    @BindView(R.id.delete_face_button)
    ImageButton deleteFaceButton;

    /**
     * Its length, four, sets the circle count of the scale navigator, matching the four face
     * fragments.
     */
    private static final String[] faceTypes = {"qq", "yangchongtou", "line", "fujia"};
    /**
     * Tab icons by index, in the same order the fragments are added to faceFragments: qq,
     * yangchongtou, line, fujia.
     */
    private static final int[] faceIconResIds = {R.mipmap.face_tab_qq, R.mipmap.face_tab_yangchongtou, R.mipmap.face_tab_line, R.mipmap.face_tab_fujia};

    @BindView(R.id.biaoqing)
    TextView biaoqing;

    @BindView(R.id.image_gridview_ly)
    LinearLayout imageGridviewLy;

    @BindView(R.id.topic_title)
    EditText topicTitle;

    @BindView(R.id.topic_title_ly)
    LinearLayout topicTitleLy;

    @BindView(R.id.topic_content)
    EditText topicContent;

    @BindView(R.id.topic_content_ly)
    LinearLayout topicContentLy;

    // main activity title
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;

    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;

    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;

    @BindView(R.id.toolbar_right_2_bt)
    ImageView toolbarRight2Bt;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    // title
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;

    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;

    @BindView(R.id.goback_bt)
    ImageView gobackBt;

    /**
     * Null selects new-topic mode; non-null selects edit mode, which changes the request action,
     * the screen title, draft saving and what happens after a successful post.
     */
    TopicChangeBean editingTopic;

    SimpleTabPagerAdapter faceImagePagerAdapter;

    List faceImageTitles;

    String activityTitle;

    /**
     * Replaced by each showProgressDialog call, so dismissProgressDialog always targets the most
     * recent dialog.
     */
    ProgressDialog progressDialog = null;

    String unusedText = "";
    /**
     * Filled from the intent extra "type"; sent with the post and carried in the EventBus events
     * fired on success.
     */
    String region = "";

    /**
     * Holds the four face fragments in tab order; initFaceViewPager adds to it once.
     */
    List faceFragments = new ArrayList();

    /**
     * Backing list of the grid's SimpleAdapter; buildImageItems clears and refills this same list
     * rather than replacing it, so notifyDataSetChanged on the existing adapter sees the new rows.
     */
    List imageItems = new ArrayList();

    SimpleAdapter imageAdapter;

    /**
     * Camera results arrive on 1 and gallery results on 2, while the crop uses the literal 3;
     * permission requests reuse 1 and 2 for storage and camera, but those are answered in
     * onRequestPermissionsResult, a separate callback.
     */
    int cameraRequestCode = 1;
    int pickRequestCode = 2;

    /**
     * Set by openCamera and read when the camera result returns, to start the crop on the captured
     * file.
     */
    private Uri cameraImageUri;

    private boolean imageCaptured;
    /**
     * Filled by handlePickedImage; stays null when the picked uri cannot be resolved to a file
     * path.
     */
    private String selectedImagePath;
    /**
     * File uri of the cache file the crop activity writes to, set in startCrop.
     */
    private Uri cropOutputUri;

    List picBigUrls = new ArrayList();
    List picSmallUrls = new ArrayList();

    /**
     * Safe to call before any upload started, since the dialog stays null until showProgressDialog
     * runs.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the "_data" column of the first row, returning null when the query gives no cursor,
     * the result is empty or the column is absent; the cursor is closed on every path that opens
     * one.
     */
    private String queryImagePath(Uri contentUri, String selection) {
        Cursor cursor = getContentResolver().query(contentUri, null, selection, null, null);
        if (cursor == null) {
            return null;
        }
        String path = null;
        int columnIndex = cursor.getColumnIndex("_data");
        if (cursor.moveToFirst() && columnIndex >= 0) {
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    /**
     * Resolves the picked uri into selectedImagePath by uri kind: media documents by id, download
     * documents by numeric id, plain content uris by direct query and file uris by their path;
     * other document authorities leave the path null.
     */
    private void handlePickedImage(Intent data) {
        selectedImagePath = null;
        Uri imageUri = data.getData();
        if (DocumentsContract.isDocumentUri(this, imageUri)) {
            String docId = DocumentsContract.getDocumentId(imageUri);
            if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                // A media document id looks like "image:42", so the part after the colon gives the
                // selection "_id=42" against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                selectedImagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(imageUri.getAuthority())) {
                // The download document id is parsed as a long. A non-numeric id leaves the path
                // null and no query runs.
                try {
                    Uri downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    selectedImagePath = queryImagePath(downloadUri, null);
                } catch (NumberFormatException e) {
                    selectedImagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            selectedImagePath = queryImagePath(imageUri, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            selectedImagePath = imageUri.getPath();
        }
        // The crop always starts from the original uri, even when no path was resolved.
        cropImage(imageUri);
    }

    /**
     * Builds the face tab strip: adjust mode spreads the tabs across the width, each tab shows its
     * face icon under a line indicator, and tapping a tab switches the pager.
     */
    private void initMagicIndicator() {
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(faceTypes.length);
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
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return faceIconResIds.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator lineIndicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                lineIndicator.setColors(Color.parseColor("#E04A24"));
                return lineIndicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.face_tab_icon_item, null);
                final ImageView iconView = (ImageView) view.findViewById(R.id.icon);
                iconView.setImageResource(faceIconResIds[index]);
                titleView.setContentView(view);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    // Entering scale grows linearly from 0.8 at enterPercent 0 to 1.3 at 1; at 0.5
                    // it is 0.8 + 0.5 × 0.5 = 1.05.
                    @Override
                    public void onEnter(int i, int i1, float enterPercent, boolean leftToRight) {
                        // 实现缩放
                        iconView.setScaleX(0.8f + (1.3f - 0.8f) * enterPercent);
                        iconView.setScaleY(0.8f + (1.3f - 0.8f) * enterPercent);
                    }

                    @Override
                    public void onLeave(int i, int i1, float leavePercent, boolean leftToRight) {
                        // Leaving reverses the scale from 1.3 down to 0.8; at leavePercent 0.4 it
                        // is 1.3 − 0.5 × 0.4 = 1.1.
                        iconView.setScaleX(1.3f + (0.8f - 1.3f) * leavePercent);
                        iconView.setScaleY(1.3f + (0.8f - 1.3f) * leavePercent);
                    }

                    @Override
                    public void onSelected(int i, int i1) {
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                    }
                });
                // The captured final index ties each tab to its own page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        faceImageVp.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding feeds the pager's scroll and selection to the indicator, which drives the
        // onEnter and onLeave scaling during swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind( magicIndicator, faceImageVp);
    }

    /**
     * The result returns on request code 2, where handlePickedImage starts the separate crop step.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // 裁剪参数，设置为 true 表示启用系统裁剪
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * Opens the zoom preview at the tapped image, using the info list whose bounds the click
     * handler refreshes just before calling.
     */
    private void openImagePreview(int index, List urls, View view, ArrayList thumbViewInfo) {
        GPreviewBuilder.from((Activity) context24)
                .setData(thumbViewInfo)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * Each face set is handed this activity as its selection listener, so chosen faces arrive
     * through onFaceInsert.
     */
    private void initFaceViewPager() {
        // Each face set gets its own fragment; creation order differs from the order they are
        // added below, which is what sets the tab order.
        lineFaceImage lineFaceImage24 = new lineFaceImage(TopicEditOrChangeWithCutPhotoActivity.this);
        lineFaceImage24.setFaceImageSelectInterface(TopicEditOrChangeWithCutPhotoActivity.this);
        FaceImageSelectFragment line_FaceImageSelectFragment = FaceImageSelectFragment.newInstance( "", "", lineFaceImage24);

        qqFaceImage qqFaceImage24 = new qqFaceImage(TopicEditOrChangeWithCutPhotoActivity.this);
        qqFaceImage24.setFaceImageSelectInterface(TopicEditOrChangeWithCutPhotoActivity.this);
        FaceImageSelectFragment qq_FaceImageSelectFragment = FaceImageSelectFragment.newInstance( "", "", qqFaceImage24);

        yangchongtouFaceImage yangchongtouFaceImage = new yangchongtouFaceImage(TopicEditOrChangeWithCutPhotoActivity.this);
        yangchongtouFaceImage.setFaceImageSelectInterface(TopicEditOrChangeWithCutPhotoActivity.this);
        FaceImageSelectFragment yangchogntou_FaceImageSelectFragment = FaceImageSelectFragment.newInstance( "", "", yangchongtouFaceImage);

        fujiaFaceImage fujiaFaceImage = new fujiaFaceImage(TopicEditOrChangeWithCutPhotoActivity.this);
        fujiaFaceImage.setFaceImageSelectInterface(TopicEditOrChangeWithCutPhotoActivity.this);
        FaceImageSelectFragment fujia_FaceImageSelectFragment = FaceImageSelectFragment.newInstance( "", "", fujiaFaceImage);

        // This order must match faceIconResIds so each tab icon sits over its own face set.
        faceFragments.add(qq_FaceImageSelectFragment);
        faceFragments.add(yangchogntou_FaceImageSelectFragment);
        faceFragments.add(line_FaceImageSelectFragment);
        faceFragments.add(fujia_FaceImageSelectFragment);

        faceImagePagerAdapter = new SimpleTabPagerAdapter (getSupportFragmentManager(), faceFragments, faceImageTitles);
        faceImageVp.setAdapter(faceImagePagerAdapter);
    }

    /**
     * Shows an indeterminate spinner titled as uploading; the upload branches of responseHandler
     * dismiss it.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(context24);
        progressDialog.setProgress(0);
        progressDialog.setTitle(getString(R.string.uploading_title));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void cropImage(Uri mCropUri) {
        startCrop(mCropUri);
    }

    /**
     * Scales the image so neither side exceeds the preference "avator_image_long_max" (default
     * "800") and writes it to topic_edit_image.jpg in the external cache, the same name
     * uploadImage sends. Returns false when saving fails, which stops the upload; a non-numeric
     * preference makes parseInt throw to the caller, where onActivityResult's crop branch catches
     * it.
     */
    private boolean compressAndSaveImage(String originalPath) {
        File outputFile = new File(context24.getExternalCacheDir(), "topic_edit_image.jpg");
        File originalFile = new File(originalPath);
        // 取得系统设定的长边大小
        int longSizeMax = Integer.parseInt(SharedPreferencesUtil.getInstance().getString("avator_image_long_max", "800"));
        BitmapTools bitmapTools = new BitmapTools();
        Bitmap smallBitmap = bitmapTools.compressBySize(originalFile.getPath(), longSizeMax, longSizeMax);
        try {
            bitmapTools.saveFile(smallBitmap, outputFile.getPath());
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("压缩图片出错");
            return false;
        }
        // Frees the bitmap's pixel memory once it has been written; it must not be used after
        // this.
        smallBitmap.recycle();
        return true;
    }

    private void buildThumbViewInfos(List imageUrls, ArrayList output) {
        for (int i = 0; i < imageUrls.size(); i++) {
            new SV(context24);
            String imageUrl = "http://" + SV.getForumSid() + imageUrls.get(i);
            output.add(new ThumbViewInfo(imageUrl));
        }
    }

    /**
     * Rebuilds imageItems, then creates and attaches the adapter on the first call only; later
     * calls just notify, which works because the adapter holds the same list object.
     */
    private void refreshImageGrid() {
        buildImageItems();
        if (imageAdapter == null) {
            imageAdapter = new SimpleAdapter(
                    this,
                    imageItems,
                    R.layout.grid_image_delete_item,
                    new String[] { "data" },
                    new int[] { R.id.grid_item_iv }
            ) {
                @Override
                public View getView(int index, View view, ViewGroup viewGroup) {
                    // The row is inflated from grid_image_delete_item, which holds the square
                    // image and the delete button.
                    final View row = super.getView(index, view, viewGroup);
                    final SquareImageView imageIv = (SquareImageView) row.findViewById(R.id.grid_item_iv);
                    ImageView deletePicIv = (ImageView) row.findViewById(R.id.del_bt);
                    // 取得图片框配置
                    // 生成thumbViewInfos
                    final ArrayList thumbViewInfos = new ArrayList<>();
                    buildThumbViewInfos(picBigUrls, thumbViewInfos);
                    final HashMap rowContent = (HashMap) imageItems.get(index);
                    final String dataType = (String) rowContent.get("data_type");

                    if (index != viewGroup.getChildCount()) {
                        return row;
                    }

                    // 如果该数据代表相机按钮
                    if (dataType.equals("camera")) {
                        // The camera tile needs the CAMERA permission before opening the camera.
                        imageIv.setBackgroundResource(R.drawable.upload_camera_tile);
                        imageIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 检查是否已经获取操作相机的权限
                                if (androidx.core.content.ContextCompat.checkSelfPermission(context24, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 2 is answered in onRequestPermissionsResult,
                                    // which opens the camera when granted.
                                    androidx.core.app.ActivityCompat.requestPermissions((Activity) context24, new String[]{Manifest.permission.CAMERA}, 2);
                                } else {
                                    // 打开相机获取图片
                                    openCamera();
                                }
                            }
                        });
                    } else if (dataType.equals("note")) {
                        // The gallery tile checks storage permission through
                        // openGalleryWithPermission.
                        imageIv.setBackgroundResource(R.drawable.upload_add_tile);
                        imageIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openGalleryWithPermission();
                            }
                        });
                    } else {
                        new SV(context24);
                        // Thumbnails use the small path, while the preview uses the big paths
                        // through thumbViewInfos.
                        String picUrl = "http://" + SV.getForumSid() + rowContent.get("pic_small");
                        com.bumptech.glide.Glide.with(context24)
                                .load(picUrl)
                                .placeholder(R.drawable.image_loading_placeholder)
                                .into(imageIv);

                        // 设定预览图片事件
                        imageIv.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                // 先重设一下框的位置
                                updateThumbBounds(imageGridview.getFirstVisiblePosition(), imageGridview, thumbViewInfos);
                                // 呼叫预览视窗
                                openImagePreview(index, picBigUrls, view, thumbViewInfos);
                            }
                        });
                    }

                    // Only uploaded images can be deleted; the camera and gallery tiles hide the
                    // button.
                    if (dataType.equals("image")) {
                        deletePicIv.setVisibility(View.VISIBLE);
                    } else {
                        deletePicIv.setVisibility(View.GONE);

                    }

                    // Image rows come first in imageItems, so for a visible delete button the row
                    // index is also the index into both URL lists. Removing it from both keeps
                    // them parallel; with images [a, b], deleting index 0 leaves [b] and the grid
                    // is rebuilt.
                    deletePicIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            picSmallUrls.remove(index);
                            picBigUrls.remove(index);
                            refreshImageGrid();
                        }
                    });

                    return row;
                }
            };
            imageGridview.setAdapter(imageAdapter);
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Compresses the file, fills the upload request with action "upload_post", the cached filename
     * and the stored password, shows the spinner and passes responseHandler to the task. The
     * handler's upload branches dismiss the spinner and add the returned URLs.
     */
    private void uploadImage(String imagePath) {
        // 先压缩图片
        if (compressAndSaveImage(imagePath) != true) {
            return;
        }
        // 开始上传图片
        ImageUpLoadVo imageUpLoadVo = new ImageUpLoadVo(context24);
        imageUpLoadVo.setAction("upload_post");
        imageUpLoadVo.setFilename("topic_edit_image.jpg");
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // Falls back to an empty password when none is stored.
        String password = sharedPreferencesUtil.getString("password", "");
        imageUpLoadVo.setPassword(password);
        // 显示progress dialog
        showProgressDialog();
        // 执行上传图片
        ImageUploadTask imageUploadTask = new ImageUploadTask(context24, responseHandler, imageUpLoadVo);
    }

    /**
     * Orders rows as all images, then the camera tile, then the gallery tile; with two images the
     * rows are [image, image, camera, note]. If picBigUrls is shorter than picSmallUrls, the get
     * for that index throws, the catch swallows it and that image gets no row.
     */
    private void buildImageItems() {
        //生成Gridview数据
        imageItems.clear();
        // 看看有没有之前已经加入的图片要加进去
        for (int i = 0; i < picSmallUrls.size(); i++) {
            try {
                HashMap map = new HashMap();
                map.put("data_type", "image");
                map.put("pic_small", picSmallUrls.get(i));
                map.put("pic_big", picBigUrls.get(i));
                imageItems.add(map);
            } catch (Exception e) {}
        }

        // 增加相机按钮
        HashMap noteItem = new HashMap();
        noteItem.put("data_type", "camera");
        noteItem.put("data1", R.drawable.upload_camera_tile);
        imageItems.add(noteItem);
        // 增加相册按钮
        HashMap addItem = new HashMap();
        addItem.put("data_type", "note");
        addItem.put("data1", R.drawable.upload_add_tile);
        imageItems.add(addItem);
    }

    /**
     * Asks for storage permission with request code 1 and returns; the permission callback then
     * opens the picker on grant, so the picker opens without a second tap.
     */
    private void openGalleryWithPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        openGalleryPicker();
    }

    /**
     * Dispatches results by msg.arg1, with msg.obj carrying the JSON response text. Each branch is
     * a separate if, and the callback returns false.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override public boolean handleMessage(Message msg) {
            // Post result: status_code "0" is success, and any other code shows status_msg. A JSON
            // parse failure or a non-string field value throws and falls into the catch, which
            // shows the generic request-failed dialog.
            if (msg.arg1 == 99999945) {
                try {
                    // The hud is dismissed before parsing so it closes even when parsing throws.
                    // Such exceptions are reported by the catch below.
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject messageObject = new JSONObject((String) msg.obj);
                    String statusCode = (String) messageObject.get("status_code");
                    String statusMsg = (String) messageObject.get("status_msg");
                    String showStatusMsg = (String) messageObject.get("show_status_msg");

                    if (statusCode.equals("0")) {
                        System.out.println("(String) msg.obj)" + (String) msg.obj);
                        Toast.makeText(context24, R.string.topic_post_success_toast, Toast.LENGTH_SHORT).show();
                        Gson gson = new Gson();
                        Topic_PostEditLayout topic_postEditLayout = gson.fromJson((String) msg.obj, Topic_PostEditLayout.class);

                        // 清空sharePreferenceInfo 信息
                        if (editingTopic == null) {
                            // Clearing the fields, draft keys and lists before finish matters
                            // because finish leads to onStop, which saves the current fields and
                            // lists as the new draft; clearing first makes that saved draft empty.
                            topicTitle.setText("");
                            topicContent.setText("");
                            SharedPreferencesUtil.getInstance().putString("topicDetailContent", "");
                            SharedPreferencesUtil.getInstance().putString("topicDetailTitle", "");
                            picBigUrls.clear();
                            picSmallUrls.clear();
                        }

                        if (editingTopic == null) {
                            // 打开部落新帖子
                            String topicId = (String) messageObject.get("topic_id");
                            Intent intent = new Intent(context24, TopicDetailActivity.class);
                            // The detail screen reads the new id under the key "topid".
                            intent.putExtra("topid", topicId);
                            intent.putExtra("activity_title", activityTitle);
                            context24.startActivity(intent);
                        }

                        if (editingTopic == null) {
                            // 发射loadagain事件
                            EventBus.getDefault().post(new LoadAgainTopicInfoEven(region, topic_postEditLayout));
                        } else {
                            // 发射topic已经更新的事件
                            EventBus.getDefault().post(new RefreshTopicInfoEven(region, topic_postEditLayout));
                        }
                        // Both modes close the editor after a successful post.
                        finish();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context24, statusMsg);
                    }
                }catch (Exception e) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context24, getString(R.string.topic_request_failed_msg));
                }
            }

            if (msg.arg1 == 99999943) {
                // This result only closes the progress hud.
                ProgressHudHelper.scheduleDismiss();
            }

            // Upload result: on status "0" the parsed pic_big and pic_small are appended together,
            // keeping the lists parallel, and the grid is rebuilt. Every path dismisses the
            // spinner before showing a toast or dialog.
            if (msg.arg1 == 99999967) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject messageObject = new JSONObject((String) msg.obj);
                    String statusCode = (String) messageObject.get("status_code");
                    String statusMsg = (String) messageObject.get("status_msg");
                    String showStatusMsg = (String) messageObject.get("show_status_msg");

                    if (statusCode.equals("0")) {
                        dismissProgressDialog();
                        Toast.makeText(context24, context24.getString(R.string.image_upload_success_toast) ,Toast.LENGTH_SHORT).show();
                        Gson gson = new Gson();
                        Upload_UploadLayout upload_uploadLayout = gson.fromJson((String) msg.obj, Upload_UploadLayout.class);
                        picBigUrls.add(upload_uploadLayout.pic_big);
                        picSmallUrls.add(upload_uploadLayout.pic_small);
                        refreshImageGrid();
                    } else {
                        dismissProgressDialog();
                        AlertDialogNativeUtil.AlertDialogConnectERR(context24, statusMsg);
                    }
                }catch (Exception e) {
                    dismissProgressDialog();
                    AlertDialogNativeUtil.AlertDialogConnectERR(context24, getString(R.string.upload_failed_msg));
                }
            }

            if (msg.arg1 == 99999965) {
                // Closes both the spinner and the hud, then shows the generic upload failure.
                dismissProgressDialog();
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context24, getString(R.string.upload_failed_msg));
            }

            return false;
        }
    });

    /**
     * 更新显示全部的框位置
     *
     */
    private void updateThumbBounds (int start, GridView srcView, ArrayList thumbViewInfos) {
        // Grid child i − start holds preview item i, because getChildAt counts only visible rows;
        // with start 3, item 3 reads child 0. Items with no visible child get an empty Rect, and
        // items before start are left as they were.
        for (int i = start; i < thumbViewInfos.size(); i++) {
            View view = srcView.getChildAt(i - start);
            Rect rect = new Rect();
            if (view != null) {
                ImageView mSquareImageView = (ImageView) view.findViewById(R.id.grid_item_iv);
                mSquareImageView.getGlobalVisibleRect(rect);
            }
            ((ThumbViewInfo)thumbViewInfos.get(i)).setBounds(rect);
        }
    }

    /**
     * Recreates an empty topic_edit_image.jpg in the external cache and tells the crop activity to
     * write its JPEG there; onActivityResult case 3 reads the same path. A failure to create the
     * file is only printed.
     */
    private void startCrop(Uri uri) {
        File outputFile = new File(getExternalCacheDir(), "topic_edit_image.jpg");
        try {
            if (outputFile.exists()) {
                outputFile.delete();
            }
            outputFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropOutputUri = Uri.fromFile(outputFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android N 以上需要授予裁剪程序读取该 Uri 的权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // With return-data false the crop result is the output file rather than a bitmap in the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        startActivityForResult(intent, 3);
    }

    /**
     * Captures to zhaoxiang_image.jpg in the external cache. On N and above the file is shared
     * through the FileProvider authority as a content uri, and older versions use a plain file
     * uri; the result returns on request code 1 and is then cropped.
     */
    public void openCamera() {
        File takePhotoImage = new File(getExternalCacheDir(), "zhaoxiang_image.jpg");
        try {
            if (takePhotoImage.exists()) {
                takePhotoImage.delete();
            }
            takePhotoImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, "hk.dorvira.hkm6.activity.imageprovider", takePhotoImage);
        } else {
            cameraImageUri = Uri.fromFile(takePhotoImage);
        }

        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    public void initData() {
        // 绑定topic title资料
        // 返回按钮事件
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Edit mode shows a fixed edit title; new-topic mode shows the intent's title, or empty
        // text when none was passed.
        if (editingTopic == null) {
            if (activityTitle != null) {
                mainActivityTitleTv.setText(activityTitle);
            } else {
                mainActivityTitleTv.setText("");
            }
        } else {
            mainActivityTitleTv.setText(R.string.topic_edit_title);
        }

        // 设定发送btn文字
        toolbarRightTv.setText(R.string.topic_send);
        toolbarRightTv.setVisibility(View.VISIBLE);
        // Sends a new topic as "topic_new", or an edit as "post_edit" with the bean's floor and
        // post id, always with title, content, password, region and the big image paths. The hud
        // shown here is closed by responseHandler.
        toolbarRightTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // 显示progresshuddialog
                ProgressHudHelper.showDim_background(context24);
                // 呼叫http api
                TopicNewOrChangeVo topicNewOrChangeVo = new TopicNewOrChangeVo(context24);
                if (editingTopic == null) {
                    topicNewOrChangeVo.setAction("topic_new");
                } else {
                    topicNewOrChangeVo.setAction("post_edit");
                    topicNewOrChangeVo.setFloor(editingTopic.getFloor());
                }
                topicNewOrChangeVo.setTitle(topicTitle.getText().toString());
                topicNewOrChangeVo.setContent(topicContent.getText().toString());
                SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
                // Unlike the upload path, this reads the password without a default.
                String password = sharedPreferencesUtil.getString("password");
                topicNewOrChangeVo.setPassword(password);
                topicNewOrChangeVo.setRegion(region);
                topicNewOrChangeVo.setPic_list(picBigUrls);
                if (editingTopic != null) {
                    topicNewOrChangeVo.setPost_id(editingTopic.getPost_id());
                }
                TopicPostTask topicNewTask = new TopicPostTask(context24, responseHandler, topicNewOrChangeVo);
            }
        });

        // 设定表情按钮
        biaoqing.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles only the face panel and its label, leaving the image grid and keyboard
                // as they are.
                if (biaoqingLy.getVisibility() == View.GONE) {
                    biaoqingLy.setVisibility(View.VISIBLE);
                    biaoqing.setText(getString(R.string.biaoqing_hide));
                } else {
                    biaoqingLy.setVisibility(View.GONE);
                    biaoqing.setText(getString(R.string.biaoqing_show));
                }
            }
        });

        // 显示图片框
        topicContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Both focus states do the same thing: the face panel hides and the image grid shows.
            @Override
            public void onFocusChange(View view, boolean b) {
                // 如果失去焦点
                if (!b) {
                    // 隐藏表情框
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                    imageGridviewLy.setVisibility(View.VISIBLE);
                } else {
                    // 如果得到焦点
                    // 隐藏表情框
                    faceTgIb.setSelected(true);
                    biaoqingLy.setVisibility(View.GONE);
                    imageGridviewLy.setVisibility(View.VISIBLE);
                }
            }
        });

        // 显示图片框
        topicContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏表情框
                faceTgIb.setSelected(true);
                biaoqingLy.setVisibility(View.GONE);
                imageGridviewLy.setVisibility(View.VISIBLE);
            }
        });

        // 表情按钮图标变化
        faceTgIb.setSelected(true);
        // Selected means the face panel is hidden. Tapping swaps the face panel and image grid,
        // hiding the keyboard when faces open and refocusing the content with the keyboard when
        // they close.
        faceTgIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( faceTgIb.isSelected()) {
                    faceTgIb.setSelected(false);
                    biaoqingLy.setVisibility(View.VISIBLE);
                    imageGridviewLy.setVisibility(View.GONE);
                    IMEUtils.hideSoftInput(topicContent);
                }  else {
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
                // Sends a delete key down and up only while the content has focus, so the EditText
                // handles it like a hardware delete key at the cursor.
                if (topicContent.isFocused()) {
                    KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                    topicContent.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                    topicContent.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
                }
            }
        });

        // 表情指示器
        initMagicIndicator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_edit_or_change;
    }

    @Override
    public void initView() {
        // The face filter is set before any text is set or inserted, so restored draft or edit
        // text passes through it as well.
        InputFilter[] filters = {new FaceInputFilter(this)};
        topicContent.setFilters(filters);

        // The draft is loaded in both modes; edit mode then clears it below.
        String topicTitleInfo = SharedPreferencesUtil.getInstance().getString("topicDetailTitle", "");
        String topicContentInfo = SharedPreferencesUtil.getInstance().getString("topicDetailContent", "");
        topicTitle.setText(topicTitleInfo);
        // After clearing, the selection start is 0, so the draft content is inserted at the
        // beginning.
        topicContent.setText("");
        // 得到光标所在位置
        int index = topicContent.getSelectionStart();
        // 在光标处插入文字
        topicContent.getText().insert(index, topicContentInfo);
        // 设置可以得到焦点
        topicContent.setFocusable(true);

        // 处理编辑部落的清况
        if (editingTopic != null) {
            // Edit mode discards the draft and shows the bean's own title and content.
            topicTitle.setText("");
            topicContent.setText("");
            // 如果是编辑贴子
            String topicContentInfo2 = editingTopic.getContent();
            if (editingTopic.getTitle() != null && ! editingTopic.getTitle().equals("")) {
                topicTitle.setText(editingTopic.getTitle());
            } else {
                // An empty title hides the field but keeps its layout space.
                topicTitle.setVisibility(View.INVISIBLE);
            }

            if (editingTopic.getContent() != null) {
                topicContent.setText("");
                // 得到光标所在位置
                int index2 = topicContent.getSelectionStart();
                // 在光标处插入文字
                topicContent.getText().insert(index2, topicContentInfo2);
                // 设置可以得到焦点
                topicContent.setFocusable(true);
            }

            if (editingTopic.getPic_url_big() != null) {
                // The bean's lists replace the fields themselves, so later adds and deletes act on
                // those lists.
                picBigUrls = editingTopic.getPic_url_big();
            }

            if (editingTopic.getSmall_pic_list() != null) {
                picSmallUrls = editingTopic.getSmall_pic_list();
            }
        }

        // 初始化表情viewpage
        initFaceViewPager();

        // 设定初始值
        if (editingTopic == null) {
            // Restores the draft image lists from the stored JSON arrays, defaulting to "[]". The
            // big list is padded with "" to the small list's length, so small of 3 and big of 2
            // give a big list ending in "", and extra big entries are dropped. Both arrays are
            // parsed before clearing, so a malformed array leaves the lists untouched.
            String picSmallJsonString = SharedPreferencesUtil.getInstance().getString("topicPicSmall", "[]");
            String picBigJsonString = SharedPreferencesUtil.getInstance().getString("topicPicBig", "[]");
            try {
                JSONArray topicPicsSmall = new JSONArray(picSmallJsonString);
                JSONArray topicPicsBig = new JSONArray(picBigJsonString);
                picBigUrls.clear();
                picSmallUrls.clear();
                for (int i = 0; i < topicPicsSmall.length(); i++) {
                    if (i < topicPicsBig.length()) {
                        picBigUrls.add(topicPicsBig.get(i));
                    } else {
                        picBigUrls.add("");
                    }
                    picSmallUrls.add(topicPicsSmall.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            refreshImageGrid();
        }

        // Edit mode builds the grid only when the bean has a non-empty title; in new-topic mode
        // this repeats the refresh above, which the second time only notifies the existing
        // adapter.
        if (editingTopic == null || editingTopic.getTitle() != null && !editingTopic.getTitle().equals("")) {
            // 刷新图片框
            refreshImageGrid();
        }
    }

    @Override
    public void initToolbar() {

    }

    // call camera or pick from gallery result here
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of -1 is Activity.RESULT_OK; cancelled or failed results do nothing. Camera
        // and gallery both lead to the crop, and the crop leads to upload.
        switch (requestCode) {
            case 1: // 相机拍照
                if (resultCode == -1) {
                    // 裁剪图片
                    try {
                        cropImage(cameraImageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2: // 相册选择
                if (resultCode == -1) {
                    handlePickedImage(data);
                }
                break;
            case 3: // 剪切图片
                if (resultCode == -1) {
                    imageCaptured = true;
                    try {
                        File cropFile = new File(getExternalCacheDir(), "topic_edit_image.jpg");
                        if (cropFile.exists()) {
                            // This is the same cache path startCrop gave the crop activity as its
                            // output.
                            String imagePath = cropFile.getPath(); // 使用返回的图片路径
                            uploadImage(imagePath);
                        } else {
                            Toast.makeText(context24, getString(R.string.crop_file_missing_toast), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        editingTopic = (TopicChangeBean) intent.getSerializableExtra("topic_edit_bean");
        // A null topic_edit_bean selects new-topic mode; the "type" extra becomes the region sent
        // with the post.
        region = intent.getStringExtra("type");
        activityTitle = intent.getStringExtra("activity_title");

        super.onCreate(savedInstanceState);
        context24 = this;

        // 初始化图片浏览
        ZoomMediaLoader.getInstance().init(new TopicDetailPopImageLoader());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Storage (code 1) opens the gallery picker on grant and camera (code 2) opens the camera;
        // both denials show the same storage-denied toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryPicker();
                } else {
                    Toast.makeText(context24, getString(R.string.storage_permission_denied_toast), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    Toast.makeText(context24, getString(R.string.storage_permission_denied_toast), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        // 在关闭activity时把SharedPreference记录起来
        if (editingTopic == null) {
            // Only new topics keep a draft; edit mode never writes these keys.
            SharedPreferencesUtil.getInstance().putString("topicDetailContent", topicContent.getText().toString());
        }

        if (editingTopic == null) {
            SharedPreferencesUtil.getInstance().putString("topicDetailTitle", topicTitle.getText().toString());
        }

        if (editingTopic == null) {
            // 记录topic的图片资讯
            JSONArray picAddressSmallJson = new JSONArray();
            // Stored as JSON arrays such as ["a","b"], which initView parses back into the lists.
            for (int i =0; i < picSmallUrls.size(); i++) {
                picAddressSmallJson.put(picSmallUrls.get(i));
            }
            SharedPreferencesUtil.getInstance().putString("topicPicSmall", picAddressSmallJson.toString());
        }

        if (editingTopic == null) {
            // 记录topic的图片资讯
            JSONArray picAddressBigJson = new JSONArray();
            for (int i =0; i < picBigUrls.size(); i++) {
                picAddressBigJson.put(picBigUrls.get(i));
            }
            SharedPreferencesUtil.getInstance().putString("topicPicBig", picAddressBigJson.toString());
        }

        // 执行父类的 onStop
        super.onStop();
    }

    @Override
    public void onFaceInsert(String text) {
        // Faces are inserted only while the content field has focus; with a selection they go in
        // at its start without replacing it.
        if (topicContent.isFocused()) {
            int index = topicContent.getSelectionStart();
            topicContent.getText().insert(index, text);
        }
    }
}
