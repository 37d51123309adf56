/*
 * Contract for converters that flatten an INPUT_TW_pasteLayout into the list of row maps that a
 * list adapter consumes.
 */
package hk.dorvira.hkm6.bean.share;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_pasteLayout;

import java.util.List;

public abstract class ShowShareRecordCoverntBase {
    /**
     * 转化成适配器所需的list
     * @param layout 需要转化的对象
     */
    public abstract List ConvertRecyclerview_List(Context context,INPUT_TW_pasteLayout layout);
}
