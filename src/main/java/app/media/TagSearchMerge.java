/*
 * Combines two result lists into a ranked match list and a de-duplicated cover list. The Spotify
 * list is appended first, so list order settles ties. Each result gets a title score: 3 for equal
 * as written, 2 for equal after normalize, 1 for containment, and 0 rejects it. When any artist is
 * known, it also gets an artist score, the better fit of the searched or original artist, where 0
 * rejects it. The rank is titleScore*3+artistScore, and the list is kept in order by insertion.
 */
package app.media;

import com.code.domain.app.model.TagResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;

/**
 * The merge of the two tag searches: merge(spotify, itunes) ranks the
 * results of both for the searched title and artist and gives a Pair of (matches, covers). Matches
 * are the results whose title fits the searched title and, when an artist was searched, whose
 * artist fits it (or the file's original artist), best first: an equal title before one that only
 * contains the other (a title equal as written first), an equal artist before a partial one; on a tie Spotify's results come before
 * iTunes', each in the order its service gave. Covers are the results with a cover image, one per
 * album and artist, so the user can pick a cover apart from the tags.
 */
public final class TagSearchMerge {

    public final MediaTagSearcher searcher;
    public final String title;
    public final String artist;
    public final String originalArtist;

    public TagSearchMerge(MediaTagSearcher searcher, String title, String artist, String originalArtist) {
        this.searcher = searcher;
        this.title = title;
        this.artist = artist;
        this.originalArtist = originalArtist;
    }

    public final Pair merge(Object spotifyResults, Object itunesResults) {
        List<TagResult> all = new ArrayList<>();
        all.addAll((List<TagResult>) spotifyResults);
        all.addAll((List<TagResult>) itunesResults);
        String searchedTitle = normalize(this.title);
        String searchedArtist = normalize(this.artist);
        String searchedOriginal = normalize(this.originalArtist);
        List<TagResult> matches = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (TagResult result : all) {
            // A title equal as written (bar case) beats one equal only without its bracketed part.
            int titleScore = this.title != null && this.title.trim().equalsIgnoreCase(String.valueOf(result.getTitle()).trim())
                    ? 3 : fit(searchedTitle, normalize(result.getTitle()));
            if (titleScore == 0) {
                continue;
            }
            int artistScore = 0;
            // With no searched or original artist, artistScore stays 0 and results are matched by
            // title alone.
            if (searchedArtist.length() != 0 || searchedOriginal.length() != 0) {
                String resultArtist = normalize(result.getArtist());
                artistScore = Math.max(fit(searchedArtist, resultArtist), fit(searchedOriginal, resultArtist));
                if (artistScore == 0) {
                    continue;
                }
            }
            // Insert after every result scoring at least as much, so ties keep their order.
            int score = titleScore * 3 + artistScore;
            // Worked example: a title equal as written with an equal artist scores 3*3+2=11, and a
            // normalized-equal title with a partial artist scores 2*3+1=7. The 11 goes first,
            // whatever the input order.
            int index = matches.size();
            // The scan stops at the first earlier score not below this one: with scores [11, 7], a
            // new 7 lands at index 2, after the existing 7.
            while (index > 0 && scores.get(index - 1) < score) {
                index--;
            }
            matches.add(index, result);
            scores.add(index, score);
        }
        List<TagResult> covers = new ArrayList<>();
        Set<String> albums = new HashSet<>();
        for (TagResult result : matches.isEmpty() ? all : matches) {
            String cover = result.getCoverImage();
            // The newline separates the key's two parts, so album "a b" with artist "c" stays
            // apart from album "a" with artist "b c". The first result per key wins, in ranked
            // order.
            if (cover != null && cover.length() != 0
                    && albums.add(normalize(result.getAlbum()) + "\n" + normalize(result.getArtist()))) {
                covers.add(result);
            }
        }
        return new Pair(matches, covers);
    }

    /** 2 when both are equal, 1 when one contains the other, 0 otherwise (or when either is empty). */
    private static int fit(String searched, String found) {
        if (searched.length() == 0 || found.length() == 0) {
            return 0;
        }
        if (searched.equals(found)) {
            return 2;
        }
        // Containment is tested on normalized text: searched "love" fits found "lovely day" with
        // 1.
        return found.contains(searched) || searched.contains(found) ? 1 : 0;
    }

    /** Lower case, without bracketed parts ("(Live)", "[Remastered]") and punctuation. */
    private static String normalize(String text) {
        if (text == null) {
            // A null tag normalizes to empty, which fit always scores 0.
            return "";
        }
        // Bracketed parts become a space rather than nothing, so the words on either side stay
        // apart: "Song (Live) Mix" ends as "song mix" after the second pass.
        String plain = text.toLowerCase(Locale.ROOT).replaceAll("\\([^)]*\\)|\\[[^]]*]", " ");
        return plain.replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }
}
