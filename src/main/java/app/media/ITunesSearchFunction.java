/*
 * Starts an iTunes music search for a fixed term when it receives a Boolean signal, as a flatMap
 * step. It builds a user-agent string from device details and picks either a plain search or a
 * country-specific one. Any request error becomes an empty result before the value is mapped
 * through TagSearchMapper kind 1.
 */
package app.media;

import android.os.Build;

import com.code.data.net.model.itunes.ITunesSearchResult;

import kotlin.jvm.internal.Intrinsics;

import tageditor.automatictageditor.audiotagging.audioedit.mp3edit.R;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

public final class ITunesSearchFunction implements Function {
    public final MediaTagSearcher searcher;
    public final String country;
    public final String term;

    public ITunesSearchFunction(final MediaTagSearcher searcher, final String country, final String term) {
        this.searcher = searcher;
        this.country = country;
        this.term = term;
    }

    /**
     * Unboxing only checks that the signal is a non-null Boolean; its value does not change the
     * request.
     */
    @Override
    public final Object apply(final Object p0) {
        ((Boolean)p0).booleanValue();
        final MediaTagSearcher searcher = this.searcher;
        final String string = searcher.context.getString(R.string.user_agent_string, new Object[]{Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY});
        Intrinsics.checkNotNullExpressionValue((Object)string, "getString(...)");
        final String country = this.country;
        int length;
        // length is used as a flag here: 1 when country is null or empty, which selects the search
        // without a country; both calls ask for up to 20 music results.
        if (country != null && country.length() != 0) {
            length = 0;
        }
        else {
            length = 1;
        }
        Flowable<ITunesSearchResult> a;
        if (length != 0) {
            a = searcher.iTunesMusicService.search(this.term, "music", 20, string);
        }
        else {
            a = searcher.iTunesMusicService.searchInCountry(this.term, "music", 20, this.country, string);
        }
        final Flowable j = a.onErrorReturn(FallbackMappers.ITUNES_FALLBACK);
        return j.map(new TagSearchMapper(searcher, 1));
    }
}
