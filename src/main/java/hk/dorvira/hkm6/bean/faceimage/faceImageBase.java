/*
 * Abstract base for emoji panels: each subclass turns a clicked grid position into insert text and
 * supplies its image list, with a shared helper that left-pads numbers with zeros.
 */
package hk.dorvira.hkm6.bean.faceimage;

import java.util.List;

public abstract class faceImageBase {
    /*  自动生成不够的补零
        字符串格式
     */
    private String autoGenericCode(String str, int num) {
        //格式化，不足num位时在前面补零
        String result = String.format("%0" + num + "d", Integer.parseInt(str));
        // Integer.parseInt throws NumberFormatException if str is not a plain integer.
        return result;
    }

    /*  自动生成不够的补零
        数字格式
     */
    public String autoGenericCode(int str, int num) {
        //格式化，不足num位时在前面补零
        String result = String.format("%0" + num + "d", str);
        // Builds a format such as "%02d", so str 5 with num 2 gives "05"; num is a minimum width,
        // so 123 with num 2 stays "123".
        return result;
    }

    public abstract void OnClickEven(int position);

    public abstract List getFaceData();
}
