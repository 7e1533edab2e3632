package com.app;

public class AppExitHelper {
}
