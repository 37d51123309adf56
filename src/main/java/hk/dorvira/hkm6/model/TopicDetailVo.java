/*
 * Wraps one entry of a topic detail listing: data_type tags it with a Color constant, ID holds a
 * string id and DataItem holds the entry itself as an untyped Object. Unlike the other classes
 * here it does not extend RequestBaseVo and needs no Context.
 */
package hk.dorvira.hkm6.model;

public class TopicDetailVo {

    Color data_type; //颜色，如主评，普通评
    String ID;
    /**
     * Untyped, so any reader must cast it back to whatever type was stored.
     */
    Object DataItem; //具体数据

    public Object getDataItem() {
        return DataItem;
    }

    public TopicDetailVo.Color getData_type() {
        return data_type;
    }

    public String getID() {
        return ID;
    }

    public void setDataItem(Object dataItem) {
        DataItem = dataItem;
    }

    public void setData_type(Color data_type) {
        this.data_type = data_type;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    @Override
    public String toString() {
        // ID is left out of this text, so two objects that differ only in ID print the same.
        final StringBuilder sb = new StringBuilder("TopicDetailVo{");
        sb.append("data_type=").append(data_type);
        sb.append(", DataItem=").append(DataItem);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Three constants; data_type stays null until setData_type is called.
     */
    public enum Color {

        Main,
        Common,
        Menu
    }
}
