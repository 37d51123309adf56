/*
 * Converts dp values to pixels using the display density.
 */
package util;

import android.content.Context;

/**
 * 屏幕分辨率工具类
 */
public abstract class DensityUtil {
	
    /** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
    public static int dpToPx(Context context, double dp) {  
         float scale = context.getResources().getDisplayMetrics().density;  
         // Adding 0.5 rounds to nearest for positive values: 3dp at density 1.5 gives 4.5+0.5,
         // which is 5.
         return (int) (dp * scale + 0.5);
    }  

}
