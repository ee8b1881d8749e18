package com.rentenia.tvg;

public final class BuildConfig {
}
