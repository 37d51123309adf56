package base;

import androidx.fragment.app.Fragment;

/**
 * A page that shows one lottery's latest result from the cached DXAX snapshot: the home page of
 * the Canton region and each page of the lottery detail pager.
 */
public abstract class LotteryBaseFragment extends Fragment {

    /**
     * Redraws the page from the cached DXAX snapshot.
     */
    public abstract void reloadData();

    /**
     * The game key the page reads in DXAX, such as "LIU_HE_CHAI".
     */
    public abstract String getLotteryType();
}
