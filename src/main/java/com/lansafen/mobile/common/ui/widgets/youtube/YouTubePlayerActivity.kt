/*
 * Plays the YouTube video whose id arrives in the launching intent's extras under "VIDEO_ID".
 * onCreate binds the player view, starts the video once the player reports ready, and ties the
 * view to the activity lifecycle. onConfigurationChanged resizes the view by orientation and
 * depends on onCreate having already set the lateinit view.
 */
package com.lansafen.mobile.common.ui.widgets.youtube

import com.lansafen.mobile.common.ui.R

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YouTubePlayerActivity : AppCompatActivity() {
    private lateinit var youTubePlayerView: YouTubePlayerView
    /**
     * Evaluated on first access inside onReady; if the extra is missing it stays null and no video
     * is loaded.
     */
    private val videoId: String? by lazy { intent.extras?.getString("VIDEO_ID") }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape fills the parent and portrait wraps content; any other orientation value
        // leaves the size as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youTubePlayerView.matchParent()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            youTubePlayerView.wrapContent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_player)
        youTubePlayerView = ActivityCompat.requireViewById(this, R.id.player_view)
        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                videoId?.let {
                    youTubePlayer.loadVideo(videoId = it, startSeconds = 0f)
                }
            }
        })

        // requireViewById throws if the layout has no view with this id; tapping it closes the
        // player.
        ActivityCompat.requireViewById<View>(this, R.id.content).setOnClickListener {
            finish()
        }
        // Registering the view as an observer lets it react to the activity's lifecycle events.
        lifecycle.addObserver(youTubePlayerView)
    }

    companion object
}
