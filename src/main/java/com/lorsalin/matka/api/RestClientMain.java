package com.lorsalin.matka.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorsalin.matka.Utils.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientMain {
    /**
     * One OkHttpClient and one Gson are shared by every Retrofit built here, so connections are
     * pooled across services.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Lenient parsing accepts loosely formed JSON that strict Gson would reject.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Builds a fresh Retrofit on every call. The base URL must end in "/" or Retrofit throws.
     * The system property matka.root_url points the app at another backend than Constant.ROOT_URL.
     */
    private static Retrofit getRetroClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("matka.root_url", Constant.ROOT_URL))

                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

    }
    public static ApiServicesMain getApiServices() {
        return getRetroClient().create(ApiServicesMain.class);
    }
}
