// Stand-in for the CountryPicker library's builder (com.ehsanmashhadi:CountryPicker, not served by
// any registry), under the name the settings code calls it: the selection listener and the
// options the picker is built with.
package search;

import android.content.Context;

import countries.CountryPickCallback;

import modes.RequestMode;

public final class SearchBuilder {
    public final Context context;
    public CountryPickCallback listener;
    public boolean showFlags;
    public boolean enableSearch;
    public RequestMode mode = RequestMode.DIALOG;

    public SearchBuilder(Context context) {
        this.context = context;
    }
}
