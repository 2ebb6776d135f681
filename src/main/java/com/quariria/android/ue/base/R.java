package com.quariria.android.ue.base;

public final class R {
    private R() {
    }
}
