/*
 * Supplies the yangchongtou_drawing emoji set: getFaceData copies that face_Image array into a new
 * list for display. OnClickEven builds a tag from the clicked index and passes it to the
 * FaceInsertListener set through setFaceImageSelectInterface. Unlike the other panels, the number
 * is zero-padded through the base class helper, and clicks are dropped while no listener is set.
 */
package hk.dorvira.hkm6.bean.faceimage;

import android.content.Context;

import hk.dorvira.hkm6.constant.face_Image;

import java.util.ArrayList;
import java.util.List;

import listener.FaceInsertListener;

public class yangchongtouFaceImage extends faceImageBase implements face_Image {
    /*
        洋蔥頭表情
     */
    Context context;
    FaceInsertListener faceImageSelectInterface;

    public yangchongtouFaceImage(Context context) {
        this.context = context;
    }

    @Override
    public void OnClickEven(int position) {
        // The 1-based index is padded to at least two digits: position 0 gives "[:s_01:]",
        // position 9 gives "[:s_10:]", and position 99 gives "[:s_100:]".
        String strInsert = "[:s_"+autoGenericCode((position+1),2)+":]";
        if (faceImageSelectInterface != null)
            faceImageSelectInterface.onFaceInsert(strInsert);
    }

    /**
     * 获取数据源
     */
    @Override
    public List getFaceData() {
        // A new list is built on each call, in array order, so list index i matches the position
        // OnClickEven receives.
        List list = new ArrayList();
        for (int i = 0; i < yangchongtou_drawing.length; i++) {
            list.add(yangchongtou_drawing[i]);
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
