/*
 * Manages a five-column photo grid where the user picks pictures from the camera or album, uploads
 * each one and collects the server's image URLs. addDefaultItems seeds the list with a camera tile
 * and a note tile, and uploaded images are inserted ahead of them. onCameraClick and onNoteClick
 * hand off to TakePhotoHelper, takeSuccess uploads the compressed file, and uploadHandler adds the
 * returned image and refreshes the grid. Long-press drags reorder items and onFinishDrag caches
 * the list. Hosts read the result through getPicBigList and clear it with resetItems.
 */
package hk.dorvira.hkm6.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jph.takephoto.model.TResult;

import hk.braderix.m6.obj.layout.Upload_UploadLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.LoginMainActivity;
import hk.dorvira.hkm6.adapter.PhotoGridAdapter;
import hk.dorvira.hkm6.bean.topic.ImageUpLoadItemBean;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.LoginCheck;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.TakePhotoHelper;
import hk.dorvira.hkm6.widget.dragRecyclerview.helper.MyItemTouchCallback;
import hk.dorvira.hkm6.widget.dragRecyclerview.helper.OnRecyclerItemClickListener;
import hk.dorvira.hkm6.widget.dragRecyclerview.utils.ACache;
import hk.dorvira.hkm6.widget.dragRecyclerview.utils.VibratorUtil;
import hk.dorvira.hkm6.widget.previewlibrary.GPreviewBuilder;
import hk.dorvira.hkm6.widget.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

import com.jph.takephoto.app.TakePhotoFragment;

import org.json.JSONObject;

public class FaceImageUpLoadFragment extends TakePhotoFragment implements MyItemTouchCallback.OnDragListener, PhotoGridAdapter.OnPhotoClickListener {
    private TakePhotoHelper takePhotoHelper;

    PhotoGridAdapter imageAdapter;
    GridLayoutManager gridLayoutManager;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Raw list of ImageUpLoadItemBean shared with PhotoGridAdapter; uploads are inserted ahead of
     * the two default tiles, so the code here treats the last two positions as non-image items.
     */
    private List imageItems = new ArrayList();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String firstParam;
    private String secondParam;
    Unbinder binder;
    ProgressDialog progressDialog = null;
    int startIndex = 1;
    int endIndex = 2;

    public FaceImageUpLoadFragment() {
    }

    /**
     * Stores both strings in the arguments bundle so they survive re-creation; onCreate reads them
     * back into firstParam and secondParam.
     */
    public static FaceImageUpLoadFragment newInstance(String param1, String param2) {
        FaceImageUpLoadFragment fragment = new FaceImageUpLoadFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.face_image_upload, container, false);

