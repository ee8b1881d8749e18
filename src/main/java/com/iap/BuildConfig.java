package com.iap;

public final class BuildConfig {
}
