package com.applovin.impl;

import app.streams.StreamSource;

/**
 * The app's episode helper (outlined code parked under an SDK package name). f(episode) is the
 * episode's number, boxed as the player request takes it.
 */
public final class ou_2 {

    private ou_2() {
    }

    public static Integer f(StreamSource episode) {
        return Integer.valueOf(episode.getEpisodeNumber());
    }
}
