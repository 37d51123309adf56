package hk.dorvira.hkm6.constant;

/**
 * States of the footer row under a paged list.
 */
public class LoadingFooter {

    public enum FooterState {
        /** more pages can be loaded */
        Normal,
        /** the last page is shown */
        TheEnd,
        /** a page is being loaded */
        Loading,
        /** the last load failed */
        NetWorkError
    }
}
