package com.app.network;

public class UrlRetrofit {
}
