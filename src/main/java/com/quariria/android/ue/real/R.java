package com.quariria.android.ue.real;

public final class R {
    private R() {
    }
}
