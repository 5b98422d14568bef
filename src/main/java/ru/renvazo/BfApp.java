/*
 * Application object that doubles as the Dagger module supplying itself, and holds process-wide
 * session state: the logged-in user, the ad flags and the Firebase messaging token. onCreate sets
 * the static instance reached through getAppInstance, so that accessor returns null before
 * onCreate runs. The favourite checks read curUser, which must be set first. exitApp clears
 * curUser after the server logout call finishes either way, then broadcasts the exit action and
 * opens the login screen.
 */
package ru.renvazo;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Provides;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.renvazo.activity.LoginActivity;
import ru.renvazo.api.ApiImpl;
import ru.renvazo.model.Team;
import ru.renvazo.model.User;
import ru.renvazo.model.responce.SuccessResponse;

@dagger.Module
public class BfApp extends MultiDexApplication {

    private static BfApp appInstance;
    public boolean mainScreenAdShowen = false;
    public static final String TAG = BfApp.class.getCanonicalName();
    public static final String NO_AD = "no_ad";
    public String oneSignalPlayerId;

    private boolean adFree = false;

    private User curUser = null;

    public BfApp() {
    }

    public static BfApp getAppInstance() {
        return appInstance;
    }


    @Provides
    @Singleton
    public BfApp provideApp() {
        // The running application, the module instance the component is built with.
        return this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        appInstance = this;
        updateMessagingToken();
    }

    private void updateMessagingToken() {
        // The token arrives asynchronously, so oneSignalPlayerId stays null until the task
        // succeeds; a null token leaves any earlier value in place.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            if (token != null) {
                oneSignalPlayerId = token;
            }
        });
    }

    public boolean isAdFree() {
        return adFree;
    }

    public void setAdFree(boolean adFree) {
        this.adFree = adFree;
    }

    public User getCurUser() {
        return curUser;
    }

    public void setCurUser(User curUser) {
        this.curUser = curUser;
    }

    /**
     * Requires curUser to be non-null. Every team is reset first, then marked favourite when its
     * id equals any favourite's id; the inner loop breaks on a match, so a later non-match cannot
     * undo it. For example, teams A and B against favourites [B] end as A false and B true.
     */
    public void syncListWithFavourites(List<Team> teams) {
        for (Team team : teams)
            team.setFavorite(false);

        for (Team team : teams) {
            for (Team favourite : curUser.favourites) {
                if (team.getIdTeam().equals(favourite.getIdTeam())) {
                    team.setFavorite(true);
                    break;
                } else
                    team.setFavorite(false);
            }
        }
    }

    public boolean isTeamFavourite(String teamId) {
        for (Team team : curUser.favourites) {
            if (team.getIdTeam().equals(teamId)) return true;
        }
        return false;
    }

    public void exitApp() {
        BfApp.getAppInstance().mainScreenAdShowen = false;
        BfApp.getAppInstance().setAdFree(false);
        // Both callbacks run the same teardown, so the local logout happens whether the request
        // succeeds or fails; the broadcast finishes every activity whose FinishReceiver is
        // registered.
        ApiImpl.getInstance().service.logout().enqueue(new Callback<SuccessResponse>() {
            @Override
            public void onResponse(Call<SuccessResponse> call, Response<SuccessResponse> response) {
                sendBroadcast(new Intent("ru.renvazo.app.ACTION_EXIT"));
                ApiImpl.getInstance().resetCoockie();
                curUser = null;
                LoginActivity.startNew(BfApp.this);
            }

            @Override
            public void onFailure(Call<SuccessResponse> call, Throwable t) {
                sendBroadcast(new Intent("ru.renvazo.app.ACTION_EXIT"));
                ApiImpl.getInstance().resetCoockie();
                curUser = null;
                LoginActivity.startNew(BfApp.this);
            }
        });
    }

    public String getVersionName() {
        String versionName = null;
        try {
            // Returns null when the package lookup throws NameNotFoundException.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }
}
