/*
 * On API levels above 35, after a layout is inflated, content is drawn under the system bars and
 * the view with id root_view is padded by their insets so it stays clear of them. Earlier versions
 * keep the default window fitting.
 */
package hk.dorvira.hkm6.base;

import android.os.Build;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;

public class Edge2edgeBaseActivity extends AppCompatActivity {


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only API 36 and above. The listener pads the bottom by the larger of the bar and
        // mandatory-gesture insets, so bars 48 with gestures 60 gives 60. Returning CONSUMED keeps
        // children from applying the insets again.
        if (android.os.Build.VERSION.SDK_INT > 35) {
            // 让内容延伸到系统栏下方，由下面的监听器自行处理 insets
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ViewGroup rootView = findViewById(R.id.root_view);
            // 检查 rootView 是否存在，避免空指针异常
            if (rootView == null) {
                // Decor fitting is already off at this point, so a layout without root_view draws
                // under the system bars unpadded.
                KLog.e("xxxxx","missing root_view id at parent layout for edge2edge");
                return;
            }
            // 设置 rootView 的 WindowInsets 监听器，手动处理系统栏的 insets
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
                // 获取系统栏（如状态栏、导航栏）的 insets 信息
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // 获取系统手势的 insets 信息
                Insets gestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());

                // 为根视图应用系统栏的 insets，确保内容不会被系统栏遮挡
                // 底部 padding 取两者底部值的最大值
                view.setPadding(systemBarsInsets.left, systemBarsInsets.top,
                        systemBarsInsets.right, Math.max(systemBarsInsets.bottom, gestureInsets.bottom));
                // 返回已处理的 insets
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }
}
