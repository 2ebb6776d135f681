package com.quariria.android.utils;

public final class R {
    private R() {
    }
}
