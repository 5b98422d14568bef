/*
 * Builds and holds the one Retrofit service used for the API. The constructor adds a cookie jar to
 * the shared OkHttp builder from createHttpClient, then points Retrofit at the host stored in
 * SharedPref. That host stays fixed for an instance until resetImpl replaces it. Session state
 * lives only in SharedPref: the jar writes the response cookie there, and an interceptor copies it
 * back into each request's Cookie header.
 */
package ru.renvazo.api;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.renvazo.Utils;
import ru.renvazo.db.SharedPref;
import ru.sytevio.network.utils.HttpClientUtils;

public class ApiImpl {
    private static ApiImpl ourInstance = new ApiImpl();
    public static final String API_PROD_HOST = "https://league-service.example";
    public static final String API_LOCAL_HOST = "http://10.2.7.171";
   public  ApiClient service;

    private Retrofit retrofit;

    private ApiImpl() {
        OkHttpClient client =
                createHttpClient()
                        .cookieJar(new MyCookieJar())
                        .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(getHost())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(ApiClient.class);

    }

    /**
     * Returns an unbuilt builder so callers can add more before build(); the constructor adds the
     * cookie jar this way. Interceptors run in the order added, so the logging interceptor, added
     * last, sees the request after the user agent and session cookie are set.
     */
    public static OkHttpClient.Builder createHttpClient() {
        return HttpClientUtils.enableTls12OnPreLollipop(
                        new OkHttpClient.Builder()
                                .addInterceptor(HttpClientUtils.getUserAgentInterceptor(Utils.generateUserAgent()))
                                // attaches the stored session cookie to every request
                                .addInterceptor(chain -> {
                                    Request.Builder ongoing = chain.request().newBuilder();
                                    // An empty stored session, as left by resetCoockie, sends no
                                    // Cookie header at all.
                                    if (!TextUtils.isEmpty(SharedPref.getSharedPref().getSession()))
                                        ongoing.header("Cookie", SharedPref.getSharedPref().getSession());
                                    return chain.proceed(ongoing.build());
                                })
                                .addInterceptor(HttpClientUtils.getHttpLoggingInterceptor(HttpLoggingInterceptor.Level.BASIC))
                                .readTimeout(60, TimeUnit.SECONDS)
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .writeTimeout(60, TimeUnit.SECONDS)
                                .followRedirects(true)
                                .followSslRedirects(true)
                                .retryOnConnectionFailure(true)
        );
    }

    public static ApiImpl getInstance() {
        return ourInstance;
    }

    /**
     * Needed after the stored host changes, because baseUrl is read only in the constructor. Code
     * that kept the old instance or its service still talks to the old host.
     */
    public static void resetImpl() {
        ApiImpl.ourInstance = new ApiImpl();
    }

    public class MyCookieJar implements CookieJar {

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Stores only the first cookie of the response, in its full string form, replacing any
            // earlier session.
            SharedPref.getSharedPref().saveSession(cookies.get(0).toString());
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // Adds nothing to the request; the Cookie header is set by the interceptor in
            // createHttpClient instead.
            return new ArrayList<>();
        }
    }

    public Retrofit getRetrofitInstance() {
        return retrofit;
    }


    public void resetCoockie() {
        SharedPref.getSharedPref().saveSession("");
    }

    public String getHost() {
        return SharedPref.getSharedPref().getDebugHost();
    }
}
