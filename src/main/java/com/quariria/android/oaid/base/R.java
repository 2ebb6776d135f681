package com.quariria.android.oaid.base;

public final class R {
    private R() {
    }
}
