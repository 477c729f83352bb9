package com.mvvm.http;

import com.mimenia.network.config.URL;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's server. The base URL is config.URL.BASE_URL unless the system property
 * {@value #BASE_URL_PROPERTY} names another (e.g. a local server in tests); a changed property is
 * picked up by the next getInstance().
 */
public final class HttpHelper {

    public static final String BASE_URL_PROPERTY = "mimenia.base_url";

    private static HttpHelper instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private HttpHelper(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, URL.BASE_URL);
    }

    public static synchronized HttpHelper getInstance() {
        String url = getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new HttpHelper(url);
        }
        return instance;
    }

    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }
}
