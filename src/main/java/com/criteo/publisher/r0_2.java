package com.criteo.publisher;

import com.quareto.data.model.media.Resume;

/**
 * The time left of a title from its resume record (R8 parked it under this package): the
 * duration less the saved position, in milliseconds, never below zero.
 */
public final class r0_2 {
    private r0_2() {
    }

    public static long b(Resume resume, int duration) {
        Integer position = resume.getResumePosition();
        long left = (long) duration - (position == null ? 0 : position.intValue());
        return Math.max(0L, left);
    }
}
