// Stands in for the unserved library TakePhoto 4.x (com.jph.takephoto); own code written from the
// app's calls: starts the picker, camera and crop screens and turns their results into a TResult.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_GALLERY = 2001;
    private static final int CAPTURE = 2002;
    private static final int CROP = 2003;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private Uri captureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this(TContextWrap.of(activity), listener);
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this(TContextWrap.of(fragment), listener);
    }

    private TakePhotoImpl(TContextWrap contextWrap, TakeResultListener listener) {
        this.contextWrap = contextWrap;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        pickFromGallery(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pickFromGallery(outPutUri, options);
    }

    private void pickFromGallery(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri != null ? outPutUri : Uri.fromFile(newFile("crop"));
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, PICK_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null, outPutUri != null ? outPutUri : Uri.fromFile(newFile("capture")));
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options, Uri.fromFile(newFile("capture")));
    }

    private void capture(Uri outPutUri, CropOptions options, Uri captureUri) {
        this.outPutUri = outPutUri != null ? outPutUri : Uri.fromFile(newFile("crop"));
        this.cropOptions = options;
        this.captureUri = captureUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareable(captureUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, CAPTURE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored, so no progress dialog appears while compressing.
        // TakePhoto instead shows a waiting dialog during compression when the flag is true.
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto.compress");
        cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.crop");
        outPutUri = savedInstanceState.getParcelable("takephoto.output");
        captureUri = savedInstanceState.getParcelable("takephoto.capture");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("takephoto.compress", compressConfig);
        outState.putSerializable("takephoto.crop", cropOptions);
        outState.putParcelable("takephoto.output", outPutUri);
        outState.putParcelable("takephoto.capture", captureUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_GALLERY && requestCode != CAPTURE && requestCode != CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            File image;
            if (requestCode == PICK_GALLERY) {
                if (data == null || data.getData() == null) throw new IOException("no image was picked");
                image = copyToFile(data.getData());
            } else if (requestCode == CAPTURE) {
                image = new File(captureUri.getPath());
            } else {
                image = new File(outPutUri.getPath());
            }
            if (requestCode != CROP && cropOptions != null) {
                crop(Uri.fromFile(image));
                return;
            }
            if (!image.isFile() || image.length() == 0) throw new IOException("no image at " + image);
            TImage result = new TImage(compressConfig == null ? image.getPath() : compress(image));
            listener.takeSuccess(TResult.of(result));
        } catch (Exception e) {
            listener.takeFail(TResult.of(null), e.toString());
        }
    }

    private void crop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri input = shareable(source);
        Uri output = shareable(outPutUri);
        intent.setDataAndType(input, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        if (cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
            intent.putExtra("aspectX", cropOptions.getAspectX());
            intent.putExtra("aspectY", cropOptions.getAspectY());
        }
        if (cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
            intent.putExtra("outputX", cropOptions.getOutputX());
            intent.putExtra("outputY", cropOptions.getOutputY());
        }
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        ClipData clip = ClipData.newRawUri("input", input);
        clip.addItem(new ClipData.Item(output));
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, CROP);
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (contextWrap.getFragment() != null) contextWrap.getFragment().startActivityForResult(intent, requestCode);
            else contextWrap.getActivity().startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            listener.takeFail(TResult.of(null), e.toString());
        }
    }

    private Context context() {
        return contextWrap.getActivity();
    }

    /** A file: Uri becomes a content: Uri of the app's FileProvider, which other apps may read and write. */
    private Uri shareable(Uri uri) {
        if (!"file".equals(uri.getScheme())) return uri;
        File file = new File(uri.getPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        return FileProvider.getUriForFile(context(), context().getPackageName() + ".fileprovider", file);
    }

    private File newFile(String prefix) {
        File dir = context().getExternalCacheDir() != null ? context().getExternalCacheDir() : context().getCacheDir();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    private File copyToFile(Uri uri) throws IOException {
        File file = newFile("pick");
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    /** Scales the image to maxPixel on its long side and lowers the JPEG quality until it fits in maxSize bytes. */
    private String compress(File image) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int maxPixel = compressConfig.getMaxPixel() > 0 ? compressConfig.getMaxPixel() : Integer.MAX_VALUE;
        int maxSize = compressConfig.getMaxSize() > 0 ? compressConfig.getMaxSize() : Integer.MAX_VALUE;
        if (longSide <= maxPixel && image.length() <= maxSize) return image.getPath();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= maxPixel) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath(), options);
        if (bitmap == null) throw new IOException("not an image: " + image);
        float scale = maxPixel / (float) Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > maxSize && quality > 0);
        File file = newFile("compress");
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getPath();
    }
}
