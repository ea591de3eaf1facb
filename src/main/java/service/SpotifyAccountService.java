package service;

import com.code.data.net.model.spotify.SpotifyToken;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The Spotify accounts API (relative to its base URL): a token for the given grant type, the
 * client's credentials in the Authorization header.
 */
public interface SpotifyAccountService {
    /**
     * grant_type goes as a form body. The Authorization value must carry its full scheme and
     * credentials.
     */
    @FormUrlEncoded
    @POST("token")
    Flowable<SpotifyToken> getToken(@Header("Authorization") String authorization, @Field("grant_type") String grantType);
}
