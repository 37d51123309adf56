/*
 * Gives every subclass slide transitions: a new screen slides in from the right, and a finished
 * screen slides out to the right.
 */
package hk.dorvira.hkm6.base;

import hk.dorvira.hkm6.R;

import android.os.Bundle;

public abstract class AnimationBaseActivity extends BaseActivity {

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the exit transition replaces the default one.
        startExitAnimation();
    }
    protected void startEnterAnimation() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    protected void startExitAnimation() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startEnterAnimation();
    }
}