        binder = ButterKnife.bind(this, view);
        takePhotoHelper = new TakePhotoHelper();
        try{
            // Limits come from shared preferences as strings, with defaults of 800 for the long
            // edge and 2 for the size in megabytes; the megabyte figure is converted to bytes
            // before it reaches the helper, e.g. 2 * 1024 * 1024 = 2097152.
            String post_image_long_max = SharedPreferencesUtil.getInstance().getString("post_image_long_max", "800");
            String post_image_size_max_m = SharedPreferencesUtil.getInstance().getString("post_image_size_max_m", "2");
            // A non-numeric size value throws here, and the catch below then skips all three
            // setters, so this code leaves the helper unconfigured.
            int post_image_size_max_mint = Integer.valueOf(post_image_size_max_m);
            String post_image_size_max_mint_byte = String.valueOf(post_image_size_max_mint * 1024 * 1024);
            takePhotoHelper.setImage_size(post_image_size_max_mint_byte);
            // The same long-edge value is used for both height and width.
            takePhotoHelper.setImage_height(post_image_long_max);
            takePhotoHelper.setImage_width(post_image_long_max);
        } catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recyclerView field, so nothing may touch it after this point.
        binder.unbind();
    }

    @Override
    public void onFinishDrag() {
        // Persists the reordered list under the key items through ACache; the cast holds because
        // imageItems is created as an ArrayList. The adapter is then notified of the whole data
        // set.
        ACache.get(getActivity()).put("items", (ArrayList<ImageUpLoadItemBean>) imageItems);
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilds the list to just the camera and note tiles before the first refresh, so any
        // items from an earlier view are dropped.
        addDefaultItems();
        refreshList();
    }

    /**
     * The first call builds the adapter, the five-column grid, drag support and the long-press
     * listener; later calls only notify the adapter that imageItems changed.
     */
    private void refreshList() {
        if (imageAdapter == null) {
            imageAdapter = new PhotoGridAdapter(R.layout.item_pic, imageItems);
            imageAdapter.setOnPhotoClickListener(this);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(imageAdapter);
            gridLayoutManager = new GridLayoutManager(getActivity(), 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            // MyItemTouchCallback works on the adapter and reports the end of a drag through
            // onFinishDrag, which this fragment implements.
            itemTouchHelper = new ItemTouchHelper(new MyItemTouchCallback(imageAdapter).setOnDragListener(this));
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {

                }

                @Override
                public void onLongClick(RecyclerView.ViewHolder vh) {
                    // The last two positions hold the camera and note tiles, so a long press there
                    // starts no drag; e.g. with four items, positions 2 and 3 are ignored and only
                    // 0 and 1 can be dragged.
                    if (vh.getLayoutPosition() == imageItems.size() - 1 || vh.getLayoutPosition() == imageItems.size() - 2) {
                        return;
                    }
                    itemTouchHelper.startDrag(vh);
                    VibratorUtil.Vibrate(getActivity(), 70);
                }
            });
        } else {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets imageItems to exactly two entries, the camera tile and then the note tile, each
     * carrying a drawable resource id as its data.
     */
    private void addDefaultItems() {
        imageItems.clear();
        ImageUpLoadItemBean imageUpLoadItemBean = new ImageUpLoadItemBean();
        imageUpLoadItemBean.setData_type("camera");
        imageUpLoadItemBean.setData(R.drawable.camera_default);
        imageItems.add(imageUpLoadItemBean);

        ImageUpLoadItemBean imageUpLoadItemBean1 = new ImageUpLoadItemBean();
        imageUpLoadItemBean1.setData_type("note");
        imageUpLoadItemBean1.setData(R.drawable.image_alert);
        imageItems.add(imageUpLoadItemBean1);
    }

    /**
     * From the first visible grid position onward, records the global on-screen rectangle of each
     * item's thumbnail. Positions whose view is not laid out get an empty Rect, and items before
     * firstVisiablePos are left as they were.
     */
    private void setThumbBounds(int firstVisiablePos, GridLayoutManager gridLayoutManager, ArrayList<ThumbViewInfo> list) {
        for (int i = firstVisiablePos; i < list.size(); i++) {
            View viewByPosition = gridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (viewByPosition != null) {
                ImageView thumbView = (ImageView) viewByPosition.findViewById(R.id.photoGrid_image);
                thumbView.getGlobalVisibleRect(bounds);
            }
            list.get(i).setBounds(bounds);
        }
    }

    private void showPreview(int dCurrentIndex, ArrayList<ThumbViewInfo> list) {

        // Casts the context to Activity, so the fragment must be attached to an Activity host when
        // a preview is opened.
        GPreviewBuilder.from((Activity) getContext())
                .setData(list)
                .setCurrentIndex(dCurrentIndex)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();

    }

    @Override
    public void onPreviewClick(View view, int itemIndex, ArrayList<ThumbViewInfo> previewItems) {
        // Bounds are filled in before showPreview so the preview receives them along with the
        // list.
        setThumbBounds(gridLayoutManager.findFirstVisibleItemPosition(), gridLayoutManager, previewItems);
        showPreview(itemIndex, previewItems);
    }

    @Override
    public void onCameraClick(View view, int itemIndex) {
        // A user who is not logged in is sent to LoginMainActivity instead of the camera; nothing
        // here retries the tap after login.
        if (!LoginCheck.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), LoginMainActivity.class);
            intent.putExtra("'action", "MainActivity");
            getContext().startActivity(intent);
        } else {
            takePhotoHelper.getPhotoFromCamera(getTakePhoto());
        }
    }

    @Override
    public void onNoteClick(View view, int itemIndex) {
        // Same login gate as onCameraClick, but a logged-in user picks from the album.
        if (!LoginCheck.isLogin(getContext())) {
            Intent intent = new Intent(getContext(), LoginMainActivity.class);
            intent.putExtra("'action", "MainActivity");
            getContext().startActivity(intent);
        } else {
            takePhotoHelper.getPhotoFromAlbum(getTakePhoto());
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Gets the messages for the upload started in takeSuccess. When arg1 is 99999967, msg.obj is a
     * JSON string: status_code 0 adds the new image, and any other code shows status_msg in a
     * dialog. When arg1 is 99999965, the progress is closed and the network-failure dialog is
     * shown. Returning false leaves the message unconsumed.
     */
    Handler uploadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == 99999967) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {
                        dismissProgress();
                        Toast.makeText(getContext(), getContext().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                        Gson gson = new Gson();
                        // The same reply string is parsed a second time, this time with Gson, to
                        // read pic_big and pic_small.
                        Upload_UploadLayout obj = gson.fromJson((String) msg.obj, Upload_UploadLayout.class);

                        ImageUpLoadItemBean imageUpLoadItemBean = new ImageUpLoadItemBean();
                        imageUpLoadItemBean.setData_type("image");
                        imageUpLoadItemBean.setPic_big(obj.pic_big);
                        imageUpLoadItemBean.setPic_small(obj.pic_small);
                        // Inserts just before the two default tiles: with [camera, note] the index
                        // is 0, giving [image, camera, note], and the next upload goes in at index
                        // 1, so images stay in upload order. The guard keeps the index at 0 if
                        // fewer than two items exist.
                        imageItems.add(imageItems.size() - 2 < 0 ? 0 : imageItems.size() - 2, imageUpLoadItemBean);
                        refreshList();

                    } else {
                        dismissProgress();
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    dismissProgress();
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.networkfailedmsg));
                }

            }
            if (msg.arg1 == 99999965) {
                dismissProgress();
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.networkfailedmsg));
            }

            return false;
        }
    });

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // If the result carries no image, the path stays empty and the upload is still started.
        String filePath = "";
        if (result.getImage() != null) {
            filePath = result.getImage().getCompressPath();
        }
        showProgress();
        // The reply arrives later on uploadHandler, which closes the dialog opened just above.
        takePhotoHelper.UploadImage2ServerPostWithTakePhoto(getContext(), uploadHandler, filePath);
    }

    private void showProgress() {
        // Each call makes a new dialog and overwrites the field, so dismissProgress closes only
        // the most recent one.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgress(0);
        progressDialog.setTitle(getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Drops every uploaded image and restores the two default tiles; the adapter is notified only
     * if the grid has been built.
     */
    public void resetItems() {
        addDefaultItems();
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Walks i from size-1 down to 2 and reads index size-1-i, which runs from 0 up to size-3. E.g.
     * with four items it returns pic_big of items 0 and 1, in that order, and skips the last two
     * positions where the default tiles sit.
     */
    public List getPicBigList() {
        List comment_photoes = new ArrayList<>();
        for (int i = imageItems.size() - 1; i > 1; i--) {
            comment_photoes.add(((ImageUpLoadItemBean) imageItems.get(imageItems.size() - 1 - i)).getPic_big());
        }
        return comment_photoes;
    }
}
