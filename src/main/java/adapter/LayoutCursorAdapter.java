/*
 * Abstract CursorAdapter that inflates each row from one layout resource for both normal and
 * drop-down views; subclasses must still implement bindView to fill the inflated view from the
 * current cursor row.
 */
package adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * 布局达人Cursor适配器
 */
public abstract class LayoutCursorAdapter extends CursorAdapter {

	private LayoutInflater inflater;
	private int viewLayoutId;
	private int dropDownLayoutId;
	
	public LayoutCursorAdapter(Context context , int layoutId, Cursor cursor, boolean autoRequery) {

		super(context, cursor, autoRequery);
		viewLayoutId = layoutId;
		// The drop-down layout starts as the same resource, so drop-down rows look like normal
		// rows.
		dropDownLayoutId = layoutId;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Passing parent with attachToRoot false gives the view the parent's layout params, and
		// the adapter's caller attaches it.
		View view = inflater.inflate(viewLayoutId, parent, false);
		return view;
	}
	
	@Override
	public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
		View view = inflater.inflate(dropDownLayoutId, parent, false);
		return view;
	}

}
