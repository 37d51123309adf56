/*
 * Holds the views of a paging menu row in a RecyclerView: a layout with first-page and last-page
 * controls, plus a progress bar. Clicks on those controls are forwarded to a PagingCallback that
 * is set after construction, and clicks that arrive before one is set are ignored. A
 * TopicDetailMenuState records which of three visibility combinations is showing. setData,
 * setNormal, Hiding and Page_up_loading each update the views and that state together, while
 * setTopicDetailMenuState changes only the recorded state.
 */
package hk.dorvira.hkm6.widget.loadding;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callback.PagingCallback;
import hk.dorvira.hkm6.R;

public class TopicDetailMenuHolder extends RecyclerView.ViewHolder {

    /**
     * Hides ViewHolder's own itemView field. setItemView changes only this field, so the child
     * views looked up in the constructor stay bound to the view passed in there.
     */
    View itemView;
    PagingCallback topicDetailMenuInterface;
    LinearLayout recyclerview_topic_detail_ly;
    TextView first_page, last_page;
    ProgressBar progress_bar_loa1ding;
    /**
     * Null until one of the state-setting methods runs.
     */
    TopicDetailMenuState topicDetailMenuState;
    RelativeLayout last_page_rv;

    public TopicDetailMenuHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        recyclerview_topic_detail_ly = (LinearLayout) itemView.findViewById(R.id.recyclerview_topic_detail_ly);
        first_page = (TextView) itemView.findViewById(R.id.first_page);
        last_page = (TextView) itemView.findViewById(R.id.last_page);
        progress_bar_loa1ding = (ProgressBar) itemView.findViewById(R.id.progress_bar_loa1ding);
        last_page_rv = (RelativeLayout) itemView.findViewById(R.id.last_page_rv);

        first_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != topicDetailMenuInterface) {
                    topicDetailMenuInterface.onFirstPageClick();
                }
            }
        });
        // The last-page click is taken on the surrounding RelativeLayout rather than on the
        // last_page TextView.
        last_page_rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != topicDetailMenuInterface) {
                    topicDetailMenuInterface.onLastPageClick();
                }
            }
        });
    }

    public void Hiding() {
        recyclerview_topic_detail_ly.setVisibility(View.GONE);
        progress_bar_loa1ding.setVisibility(View.GONE);
        topicDetailMenuState = TopicDetailMenuState.Hiding;
    }

    public void Page_up_loading() {
        recyclerview_topic_detail_ly.setVisibility(View.VISIBLE);
        progress_bar_loa1ding.setVisibility(View.VISIBLE);
        topicDetailMenuState = TopicDetailMenuState.Page_up_loading;
    }

    public View getItemView() {
        return itemView;
    }

    public PagingCallback getTopicDetailMenuInterface() {
        return topicDetailMenuInterface;
    }

    public TopicDetailMenuState getTopicDetailMenuState() {
        return topicDetailMenuState;
    }

    public void setData(TopicDetailMenuState TopicDetailMenuState) {
        Log.d("TAG", "reduAdapter" + TopicDetailMenuState);
        // The switch runs on the ordinal, so cases 0, 1 and 2 depend on the declaration order
        // Normal, Hiding, Page_up_loading. A null argument throws NullPointerException here.
        // Because the parameter name hides the enum type, the constants below are reached through
        // the parameter, which still resolves to the static enum values.
        int navState = TopicDetailMenuState.ordinal();

        switch (navState) {
            case 0:
                recyclerview_topic_detail_ly.setVisibility(View.VISIBLE);
                progress_bar_loa1ding.setVisibility(View.GONE);
                TopicDetailMenuHolder.this.topicDetailMenuState = TopicDetailMenuState.Normal;
                break;
            case 1:
                recyclerview_topic_detail_ly.setVisibility(View.GONE);
                progress_bar_loa1ding.setVisibility(View.GONE);
                TopicDetailMenuHolder.this.topicDetailMenuState = TopicDetailMenuState.Hiding;
                break;
            case 2:
                recyclerview_topic_detail_ly.setVisibility(View.VISIBLE);
                progress_bar_loa1ding.setVisibility(View.VISIBLE);
                TopicDetailMenuHolder.this.topicDetailMenuState = TopicDetailMenuState.Page_up_loading;
                break;
        }
    }

    public void setItemView(View itemView) {
        this.itemView = itemView;
    }

    public void setNormal() {
        recyclerview_topic_detail_ly.setVisibility(View.VISIBLE);
        progress_bar_loa1ding.setVisibility(View.GONE);
        topicDetailMenuState = TopicDetailMenuState.Normal;
    }

    public void setTopicDetailMenuInterface(PagingCallback topicDetailMenuInterface) {
        this.topicDetailMenuInterface = topicDetailMenuInterface;
    }

    /**
     * Sets only the recorded state and leaves visibility untouched, so the views can disagree with
     * what getTopicDetailMenuState reports.
     */
    public void setTopicDetailMenuState(TopicDetailMenuState topicDetailMenuState) {
        this.topicDetailMenuState = topicDetailMenuState;
    }

    public enum TopicDetailMenuState {
        Normal, Hiding, Page_up_loading
    }

}
