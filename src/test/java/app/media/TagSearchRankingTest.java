/*
 * Checks that merging two providers' search results for a searched title and artist puts the
 * result whose title equals the search apart from a bracketed part ahead of one whose title only
 * contains it. This holds even when the partial match comes from the first provider and fits the
 * searched artist more closely.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import com.code.domain.app.model.TagResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** How the smart tag ranks the merged Spotify and iTunes results for a searched title and artist. */
public class TagSearchRankingTest {

    /**
     * Sets only the id, title and artist, leaving every other field null and the trailing long 0,
     * so the two results differ in nothing but those three values.
     */
    private static TagResult result(String id, String title, String artist) {
        return new TagResult(id, title, null, null, null, artist, null, null, null, null, null, null, null, 0L);
    }

    @Test
    public void anEqualTitleRanksAboveAPartialTitleWhateverTheArtist() {
        // Spotify's result comes first and fits the artist better; iTunes' title is equal but for
        // its bracketed part.
        TagResult partialTitle = result("1", "Alpha Song Remix", "Zed Band");
        TagResult equalTitle = result("2", "Alpha Song (Remastered)", "Zed Band Live");
        // The partial match goes in the first list, so list order alone would put it first; the
        // assertion shows that the title rule overrides that order.
        List<TagResult> matches = (List<TagResult>) new TagSearchMerge(null, "Alpha Song", "Zed Band", null)
                .merge(Collections.singletonList(partialTitle), Collections.singletonList(equalTitle)).getFirst();
        assertEquals(Arrays.asList(equalTitle, partialTitle), matches);
    }
}
