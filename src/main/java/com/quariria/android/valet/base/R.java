package com.quariria.android.valet.base;

public final class R {
    private R() {
    }
}
