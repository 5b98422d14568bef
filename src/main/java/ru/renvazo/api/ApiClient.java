/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which ApiImpl turns into the live
 * service with Gson converting request bodies and JSON replies into the model types. Endpoints
 * returning Call are run by the caller, typically with BaseCallback or BaseCallbackView as the
 * callback. Endpoints returning Single are Rx streams that depend on the RxJava2 call adapter
 * registered in ApiImpl. Every path starts with a slash, so Retrofit resolves it from the host
 * root whatever path the base URL carries.
 */
package ru.renvazo.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.renvazo.model.BetAccount;
import ru.renvazo.model.BetLineDetails;
import ru.renvazo.model.DetailedProtocolResponse;
import ru.renvazo.model.request.ChangePasswordRequest;
import ru.renvazo.model.request.CreateBetRequest;
import ru.renvazo.model.request.FavouritesRequest;
import ru.renvazo.model.request.LoginRequest;
import ru.renvazo.model.request.PayloadRequest;
import ru.renvazo.model.request.RegRequest;
import ru.renvazo.model.responce.BetTableResponse;
import ru.renvazo.model.responce.ContactsResponse;
import ru.renvazo.model.responce.FavouritesResponse;
import ru.renvazo.model.responce.ImmediateGamesResp;
import ru.renvazo.model.responce.LeagueListResponse;
import ru.renvazo.model.responce.LeagueTableResponse;
import ru.renvazo.model.responce.SuccessResponse;
import ru.renvazo.model.responce.TeamDetailResponse;
import ru.renvazo.model.responce.TeamsListResp;
import ru.renvazo.model.responce.UserBetsResponse;
import ru.renvazo.model.responce.UserResp;

public interface ApiClient {
    @POST("/m/register")
    Call<UserResp> registerUser(@Body RegRequest regRequest);

    @POST("/m/login")
    Call<UserResp> loginUser(@Body LoginRequest loginRequest);

    @GET("/m/userbets")
    Call<UserBetsResponse> getUserBets();
    /**
     * Returns Single instead of Call, so the request starts only when subscribed and its errors
     * arrive through Rx rather than through the callback classes.
     */
    @GET("/m/contacts")
    Single<ContactsResponse> getContacts();

    @POST("/m/favourites")
    Call<FavouritesResponse> favourites(@Body FavouritesRequest favouritesRequest);

    @GET("/m/leaguelist")
    Single<LeagueListResponse> getLeagueList();

    @GET("/m/leaguetable")
    Single<LeagueTableResponse> getLeagueTable(@Query("competition_id") String competition_id);

    @GET("/m/teamdetails")
    Call<TeamDetailResponse> getTeamDetails(@Query("team_id") String team_id,@Query("competition_id") String competition_id);

    @GET("/m/teams")
    Call<TeamsListResp> getTeamsList();

    @GET("/m/immediate_games")
    Call<ImmediateGamesResp> getImmediateGames(@Query("team_id") String team_id);

    @GET("/m/betlinetable")
    Call<BetTableResponse> getBetTable();

    @GET("/m/betaccount")
    Call<BetAccount> getBetAccount();

    @GET("/m/betlinedetails")
    Call<BetLineDetails> getBetLineDetails();

    @GET("/m/acceptbetline")
    Call<BetAccount> acceptbetline();

    /**
     * Returns the raw ResponseBody with no Gson conversion, because this path points at an image
     * file outside the /m/ API paths.
     */
    @GET("/bets_ad.png")
    Call<ResponseBody> getCreateBetAd();

    @GET("/m/logout")
    Call<SuccessResponse> logout();

    @POST("/m/addbet")
    Call<SuccessResponse> addBet(@Body CreateBetRequest createBetRequest);

    @POST("/m/addpayload")
    Call<SuccessResponse> addPayload(@Body PayloadRequest payloadRequest);

    @POST("/m/changepassword")
    Call<SuccessResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @GET("/m/detailed_protocol")
    Call<DetailedProtocolResponse> getProtocolDetails(@Query("protocol_id") String protocolId);
}
