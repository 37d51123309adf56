package hk.dorvira.hkm6.adapter.abslistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Caches inflated item roots by layoutId and child views by id so list items can be refilled
 * without repeated inflation or lookups.
 */
public class ViewHolder
{
	private SparseArray<View> childViews;
	private View itemView;
	protected Context context;
	protected int position;
	protected int layoutId;

	protected ViewHolder(Context context, int position, ViewGroup parent, int layoutId)
	{
		// Field initializers run before this body, so layoutViews is already non-null here even
		// though it is declared below.
		this.childViews = new SparseArray<View>();;
		
		ViewHolder holder = this;
		//get the layout item view by layoutId
		holder.itemView = layoutViews.get(layoutId);
		holder.position = position;
		holder.context = context;
		holder.layoutId = layoutId;
		if(holder.itemView==null) {								//if holder.itemView==null,  create it and bind it to layoutViews
			holder.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			//setTag
			holder.itemView.setTag(holder);
			layoutViews.put(layoutId,holder.itemView);
		}
	}


	/**
	 * 已 inflate 的布局根 View 缓存，key 为 layoutId，value 为该布局的根 View
	 */
	private SparseArray<View> layoutViews  = new SparseArray<View>();
	/**
	 * A recycled view is reused only when its holder was built for the same layoutId; otherwise a
	 * new holder and root are made. Precondition: a non-null view's tag must be a ViewHolder.
	 */
	public ViewHolder get(Context context, int position, View view, ViewGroup viewGroup, int layoutId)
	{
		//if view==null，new a ViewHolder Object
		if (view == null)
		{
			ViewHolder holder = new ViewHolder(context, position, viewGroup,  layoutId);
			return holder;
			}
		else	//if view！=null，get the the ViewHolder object from view's tag
		{
			ViewHolder holder = (ViewHolder) view.getTag();
			//if same listidem but different layout，new a ViewHolder Object
			if(holder.layoutId==layoutId){
				holder.setPosition(position);
				return holder;
			}else {
				ViewHolder holder2 = new ViewHolder(context, position, viewGroup,  layoutId);
				return holder2;
			}
		}
	}

	
	
	/**
	 * return the cached item root view (item 的 根布局) by layoutId
	 */
	public View getRootView(int viewId)
	{
return layoutViews.get(viewId);
	}
	
	/**
	 * get the child view (item 的 根布局下面的 子View) by viewId
	 */
	public View getView(int viewId)
	{
		//the holder is already associated with itemView
		View view = childViews.get(viewId);
		//if view is not cached yet, find it in itemView and cache it
		if(view==null){
			// A null result from findViewById is stored too, but SparseArray returns null for it,
			// so the lookup is repeated on the next call.
			view  = this.itemView.findViewById(viewId);
			childViews.put(viewId, view);
		}

		return view;
	}
	
	/**
	 * override itemView position
	 */
	public void setPosition(int position) {
  this.position = position;
  }

	/**
	 * set TextView text
	 */
	public ViewHolder setText2(int viewId, String text)
	{
		// Throws ClassCastException if viewId is not a TextView. Returns this so calls can be
		// chained.
		TextView view = (TextView) getView(viewId);
		view.setText(text);
		return this;
	}

	/**
	 * set TextView color
	 */
	public ViewHolder setTextColor2(int viewId, int color)
	{
		TextView view = (TextView) getView(viewId);
	view.setTextColor(color);
		return this;
	}

	protected ViewHolder()
	{
	}
}
