// Stand-in for ExoPlayer 2's BinarySearchSeeker.SeekTimestampConverter as code outside its package
// names it: the served interface is protected, so this public one, in its package, extends it and
// adds nothing (timeUsToTargetTime maps a seek time in microseconds to the seeker's target).
package com.google.android.exoplayer2.extractor;

public interface SeekTimestampConverter extends BinarySearchSeeker.SeekTimestampConverter {
}
