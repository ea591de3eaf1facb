package tm;

import android.content.Context;

/**
 * The More tab's theme helper, made by the app graph (ViewModelFactoryProvider kind 1) on the
 * application context.
 */
public final class ThemeHelper {
    public final Context context;

    public ThemeHelper(Context context) {
        // Holds the context as given for the helper's whole lifetime.
        this.context = context;
    }
}
