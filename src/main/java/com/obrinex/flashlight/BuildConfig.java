package com.obrinex.flashlight;

public final class BuildConfig {}
