/*
 * Static helpers behind the lottery calculators validate, edit, renumber, extend and clear a
 * shared list of row beans, and turn that list into a CalculateToolVo request. Rows whose data
 * type is "Content" are the numbered input rows. Summary loops stop at the first row of any other
 * type, and the clean helpers keep such rows. A calculator mutates the list with add, edit or
 * delete, then calls a RefreshDataIndexAndDelete method so titles and delete buttons match the new
 * positions, and later calls a calculate method that hands the summary to CalculateToolRequest
 * with the given Handler.
 */
package hk.dorvira.hkm6.bean.calculate;

import request.CalculateToolRequest;

import android.content.Context;
import android.os.Handler;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.CalculateToolVo;

import java.util.Iterator;
import java.util.List;

public class CalculateConvertUtil {
    /**
     * Returns the index of the first Content row whose selected or winning count is null or empty,
     * or -1 when every Content row is filled; rows of other types are skipped. Each row needs a
     * non-null data type because it is compared with equals.
     */
    public static int CheckDataIsNull(Context mContext, List<CalculateInfoItemInfoBean> datalist) {
        for (int i = 0; i < datalist.size(); i++) {
            CalculateInfoItemInfoBean item = datalist.get(i);
            if (item.getData_Type().equals("Content")) {
                String suoxuanhaoma = item.getSelect_Ball_Num();
                String zhongjiang = item.getBingo_Ball_Num();
                if (suoxuanhaoma == null || suoxuanhaoma.equals("")
                        || zhongjiang == null || zhongjiang.equals("")) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Writes content into the row at position: tag "zhongjiang" sets the winning count,
     * "suoxuanhaoma" sets the selected count, and any other tag changes nothing. A position at or
     * past the end of the list is ignored.
     */
    public static void EditText(List<CalculateInfoItemInfoBean> List, String tag, String content, int position) {
        if (position < List.size()) {
            CalculateInfoItemInfoBean bean = List.get(position);
            if (tag.equals("zhongjiang")) {
                bean.setBingo_Ball_Num(content);
            } else if (tag.equals("suoxuanhaoma")) {
                bean.setSelect_Ball_Num(content);
            }

        }
    }

    /**
     * Leaves row 0 alone and gives every later row, whatever its type, a visible delete button and
     * a title numbered from its position plus one; for example, the row at index 2 gets number 3.
     */
    public static void RefreshDataIndexAndDelete4Commong(Context mContext, List<CalculateInfoItemInfoBean> datalist) {
        for (int i = 0; i < datalist.size(); i++) {
            String Title_Format = mContext.getString(R.string.calculate_title_suoxuanhaoma_format);
            if (i > 0) {
                CalculateInfoItemInfoBean item = (CalculateInfoItemInfoBean) datalist.get(i);
                item.setTitle(String.format(Title_Format, i + 1));
                item.setIs_Show_Delete_Button(true);
            }
        }
    }

    /**
     * Row 0 always gets number 1 and shows its delete button only when the list holds more than
     * two rows. Later Content rows are numbered position plus one with delete shown, and
     * non-Content rows keep their title. With two rows, row 0 hides delete and row 1 becomes
     * number 2.
     */
    public static void RefreshDataIndexAndDelete4GangHao(Context mContext, List<CalculateInfoItemInfoBean> datalist) {
        for (int i = 0; i < datalist.size(); i++) {
            String Title_Format = mContext.getString(R.string.calculate_title_suoxuanhaoma_format);
            if (i == 0) {
                CalculateInfoItemInfoBean item = (CalculateInfoItemInfoBean) datalist.get(i);
                item.setTitle(String.format(Title_Format, i + 1));
                if (datalist.size() > 2) {
                    item.setIs_Show_Delete_Button(true);
                } else {
                    item.setIs_Show_Delete_Button(false);
                }
            } else if (i > 0) {
                CalculateInfoItemInfoBean item = (CalculateInfoItemInfoBean) datalist.get(i);
                if (item.getData_Type().equals("Content")) {
                    item.setTitle(String.format(Title_Format, i + 1));
                    item.setIs_Show_Delete_Button(true);
                }
            }
        }
    }

    /**
     * Row 0 is never touched. Row 1 gets the first-title string joined by a colon to the number 2
     * once the list has at least three rows, and shows its delete button only above three rows.
     * Later Content rows are numbered position plus one.
     */
    public static void RefreshDataIndexAndDelete4TianDiPeng(Context mContext, List<CalculateInfoItemInfoBean> datalist) {
        for (int i = 0; i < datalist.size(); i++) {
            String Title_Format = mContext.getString(R.string.calculate_title_suoxuanhaoma_format);
            String TianDiPeng_FirstTitle = mContext.getString(R.string.calculate_tiandipeng_firsttitle);
            if (i == 1) {
                CalculateInfoItemInfoBean item = (CalculateInfoItemInfoBean) datalist.get(i);
                if (datalist.size() >= 3) {
                    item.setTitle(String.format(TianDiPeng_FirstTitle + ":" + Title_Format, i + 1));
                }
                if (datalist.size() > 3) {
                    item.setIs_Show_Delete_Button(true);
                } else {
                    item.setIs_Show_Delete_Button(false);
                }
            } else if (i > 1) {
                CalculateInfoItemInfoBean item = (CalculateInfoItemInfoBean) datalist.get(i);
                if (item.getData_Type().equals("Content")) {
                    item.setTitle(String.format(Title_Format, i + 1));
                    item.setIs_Show_Delete_Button(true);
                }
            }

        }
    }

    /**
     * Sets the include flag on the row at position; the tag argument does not affect the result.
     */
    public static void TeHaoMa(String tag, boolean ischecked, int position, List<CalculateInfoItemInfoBean> datalist) {
        CalculateInfoItemInfoBean item = datalist.get(position);
        item.setIs_Include_TeMa(ischecked);
    }

    /**
     * Adds a blank Content row with the include checkbox hidden and delete shown. The list must
     * not be empty, since the row is placed at index size - 1; with one row it goes to index 0,
     * ahead of the existing row.
     */
    public static void addTianDiPengData(Context mContext, List<CalculateInfoItemInfoBean> datalist) {
        String Title_Format = mContext.getString(R.string.calculate_title_suoxuanhaoma_format);

        int sit = datalist.size();
        if (sit < 0) {
            sit = 0;
        }

        CalculateInfoItemInfoBean item = new CalculateInfoItemInfoBean();
        // The refresh calls that follow in the calculators retitle rows by position, so this
        // number does not last.
        item.setTitle(String.format(Title_Format, sit));
        item.setData_Type("Content");
        item.setIs_Show_Include_TeMa(false);
        item.setIs_Include_TeMa(false);
        item.setIs_Show_Delete_Button(true);

        // inserted before the last entry
        datalist.add(sit - 1, item);
    }


    /**
     * Joins each leading Content row as selected_winning, separated by "x", and stops at the first
     * non-Content row; rows 6/3 and 7/2 give "6_3x7_2". The include flag comes from row 0 only.
     * The request carries the game name, type and reward type from mCalculateInfo and is handed
     * with the Handler to CalculateToolRequest.
     */
    public static void calculateDaLeTou(Context mContext, List<CalculateInfoItemInfoBean> Source_List, CalculateInfo mCalculateInfo, Handler mUtilHandler) {
        String Summary = "";
        for (int i = 0; i < Source_List.size(); i++) {
            CalculateInfoItemInfoBean item4Sourcce = (CalculateInfoItemInfoBean) Source_List.get(i);
            if (item4Sourcce.getData_Type().equals("Content")) {
                if (i != 0) {
                    Summary = Summary + "x";
                }
                Summary = Summary + item4Sourcce.getSelect_Ball_Num() + "_" + item4Sourcce.getBingo_Ball_Num();
            } else {
                break;
            }
        }

        CalculateInfoItemInfoBean item4setting = (CalculateInfoItemInfoBean) Source_List.get(0);

        CalculateToolVo mCalculateToolVo = new CalculateToolVo(mContext);
        mCalculateToolVo.setAction("calculate_tool");

        CalculateToolVo.calculate_tool_item item = mCalculateToolVo.getCalculate_tool_item();
        item.setGame_name(mCalculateInfo.getGameName());
        item.setType(mCalculateInfo.getGuangfangOrMingjianType());
        item.setInput_type(mCalculateInfo.getRewardType());
        item.setInput_summary(Summary);
        item.setSpecial_include(item4setting.Is_Include_TeMa ? "Y" : "N");

        new CalculateToolRequest(mContext, mUtilHandler, mCalculateToolVo);
    }

    /**
     * Row 0 is written with a trailing colon, and later Content rows are joined by "x", except
     * that no "x" follows the row at index size - 2. With Content rows 1_1, 2_2, 3_3 and one
     * trailing non-Content row (size 4), the summary is "1_1:2_2x3_3".
     */
    public static void calculateTianDiPeng(Context mContext, List<CalculateInfoItemInfoBean> Source_List, CalculateInfo mCalculateInfo, Handler mUtilHandler) {
        String Summary = "";
        for (int i = 0; i < Source_List.size(); i++) {
            CalculateInfoItemInfoBean item4Sourcce = (CalculateInfoItemInfoBean) Source_List.get(i);
            if (item4Sourcce.getData_Type().equals("Content")) {
                if (i == 0) {
                    Summary = Summary + item4Sourcce.getSelect_Ball_Num() + "_" + item4Sourcce.getBingo_Ball_Num();
                    Summary = Summary + ":";
                } else {
                    Summary = Summary + item4Sourcce.getSelect_Ball_Num() + "_" + item4Sourcce.getBingo_Ball_Num();
                    if (i != Source_List.size() - 2) {
                        Summary = Summary + "x";
                    }
                }
            } else {
                break;
            }
        }

        CalculateInfoItemInfoBean item4setting = (CalculateInfoItemInfoBean) Source_List.get(0);

        CalculateToolVo mCalculateToolVo = new CalculateToolVo(mContext);
        mCalculateToolVo.setAction("calculate_tool");

        CalculateToolVo.calculate_tool_item item = mCalculateToolVo.getCalculate_tool_item();
        item.setGame_name(mCalculateInfo.getGameName());
        item.setType(mCalculateInfo.getGuangfangOrMingjianType());
        item.setInput_type(mCalculateInfo.getRewardType());
        item.setInput_summary(Summary);
        item.setSpecial_include(item4setting.Is_Include_TeMa ? "Y" : "N");

        new CalculateToolRequest(mContext, mUtilHandler, mCalculateToolVo);
    }

    /**
     * Row 0 is followed by a slash and later rows are appended directly; rows 6_3 and 2_1 give
     * "6_3/2_1". Row 0 also supplies the include flag.
     */
    public static void calculateWeiLiCai(Context mContext, List<CalculateInfoItemInfoBean> Source_List, CalculateInfo mCalculateInfo, Handler mUtilHandler) {
        String Summary = "";
        for (int i = 0; i < Source_List.size(); i++) {
            CalculateInfoItemInfoBean item4Sourcce = (CalculateInfoItemInfoBean) Source_List.get(i);
            if (item4Sourcce.getData_Type().equals("Content")) {
                if (i == 0) {
                    Summary = Summary + item4Sourcce.getSelect_Ball_Num() + "_" + item4Sourcce.getBingo_Ball_Num();
                    Summary = Summary + "/";
                } else {
                    Summary = Summary + item4Sourcce.getSelect_Ball_Num() + "_" + item4Sourcce.getBingo_Ball_Num();
                }
            } else {
                break;
            }
        }

        CalculateInfoItemInfoBean item4setting = (CalculateInfoItemInfoBean) Source_List.get(0);

        CalculateToolVo mCalculateToolVo = new CalculateToolVo(mContext);
        mCalculateToolVo.setAction("calculate_tool");

        CalculateToolVo.calculate_tool_item item = mCalculateToolVo.getCalculate_tool_item();
        item.setGame_name(mCalculateInfo.getGameName());
        item.setType(mCalculateInfo.getGuangfangOrMingjianType());
        item.setInput_type(mCalculateInfo.getRewardType());
        item.setInput_summary(Summary);
        item.setSpecial_include(item4setting.Is_Include_TeMa ? "Y" : "N");

        new CalculateToolRequest(mContext, mUtilHandler, mCalculateToolVo);

    }

    /**
     * Resets the first two rows in place, emptying their counts and hiding the include checkbox,
     * and removes every later Content row; non-Content rows stay.
     */
    public static void cleanTianDiPeng(List<CalculateInfoItemInfoBean> recyclerview_list) {

        Iterator<CalculateInfoItemInfoBean> mIterator = recyclerview_list.iterator();
        int i = 0;
        while (mIterator.hasNext()) {
            CalculateInfoItemInfoBean item = mIterator.next();
            if (i <= 1) {
                item.setSelect_Ball_Num("");
                item.setBingo_Ball_Num("");
                item.setIs_Show_Include_TeMa(false);
            } else {
                if (item.getData_Type().equals("Content")) {
                    // Removal goes through the iterator so that the traversal stays valid.
                    mIterator.remove();
                }
            }
            i++;
        }
    }

    /**
     * Like cleanTianDiPeng, but resets only row 0, clearing its include flag rather than hiding
     * the checkbox, and drops every later Content row.
     */
    public static void cleanGangHao(List<CalculateInfoItemInfoBean> recyclerview_list) {
        Iterator<CalculateInfoItemInfoBean> mIterator = recyclerview_list.iterator();
        int i = 0;
        while (mIterator.hasNext()) {
            CalculateInfoItemInfoBean item = mIterator.next();
            if (i <= 0) {
                item.setSelect_Ball_Num("");
                item.setBingo_Ball_Num("");
                item.setIs_Include_TeMa(false);
            } else {
                if (item.getData_Type().equals("Content")) {
                    mIterator.remove();
                }
            }
            i++;
        }

    }

}
