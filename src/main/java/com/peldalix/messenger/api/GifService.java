/*
 * Declares two paged GET endpoints, one for categories and one for the GIFs of a category; each
 * returns the raw response body as an Observable for the caller to parse.
 */
package com.peldalix.messenger.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface GifService {

    @GET("getCat")
    Observable<ResponseBody> getCategories(@Query("page") int page);

    @GET("getGif")
    Observable<ResponseBody> getGifs(@Query("page") int page
            , @Query("catId") int catId);

}
