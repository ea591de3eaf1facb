/*
 * Checks that the diacritic-insensitive contains matches across accents and case in either
 * argument, and is false for a null text even with an empty query.
 */
package app.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DiacriticUtilsTest {

    @Test
    public void librarySearchMatchesWithoutAccentsOrCaseAndNeverMatchesNull() {
        assertTrue(DiacriticUtils.containsIgnoreDiacritics("Café del Mar", "cafe"));
        assertTrue(DiacriticUtils.containsIgnoreDiacritics("beyonce", "BEYONCÉ"));
        assertFalse(DiacriticUtils.containsIgnoreDiacritics("Café del Mar", "bar"));
        assertFalse(DiacriticUtils.containsIgnoreDiacritics(null, ""));
    }
}
