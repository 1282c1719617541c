/*
 * Declares the club's REST endpoints as Retrofit methods that each return an RxJava Observable of
 * the parsed response body. A Retrofit instance builds the implementation, and each request runs
 * when its Observable is subscribed. Methods are grouped into account, device token, match, media,
 * news, team and club calls. Most take the app key and the Authorization value as plain Strings in
 * varying positions, so callers must match each signature's order.
 */
package net.teltanex.cfr1907.datakit.rest;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Arena;
import net.teltanex.cfr1907.datakit.rest.response.CurrentMatch;
import net.teltanex.cfr1907.datakit.rest.response.Gallery;
import net.teltanex.cfr1907.datakit.rest.response.JuniorTeam;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.datakit.rest.response.Media;
import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.datakit.rest.response.Player;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Sponsor;
import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.datakit.rest.response.User;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The club's REST API, relative to the base URL NetworkModule reads. The app key travels in the
 * X-Api-Key header and the user's token ("Bearer <access token>") in the Authorization header;
 * Retrofit leaves out a header, query or field whose value is null. Paging is page and per_page.
 */
public interface ApiService {

    // ==========  ACCOUNT  ==========

    @FormUrlEncoded
    @POST("auth/login")
    Observable<Token> loginUser(@Header("X-Api-Key") String apiKey,
                                @Field("username") String usernameEmail,
                                @Field("password") String password);

    /**
     * Sends the stored refresh token as a form field and gets back a new Token, the same type the
     * login calls return.
     */
    @FormUrlEncoded
    @POST("auth/refresh")
    Observable<Token> refreshToken(@Header("X-Api-Key") String apiKey,
                                   @Field("refresh_token") String refreshToken);

    /**
     * No Authorization header, since the user has no token yet. On success the answer is a Token,
     * so the new account comes back already signed in.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Observable<Token> registerUser(@Header("X-Api-Key") String apiKey,
                                   @Field("email") String email,
                                   @Field("password") String password,
                                   @Field("confirm_password") String confirmPassword,
                                   @Field("first_name") String firstName,
                                   @Field("last_name") String lastName,
                                   @Field("birthdate") String birthdate,
                                   @Field("gender") String gender);

    /**
     * Takes the same fields as registerUser plus the two media fields, but answers with a
     * SimpleResponse instead of a Token, so no session comes back from this call.
     */
    @FormUrlEncoded
    @POST("auth/register/press")
    Observable<SimpleResponse> registerPressUser(@Header("X-Api-Key") String apiKey,
                                                 @Field("email") String email,
                                                 @Field("password") String password,
                                                 @Field("confirm_password") String confirmPassword,
                                                 @Field("first_name") String firstName,
                                                 @Field("last_name") String lastName,
                                                 @Field("birthdate") String birthdate,
                                                 @Field("gender") String gender,
                                                 @Field("media_trust") String mediaTrust,
                                                 @Field("media_job_description") String mediaJobDescription);

    /**
     * Exchanges a token from the Facebook SDK for the app's own Token.
     */
    @FormUrlEncoded
    @POST("auth/facebook")
    Observable<Token> facebookLogin(@Header("X-Api-Key") String apiKey,
                                    @Field("facebook_token") String fbToken);

    /**
     * The access token itself, without "Bearer", as SettingsPresenter passes it.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    Observable<SimpleResponse> logoutUser(@Header("X-Api-Key") String apiKey,
                                          @Field("access_token") String accessToken);

    /**
     * Only the email is sent. The SimpleResponse carries the server's answer, not a token.
     */
    @FormUrlEncoded
    @POST("auth/forgot_password")
    Observable<SimpleResponse> forgotPassword(@Header("X-Api-Key") String apiKey,
                                              @Field("email") String email);

    /**
     * The Authorization value must already hold the "Bearer" prefix. Without it, or with null, the
     * header is left out.
     */
    @GET("user")
    Observable<User> getUser(@Header("X-Api-Key") String apiKey,
                             @Header("Authorization") String authorization);

    /**
     * Authorization comes before the app key here, the reverse of getUser. Passing the two Strings
     * in getUser's order would send each value in the other's header.
     */
    @FormUrlEncoded
    @PUT("user")
    Observable<User> updateUser(@Header("Authorization") String authorization,
                                @Header("X-Api-Key") String apiKey,
                                @Field("email") String email,
                                @Field("password") String password,
                                @Field("confirm_password") String confirmPassword,
                                @Field("first_name") String firstName,
                                @Field("last_name") String lastName,
                                @Field("birthdate") String birthdate,
                                @Field("gender") String gender);

    // ==========  DEVICE TOKENS  ==========

    /**
     * FCMService's callers pass the Authorization (or null) as its last argument; these calls
     * carry no app key.
     */
    @FormUrlEncoded
    @POST("device_tokens")
    Observable<SimpleResponse> setDeviceToken(@Header("Authorization") String authorization,
                                              @Field("device_token") String deviceToken,
                                              @Field("device_type") String deviceType);

    /**
     * Identifies the stored device by device_id and replaces its token and type with a PUT.
     */
    @FormUrlEncoded
    @PUT("device_tokens")
    Observable<SimpleResponse> updateDeviceToken(@Header("Authorization") String authorization,
                                                 @Field("device_id") String deviceId,
                                                 @Field("device_token") String deviceToken,
                                                 @Field("device_type") String deviceType);

    /**
     * Deletion is a POST to a sub-path, so it can carry the same form body as the update.
     */
    @FormUrlEncoded
    @POST("device_tokens/delete")
    Observable<SimpleResponse> deleteDeviceToken(@Header("Authorization") String authorization,
                                                 @Field("device_id") String deviceId,
                                                 @Field("device_token") String deviceToken,
                                                 @Field("device_type") String deviceType);

