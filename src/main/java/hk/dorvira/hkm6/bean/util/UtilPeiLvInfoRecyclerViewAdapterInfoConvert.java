/*
 * Turns a list of OddsItem into row maps for a list adapter and appends them to the caller's list.
 * Each row is a HashMap keyed "title", "content_1" and "content_2". A header row built from the
 * three header fields goes first, then one row for each item whose number passes the filter.
 * setTitleInfo has to be called before a convert call for its header to be used.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import hk.braderix.m6.obj.layout.OddsItem;
import hk.dorvira.hkm6.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilPeiLvInfoRecyclerViewAdapterInfoConvert {

    Context context;


    String title;
    String content_1;
    String content_2;

    /**
     * The default header is an empty title plus two string resources, so a header row is added
     * unless setTitleInfo sets all three to null.
     */
    public UtilPeiLvInfoRecyclerViewAdapterInfoConvert(Context context) {
        this.context = context;

        title = "";
        content_1 = context.getString(R.string.DaLeTouStaticString_2);
        content_2 = context.getString(R.string.DaLeTouStaticString_5);
    }

    /**
     * Appends rows to data. A filter of "" keeps every item; otherwise an item is kept when its
     * number contains the filter. For example, filter "3" keeps "13" and "30" but drops "12". Each
     * row carries number, cheng_ben and prize_awards.
     */
    public void ConvertCommon_List(List<OddsItem> PeiLvPojoItemList, List data, String filter) {
        Map<String, String> TitlemapInfo = new HashMap<String, String>();

        if (title != null){
            TitlemapInfo.put("title", title);
        }
        if (content_1 != null){
            TitlemapInfo.put("content_1", content_1);
        }
        if (content_2 != null){
            TitlemapInfo.put("content_2", content_2);
        }


        // A header key is left out when its field is null, and the whole header row is skipped
        // only when all three fields are null.
        if (title != null || content_1 != null || content_2 != null){
            data.add(TitlemapInfo);
        }

        for (int x = 0; x < PeiLvPojoItemList.size(); x++){
            OddsItem item = PeiLvPojoItemList.get(x);
            if (filter.equals("") || item.number.indexOf(filter) != -1){
                Map<String, String> mapInfo = new HashMap<String, String>();
                mapInfo.put("title", item.number);
                mapInfo.put("content_1", item.cheng_ben);
                mapInfo.put("content_2", item.prize_awards);
                data.add(mapInfo);
            }
        }
    }

    public void ConvertTaiHao_List(List<OddsItem> PeiLvPojoItemList, List data, String filter){
        Map<String, String> TitlemapInfo = new HashMap<String, String>();

        if (title != null){
            TitlemapInfo.put("title", title);
        }
        if (content_1 != null){
            TitlemapInfo.put("content_1", content_1);
        }
        if (content_2 != null){
            TitlemapInfo.put("content_2", content_2);
        }

        if (title != null || content_1 != null || content_2 != null){
            data.add(TitlemapInfo);
        }



        for (int x = 0; x < PeiLvPojoItemList.size(); x++){
            OddsItem item = PeiLvPojoItemList.get(x);
            if (filter.equals("") || item.number.indexOf(filter) != -1){
                // Rows here have no "title" key: the number goes in content_1 and prize_odds goes
                // in content_2.
                Map<String, String> mapInfo = new HashMap<String, String>();
                mapInfo.put("content_1", item.number);
                mapInfo.put("content_2", item.prize_odds);
                data.add(mapInfo);
            }
        }
    }

    public void setTitleInfo(String title, String content_1,String content_2){
        this.title = title;
        this.content_1 = content_1;
        this.content_2 = content_2;
    }

}
