/*
 * Shows one notification's title, content and creation time. Values first come from intent extras,
 * and each is applied only when present, so a missing extra leaves the layout's own text. If a
 * primaryProduce_id extra is given and a stored MessageRemote row with that message_id is found,
 * that row replaces all three. Every failure after the back button is wired is caught and only
 * printed, so the screen keeps whatever was set so far.
 */
package hk.dorvira.hkm6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.model.db.MessageRemote;

import java.text.SimpleDateFormat;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ShowNotificationTextContentActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.create_time)
    TextView createTime;

    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.go_back_bt)
    ImageView gobackBt;
    @BindView(R.id.go_back_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.go_back_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;

    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;

    @BindView(R.id.toolbar_right2_bt)
    ImageView toolbarRight2Bt;

    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;

    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_notification_content;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes right after super.onCreate and before any field is used, since the
        // listener below and the text updates would otherwise hit null views.
        ButterKnife.bind(this);

        gobackBtRy.setOnClickListener(new RelativeLayout.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        try {
            mainActivityTitleTv.setText("");
            Intent lintent = getIntent();
            String lTitle = lintent.getStringExtra("title");
            String lContent = lintent.getStringExtra("content");
            String lCreateTime = lintent.getStringExtra("create_time");
            String lPrimaryProduce_id = lintent.getStringExtra("primaryProduce_id");

            // Each extra is checked on its own, so an intent may carry any subset of the three.
            if (lTitle != null) {
                title.setText(lTitle);
            }
            if (lContent != null) {
                content.setText(lContent);
            }
            if (lCreateTime != null) {
                createTime.setText(lCreateTime);
            }

            // a stored message id overrides the values passed in the intent
            if (lPrimaryProduce_id != null) {
                // LitePal query on the message_id column; if several rows share the id, only the
                // first returned is shown.
                List<MessageRemote> mLhmi = DataSupport.where("message_id = ?", lPrimaryProduce_id).find(MessageRemote.class);
                if (mLhmi != null && !mLhmi.isEmpty()) {
                    MessageRemote tmp1 = mLhmi.get(0);
                    // Title and content are set before the time is formatted, so if formatting
                    // throws, the stored title and content stay while the time keeps the intent
                    // value.
                    title.setText(tmp1.getTitle());
                    content.setText(tmp1.getContent());
                    // The pattern gives year-month-day and a 24-hour hour:minute without seconds.
                    // SimpleDateFormat.format accepts a Date or a Number and throws
                    // IllegalArgumentException for anything else, which the catch below absorbs.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
                    simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm");
                    createTime.setText(simpleDateFormat.format(tmp1.getCreate_time()));
                }
            }
        }catch (Exception ex) {
            // Errors go to standard output only, and nothing is shown to the user.
            System.out.println("Exception ShowNotificationTextContentActivity-->" + ex.toString());
        }
    }

}
