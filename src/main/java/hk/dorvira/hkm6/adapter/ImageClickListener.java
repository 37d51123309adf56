/*
 * Opens the image preview for one thumbnail of a post's image grid when it is tapped, starting at
 * that thumbnail's index in the post's full-size image list.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final TopicImageAdapter topicImageAdapter;
    final int position;

    ImageClickListener(TopicImageAdapter topicImageAdapter, final int position) {
        this.topicImageAdapter = topicImageAdapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Screen bounds are refreshed first, so the ThumbViewInfo list handed to openImagePreview
        // matches the grid as it is laid out now; the stored holder must be a CommonViewHolder or
        // the cast fails.
        topicImageAdapter.adapter.updateThumbBounds(((RecyclerViewTopicDetailListAdapter.CommonViewHolder) topicImageAdapter.holder).imageGridview.getFirstVisiblePosition(),
                ((RecyclerViewTopicDetailListAdapter.CommonViewHolder) topicImageAdapter.holder).imageGridview,
                topicImageAdapter.thumbInfos);
        topicImageAdapter.adapter.openImagePreview(position, topicImageAdapter.bigUrls, v, topicImageAdapter.thumbInfos);

    }
}
