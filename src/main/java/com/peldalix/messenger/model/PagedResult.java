/*
 * One page of GifItem data with its page number and the last page index; ItemActivity keeps
 * loading pages until its counter reaches lastPage.
 */
package com.peldalix.messenger.model;

import java.util.List;

public class PagedResult {

    @com.google.gson.annotations.SerializedName("current_page")
    @com.google.gson.annotations.Expose
    public Integer currentPage;
    @com.google.gson.annotations.SerializedName("data")
    @com.google.gson.annotations.Expose
    public List<GifItem> data = null;
    @com.google.gson.annotations.SerializedName("last_page")
    @com.google.gson.annotations.Expose
    public Integer lastPage;


}
