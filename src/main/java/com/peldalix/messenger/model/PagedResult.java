package com.peldalix.messenger.model;

import java.util.List;

public class PagedResult {

    @com.google.gson.a.c(a = "current_page")
    @com.google.gson.a.a_2
    public Integer currentPage;
    @com.google.gson.a.c(a = "data")
    @com.google.gson.a.a_2
    public List<GifItem> data = null;
    @com.google.gson.a.c(a = "last_page")
    @com.google.gson.a.a_2
    public Integer lastPage;


}
