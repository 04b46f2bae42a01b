package com.peldalix.messenger.model;

public class ApiResponse {

    @com.google.gson.a.c(a = "error")
    @com.google.gson.a.a_2
    public Boolean error;
    @com.google.gson.a.c(a = "message")
    @com.google.gson.a.a_2
    public String message;
    @com.google.gson.a.c(a = "list")
    @com.google.gson.a.a_2
    public PagedResult list;
    @com.google.gson.a.c(a = "result")
    @com.google.gson.a.a_2
    public PagedResult result;

 }
