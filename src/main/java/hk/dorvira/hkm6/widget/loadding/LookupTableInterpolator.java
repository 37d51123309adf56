/*
 * Turns animation progress into an output value by linearly interpolating between equally spaced
 * samples supplied by a subclass, with input clamped to 0..1.
 */
package hk.dorvira.hkm6.widget.loadding;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {

    private final float[] mValues;
    private final float mStepSize;

    public LookupTableInterpolator(float[] values) {
        mValues = values;
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0f) {
            return 0f;
        }
        // Capped at length-2 so that position+1 stays in range. For example, with 5 values and
        // input 0.6, position is 2 and weight is (0.6-0.5)/0.25 = 0.4.
        int position = Math.min((int) (input * (mValues.length - 1)), mValues.length - 2);
        float quantized = position * mStepSize;
        float difference = input - quantized;
        float weight = difference / mStepSize;
        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
