package sorting;

import com.code.domain.app.model.MediaAlbum;

import java.util.Comparator;

/**
 * The orderings of the grouped library lists.
 */
public final class SortComparators {

    /**
     * Albums by title, ignoring case.
     */
    public static final Comparator<Object> ALBUMS = (first, second) ->
            String.CASE_INSENSITIVE_ORDER.compare(((MediaAlbum) first).getTitle(), ((MediaAlbum) second).getTitle());

    /**
     * Holds only constants. ALBUMS needs MediaAlbum elements whose titles are non-null.
     */
    private SortComparators() {
    }
}
