/*
 * Gson target for the server's envelope: an error flag, a message shown on failure, and a paged
 * result under list or result. ItemActivity unboxes error directly and reads list for GIF pages.
 */
package com.peldalix.messenger.model;

public class ApiResponse {

    @com.google.gson.annotations.SerializedName("error")
    @com.google.gson.annotations.Expose
    public Boolean error;
    @com.google.gson.annotations.SerializedName("message")
    @com.google.gson.annotations.Expose
    public String message;
    @com.google.gson.annotations.SerializedName("list")
    @com.google.gson.annotations.Expose
    public PagedResult list;
    @com.google.gson.annotations.SerializedName("result")
    @com.google.gson.annotations.Expose
    public PagedResult result;

 }
