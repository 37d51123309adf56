/*
 * Turns an image Uri returned in a picker Intent into a file path. getImageFromNote calls the
 * KitKat handler, which stores its result in the imagePath field, then returns that field. The
 * handler branches on document, content and file Uris and uses getImagePath for any content query.
 * Because the result is held in a field, each call overwrites the one before it.
 */
package hk.dorvira.hkm6.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class ImageProuder {

    /**
     * Result of the latest resolution, read by getImageFromNote right after the handler sets it.
     */
    private String imagePath;

    /**
     * Returns the DATA column of the first row, or null when there is no cursor, no row or no DATA column. The
     * cursor is closed in both cases.
     */
    private  String getImagePath(Activity activity, Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = activity.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // MediaStore.Images.Media.DATA在SD中存的值是真实路径
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    private void handleImageBeforeKitKat(Intent data, Activity activity) {
        // Queries the Uri as given, with no selection.
        Uri uri = data.getData();

        imagePath = getImagePath(activity, uri, null);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent date, Activity activity) {
        // Cleared first so that a Uri matching no branch returns null instead of the previous
        // path.
        imagePath = null;
        Uri uri = date.getData();

        // 判断数据是否是Documetr Uri, 如果是,则使用document id来处理
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document Uris from other authorities match neither branch, so imagePath stays null.
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" yields "42".
                String id = docId.split(":")[1]; // 解析出数字格式的ID
                // With id "42" the selection becomes "_id=42", used against the external images
                // table.
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Only numeric download document ids are resolved; others leave imagePath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(activity, contentUri, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }

            }

        }// 如果是content类型的Uri, 则使用普通方式处理
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(activity, uri, null);
        }// 如果是file类型的Uri, 直接获取图片路径即可
        else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File Uris already carry the path, so no query is made.
            imagePath = uri.getPath();
        }
    }

    public String getImageFromNote(Activity activity,Intent data){
        handleImageOnKitKat(data,activity);
        return imagePath;
    }






}
