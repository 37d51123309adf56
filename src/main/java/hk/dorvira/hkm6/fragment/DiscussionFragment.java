/*
 * Builds the discussion screen: a ViewPager of seven topic list tabs, each backed by its own topic
 * list bean, with a MagicIndicator tab strip and two floating buttons. onActivityCreated wires
 * these up in a fixed order. It first creates the pages and titles, then the tab strip that reads
 * their count and titles, then the listeners. Last it restores the saved start page, so selecting
 * that page already goes through the page listener. The page listener forwards every scroll event
 * to the tab strip by hand and tracks the visible tab in currentFragment. One button opens the
 * login screen or the topic editor for the current tab's type; the other scrolls the current list
 * to its top.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.LoginMainActivity;
import hk.dorvira.hkm6.activity.TopicEditOrChangeMoveImageActivityActivity;
import hk.dorvira.hkm6.adapter.FragmentListTabAdapter;
import hk.dorvira.hkm6.bean.topic.Topic38ListBean;
import hk.dorvira.hkm6.bean.topic.TopicGDListBean;
import hk.dorvira.hkm6.bean.topic.TopicPKListBean;
import hk.dorvira.hkm6.bean.topic.TopicREListBean;
import hk.dorvira.hkm6.bean.topic.TopicTWListBean;
import hk.dorvira.hkm6.bean.topic.Topic_Cai_Han_ListBean;
import hk.dorvira.hkm6.bean.topic.Topic_TW_Han_ListBean;
import hk.dorvira.hkm6.util.LoginCheck;
import hk.dorvira.hkm6.util.MagicIndicator.ColorFlipPagerTitleView;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DiscussionFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // topic type of each tab, in tab order
    private static final String[] TAB_TYPES = new String[]{"tw","gd","38","tw_han","cai_han","pk","re"};

    private String paramOne;
    private String paramTwo;

    /**
     * Holds the host activity between onAttach and onDetach.
     */
    private OnDiscussionInteractionListener listener;

    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.nai_fab)
    FloatingActionButton nai_fab;
    @BindView(R.id.discussion_fy)
    CoordinatorLayout discussionFy;

    /**
     * Created in initViewPager; the tab strip's getCount reads it, so initMagicIndicator has to
     * run after initViewPager or that call would meet a null adapter.
     */
    FragmentListTabAdapter pagerAdapter;
    /**
     * Raw list of the seven LazyTopicListFragment pages in tab order; its positions must match
     * titles and TAB_TYPES, since all three are indexed by the same ViewPager position.
     */
    List fragments = new ArrayList();
    /**
     * Tab labels in page order, built in initViewPager and read by the tab strip and by the edit
     * button.
     */
    List titles;

    public DiscussionFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the second tab instead of the first when the value stored under
     * activity_system_setting_diquwanfa is "1". Any other value, or the default "0" when nothing
     * is stored, leaves the pager on tab 0. An exception from the preferences helper is only
     * printed, so the screen still shows with the first tab.
     */
    private void restoreSavedPage(){
        try{
            String savedValue =  SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa", "0");
            if (savedValue.equals("1")) {
                viewPage.setCurrentItem(1);
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Creates one LazyTopicListFragment per topic type, each given its own bean built with the
     * current context. The pages and their titles go to a FragmentListTabAdapter on the child
     * fragment manager, so the pages belong to this fragment.
     */
    private void initViewPager(){

        LazyTopicListFragment topicListFragment_0 = LazyTopicListFragment.newInstance("", "",new TopicTWListBean(getContext()));
        LazyTopicListFragment topicListFragment_1 = LazyTopicListFragment.newInstance("", "",new TopicGDListBean(getContext()));
        LazyTopicListFragment topicListFragment_2 = LazyTopicListFragment.newInstance("", "",new Topic38ListBean(getContext()));
        LazyTopicListFragment topicListFragment_3 = LazyTopicListFragment.newInstance("", "",new Topic_TW_Han_ListBean(getContext()));
        LazyTopicListFragment topicListFragment_4 = LazyTopicListFragment.newInstance("", "",new Topic_Cai_Han_ListBean(getContext()));
        LazyTopicListFragment topicListFragment_5 = LazyTopicListFragment.newInstance("", "",new TopicPKListBean(getContext()));
        LazyTopicListFragment topicListFragment_6 = LazyTopicListFragment.newInstance("", "",new TopicREListBean(getContext()));

        // Clearing first keeps the list at exactly seven pages if this runs again for a new view,
        // instead of appending a second set.
        fragments.clear();
        fragments.add(topicListFragment_0);
        fragments.add(topicListFragment_1);
        fragments.add(topicListFragment_2);
        fragments.add(topicListFragment_3);
        fragments.add(topicListFragment_4);
        fragments.add(topicListFragment_5);
        fragments.add(topicListFragment_6);

        titles = new ArrayList<>();
        titles.add(getString(R.string.discussion_tab_tw));
        titles.add(getString(R.string.discussion_tab_gd));
        titles.add(getString(R.string.discussion_tab_38));
        titles.add(getString(R.string.discussion_tab_tw_han));
        titles.add(getString(R.string.discussion_tab_cai_han));
        titles.add(getString(R.string.discussion_tab_pk));
        titles.add(getString(R.string.discussion_tab_re));

        // Seeds currentFragment with the first tab, the pager's starting page, so the
        // scroll-to-top button has a target before any page change.
        currentFragment = topicListFragment_0;

        pagerAdapter =new FragmentListTabAdapter(getChildFragmentManager(), fragments, titles);

        // ViewPager treats limits below 1 as 1, so one page on each side of the current one is
        // still kept alive.
        viewPage.setOffscreenPageLimit(0);
        viewPage.setAdapter(pagerAdapter);
    }

    private void setupListeners(){
        // The tab strip is not tied to the pager by any helper, so these three callbacks are what
        // move the indicator; dropping one leaves it out of step with swipes.
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // Keeps currentFragment on the visible page; position indexes fragments, so the
                // list order must match the adapter's page order.
                currentFragment = (LazyTopicListFragment) fragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in is sent to the login screen with "MainActivity" as
                // an extra, and no topic editor is opened in that case.
                if(!LoginCheck.isLogin(getContext())){
                    Intent intent = new Intent(getContext(), LoginMainActivity.class);
                    intent.putExtra("\'action", "MainActivity");
                    getContext().startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), TopicEditOrChangeMoveImageActivityActivity.class);
                    // The current pager position picks both the type and the title: for position 2
                    // the editor gets type "38" and the discussion_tab_38 string, so TAB_TYPES
                    // needs an entry for every tab.
                    intent.putExtra("type", TAB_TYPES[viewPage.getCurrentItem()]);
                    intent.putExtra("activity_title", (String)titles.get(viewPage.getCurrentItem()));
                    getContext().startActivity(intent);
                }
            }
        });
        nai_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads the current page before scrolling rather than relying only on
                // onPageSelected; a failure here is printed and the last stored currentFragment is
                // used instead.
                try {
                    if(viewPage != null){
                        currentFragment = (LazyTopicListFragment) fragments.get(viewPage.getCurrentItem());
                    }
                } catch (Exception exception) {
                    System.out.println("Exception DiscussionFragment topicListFragment_cur");
                }
                // The null check covers a tap before any page has been stored; then the tap does
                // nothing.
                if(currentFragment != null){
                    currentFragment.scrollToTop();
                }
            }
        });
    }

    /**
     * Builds the tab strip: a CommonNavigator that scrolls smoothly and follows finger drags, with
     * one title per adapter page and a rounded accent-coloured line under the selected one.
     */
    private void initMagicIndicator(){
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pagerAdapter.getCount();
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0)); //设置线的厚度
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.discussion_indicator_line_width));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                // Different interpolators for the two ends make them move at different rates
                // during a swipe, so the line's length changes as it travels between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(context.getResources().getColor(R.color.theme_accent));
                return indicator;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorFlipPagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                // index matches the pager position, so titles must have an entry for every page
                // counted by getCount.
                colorTransitionPagerTitleView.setText((CharSequence)titles.get(index));
                colorTransitionPagerTitleView.setNormalColor(Color.rgb(58, 58, 58));
                colorTransitionPagerTitleView.getPaint().setFakeBoldText(true);

                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.theme_accent));
                // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being
                // scaled a second time.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.discussion_tab_text_size));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moving the pager fires onPageSelected, which updates both the indicator
                        // and currentFragment.
                        viewPage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param paramOne Parameter 1.
     * @param paramTwo Parameter 2.
     * @return A new instance of fragment DiscussionFragment.
     */
    public static DiscussionFragment newInstance(String paramOne, String paramTwo) {
        DiscussionFragment fragment = new DiscussionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, paramOne);
        args.putString(ARG_PARAM2, paramTwo);
        // The values travel in the arguments bundle, which the framework keeps when it recreates
        // the fragment, and are read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView and released in onDestroyView; a second unbind throws, so each bind
     * pairs with one unbind.
     */
    Unbinder binding;
    LazyTopicListFragment currentFragment;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
        initMagicIndicator();
        setupListeners();
        restoreSavedPage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnDiscussionInteractionListener; any other context fails with a
        // RuntimeException as soon as the fragment is attached.
        if (context instanceof OnDiscussionInteractionListener) {
            listener = (OnDiscussionInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment came from newInstance; the plain constructor
        // leaves both fields null.
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_discussion, container, false);
        // Fills the @BindView fields from the inflated view; they stay null until this runs, and
        // the setup in onActivityCreated depends on them.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind the fragment from views to prevent leaking
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so it is not held after detaching.
        listener = null;
    }

    /**
     * Empty marker interface the host activity has to implement to pass the onAttach check.
     */
    public interface OnDiscussionInteractionListener {
    }
}
