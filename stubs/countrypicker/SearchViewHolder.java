// Stand-in for the CountryPicker library's list holder (com.ehsanmashhadi:CountryPicker, not
// served by any registry), under the name the settings code calls it: the countries of a source.
package countrypicker;

import com.ehsanmashhadi.library.model.Country;

import java.util.List;

public final class SearchViewHolder {
    public final CountryDataSource source;

    public SearchViewHolder(CountryDataSource source) {
        this.source = source;
    }

    public List<Country> getCountries() {
        return source.load();
    }
}
