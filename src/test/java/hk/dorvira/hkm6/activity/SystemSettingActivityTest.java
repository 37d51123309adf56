package hk.dorvira.hkm6.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's switch rows keep their choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SystemSettingActivityTest {

    @Test
    public void playButtonSwitchIsSaved() {
        SystemSettingActivity settings = Robolectric.setupActivity(SystemSettingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        String title = settings.getString(R.string.s_14);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView rowTitle = row.findViewById(R.id.setting_item_title);
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                ((SwitchButton) row.findViewById(R.id.switch_button)).toggle(false);
            }
        }
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("activity_system_setting_xianshibofanganniu", false));
    }
}
