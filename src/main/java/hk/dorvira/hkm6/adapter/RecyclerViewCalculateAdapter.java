/*
 * Shows a list of calculation entries. A bean marked "Content" becomes an editable row with two
 * number fields, an include checkbox and a delete icon, and a bean marked "Add" becomes a row that
 * asks for a new entry. getItemViewType picks the type, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder routes to the content or add binders. Edits, checkbox changes,
 * delete taps and add taps are not written back to the beans here; they go with the row position
 * to the CalculateItemListener set through setListener, and are dropped while none is set.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.CalculateActivity;
import hk.dorvira.hkm6.bean.calculate.CalculateInfoItemInfoBean;

import java.util.List;

public class RecyclerViewCalculateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * Holds CalculateInfoItemInfoBean objects; each access casts, so any other element type fails
     * with ClassCastException.
     */
    List items;
    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    int viewTypeContent = 1;
    int viewTypeAdd = 2;

    public RecyclerViewCalculateAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_iv)
        ImageView deleteIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.suoxuanhaoma_ed)
        EditText suoxuanhaomaEd;
        @BindView(R.id.zhongjianghaoma_ed)
        EditText zhongjianghaomaEd;
        @BindView(R.id.include_tebiehaoma_cb)
        CheckBox includeTebiehaomaCb;
        @BindView(R.id.include_tebiehaoma_ly)
        LinearLayout includeTebiehaomaLy;
        @BindView(R.id.images_iv)
        ImageView diviImage;

        CommonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_ly)
        LinearLayout addLy;
        @BindView(R.id.title)
        TextView title;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Data_Type "Content" maps to 1, "Add" to 2, and null or any other string falls back to 1,
        // so only these two codes are returned; e.g. a bean with Data_Type "Other" is shown as a
        // content row.
        CalculateInfoItemInfoBean itemInfoBean = (CalculateInfoItemInfoBean) items.get(position);
        if (itemInfoBean.getData_Type() != null) {
            if (itemInfoBean.getData_Type().equals("Content")) {
                return viewTypeContent;
            } else if (itemInfoBean.getData_Type().equals("Add")) {
                return viewTypeAdd;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        // Starts CalculateActivity with the clicked view's tag as the "Type" extra; String.valueOf
        // turns a missing tag into the text "null".
        Intent intent = new Intent(context, CalculateActivity.class);
        intent.putExtra("Type", String.valueOf(view.getTag()));
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only 1 or 2, so one of these branches handles every type it
        // produces.
        if (viewType == viewTypeContent) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_calculate_item, parent, false);
            return new CommonViewHolder(view);
        } else if (viewType == viewTypeAdd) {
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_view_calculate_add_item, parent, false);
            return new AddViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The branches follow getItemViewType, so a null data type binds as a content row, matching
        // the holder created for it.
        CalculateInfoItemInfoBean itemInfoBean = (CalculateInfoItemInfoBean) items.get(pos);
        // process different part of the list items
        if (getItemViewType(pos) == viewTypeContent) {
            bindContentTitle(viewHolder, pos, itemInfoBean);
            bindContentRow(viewHolder, pos);
        } else if (getItemViewType(pos) == viewTypeAdd) {
            bindAddTitle(viewHolder, pos, itemInfoBean);
            setAddClickListener(viewHolder, pos);
        }
    }

    private void setAddClickListener(RecyclerView.ViewHolder viewHolder, final int pos) {

        ((AddViewHolder) viewHolder).addLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.add();
                }
            }
        });

    }

    /**
     * Each visibility is set on both branches, so a recycled content holder keeps no state from
     * another row; e.g. a bean with a null title hides titleTv even if the previous row showed
     * one.
     */
    private void bindContentTitle(RecyclerView.ViewHolder viewHolder, int pos, CalculateInfoItemInfoBean itemInfoBean) {
        if (itemInfoBean.getTitle() != null) {
            CommonViewHolder holder = (CommonViewHolder) viewHolder;
            holder.titleTv.setVisibility(View.VISIBLE);
            holder.titleTv.setText(itemInfoBean.getTitle());
        } else {
            ((CommonViewHolder) viewHolder).titleTv.setVisibility(View.GONE);
        }

        if (!itemInfoBean.is_Show_Include_TeMa()) {
            ((CommonViewHolder) viewHolder).includeTebiehaomaLy.setVisibility(View.GONE);
        } else {
            ((CommonViewHolder) viewHolder).includeTebiehaomaLy.setVisibility(View.VISIBLE);
        }

        // INVISIBLE rather than GONE keeps the space the delete icon occupies in the layout.
        if(!itemInfoBean.is_Show_Delete_Button()){
            ((CommonViewHolder) viewHolder).deleteIv.setVisibility(View.INVISIBLE);
        }else{
            ((CommonViewHolder) viewHolder).deleteIv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unlike content rows, a null title leaves whatever text the add row already shows.
     */
    private void bindAddTitle(RecyclerView.ViewHolder viewHolder, int pos, CalculateInfoItemInfoBean itemInfoBean) {
        if (itemInfoBean.getTitle() != null) {
            ((AddViewHolder) viewHolder).title.setText(itemInfoBean.getTitle());
        }
    }

    /**
     * Binds both number fields and the checkbox from the bean at pos, then wires the delete icon.
     * Each value binder detaches the holder's previous listener before restoring the value. The
     * delete callback receives the position this holder had when it was bound.
     */
    private void bindContentRow(RecyclerView.ViewHolder viewHolder, int pos) {
        // bind Values
        bindSelectBallNum(viewHolder, pos);
        bindBingoBallNum(viewHolder, pos);
        bindIncludeCheckBox(viewHolder, pos);

        ((CommonViewHolder) viewHolder).deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClick(view, pos);
                }
            }
        });

    }

    /**
     * The checkbox tag marks a holder that already carries a listener from an earlier bind; a null
     * tag means a fresh holder with nothing to detach.
     */
    private void bindIncludeCheckBox(RecyclerView.ViewHolder viewHolder, int pos) {

        final CommonViewHolder holder = (CommonViewHolder) viewHolder;
        final CheckBox includeTebiehaomaCb = holder.includeTebiehaomaCb;
        // detach the previous listener so restoring the state does not report a change
        if (includeTebiehaomaCb.getTag() != null) {
            // Without detaching, setChecked below would fire the previous row's listener and
            // report this row's value under the old position.
            includeTebiehaomaCb.setOnCheckedChangeListener(null);
        }

        // Set Default Value from Item List
        if (!((CalculateInfoItemInfoBean) items.get(pos)).is_Include_TeMa()) {
            holder.includeTebiehaomaCb.setChecked(false);
        } else {
            holder.includeTebiehaomaCb.setChecked(true);
        }

        CompoundButton.OnCheckedChangeListener listener1 = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (listener != null) {
                    listener.includeTeHaoMa("", isChecked, pos);
                }
            }

        };

        includeTebiehaomaCb.setOnCheckedChangeListener(listener1);
        // The tag records that a listener is attached, which the next bind of this holder checks
        // before calling setChecked.
        includeTebiehaomaCb.setTag(listener1);
        includeTebiehaomaCb.setOnCheckedChangeListener(listener1);
    }

    /**
     * Shows the bean's Select_Ball_Num in the first number field, with null or empty shown as
     * blank. It then attaches a watcher that reports each edit as editText("suoxuanhaoma", text,
     * pos).
     */
    private void bindSelectBallNum(RecyclerView.ViewHolder viewHolder, final int pos) {

        final CommonViewHolder holder = (CommonViewHolder) viewHolder;
        final EditText suoxuanEd = holder.suoxuanhaomaEd;
        // clear Text Change Listener
        if (suoxuanEd.getTag() instanceof TextWatcher) {
            // The watcher is kept in the tag so it can be removed before setText; otherwise a
            // holder moving from pos 0 to pos 5 would send editText("suoxuanhaoma", newText, 0).
            suoxuanEd.removeTextChangedListener((TextWatcher) suoxuanEd.getTag());
        }
        CalculateInfoItemInfoBean itemInfoBean = (CalculateInfoItemInfoBean) items.get(pos);
        // Set Default Text
        if (itemInfoBean.getSelect_Ball_Num() != null && !itemInfoBean.getSelect_Ball_Num().equals("")) {
            holder.suoxuanhaomaEd.setText(itemInfoBean.getSelect_Ball_Num());
        } else {
            holder.suoxuanhaomaEd.setText("");
        }
        // Bind Watcher
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null) {
                    listener.editText("suoxuanhaoma", suoxuanEd.getText().toString(), pos);
                }
            }
        };
        // Attached only after setText, so filling in the stored value does not itself trigger a
        // callback.
        suoxuanEd.setTag(watcher);
        suoxuanEd.addTextChangedListener(watcher);
    }

    /**
     * Same steps as bindSelectBallNum for the second number field, showing Bingo_Ball_Num and
     * reporting edits with the id "zhongjiang".
     */
    private void bindBingoBallNum(RecyclerView.ViewHolder viewHolder, final int pos) {
        // clear Text Change Listener
        final EditText zhongjianghaomaEd = ((CommonViewHolder) viewHolder).zhongjianghaomaEd;
        if (zhongjianghaomaEd.getTag() instanceof TextWatcher) {
            zhongjianghaomaEd.removeTextChangedListener((TextWatcher) zhongjianghaomaEd.getTag());
        }
        CalculateInfoItemInfoBean itemInfoBean = (CalculateInfoItemInfoBean) items.get(pos);
        // Set Default Text
        if (itemInfoBean.getBingo_Ball_Num() != null && !itemInfoBean.getBingo_Ball_Num().equals("")) {
            zhongjianghaomaEd.setText(itemInfoBean.getBingo_Ball_Num());
        } else {
            zhongjianghaomaEd.setText("");
        }
        // Bind Watcher
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (listener != null) {
                    listener.editText("zhongjiang", String.valueOf(editable), pos);
                }
            }
        };

        zhongjianghaomaEd.setTag(watcher);
        zhongjianghaomaEd.addTextChangedListener(watcher);
    }


    /**
     * Null until setListener is called; every callback site checks it, so events before then are
     * discarded.
     */
    private CalculateItemListener listener;

    public void setListener(CalculateItemListener listener) {
        this.listener = listener;
    }

    /**
     * Positions passed here are those from bind time. editText's id is "suoxuanhaoma" or
     * "zhongjiang" to name the changed field, and includeTeHaoMa always receives an empty text
     * along with the new checked state.
     */
    public interface CalculateItemListener {
        void onDeleteClick(View v, int pos);

        void add();

        void includeTeHaoMa(String text, boolean isChecked, int pos);

        void editText(String id, String text, int pos);
    }

}
