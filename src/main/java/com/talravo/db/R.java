package com.talravo.db;

public final class R {
    private R() {}
}
