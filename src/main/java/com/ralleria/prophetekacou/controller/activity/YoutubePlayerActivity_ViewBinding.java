/*
 * Finds the YouTubePlayerView with id youtube_player_view and stores it in the activity's
 * mYouTubePlayerView; unbind clears that field and may be called only once.
 */
package com.ralleria.prophetekacou.controller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralleria.prophetekacou.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerActivity_ViewBinding implements Unbinder {
  private YoutubePlayerActivity target;

  /**
   * Uses the window's decor view as root, so the content view must be set before this runs.
   */
  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YoutubePlayerActivity_ViewBinding(YoutubePlayerActivity target, View source) {
    this.target = target;

    target.mYouTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'mYouTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    YoutubePlayerActivity target = this.target;
    // Throws on a second call, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYouTubePlayerView = null;
  }
}
