package callback;

/**
 * The page menu row of a topic's post list (TopicDetailMenuHolder) hands its taps to the list.
 */
public interface PagingCallback {
    /** The first page is asked for. */
    void onFirstPageClick();

    /** The page before the earliest one shown is asked for. */
    void onLastPageClick();

    /** The menu row has just been made. */
    void onMenuCreated();
}
