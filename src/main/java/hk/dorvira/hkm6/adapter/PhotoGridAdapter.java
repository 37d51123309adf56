/*
 * Shows a grid of upload entries, each marked "camera", "note" or image, and routes taps on them
 * to an OnPhotoClickListener. Camera and note cells load a drawable resource id; image cells load
 * a small picture from the forum host over HTTP, and a tap on one passes the full-size URLs of all
 * images for preview. The adapter edits the list it was given when a delete button is tapped, when
 * an item is dragged in onMove and when one is swiped away. The context needed for loading is
 * taken in onCreateViewHolder, which RecyclerView runs before any bind.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.topic.ImageUpLoadItemBean;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.widget.SquareImageView;
import hk.dorvira.hkm6.widget.dragRecyclerview.helper.MyItemTouchCallback;
import hk.dorvira.hkm6.widget.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter
    implements MyItemTouchCallback.ItemTouchAdapter {
  /**
   * The caller's own list of ImageUpLoadItemBean; deletes, moves and swipes change that same list.
   */
  private List items;
  private int layoutId;
  /**
   * Set from the parent view in onCreateViewHolder; Glide and the host lookup depend on it.
   */
  private Context context;
  private OnPhotoClickListener listener;

  public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public SquareImageView image;
    public ImageView deleteButton;

    public PhotoViewHolder(View view) {
      super(view);
      image = view.findViewById(R.id.photoGrid_image);
      deleteButton = view.findViewById(R.id.item_photoGrid_delete_btn);
    }
  }

  public PhotoGridAdapter(int layoutId, List data) {
    this.items = data;
    this.layoutId = layoutId;
  }

  /**
   * Adds only "image" entries. With items [image, image, camera, note] this gives 2 URLs, so a
   * URL's index matches its adapter position only while camera and note entries come after all
   * images.
   */
  private void collectImageUrls(List items, ArrayList imageUrls) {
    for (int i = 0; i < items.size(); i++) {
      if(((ImageUpLoadItemBean)items.get(i)).getData_type().equals("image")) {

        new SV(context);
        // Preview uses pic_big, while the grid cell loads pic_small.
        String imageUrl = "http://" + SV.getForumSid() + ((ImageUpLoadItemBean)items.get(i)).getPic_big();
        imageUrls.add(new ThumbViewInfo(imageUrl));
      }

    }
  }

  public void bindItem(final PhotoViewHolder holder, final int position) {

    ImageUpLoadItemBean imageUpLoadItemBean = (ImageUpLoadItemBean)items.get(position);
    String type = imageUpLoadItemBean.getData_type();

    // Only image cells can be deleted; camera and note cells hide the button.
    if (type.equals("image")) {
      holder.deleteButton.setVisibility(View.VISIBLE);
    } else {
      holder.deleteButton.setVisibility(View.GONE);
    }

    if (type.equals("camera")) {
      // For camera and note entries the data is an Integer resource id, which Glide loads
      // directly.
      Glide.with(context).load((Integer)imageUpLoadItemBean.getData()).placeholder(R.drawable.pic_bg_02)
          .into(holder.image);
      holder.image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onCameraClick(v, position);
          }
        }
      });
    }else if (type.equals("note")) {
      Glide.with(context).load((Integer)imageUpLoadItemBean.getData()).placeholder(R.drawable.pic_bg_02)
          .into(holder.image);
      holder.image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onNoteClick(v, position);
          }
        }
      });
    }else {
      new SV(context);
      String imageUrl = "http://" + SV.getForumSid() + imageUpLoadItemBean.getPic_small();


      Glide.with(context).load(imageUrl).placeholder(R.drawable.pic_bg_02)
          .into(holder.image);

      // The URL list is built fresh on each bind, so the preview sees the list as it was when this
      // cell was last bound.
      final ArrayList imageUrls = new ArrayList<>();
      collectImageUrls(items, imageUrls);
      holder.image.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onPreviewClick(v, position, imageUrls);
          }
        }
      });

      // The position is read from the holder at click time. notifyItemRangeChanged rebinds every row after
      // the removed one, so their captured positions are refreshed. With 5 items and a delete at
      // 1, the size becomes 4 and positions 1 to 3 are rebound; the count is clamped to 0 if it
      // would go negative.
      holder.deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          int pos = holder.getAdapterPosition();
          if (pos == RecyclerView.NO_POSITION) {
            return;
          }
          items.remove(pos);
          notifyItemRemoved(pos);
          notifyItemRangeChanged(pos,(items.size() - pos)<0?0:(items.size() - pos));
        }
      });
    }
  }

  @Override
  public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new PhotoViewHolder(view);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public void setOnPhotoClickListener(OnPhotoClickListener cb) {
    listener = cb;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder photoViewHolder, int pos) {
    bindItem((PhotoViewHolder) photoViewHolder, pos);
  }

  /**
   * Moves one step at a time so the items in between shift by one; with [A,B,C,D,E,F], moving 0 to
   * 2 swaps (0,1) then (1,2), giving [B,C,A,D,E,F].
   */
  @Override
  public void onMove(int fromPosition, int toPosition) {

    // The last two positions cannot be moved
    if (fromPosition == items.size() - 2 || fromPosition == items.size() - 1 || toPosition == items.size() - 1 || toPosition == items.size() - 2) {
      return;
    }

    if (fromPosition < toPosition) {
      for (int i = fromPosition; i < toPosition; i++) {
        Collections.swap(items, i, i + 1);
      }
    } else {
      for (int i = fromPosition; i > toPosition; i--) {
        Collections.swap(items, i, i - 1);
      }
    }
    notifyItemMoved(fromPosition, toPosition);
  }

  /**
   * Removes the swiped entry and reports only that removal; the rows after it are not rebound.
   */
  @Override
  public void onSwiped(int position) {
    items.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * Callbacks for the three cell kinds; only image taps receive the preview URL list.
   */
  public interface OnPhotoClickListener {
    void onPreviewClick(View view, int position, ArrayList<ThumbViewInfo> urls);

    void onNoteClick(View view, int position);

    void onCameraClick(View view, int position);
  }
}
