// Stand-in for the CountryPicker library's country list (com.ehsanmashhadi:CountryPicker, not
// served by any registry), under the name the settings code calls it: every ISO country the
// platform knows, named in the device language and sorted by name.
package countrypicker;

import android.content.Context;

import com.ehsanmashhadi.library.model.Country;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CountryDataSource {
    public final Context context;

    public CountryDataSource(Context context) {
        this.context = context;
    }

    public List<Country> load() {
        ArrayList<Country> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            countries.add(new Country(code, new Locale("", code).getDisplayCountry()));
        }
        Collator collator = Collator.getInstance();
        Collections.sort(countries, (a, b) -> collator.compare(a.getName(), b.getName()));
        return countries;
    }
}
