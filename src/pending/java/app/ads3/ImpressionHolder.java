/*
 * Pairs a page state with an optional ad error as a value object, with equality, hashing and text
 * built from both fields.
 */
package app.ads3;

import kotlin.jvm.internal.Intrinsics;

public final class ImpressionHolder {

    public final PageState impression;

    public final ad.error.AdError error;

    public ImpressionHolder(PageState impression, ad.error.AdError error) {
        this.impression = impression;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImpressionHolder)) {
            return false;
        }
        ImpressionHolder that = (ImpressionHolder) obj;
        // The impression is compared with equals, allowing nulls, while the error is compared by
        // reference identity.
        return Intrinsics.areEqual(this.impression, that.impression) && this.error == that.error;
    }

    @Override
    public final int hashCode() {
        PageState pageState = this.impression;
        // Either field may be null and then counts as 0; for example, an impression hash of 5 and
        // a null error give 5 * 31 + 0 = 155.
        int result = (pageState == null ? 0 : pageState.hashCode()) * 31;
        ad.error.AdError adError = this.error;
        return result + (adError != null ? adError.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ImpressionHolder(impression=" + this.impression + ", error=" + this.error + ")";
    }
}
