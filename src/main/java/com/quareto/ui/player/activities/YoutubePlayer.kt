/*
 * Full-screen activity that plays one YouTube video, taken from the "link" intent extra. The
 * layout's YouTubePlayerView is registered as a lifecycle observer. The video is loaded only once
 * the view reports its player ready, which is also when youTubePlayer is filled in.
 */
package com.quareto.ui.player.activities

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.appcompat.app.AppCompatActivity
import com.quareto.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import app.misc.AppUtils

class YoutubePlayer : AppCompatActivity() {
    
    @kotlin.jvm.JvmField
    var playerView: YouTubePlayerView? = null
    @kotlin.jvm.JvmField
    var youTubePlayer: YouTubePlayer? = null
    

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic_example)
        playerView = findViewById(R.id.youtube_player_view)
        AppUtils.setFullscreen(this, true, 0)
        AppUtils.setupStatusBar(this)
        val queryOrVideoId = intent.getStringExtra("link")
        // Lets the view react to the activity's lifecycle events; playerView!! assumes the layout
        // contains youtube_player_view.
        lifecycle.addObserver(playerView!!)
        playerView!!.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(@NonNull youTubePlayer: YouTubePlayer) {
                this@YoutubePlayer.youTubePlayer = youTubePlayer
                // Playback starts at 0 seconds; a missing "link" extra throws here, inside
                // onReady.
                youTubePlayer.loadVideo(queryOrVideoId!!, 0f)
            }
        })
    }

}
