// Stand-in for the Country model of the CountryPicker library (com.ehsanmashhadi:CountryPicker),
// which no registry serves: the two-letter code and the display name the settings read.
package com.ehsanmashhadi.library.model;

public final class Country {
    private final String code;
    private final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /** The ISO 3166 two-letter code in upper case, such as "US". */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
