package com.peldalix.messenger.model;

public class GifItem {

    @com.google.gson.a.c(a = "id")
    @com.google.gson.a.a_2
    public Integer id;
    @com.google.gson.a.c(a = "image")
    @com.google.gson.a.a_2
    public String image;
    @com.google.gson.a.c(a = "name")
    @com.google.gson.a.a_2
    public String name;

}
