/*
 * Holds a single package-visible type string that starts out empty.
 */
package hk.dorvira.hkm6.bean.push;

public class PostDrawingDataEven {
    /*
        开奖结果后post事件
     */
    String type="";//当前开奖类型
}
