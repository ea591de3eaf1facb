/*
 * Describes one animation segment: a start and end value, the frames it spans and the
 * interpolators that shape it. Progress within the whole composition is derived lazily from the
 * composition's fields k and l and cached in startProgress and endProgress, with Float.MIN_VALUE
 * meaning not yet computed. Keyframes built without a composition always report the range 0 to 1.
 */
package anim.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.ui.animation.j_2;
import k4.c_2;

public class Keyframe {
    public final j_2 composition;
    public Object endValue;
    public Float endFrame;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final Object startValue;
    public final float startFrame;
    public float startValueCache = -3.9876458E06F;
    public float endValueCache = -3.9876458E06F;
    public int startIntCache = 784923401;
    public int endIntCache = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not a negative number. A computed progress
     * that happened to equal it would be recomputed on every call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Static keyframe that holds one value for all time, with no composition and no interpolators.
     */
    public Keyframe(Object startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(j_2 composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Takes separate x and y interpolators and no end frame, so getEndProgress reports 1.0 once a
     * composition is set.
     */
    public Keyframe(j_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(c_2 startValue, c_2 endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(j_2 composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Adds the segment's share of the composition span to the start progress: with k=0, l=100,
     * startFrame=25 and endFrame=50 it returns 0.25 + 25/100 = 0.5. The value is cached on the
     * first call, so assigning endFrame afterwards does not change it.
     */
    public final float getEndProgress() {
        j_2 animationComposition = this.composition;
        if (animationComposition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                this.endProgress = getStartProgress() + ((this.endFrame - this.startFrame) / (animationComposition.l - animationComposition.k));
            }
        }
        return this.endProgress;
    }

    /**
     * Maps startFrame onto the composition span: with k=0, l=100 and startFrame=25 this gives
     * 0.25. When k equals l, the float division gives infinity or NaN rather than throwing, and
     * that result is cached too.
     */
    public final float getStartProgress() {
        float compositionEnd;
        j_2 animationComposition = this.composition;
        if (animationComposition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            float compositionStart = animationComposition.k;
            compositionEnd = animationComposition.l;
            this.startProgress = (this.startFrame - compositionStart) / (compositionEnd - compositionStart);
        }
        return this.startProgress;
    }

    /**
     * True for keyframes made by the single-value and c_2 constructors, and for any others whose
     * interpolators were all passed as null.
     */
    public final boolean hasNoInterpolators() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
