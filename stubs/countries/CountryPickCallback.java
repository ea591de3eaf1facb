// Stand-in for the CountryPicker library's selection listener (com.ehsanmashhadi:CountryPicker,
// not served by any registry), under the name the settings code calls it.
package countries;

import com.ehsanmashhadi.library.model.Country;

public interface CountryPickCallback {
    void onCountrySelected(Country country);
}
