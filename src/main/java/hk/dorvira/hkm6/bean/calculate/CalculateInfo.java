/*
 * Abstract holder for one calculator's settings: the game name and the row list, which is shared
 * by reference with its calculator, alongside the inherited activity name and reward fields.
 */
package hk.dorvira.hkm6.bean.calculate;

import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class CalculateInfo extends UtilRewardActivityBaseInfo {
    String GameName;
    List recyclerview_list = new ArrayList();

    public String getGameName() {
        return GameName;
    }

    public List getRecyclerview_list() {
        return recyclerview_list;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }

    public void setRecyclerview_list(List recyclerview_list) {
        this.recyclerview_list = recyclerview_list;
    }
}
