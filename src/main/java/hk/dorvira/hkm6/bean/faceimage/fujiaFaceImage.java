/*
 * Supplies one emoji set: getFaceData copies the fujia_drawing array from face_Image into a new
 * list for the panel to display. OnClickEven turns a clicked index into a tag string and hands it
 * to the FaceInsertListener set through setFaceImageSelectInterface. Clicks that arrive before a
 * listener is set are dropped, so the setter must be called before clicks should insert anything.
 */
package hk.dorvira.hkm6.bean.faceimage;

import android.content.Context;

import hk.dorvira.hkm6.constant.face_Image;

import java.util.ArrayList;
import java.util.List;

import listener.FaceInsertListener;

public class fujiaFaceImage extends faceImageBase implements face_Image {
    /*
    付加表情
     */
    Context context;
    FaceInsertListener faceImageSelectInterface;

    public fujiaFaceImage(Context context) {
        this.context = context;
    }

    @Override
    public void OnClickEven(int position) {
        // The number is plain concatenation with no padding: position 0 gives "[:s_301:]" and
        // position 9 gives "[:s_3010:]".
        String strInsert = "[:s_30" + (position + 1) + ":]";
        if (faceImageSelectInterface != null)
            faceImageSelectInterface.onFaceInsert(strInsert);
    }

    /**
     * 获取数据源
     */
    @Override
    public List getFaceData() {
        // A fresh list is built on each call, so changes to it do not affect the fujia_drawing
        // array.
        List list = new ArrayList();
        for (int i = 0; i < fujia_drawing.length; i++) {
            list.add(fujia_drawing[i]);
        }
        return list;
    }

    public FaceInsertListener getFaceImageSelectInterface() {
        return faceImageSelectInterface;
    }

    public void setFaceImageSelectInterface(FaceInsertListener faceImageSelectInterface) {
        this.faceImageSelectInterface = faceImageSelectInterface;
    }
}
