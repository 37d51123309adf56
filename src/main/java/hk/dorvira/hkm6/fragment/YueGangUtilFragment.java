/*
 * Shows a menu fragment whose three rows start other screens. Two rows open activities directly,
 * and the third opens a web page whose address comes from a stored setting. onCreateView inflates
 * and binds the rows and then attaches the click listeners, and onDestroyView unbinds them.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.DrawCalendarActivity;
import hk.dorvira.hkm6.activity.RecentlyLotteryRecordYueGangActivity;
import hk.dorvira.hkm6.activity.ShowWebSiteActivity;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link YueGangUtilFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class YueGangUtilFragment extends Fragment {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    @BindView(R.id.jiaozhuriqi_ly)
    LinearLayout jiaozhuriqiLy;
    @BindView(R.id.zuijinkaicai)
    LinearLayout zuijinkaicai;
    @BindView(R.id.ribao)
    LinearLayout ribao;
    Unbinder binding;
    public YueGangUtilFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment YueGangUtilFragment.
     */
    public static YueGangUtilFragment newInstance(String param1, String param2) {
        YueGangUtilFragment fragment = new YueGangUtilFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the two strings newInstance stored. With no arguments both stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Must run after ButterKnife.bind, since it dereferences the three bound layouts.
     */
    private void setupClickListeners() {
        jiaozhuriqiLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YueGangUtilFragment.this.getContext(), DrawCalendarActivity.class);
                startActivity(intent);
            }
        });
        zuijinkaicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YueGangUtilFragment.this.getContext(), RecentlyLotteryRecordYueGangActivity.class);
                startActivity(intent);
            }
        });
        ribao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // url stays empty unless the "DXAX" preference exists and parses. The web screen
                // is started either way.
                String url = "";
                try {
                    if (SharedPreferencesUtil.getInstance().exists("DXAX")) {
                        String jSettingString ;
                        // The stored value is JSON read into DXAX_POJO. Its setting map supplies
                        // forum_domain, which becomes the host in front of a fixed page path.
                        jSettingString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
                        DXAX_POJO dxax_pojo = new Gson().fromJson(jSettingString, DXAX_POJO.class);
                        url = "http://"+ (String) dxax_pojo.setting.get("forum_domain") + "/hkm6/newspaper.html";
                    }



                } catch (JsonSyntaxException e) {
                    // Only malformed JSON is caught here; the trace is printed and the empty url
                    // is kept.
                    e.printStackTrace();
                }

                // The extras carry the page address, a title, a back-button label and an adView
                // flag of "Y" for ShowWebSiteActivity.
                Intent intent = new Intent(YueGangUtilFragment.this.getContext(), ShowWebSiteActivity.class);
                intent.putExtra("url",url );
                intent.putExtra("Title",getString(R.string.Subs_日报_按键));
                intent.putExtra("goback",getString(R.string.Promotion_返回_按键));
                intent.putExtra("adView","Y");
                startActivity(intent);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_yue_gang_util, container, false);
        // Bind first, so setupClickListeners finds the views already assigned.
        binding = ButterKnife.bind(this, view);
        setupClickListeners();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound row fields back to null through the binder created in onCreateView.
        binding.unbind();
    }
}
