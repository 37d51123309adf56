package listener;

import hk.dorvira.hkm6.adapter.RecyclerViewTopicDetailListAdapter;

/**
 * What the topic screen asks of its post list: paging, reloading and scrolling.
 */
public interface RefreshCallback {
    int getCurrentPage();

    int getTotalPages();

    void jumpToPage(int page);

    void loadFirstPage();

    void refreshList();

    void scrollToTop();

    void setItemListener(RecyclerViewTopicDetailListAdapter.TopicDetailListener listener);
}
