package com.applovin.impl;

/**
 * A page key helper of the app's paged lists (app code parked under an SDK package name): c gives
 * the key a count of pages before this one.
 */
public final class cz_2 {

    private cz_2() {
    }

    public static Integer c(Integer key, int count) {
        return key - count;
    }
}
