package com.app.libuser.thirdapi;

public class ThirdConstants {
}
