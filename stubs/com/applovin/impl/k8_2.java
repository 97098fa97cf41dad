// Stand-in for an AppLovin SDK internal (ads, not served) under its minified name: the media
// extractor of the player bundled in the SDK (ExoPlayer's Extractor).
package com.applovin.impl;

public interface k8_2 {
}
