/*
 * Progress event pairing a fraction with optional data and a progress state; the state defaults to
 * IdleState.Y. Equality covers all three fields, and data may be null.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;

public final class TagSaveProgress extends AppEvent {
    public final float progress;
    public final Object data;
    public final nn.ProgressState state;

    public TagSaveProgress(float progress, Object data) {
        // Delegates to the three-argument constructor, whose null check on state always passes for
        // the shared idle instance.
        this(progress, data, IdleState.Y);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagSaveProgress)) {
            return false;
        }
        TagSaveProgress tagSaveProgress = (TagSaveProgress) other;
        // Float.compare treats NaN as equal to NaN and distinguishes 0.0f from -0.0f, unlike the
        // == operator.
        if (Float.compare(this.progress, tagSaveProgress.progress) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, tagSaveProgress.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, tagSaveProgress.state)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = Float.floatToIntBits(this.progress) * 31;
        Object obj = this.data;
        // Computes (bits(progress)*31 + hash(data))*31 + hash(state), with null data counting as
        // 0.
        return this.state.hashCode() + ((i + (obj == null ? 0 : obj.hashCode())) * 31);
    }

    public final String toString() {
        return "Progress(progress=" + this.progress + ", data=" + this.data + ", state=" + this.state + ")";
    }

    public TagSaveProgress(float progress, Object obj, nn.ProgressState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.progress = progress;
        this.data = obj;
        this.state = state;
    }
}
