package com.app;

public class ActivityInitializer {
}
