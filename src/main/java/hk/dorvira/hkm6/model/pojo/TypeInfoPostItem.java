/*
 * Adds a Color tag, either Main or Common, to a PostItem; the tag stays null until setData_type is
 * called.
 */
package hk.dorvira.hkm6.model.pojo;

import hk.braderix.m6.obj.layout.PostItem;

public class TypeInfoPostItem extends PostItem {
    Color data_type;

    public Color getData_type() {
        return this.data_type;
    }

    public void setData_type(Color data_type) {
        this.data_type = data_type;
    }

    public enum Color {
        Main,
        Common
    }
}
