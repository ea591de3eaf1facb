/*
 * Supplies cast options and extra session providers for a given Context.
 */
package cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
   List getAdditionalSessionProviders(Context context);

   CastOptions getCastOptions(Context context);
}
