package hk.dorvira.hkm6.widget.loadding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.LoadingFooter;

/**
 * The footer row under a paged list: empty while more pages can come, a spinner while one loads,
 * and a line of text at the end of the list or after a failed load.
 */
public class FooterHolder extends RecyclerView.ViewHolder {

    ProgressBar progressBar;
    TextView textView;

    public FooterHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.footer_progress);
        textView = (TextView) itemView.findViewById(R.id.footer_text);
    }

    public void setData(LoadingFooter.FooterState state) {
        progressBar.setVisibility(state == LoadingFooter.FooterState.Loading ? View.VISIBLE : View.GONE);
        switch (state) {
            case Loading:
                textView.setText(R.string.loading);
                break;
            case TheEnd:
                textView.setText(R.string.list_the_end);
                break;
            case NetWorkError:
                textView.setText(R.string.network_error);
                break;
            default:
                textView.setText("");
                break;
        }
    }
}
