package com.welvidor.mock.noop;

public final class R {
    private R() {
    }
}
