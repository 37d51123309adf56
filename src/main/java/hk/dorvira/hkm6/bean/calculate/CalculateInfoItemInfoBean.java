/*
 * Holds one row of a calculator's list: the selected and winning ball counts as text, a title, a
 * data type that marks input rows as "Content", and flags for the include checkbox, delete button
 * and divider. The fields are package-private, so CalculateConvertUtil reads Is_Include_TeMa
 * directly without the getter.
 */
package hk.dorvira.hkm6.bean.calculate;

public class CalculateInfoItemInfoBean {
    String Title;
    /**
     * Counts are kept as strings; CheckDataIsNull treats null and the empty string alike as
     * missing.
     */
    String Select_Ball_Num;
    String Bingo_Ball_Num;
    /**
     * Whether the include checkbox is displayed; this is separate from Is_Include_TeMa, which
     * holds its checked state.
     */
    boolean Is_Show_Include_TeMa;
    boolean Is_Include_TeMa;
    /**
     * Summary loops stop at the first row whose type is not "Content", and the clean methods keep
     * such rows.
     */
    String Data_Type;
    String Data_Type_Remark;
    boolean Is_Show_Delete_Button;
    boolean Is_Show_Divi;

    public String getBingo_Ball_Num() {
        return Bingo_Ball_Num;
    }

    public String getData_Type() {
        return Data_Type;
    }

    public String getData_Type_Remark() {
        return Data_Type_Remark;
    }

    public String getSelect_Ball_Num() {
        return Select_Ball_Num;
    }

    public String getTitle() {
        return Title;
    }

    public boolean is_Include_TeMa() {
        return Is_Include_TeMa;
    }

    public boolean is_Show_Delete_Button() {
        return Is_Show_Delete_Button;
    }

    public boolean is_Show_Divi() {
        return Is_Show_Divi;
    }

    public boolean is_Show_Include_TeMa() {
        return Is_Show_Include_TeMa;
    }

    public void setBingo_Ball_Num(String bingo_Ball_Num) {
        Bingo_Ball_Num = bingo_Ball_Num;
    }

    public void setData_Type(String data_Type) {
        Data_Type = data_Type;
    }

    public void setData_Type_Remark(String data_Type_Remark) {
        Data_Type_Remark = data_Type_Remark;
    }

    public void setIs_Include_TeMa(boolean is_Include_TeMa) {
        Is_Include_TeMa = is_Include_TeMa;
    }

    public void setIs_Show_Delete_Button(boolean is_Show_Delete_Button) {
        Is_Show_Delete_Button = is_Show_Delete_Button;
    }

    public void setIs_Show_Divi(boolean is_Show_Divi) {
        Is_Show_Divi = is_Show_Divi;
    }

    public void setIs_Show_Include_TeMa(boolean is_Show_Include_TeMa) {
        Is_Show_Include_TeMa = is_Show_Include_TeMa;
    }

    public void setSelect_Ball_Num(String select_Ball_Num) {
        Select_Ball_Num = select_Ball_Num;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        return "CalculateInfoItemInfoBean{" +
                "Title='" + Title + '\'' +
                ", Select_Ball_Num='" + Select_Ball_Num + '\'' +
                ", Bingo_Ball_Num='" + Bingo_Ball_Num + '\'' +
                ", Is_Show_Include_TeMa=" + Is_Show_Include_TeMa +
                ", Is_Include_TeMa=" + Is_Include_TeMa +
                ", Data_Type='" + Data_Type + '\'' +
                ", Data_Type_Remark='" + Data_Type_Remark + '\'' +
                ", Is_Show_Delete_Button=" + Is_Show_Delete_Button +
                ", Is_Show_Divi=" + Is_Show_Divi +
                '}';
    }
}
