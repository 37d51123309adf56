package hk.dorvira.hkm6.base;

import android.os.Bundle;

public abstract class AnimationBaseActivity extends BaseActivity {

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition applies only when it follows finish() or startActivity()
        // directly, so this order matters.
        startExitAnimation();
    }
    protected void startEnterAnimation() {
        overridePendingTransition(2130772020, 2130772025);
    }

    protected void startExitAnimation() {
        overridePendingTransition(2130772019, 2130772026);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startEnterAnimation();
    }
}
