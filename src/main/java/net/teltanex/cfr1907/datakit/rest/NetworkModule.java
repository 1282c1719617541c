package net.teltanex.cfr1907.datakit.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService. The base URL is the system property cfr.api.url, read on each call.
 */
public class NetworkModule {

    public static final String API_URL_PROPERTY = "cfr.api.url";

    private static final String DEFAULT_API_URL = "http://localhost:8080/api/";

    /**
     * Format of every date in the API's JSON, e.g. beginning_at "2024-05-18T20:30:00+0300".
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    public static ApiService provideRepository() {
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
    }
}
