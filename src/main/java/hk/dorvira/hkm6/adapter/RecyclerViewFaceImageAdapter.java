/*
 * Shows a list of drawable resource ids as face images and reports taps to a
 * FaceImageClickListener by position. onBindViewHolder sets the image and a click listener that
 * holds the position. getItemViewType returns the position, so each row has its own view type.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;

import java.util.List;

public class RecyclerViewFaceImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    List items;

    public RecyclerViewFaceImageAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_face_image_item, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        bindFaceImage(viewHolder, pos);
        bindClickListener(viewHolder, pos);
    }

    private void bindFaceImage(RecyclerView.ViewHolder viewHolder, int pos) {
        // Each element must be an Integer resource id; it is unboxed, so a null element throws
        // NullPointerException and another type throws ClassCastException.
        int showColor = (Integer) items.get(pos);
        ((CommonViewHolder) viewHolder).faceImage.setImageResource(showColor);
    }

    private void bindClickListener(RecyclerView.ViewHolder viewHolder, final int pos) {
        ((CommonViewHolder) viewHolder).faceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The view argument is always null; listeners identify the tapped face only by
                    // pos.
                    listener.onFaceClick(null, pos);
                }
            }
        });
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.face_iv)
        ImageView faceImage;

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setListener is called; taps before then are ignored.
     */
    private FaceImageClickListener listener;

    public void setListener(FaceImageClickListener listener) {
        this.listener = listener;
    }

    public interface FaceImageClickListener {
        void onFaceClick(View v, int pos);
    }
}
