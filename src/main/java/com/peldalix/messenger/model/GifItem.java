/*
 * One GIF entry from a page; image is a relative path that ItemActivity appends to
 * ApiClient.baseUrl to build the download URL.
 */
package com.peldalix.messenger.model;

public class GifItem {

    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    public Integer id;
    @com.google.gson.annotations.SerializedName("image")
    @com.google.gson.annotations.Expose
    public String image;
    @com.google.gson.annotations.SerializedName("name")
    @com.google.gson.annotations.Expose
    public String name;

}
