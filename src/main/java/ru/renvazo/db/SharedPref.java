/*
 * Stores the app's small persistent values (the current user as JSON, a session string, the last
 * login, a debug host, the EULA acceptance flag and a device ID) in one private preferences file
 * named by APP_PREFERENCES. Each setter opens an editor, writes one key and calls apply. The write
 * reaches disk asynchronously, but later reads on the same SharedPreferences already see the new
 * value. Instances come either from the lazily created static getSharedPref or from the Dagger
 * provider, and both wrap the same file.
 */
package ru.renvazo.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import ru.renvazo.BfApp;
import ru.renvazo.model.User;

@dagger.Module
public class SharedPref {

  private static final String LOG_TAG = SharedPref.class.getSimpleName();
  private static final String APP_PREFERENCES = "appdata";
  private static final String APP_SESSION = "app_session";
  private static final String FAV_TEAMS_LIST = "fTeams";
  private static final String LAST_LOGIN = "login";
  private static final String DBG_HOST = "debugHost";
  private static final String CUR_USER = "cur_user";
  private static final String EULA_CHECK = "eulaCheck";
  private static final String DEVICE_ID = "DEVICE_ID";
  private static SharedPref instance;
  private SharedPreferences sharedPreferences;
  private Gson gson;

  /**
   * Binds to the application context rather than the passed one, so holding this object does not
   * keep an Activity alive.
   */
  public SharedPref(Context context) {
    this.sharedPreferences = context.getApplicationContext().getSharedPreferences(APP_PREFERENCES,
        Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    gson = new Gson();
  }

  @Provides
  @Singleton
  public SharedPref provideShared(Context context) {
    return new SharedPref(context);
  }

  /**
   * Creates the shared instance on first use from the application object; later calls return that
   * same object.
   */
  public static SharedPref getSharedPref() {
    if (instance == null) {
      instance = new SharedPref(BfApp.getAppInstance());
    }
    return instance;
  }

  /*
  *
  * user data part
  *
  * */
  public void saveUser(User user) {
    String json = new Gson().toJson(user);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(CUR_USER, json);
    editor.apply();
  }

  /**
   * With no saved user the stored value is the empty string, for which Gson's fromJson returns
   * null, so callers get null rather than an empty User.
   */
  public User getUser() {
    String json = sharedPreferences.getString(CUR_USER, "");
    return new Gson().fromJson(json, User.class);
  }

  public void saveSession(String session) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(APP_SESSION, session);
    editor.apply();
  }

  /**
   * Session, last login and device ID all default to the empty string when they were never set.
   */
  public String getSession() {
    return sharedPreferences.getString(APP_SESSION, "");
  }

  public String getLastLogin() {
    return sharedPreferences.getString(LAST_LOGIN, "");
  }

  public void setLastLogin(String login) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(LAST_LOGIN, login);
    editor.apply();
  }

  /*
  * debug
  * */

  public void setDebugHost(String debugHost) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(DBG_HOST, debugHost);
    editor.apply();
  }

  public String getDebugHost() {
    // Falls back to a fixed host when no debug host has been saved.
    return sharedPreferences.getString(DBG_HOST, "https://app-host.example");
  }

  public boolean isEulaAccepted() {
    return sharedPreferences.getBoolean(EULA_CHECK, false);
  }

  public void setEulaAccepted(boolean eulaAccepted) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(EULA_CHECK, eulaAccepted);
    editor.apply();
  }

  public String getDeviceID() {
    return sharedPreferences.getString(DEVICE_ID, "");
  }

  public void setDeviceID(String sDeviceID) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(DEVICE_ID, sDeviceID);
    editor.apply();
  }
}
