package com.quariria.android.user;

public final class R {
    private R() {
    }
}
