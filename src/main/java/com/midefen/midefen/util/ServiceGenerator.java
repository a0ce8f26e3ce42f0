/*
 * Builds Retrofit API clients that turn JSON answers into model objects with Gson. They target the
 * api.url system property when it is set and BASE_URL otherwise, and each createService call
 * builds a new Retrofit.
 */
package com.midefen.midefen.util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    public static final String BASE_URL = "http://203.0.113.4/mobile/";

    public static Retrofit getRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }
}
