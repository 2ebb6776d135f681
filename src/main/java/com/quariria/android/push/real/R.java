package com.quariria.android.push.real;

public final class R {
    private R() {
    }
}
