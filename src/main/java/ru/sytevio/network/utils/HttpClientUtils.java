package ru.sytevio.network.utils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientUtils {

    /**
     * TLS 1.2 is on by default from API 21, which is both the app's minSdk and the least OkHttp 3.14
     * runs on, so there is nothing to enable and the builder is returned as it is.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        return builder;
    }

    /**
     * Sets the User-Agent header on every request, replacing OkHttp's own.
     */
    public static Interceptor getUserAgentInterceptor(String userAgent) {
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build());
    }

    public static HttpLoggingInterceptor getHttpLoggingInterceptor(HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(level);
        return interceptor;
    }
}