    // ==========  MATCHES  ==========

    @GET("matches")
    Observable<List<Match>> getMatches(@Header("X-Api-Key") String apiKey,
                                       @Header("Authorization") String authorization,
                                       @Query("page") Integer page,
                                       @Query("per_page") Integer perPage);

    /**
     * A single Match from a fixed path, with no paging.
     */
    @GET("matches/next")
    Observable<Match> getNextMatch(@Header("X-Api-Key") String apiKey,
                                   @Header("Authorization") String authorization);

    /**
     * Uses the same Match type as getNextMatch but a different path.
     */
    @GET("matches/current")
    Observable<Match> getCurrentScore(@Header("X-Api-Key") String apiKey,
                                      @Header("Authorization") String authorization);

    /**
     * Returns a CurrentMatch rather than a Match. This is the data a vote screen reads before
     * calling votePlayer.
     */
    @GET("matches/current/vote")
    Observable<CurrentMatch> getCurrentMatch(@Header("X-Api-Key") String apiKey,
                                             @Header("Authorization") String authorization);

    /**
     * player_id goes in the form body and match_id is put into the path. Retrofit rejects a null
     * path value, so matchId must not be null, while a null playerId just drops the field.
     */
    @FormUrlEncoded
    @POST("matches/{match_id}/vote")
    Observable<SimpleResponse> votePlayer(@Field("player_id") Long playerId,
                                          @Path("match_id") Long matchId,
                                          @Header("X-Api-Key") String apiKey,
                                          @Header("Authorization") String authorization);

    /**
     * The id is put into the path, and the headers come after it in the parameter list, unlike the
     * list calls.
     */
    @GET("matches/{match_id}")
    Observable<Match> getMatchDetail(@Path("match_id") Long matchId,
                                     @Header("X-Api-Key") String apiKey,
                                     @Header("Authorization") String authorization);

    // ==========  MEDIA  ==========

    @GET("galleries")
    Observable<List<Gallery>> getGallery(@Header("X-Api-Key") String apiKey,
                                         @Header("Authorization") String authorization,
                                         @Query("page") Integer page,
                                         @Query("per_page") Integer perPage);

    /**
     * Each filter is left out when null. For example, getMedia(key, null, 1, 20, null, null, null)
     * asks for media?page=1&per_page=20 with no Authorization header and no gallery, supporter or
     * press filter.
     */
    @GET("media")
    Observable<List<Media>> getMedia(@Header("X-Api-Key") String apiKey,
                                     @Header("Authorization") String authorization,
                                     @Query("page") Integer page,
                                     @Query("per_page") Integer perPage,
                                     @Query("gallery_id") Long galleryId,
                                     @Query("supporter") Integer supporterType,
                                     @Query("press") Integer pressType);

    // ==========  NEWS  ==========

    @GET("news")
    Observable<List<News>> getNewsArticles(@Header("X-Api-Key") String apiKey,
                                           @Header("Authorization") String authorization,
                                           @Query("page") Integer page,
                                           @Query("per_page") Integer perPage,
                                           @Query("supporter") Integer supporterType,
                                           @Query("press") Integer pressType);

    /**
     * The news id is put into the path. The supporter and press filters of the list call don't
     * apply here.
     */
    @GET("news/{news_id}")
    Observable<News> getNewsArticle(@Path("news_id") Long newsId,
                                    @Header("X-Api-Key") String apiKey,
                                    @Header("Authorization") String authorization);

    // ==========  TEAMS  ==========

    @GET("players")
    Observable<List<Player>> getPlayers(@Header("X-Api-Key") String apiKey,
                                        @Header("Authorization") String authorization,
                                        @Query("page") Integer page,
                                        @Query("per_page") Integer perPage);

    /**
     * Same paging and response type as getPlayers, but from the second team's path.
     */
    @GET("second_team/players")
    Observable<List<Player>> getSecondTeamPlayers(@Header("X-Api-Key") String apiKey,
                                                  @Header("Authorization") String authorization,
                                                  @Query("page") Integer page,
                                                  @Query("per_page") Integer perPage);

    /**
     * Returns JuniorTeam objects rather than players, with the usual page and per_page.
     */
    @GET("junior_teams")
    Observable<List<JuniorTeam>> getJuniorTeams(@Header("X-Api-Key") String apiKey,
                                                @Header("Authorization") String authorization,
                                                @Query("page") Integer page,
                                                @Query("per_page") Integer perPage);

    /**
     * The player id is put into the path, and a single Player comes back.
     */
    @GET("players/{player_id}")
    Observable<Player> getPlayerDetail(@Path("player_id") Long playerId,
                                       @Header("X-Api-Key") String apiKey,
                                       @Header("Authorization") String authorization);

    // ==========  CLUB  ==========

    @GET("sponsors")
    Observable<List<Sponsor>> getSponsors(@Header("X-Api-Key") String apiKey,
                                          @Header("Authorization") String authorization,
                                          @Query("page") Integer page,
                                          @Query("per_page") Integer perPage);

    /**
     * Returns the standings list whose entries TeamStanding models, paged like the other list
     * calls.
     */
    @GET("standings")
    Observable<List<TeamStanding>> getTeamStandings(@Header("X-Api-Key") String apiKey,
                                                    @Header("Authorization") String authorization,
                                                    @Query("page") Integer page,
                                                    @Query("per_page") Integer perPage);

    /**
     * Takes only an Authorization header: no app key and no paging. It returns one Arena object.
     */
    @GET("arena")
    Observable<Arena> getArenaDetails(@Header("Authorization") String authorization);
}
