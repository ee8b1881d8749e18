package com.obrinex.appinstall;

public final class R {}
