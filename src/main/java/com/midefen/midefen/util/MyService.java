/*
 * Declares the Retrofit endpoints as relative paths, resolved against the base URL of whatever
 * Retrofit instance creates the service. Each method returns an unstarted Call that the caller
 * runs with enqueue or execute. Lookups by id use GET query parameters, fetches without input use
 * POST with no body, and the search sends a form field.
 */
package com.midefen.midefen.util;

import com.midefen.midefen.modal.KategoriNews;
import com.midefen.midefen.modal.KontenBerita;
import com.midefen.midefen.modal.KontenVideo;
import com.midefen.midefen.modal.PencarianTeman;
import com.midefen.midefen.modal.People;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyService {
    @GET("beritaPertama.php")
    Call<List<KontenBerita>> getNews(@Query("id") String id);

    @GET("beritaLanjutan.php")
    Call<List<KontenBerita>> getNewsLanjutan(@Query("id") String id);

    /**
     * Both parameters go out as query keys, as ?id=…&idkategori=…, and Retrofit leaves out any key
     * whose value is null.
     */
    @GET("beritaTerkait.php")
    Call<List<KontenBerita>> getBeritaTerkait(@Query("id") String id, @Query("idkategori") String idkategori);

    @POST("videoTerbaru.php")
    Call<List<KontenVideo>> getVideo();

    @POST("videoLain.php")
    Call<List<KontenVideo>> getVideoLain();

    @POST("tiket.php")
    Call<List<KategoriNews>> getTickets();

    @POST("profile_friend.php")
    Call<List<People>> getFriend();

    @FormUrlEncoded
    @POST("cari_teman.php")
    Call<PencarianTeman> cariteman(@Field("search") String search);
}
