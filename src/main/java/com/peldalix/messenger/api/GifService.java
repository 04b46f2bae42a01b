package com.peldalix.messenger.api;

import a.b.f;
import a.b.t;

import io.reactivex.d_2;

import okhttp3.ab;

public interface GifService {

    @f(a = "getCat")
    d_2<ab> getCategories(@t(a = "page") int page);

    @f(a = "getGif")
    d_2<ab> getGifs(@t(a = "page") int page
            , @t(a = "catId") int catId);

}
