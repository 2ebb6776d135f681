package com.quariria.android.push.base;

public final class R {
    private R() {
    }
}
