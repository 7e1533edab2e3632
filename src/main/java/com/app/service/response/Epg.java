package com.app.service.response;

public class Epg {
}
