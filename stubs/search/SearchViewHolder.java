// Stand-in for the CountryPicker library's picker (com.ehsanmashhadi:CountryPicker, not served by
// any registry), under the name the settings code calls it: a search field over the list of
// countries; a tap on a country tells the builder's listener and closes the picker.
package search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ehsanmashhadi.library.model.Country;

import countrypicker.CountryDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import modes.RequestMode;

public final class SearchViewHolder {
    public final SearchBuilder builder;
    public final RequestMode mode;
    public final List<Country> countries;
    public final View view;
    public PickerController controller;

    public SearchViewHolder(SearchBuilder builder) {
        this.builder = builder;
        this.mode = builder.mode;
        Context context = builder.context;
        this.countries = new CountryDataSource(context).load();

        ArrayList<Country> shown = new ArrayList<>(countries);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names(shown));
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, row, position, id) -> {
            Country country = shown.get(position);
            if (builder.listener != null) {
                builder.listener.onCountrySelected(country);
            }
            if (controller != null) {
                controller.dismiss();
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (builder.enableSearch) {
            EditText search = new EditText(context);
            search.setSingleLine(true);
            search.setHint(android.R.string.search_go);
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String query = s.toString().trim().toLowerCase(Locale.ROOT);
                    shown.clear();
                    for (Country country : countries) {
                        if (country.getName().toLowerCase(Locale.ROOT).contains(query)
                                || country.getCode().toLowerCase(Locale.ROOT).equals(query)) {
                            shown.add(country);
                        }
                    }
                    adapter.clear();
                    adapter.addAll(names(shown));
                }
            });
            layout.addView(search);
        }
        layout.addView(list);
        this.view = layout;
    }

    private static List<String> names(List<Country> countries) {
        ArrayList<String> names = new ArrayList<>(countries.size());
        for (Country country : countries) {
            names.add(country.getName());
        }
        return names;
    }
}
