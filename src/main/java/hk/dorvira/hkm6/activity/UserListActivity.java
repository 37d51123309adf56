/*
 * Shows a list of users in a fragment, choosing which list from the Intent that started the
 * activity. onCreate maps the "Type" extra to a list type and a title, and keeps the "Id" extra as
 * the user id. initData then sets the title, installs a UserListFragment built from those two
 * values, and sets up the search box. The search bar stays visible with its keyboard only when the
 * list type is "find_user". In every other case, initData and onStart hide it and the keyboard.
 * Submitting a query passes it to the fragment's searchByNickName.
 */
package hk.dorvira.hkm6.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.fragment.UserListFragment;
import hk.dorvira.hkm6.util.Device.IMEUtils;

public class UserListActivity extends BaseActivity {

    /**
     * Set in showUserFragment. The query listener calls into it, so it must exist before any
     * search is submitted.
     */
    UserListFragment fragment;

    /**
     * These fields are package-visible because UserListActivity_ViewBinding assigns them directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity__title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity__title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar_right_bt)//右边按钮
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.user_list_fy)
    FrameLayout userListFy;
    @BindView(R.id.search_et)
    SearchView searchEt;
    @BindView(R.id.search_ly)
    LinearLayout searchLy;

    /**
     * These stay as empty strings when the extras are missing or Type is not recognised. In that
     * case the fragment receives "" and the title is blank.
     */
    String listType = "";
    String userId = "";
    String title = "";

    /**
     * Clearing focus as well as hiding the input window stops the SearchView from keeping focus
     * after a submit.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(searchEt.getWindowToken(), 0);
        }
        searchEt.clearFocus();
    }

    /**
     * replace swaps out any fragment already in user_list_fy, so a second call shows a fresh list
     * instead of stacking one on top.
     */
    private void showUserFragment() {
        fragment = UserListFragment.newInstance(listType, userId);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.user_list_fy, fragment);
        beginTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_list_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent cintent = getIntent();
        String type = cintent.getStringExtra("Type");
        String Id = cintent.getStringExtra("Id");
        // Example: Type "fensi" gives listType "get_fan" and the topic_fensi string as the title.
        // Any other Type, or none, leaves both empty.
        if (type != null && type.equals("guangzhu")) {
            listType = "get_follow";
            title = getString(R.string.topic_guanzhu);
        } else if (type != null && type.equals("fensi")) {
            listType = "get_fan";
            title = getString(R.string.topic_fensi);
        } else if (type != null && type.equals("shousuoyonghu")) {
            listType = "find_user";
            title = getString(R.string.search_user);
        }
        if (Id != null) {
            userId = Id;
        }
        // The fields are filled before the base onCreate runs, so listType, userId and title
        // already hold their values when initData reads them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mainActivityTitleTv.setText(title);
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is created before the query listener is registered, so fragment is not null
        // when onQueryTextSubmit runs.
        showUserFragment();
        searchEt.onActionViewExpanded();
        searchEt.setSubmitButtonEnabled(true);//输入内容出现提交按钮
        // Together with onActionViewExpanded, this keeps the search field open as an edit box
        // instead of collapsing it to an icon.
        searchEt.setIconifiedByDefault(false);
        searchEt.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                TextUtils.isEmpty(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                fragment.searchByNickName(query);
                hideKeyboard();
                // Returning false lets the SearchView also apply its own default submit handling
                // after the fragment search.
                return false;
            }
        });

        //判断是否是搜索用户
        if (listType != null && listType.equals("find_user")) {
            searchLy.setVisibility(View.VISIBLE);
            searchEt.setVisibility(View.VISIBLE);
            return;
        }
        // Outside user search, the search bar is removed from the layout and the soft keyboard is
        // dismissed.
        searchLy.setVisibility(View.GONE);
        searchEt.setVisibility(View.GONE);
        IMEUtils.hideSoftInput(searchEt);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //判断是否是搜索用户
        if (listType != null && listType.equals("find_user")) {
            return;
        }
        // Each time the activity returns to the foreground outside find_user mode, the keyboard is
        // hidden again. In find_user mode it is left as it is.
        hideKeyboard();
    }
}
