package com.telveria.ykt.network;

public final class R {

    private R() {
    }
}
