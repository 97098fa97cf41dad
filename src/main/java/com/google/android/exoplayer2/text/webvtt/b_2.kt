/*
 * Orders objects for sorting by one of two keys: kind 0 compares WebvttCueInfo values by
 * startTimeUs, and any other kind compares ServerFetchCallback values by order.
 */
package com.google.android.exoplayer2.text.webvtt

import app.media.MediaItem2 as ServerFetchCallback
import java.util.Comparator
import kotlin.comparisons.compareValues

// The kind value selects which of the two comparisons this instance performs.
class b_2(val b: Int) : Comparator<Any> {

    override fun compare(first: Any, second: Any): Int {
        return when (b) {
            0 -> {
                // The casts are unchecked, so an object of the wrong type for the kind throws
                // ClassCastException.
                val x = first as WebvttCueInfo
                val y = second as WebvttCueInfo
                x.startTimeUs.compareTo(y.startTimeUs)
            }
            else -> {
                val x = first as ServerFetchCallback
                val y = second as ServerFetchCallback
                compareValues(x.order, y.order)
            }
        }
    }
}
