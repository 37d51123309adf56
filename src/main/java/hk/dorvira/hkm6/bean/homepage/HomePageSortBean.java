/*
 * Simple holder pairing a type string with a cn_name string, read and written only through its
 * getters and setters.
 */
package hk.dorvira.hkm6.bean.homepage;

public class HomePageSortBean {
    String type,cn_name;

    public String getCn_name() {
        return cn_name;
    }

    public String getType() {
        return type;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
