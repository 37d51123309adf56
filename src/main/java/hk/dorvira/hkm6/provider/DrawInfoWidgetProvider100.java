/*
 * Supplies the appwidget100 layout; all drawing logic comes from DrawInfoWidgetProvider.
 */
package hk.dorvira.hkm6.provider;

import hk.dorvira.hkm6.R;

public class DrawInfoWidgetProvider100 extends DrawInfoWidgetProvider {
    @Override
    public int getResWidgetId() {
        return R.layout.appwidget100;
    }
}
