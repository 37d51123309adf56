package hk.dorvira.hkm6.widget.persionInfo;

import android.content.Context;
import android.util.AttributeSet;

import hk.braderix.m6.obj.layout.User_GsRankLayout;
import hk.braderix.m6.obj.layout.User_RankLayout;

/**
 * Title panel: the same view as the level panel, for the user's title (gs) rank, with the title
 * badge in place of the level badge.
 */
public class persionTouxianView extends persionLvView {

    public persionTouxianView(Context context) {
        super(context);
    }

    public persionTouxianView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null data is ignored; lv must be a valid index into persion_tx_Image.
     */
    public void setData(User_GsRankLayout data) {
        if (data == null) {
            return;
        }
        User_RankLayout rank = new User_RankLayout();
        rank.user_rank = data.user_gs_rank;
        setData(rank);
        if (!data.user_gs_rank.lv.equals("")) {
            viewHolder.imageDengji.setImageResource(persion_tx_Image[Integer.parseInt(data.user_gs_rank.lv)]);
        }
    }
}
