/*
 * Abstract base for odds-lookup info that keeps a search-menu availability flag, false until set.
 * Subclasses implement getUtilPeiLvInfoData, which takes an ODDSLayout, a list and a currency item
 * type.
 */
package hk.dorvira.hkm6.bean.util;

import hk.braderix.m6.obj.layout.ODDSLayout;

import java.util.List;

/**
 * 新增工具-查赔率-信息
 */
public abstract class UtilPeiLvInfo extends UtilRewardActivityBaseInfo {
    boolean Search_Menu_Available = false;

    public boolean isSearch_Menu_Available() {
        return Search_Menu_Available;
    }

    public void setSearch_Menu_Available(boolean search_Menu_Available) {
        this.Search_Menu_Available = search_Menu_Available;
    }

    public abstract void getUtilPeiLvInfoData(ODDSLayout oddsLayout, List list, String currencyItem_type);
}
