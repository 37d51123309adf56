package base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing one paged list. It inflates getLayoutId(); once the subclass has bound its
 * views, it sets them up (initViews), prepares its data (onPrepare) and asks for the first page
 * (loadFirstPage).
 */
public abstract class BaseListFragment extends Fragment {

    /** The host activity, from onAttach on. */
    protected Context context;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void onPrepare() {
    }

    public void loadFirstPage() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        onPrepare();
        loadFirstPage();
    }
}
