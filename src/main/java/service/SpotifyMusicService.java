package service;

import com.code.data.net.model.spotify.SpotifySearchResult;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The Spotify Web API search (relative to its v1 base URL), with the token in the Authorization
 * header; searchWithOption limits the search to one market.
 */
public interface SpotifyMusicService {
    /**
     * The Authorization value is sent exactly as given, so it must already include its scheme
     * prefix.
     */
    @GET("search")
    Flowable<SpotifySearchResult> search(@Header("Authorization") String authorization, @Query("q") String query,
            @Query("type") String type, @Query("limit") int limit);

    /**
     * Unlike search, market comes before limit in the parameters.
     */
    @GET("search")
    Flowable<SpotifySearchResult> searchWithOption(@Header("Authorization") String authorization, @Query("q") String query,
            @Query("type") String type, @Query("market") String market, @Query("limit") int limit);
}
