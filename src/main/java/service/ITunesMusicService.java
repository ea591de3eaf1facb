package service;

import com.code.data.net.model.itunes.ITunesSearchResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The iTunes search API (relative to the iTunes base URL): songs matching a term, optionally in one
 * store country. The user agent goes along as a header.
 */
public interface ITunesMusicService {
    /**
     * The request goes out on subscription. limit always goes into the query string, since an int
     * cannot be left out.
     */
    @GET("search")
    Flowable<ITunesSearchResult> search(@Query("term") String term, @Query("media") String media,
            @Query("limit") int limit, @Header("User-Agent") String userAgent);

    /**
     * Same endpoint, with country added to the query.
     */
    @GET("search")
    Flowable<ITunesSearchResult> searchInCountry(@Query("term") String term, @Query("media") String media,
            @Query("limit") int limit, @Query("country") String country, @Header("User-Agent") String userAgent);
}
