/*
 * Shows one row per list element in a RecyclerView, each inflated from pic_list_content with an
 * image chosen by the subclass through getImageByNum and a fixed "--" label. Only the list's size
 * is read here, so the list decides how many rows appear and getImageByNum decides what each row
 * shows. A click on a row's container is passed to the registered OnItemClickListener with that
 * row's position.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ClickableImageListAdapter extends RecyclerView.Adapter {
	/**
	 * Replaced by the constructor and by setList_Info; getItemCount reads its size, so an empty
	 * list yields no rows.
	 */
	List list_Info = new ArrayList();
	private Context context;
	private OnItemClickListener mOnItemClickLitener;

	public ClickableImageListAdapter(List list_Info, Context context) {
		this.list_Info = list_Info;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(context).inflate(
				R.layout.pic_list_content, parent, false);
		return new ImageItemViewHolder(root);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final int position) {
		ImageItemViewHolder itemHolder = (ImageItemViewHolder)holder;

		itemHolder.icon.setImageResource(getImageByNum(position));
		itemHolder.label.setText("--");
		// A new listener is attached on every bind and captures this bind's position; with no
		// listener registered the click is ignored.
		itemHolder.container.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnItemClickLitener != null) {
					mOnItemClickLitener.onItemLongClick(v, position);
				}
			}
		});
	}

	public abstract int getImageByNum(int num);

	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so RecyclerView reuses a holder only for the
		// position it was created for.
		return Integer.valueOf(position);
	}

	@Override
	public int getItemCount() {
		return list_Info.size();
	}

	class ImageItemViewHolder extends RecyclerView.ViewHolder {
		TextView label;
		ImageView icon;
		LinearLayout container;

		public ImageItemViewHolder(View itemView) {
			super(itemView);
			label = (TextView) itemView.findViewById(R.id.pic_title);
			icon = (ImageView) itemView.findViewById(R.id.pic_icon);
			container = (LinearLayout) itemView.findViewById(R.id.pic_container_layout);
		}
	}

	public List getList_Info() {
		return list_Info;
	}

	public void setList_Info(List list_Info) {
		this.list_Info = list_Info;
	}

	/**
	 * 注册监听点击事件
	 * @param mOnItemClickLitener
	 */
	public void setOnItemClickLitener(OnItemClickListener mOnItemClickLitener)
	{
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	public interface OnItemClickListener
	{
		void onItemLongClick(View view, int position);
	}
}
