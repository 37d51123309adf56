/*
 * Blends two ARGB color ints channel by channel using a fraction.
 */
package util;

/**
 * 颜色工具类
 */
public abstract class ColorUtil {

    /**
     * 按百分比fraction在startValue与endValue之间对ARGB各通道分别插值，得到过程颜色值。
     * 示例：blendColors(1f,color1,color2) 得到color2；blendColors(0,color1,color2) 得到color1。
     */
    public static int blendColors(float fraction, int startValue, int endValue) {
        // Masking with 0xff after the shift removes sign extension: 0xFF000000 >> 24 is -1, and
        // masking gives 255.
        int startA = (startValue >> 24) & 0xff;//取保保证startValue是colorint的情况
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;
        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;
        //各通道按fraction插值
        int x_A =startA + (int)(fraction * (endA - startA));
        int x_R =startR + (int)(fraction * (endR - startR));
        int x_G =startG + (int)(fraction * (endG - startG));
        int x_B =startB + (int)(fraction * (endB - startB));
        // Example with fraction 0.5, start 0xFF000000 and end 0xFFFFFFFF: each color channel is 0
        // + (int)(0.5*255) = 127 and alpha stays 255, giving 0xFF7F7F7F. The int cast truncates
        // toward zero, so results lean toward the start color. A fraction outside 0 to 1 can push
        // channels past 0–255 into neighbouring bits.
        int nint =  (x_A << 24) |
                (x_R << 16) |
                (x_G << 8) |
                (x_B);
        return nint;
    }
}
