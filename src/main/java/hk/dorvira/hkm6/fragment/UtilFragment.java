/*
 * Builds a three-column grid menu. When the view is created, buildItems fills one list with raw
 * HashMap rows, each tagged by its "Type" key as a section "Title" or a "Content" tile, and hands
 * that list to a RewardMenuAdapter on the bound RecyclerView. ButterKnife binds the RecyclerView
 * in onCreateView and releases it in onDestroyView, so buildItems has to run between those two
 * calls. The hosting Context must implement OnFragmentInteractionListener, or attaching fails.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.RewardMenuAdapter;
import hk.dorvira.hkm6.util.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UtilFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Set from the host in onAttach and cleared in onDetach; the interface declares no methods, so
     * here it only acts as a type check on the host.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Returned by ButterKnife.bind in onCreateView; its unbind in onDestroyView nulls
     * utilRecyclerView, so that field is only usable between those two callbacks.
     */
    Unbinder unbinder;

    @BindView(R.id.utilRecyclerView)
    RecyclerView utilRecyclerView;

    /**
     * Raw list of HashMap rows handed to the adapter. Title rows carry "Type" and "title"; Content
     * rows carry "Type", "item_content", "caipiaotype" and usually "imageID", a drawable resource
     * id. It belongs to the fragment, not the view, so it outlives a destroyed view.
     */
    List items = new ArrayList();

    RewardMenuAdapter adapter;

    public UtilFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilFragment.
     */
    public static UtilFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than straight into fields, so the framework can hand
        // them back when it recreates the fragment through the empty constructor.
        UtilFragment fragment = new UtilFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host lacks the interface, so any Activity
        // embedding this fragment has to implement it.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the bare constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util, container, false);

        // Binding must come before buildItems, which configures utilRecyclerView; the other order
        // would meet a null field.
        unbinder = ButterKnife.bind(this,view);

        buildItems();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls the bound view field; a second unbind throws IllegalStateException, so this pairs
        // one-to-one with the bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    public interface OnFragmentInteractionListener {
    }

    /**
     * Rebuilds the whole menu in display order and installs it on the RecyclerView. Each section
     * is a Title row followed by its Content rows; four sections are built here, with five, seven,
     * three and three Content rows.
     */
    private void buildItems(){
        // Clearing first stops a second onCreateView, such as after coming back from the back
        // stack, from appending a duplicate set of rows to the retained list.
        items.clear();

        // Each row needs its own new HashMap; reusing one map would make every list entry the same
        // object, all showing the last values put in.
        HashMap itemMap = new HashMap();
        itemMap.put("Type","Title");
        itemMap.put("title",getString(R.string.UTIL_REWARD_TITLE));
        items.add(itemMap);


        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_HK_TITLE));
        itemMap.put("imageID",R.drawable.util_hk_6);
        itemMap.put("caipiaotype","HKHAO");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_TW_TITLE));
        itemMap.put("imageID",R.drawable.util_tw_6);
        itemMap.put("caipiaotype","TWHAO");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_TIANDI_R5));
        itemMap.put("imageID",R.drawable.util_tiandi_r5);
        itemMap.put("caipiaotype","TIANDI");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_T3W_R5));
        itemMap.put("imageID",R.drawable.util_t3w_r5);
        itemMap.put("caipiaotype","T3W");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_TBHAO_TITLE));
        itemMap.put("imageID",R.drawable.util_tbhao);
        itemMap.put("caipiaotype","TBHAO");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Title");
        itemMap.put("title",getString(R.string.CAI_MAIN_FUNC_TITLE));
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_JINQI_539_TITLE));
        itemMap.put("imageID",R.drawable.util_lhc_r8);
        itemMap.put("caipiaotype","JIN_QI_539");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.LI_HE_CHAI_39_TITLE));
        itemMap.put("imageID",R.drawable.util_lhc_r7);
        itemMap.put("caipiaotype","LI_HE_CHAI_39");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        // This label is the resource string with the literal 539 appended, while most other tiles
        // use a single resource string.
        itemMap.put("item_content",getString(R.string.UTIL_MINJIAN_TITLE)+"539");
        itemMap.put("imageID",R.drawable.util_lhc_r8_min);
        itemMap.put("caipiaotype","JIN_QI_539_MINJIAN");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_DALETOU_TITLE));
        itemMap.put("imageID",R.drawable.util_lhc_r9);
        itemMap.put("caipiaotype","DA_LE_TOU");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.LI_HE_CHAI_49_TITLE));
        itemMap.put("imageID",R.drawable.util_lhc_r8_test);
        itemMap.put("caipiaotype","LI_HE_CHAI_49");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        // The label joins two resource strings with no separator between them.
        itemMap.put("item_content",getString(R.string.UTIL_MINJIAN_TITLE)+getString(R.string.UTIL_DALETOU_TITLE));
        itemMap.put("imageID",R.drawable.util_lhc_r9_min);
        itemMap.put("caipiaotype","DA_LE_TOU_MINJIAN");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.MAIN_TWO_SIDED));
        itemMap.put("imageID",R.drawable.util_wei_chai);
        itemMap.put("caipiaotype","WEI_LI_CHAI");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Title");
        itemMap.put("title",getString(R.string.default_title_taiwan));
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        // This tile reuses the section's title string as its own label.
        itemMap.put("item_content",getString(R.string.default_title_taiwan));
        itemMap.put("imageID",R.drawable.util_twlhc);
        itemMap.put("caipiaotype","TTL");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        // Filler rows have empty text, caipiaotype "no" and no imageID key, so a lookup of
        // "imageID" returns null for them.
        itemMap.put("item_content","");
        itemMap.put("caipiaotype","no");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content","");
        itemMap.put("caipiaotype","no");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Title");
        itemMap.put("title",getString(R.string.UTIL_MISC));
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content",getString(R.string.UTIL_JISUANQI));
        itemMap.put("imageID",R.drawable.util_calculator);
        itemMap.put("caipiaotype","JI_SUAN_QI");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content","");
        itemMap.put("caipiaotype","no");
        items.add(itemMap);

        itemMap = new HashMap();
        itemMap.put("Type","Content");
        itemMap.put("item_content","");
        itemMap.put("caipiaotype","no");
        items.add(itemMap);

        // The adapter receives this same items list instance, built on the fragment's Context.
        adapter = new RewardMenuAdapter(items,getContext());
        utilRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        // Each onCreateView inflates a new RecyclerView, so the decoration and layout manager are
        // attached afresh every time the view is rebuilt.
        utilRecyclerView.addItemDecoration(new GridDividerItemDecoration(getContext()));
        utilRecyclerView.setAdapter(adapter);

    }

}
