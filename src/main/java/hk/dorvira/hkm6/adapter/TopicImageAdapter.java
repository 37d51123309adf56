/*
 * Feeds a post's thumbnail grid from a list of one-entry maps and gives each cell a click listener
 * that opens the image preview at that cell's position. It holds the outer adapter, the row holder
 * and both image lists, which the listener reads when a cell is tapped.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.SquareImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TopicImageAdapter extends SimpleAdapter {
    final RecyclerViewTopicDetailListAdapter adapter;

    final RecyclerView.ViewHolder holder;

    final ArrayList thumbInfos;

    final List bigUrls;

    TopicImageAdapter(RecyclerViewTopicDetailListAdapter adapter, final Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to,final RecyclerView.ViewHolder holder,ArrayList thumbInfos,List bigUrls) {
        super(context, data, resource, from, to);
        this.adapter =adapter;
        this.holder =holder;
        this.thumbInfos=thumbInfos;
        this.bigUrls = bigUrls;

    }

    /**
     * A new listener is set each time a cell is built or reused, so a recycled cell always opens
     * its current position; the cell layout must hold a SquareImageView with id image_iv.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        SquareImageView squareImageView = (SquareImageView) view.findViewById(R.id.image_iv);
        squareImageView.setOnClickListener(new ImageClickListener(this, position));
        return view;
    }
}
