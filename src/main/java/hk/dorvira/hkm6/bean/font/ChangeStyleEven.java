package hk.dorvira.hkm6.bean.font;

/**
 *  字体大小、样式更改
 */
public class ChangeStyleEven {
}
