/*
 * Plays the video named by the "video link" extra in an embedded YouTube player and keeps
 * fullscreen and screen orientation in step. Entering fullscreen forces landscape and moves the
 * player's fullscreen view into a separate container. Exiting fullscreen restores portrait and the
 * inline player. Rotating the device toggles fullscreen, and back leaves fullscreen first. The
 * flags isFullscreen and isLandScapeOrientation are shared by the fullscreen listener,
 * onConfigurationChanged and onBackPressed.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralleria.prophetekacou.databinding.ActivityYoutubePlayerBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class YoutubePlayerActivity extends AppCompatActivity {

    private ActivityYoutubePlayerBinding binding;
    /**
     * Assigned in onReady and null until the player has finished initializing.
     */
    private YouTubePlayer youtubePlayer;
    private boolean isFullscreen = false;
    private boolean isLandScapeOrientation = false;

    private String mVideoLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityYoutubePlayerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        getDataFromBundle();

        // A value of 1 turns on the player controls and enables the fullscreen button.
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .build();

        // Turns off automatic start so the player can be initialized by hand with these options.
        binding.youtubePlayerView.setEnableAutomaticInitialization(false);

        binding.youtubePlayerView.addFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen( @NonNull View view, @NonNull Function0<Unit> exitFullscreen) {

                isFullscreen = true;

                // Landscape is requested only when not already landscape, so a fullscreen started
                // by rotating the device does not request it again.
                if (!isLandScapeOrientation){
                    isLandScapeOrientation = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                binding.youtubePlayerView.setVisibility(View.GONE);
                binding.fullScreenViewContainer.setVisibility(View.VISIBLE);
                // The library supplies this fullscreen view; it is moved into the container while
                // the inline player is hidden.
                binding.fullScreenViewContainer.addView(view);
            }

            @Override
            public void onExitFullscreen() {
                isFullscreen = false;

                if (isLandScapeOrientation) {
                    isLandScapeOrientation = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                binding.youtubePlayerView.setVisibility(View.VISIBLE);
                binding.fullScreenViewContainer.setVisibility(View.GONE);
                // Removes the fullscreen view so the next enter can add it again, because a view
                // with a parent cannot be added to another container.
                binding.fullScreenViewContainer.removeAllViews();
            }
        });

        binding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                super.onReady(player);
                youtubePlayer = player;
                // cueVideo loads the video at 0 seconds without starting playback.
                player.cueVideo(mVideoLink, 0);
            }
        }, iFramePlayerOptions);



        // Registers the player view as a lifecycle observer so it follows this activity's
        // lifecycle events.
        getLifecycle().addObserver(binding.youtubePlayerView);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Example: the device turns to landscape while the video is inline. isLandScapeOrientation
        // becomes true, and toggleFullscreen triggers onEnterFullscreen, which sets isFullscreen
        // and skips the orientation request.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                isLandScapeOrientation = true;
                // code for landscape mode
                if (!isFullscreen) {
                    youtubePlayer.toggleFullscreen();
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                isLandScapeOrientation = false;
                // code for portrait mode
                if (isFullscreen) {
                    youtubePlayer.toggleFullscreen();
                }
                break;
        }

    }

    private void getDataFromBundle(){
        Bundle extra = getIntent().getExtras();
        // The assert only runs when assertions are enabled; otherwise a missing bundle surfaces on
        // the next line.
        assert extra != null;
        mVideoLink = extra.getString("video link");
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen; only a second press closes the activity.
        if (isFullscreen) {
            youtubePlayer.toggleFullscreen();
        }
        else
            super.onBackPressed();
    }
}
