/*
 * Runs one ExoPlayer inside a bound service and keeps a ConcatenatingMediaSource in step with an
 * observable Song list, index for index, so list edits by clients become queue edits in the
 * player. Each list callback is posted to the main looper. There the matching method stops or
 * repositions the player, changes the source and seeks back to the song in mCurrentIndex, the
 * state they all share. A client sets the list, calls initMediaSources, then calls
 * playSongAtIndex, which builds the notification and the media session on first use. A preference
 * listener swaps the playing song's link for a downloaded file, and when no client listener is
 * set, the service itself handles foreground state and index tracking.
 */
package com.ralleria.prophetekacou.player.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.model.Song;
import com.ralleria.prophetekacou.model.TypeAudio;
import com.ralleria.prophetekacou.utility.Constant;
import com.ralleria.prophetekacou.utility.FileUtils;

import java.lang.ref.WeakReference;

public class PlayerService extends Service {
    /**
     * Returned from onBind; clients reach this instance through PlayerBinder.getService().
     */
    private final IBinder playerBind = new PlayerBinder();

    private static final String TAG = "PlayerService";

    /**
     * Refers to the service itself; every context that the player, the session and the file
     * lookups need is taken from it.
     */
    private WeakReference<Context> mContextRef;

    private ExoPlayer player;
    private Player.Listener mEventListener;

    /**
     * The index, in both the list and the concatenated source, of the song last started by
     * playSongAtIndex, or -1 before any. The mirror methods shift it so it keeps naming the same
     * song.
     */
    private int mCurrentIndex;

    private ObservableArrayList<Song> mSongObservableArrayList;
    /**
     * Created only by initMediaSources, which must run before any list change is mirrored into it.
     */
    private ConcatenatingMediaSource mConcatenatingMediaSource;

    private static final String MEDIA_SESSION_TAG = "media_session_tag";
    private MediaSessionCompat mediaSession;
    private PlayerNotificationManager playerNotificationManager;
    private MediaSessionConnector mMediaSessionConnector;
    /**
     * Null until a client sets it; whether it is set decides how the notification callbacks
     * behave.
     */
    private PlayerNotificationManager.NotificationListener mNotificationListener;
    private String mSingerName = "";

    private DefaultDataSource.Factory dataSourceFactory;

    private SharedPreferences downloadSharedPreferences;

    /**
     * Listens on download_preferences for the key "downloaded file name". It acts only when that
     * name equals the current song's description, not its title.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferencesListener = (sharedPreferences, key) -> {
        if (key != null && key.equals("downloaded file name")) {
            // A missing value reads as an empty string, which the check below skips.
            String downloadedFileName = sharedPreferences.getString("downloaded file name", "");
            // If the downloaded file name is the same as the current playing song
            if(!downloadedFileName.isEmpty() && mCurrentIndex >= 0 && mCurrentIndex < mSongObservableArrayList.size()
                    && downloadedFileName.equals(mSongObservableArrayList.get(mCurrentIndex).getDescription())) {

                // Use EMD to get the URI
                Uri fileUri = null;
                // Either lookup returns null when the file is not there; the link then stays.
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fileUri = FileUtils.getAudioUriFromEMD(mContextRef.get(), TypeAudio.SERMON, downloadedFileName);
                }
                else {
                    // Use EFD to get the URI
                    fileUri = FileUtils.getAudioUriFromEFD(mContextRef.get(), TypeAudio.SERMON, downloadedFileName);
                }
                if (fileUri == null) return;
                // For a list adopted through setSongObservableArrayList, storing the same object
                // again with set fires onItemRangeChanged. updateMediaSource then rebuilds this
                // one entry from the new local link and seeks back to the saved position.
                Song songToUpdate = mSongObservableArrayList.get(mCurrentIndex);
                songToUpdate.setLink(fileUri.toString());

                // Change ArrayList
                mSongObservableArrayList.set(mCurrentIndex, songToUpdate);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        mContextRef = new WeakReference<>(this);
        mSongObservableArrayList = new ObservableArrayList<>();
        mCurrentIndex = -1;
        player = new ExoPlayer.Builder(mContextRef.get()).build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build();
        // Passing true lets the player request and react to audio focus itself.
        player.setAudioAttributes(audioAttributes, true);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);

        // The listener is attached only after the player exists, since it is added to that player.
        addEventListenerToPlayer();

        dataSourceFactory = new DefaultDataSource.Factory(mContextRef.get());

        downloadSharedPreferences = getSharedPreferences("download_preferences", Context.MODE_PRIVATE);
        // Registered last, once the list it reads exists; onDestroy unregisters it.
        downloadSharedPreferences.registerOnSharedPreferenceChangeListener(preferencesListener);
    }

    /**
     * Each event goes to mEventListener when a client has set one. Only without it does the
     * service act on its own, so a client listener takes over foreground and index handling.
     */
    private void addEventListenerToPlayer() {
        player.addListener(new Player.Listener() {

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (mEventListener != null) {
                    mEventListener.onIsPlayingChanged(isPlaying);
                } else {
                    // isPlaying is passed as stopForeground's removeNotification flag.
                    stopForeground(isPlaying);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                if (mEventListener != null) {
                    mEventListener.onRepeatModeChanged(repeatMode);
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {
                if (mEventListener != null) {
                    mEventListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
                } else { if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    Log.d(TAG, "onPositionDiscontinuity: oldPosition = " + oldPosition + " newPosition = " + newPosition);
                    // A seek, such as next or previous from the notification, may change the item.
                    if(mCurrentIndex != -1) // When we play a song, this event is triggered
                        mCurrentIndex = player.getCurrentMediaItemIndex();
                } else if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    // The item has changed because of a transition to the next item.
                    if (mCurrentIndex != player.getCurrentMediaItemIndex()) {
                        Log.d(TAG, "onPositionDiscontinuity: oldPosition = " + oldPosition + " newPosition = " + newPosition);
                        // Repeat off: the queue never advances by itself; playSongAtIndex rewinds
                        // the song that ended to position 0 before the pause.
                        if(player.getRepeatMode() != Player.REPEAT_MODE_ONE && player.getRepeatMode() != Player.REPEAT_MODE_ALL) {
                            // Go back to the current item and pause
                            playSongAtIndex(mCurrentIndex);
                            player.setPlayWhenReady(false);
                        }
                        else if(player.getRepeatMode() == Player.REPEAT_MODE_ALL) {
                            // Repeat all: wrapping around to item 0 is undone, while moving on to
                            // a later item is adopted. Example: with 3 items, the end of current 2
                            // gives 0, so item 2 is rewound and paused; the end of current 0 gives
                            // 1, so mCurrentIndex becomes 1.
                            if(player.getCurrentMediaItemIndex() == 0) {
                                // Go back to the current item and pause
                                playSongAtIndex(mCurrentIndex);
                                player.setPlayWhenReady(false);
                            }
                            else {
                                mCurrentIndex = player.getCurrentMediaItemIndex();
                            }
                        }
                    }
                } }
            }
        });
    }

    /**
     * Only records the index; the player is not moved.
     */
    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    /**
     * Requires playerNotificationManager to exist, since the session token is handed to it;
     * playSongAtIndex builds the notification first for that reason. The queue navigator treats
     * each window index as a list index, which holds because the source mirrors the list.
     * setClearMediaItemsOnStop(false) keeps the queue when the session stops playback.
     */
    public void initMediaSession() {
        mediaSession = new MediaSessionCompat(mContextRef.get(), MEDIA_SESSION_TAG);
        mediaSession.setActive(true);
        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());
        mMediaSessionConnector = new MediaSessionConnector(mediaSession);
        mMediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {

                    return Song.getMediaDescription(mContextRef.get(), mSongObservableArrayList.get(windowIndex));

            }
        });
        mMediaSessionConnector.setPlayer(player);
        mMediaSessionConnector.setClearMediaItemsOnStop(false);
    }

    /**
     * Builds the playback notification on channel "playback_channel". Its title and text are the
     * title and description of the song at the player's current item. The large icon is returned
     * at once, so the callback goes unused, and a null content intent leaves the notification
     * without a tap action.
     */
    public void initPlayerNotification() {
        playerNotificationManager = new PlayerNotificationManager.Builder(mContextRef.get(), Constant.PLAYBACK_NOTIFICATION_ID, "playback_channel")
                .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {
                            return mSongObservableArrayList.get(player.getCurrentMediaItemIndex()).getTitle();
                    }

                    @Override
                    public CharSequence getCurrentContentText(Player player) {
                        return mSongObservableArrayList.get(player.getCurrentMediaItemIndex()).getDescription();
                    }

                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        return Song.getBitmap(mContextRef.get(), R.drawable.ic_audio_notification);
                    }

                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        return null;
                    }
                })
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Only with a client listener does a posted notification put the service
                        // in the foreground.
                        if (mNotificationListener != null) {
                            startForeground(notificationId, notification);
                            mNotificationListener.onNotificationPosted(notificationId, notification, ongoing);
                        }
                    }

                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        if (mNotificationListener != null) {
                            mNotificationListener.onNotificationCancelled(notificationId, dismissedByUser);
                        } else if (dismissedByUser) {
                            stopSelf();
                        }
                    }
                })
                .build();

        playerNotificationManager.setPlayer(player);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new notification manager is built on bind and attached to the player.
        initPlayerNotification();
        return playerBind;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public Player.Listener getListener() {
        return mEventListener;
    }

    /**
     * Setting a listener replaces the service's own handling of playing, seek and transition
     * events; null restores it.
     */
    public void setEventListener(Player.Listener eventListener) {
        mEventListener = eventListener;
    }

    public PlayerNotificationManager.NotificationListener getNotificationListener() {
        return mNotificationListener;
    }

    public void setNotificationListener(PlayerNotificationManager.NotificationListener notificationListener) {
        mNotificationListener = notificationListener;
    }

    public String getSingerName() {
        return mSingerName;
    }

    public void setSingerName(String singerName) {
        mSingerName = singerName;
    }

    public PlayerNotificationManager getPlayerNotificationManager() {
        return playerNotificationManager;
    }

    public void setPlayerNotificationManager(PlayerNotificationManager playerNotificationManager) {
        this.playerNotificationManager = playerNotificationManager;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    public void setMediaSession(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public class PlayerBinder extends Binder {

        public PlayerService getService() {

            return PlayerService.this;
        }
    }

    public ObservableArrayList<Song> getSongObservableArrayList() {
        return mSongObservableArrayList;
    }

    /**
     * Every call adds one more callback to the given list. The callbacks act on indices that must
     * already match mConcatenatingMediaSource when the change happens. onChanged does nothing, so
     * only range notifications reach the player.
     */
    public void setSongObservableArrayList(ObservableArrayList<Song> songObservableArrayList) {
        this.mSongObservableArrayList = songObservableArrayList;
        // Each list change is mirrored into mConcatenatingMediaSource on the main thread, where
        // the player must be accessed. Inserts and removals of several items at once (addAll, a
        // removed range) are mirrored item by item.
        this.mSongObservableArrayList.addOnListChangedCallback(new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                new Handler(Looper.getMainLooper()).post(() -> updateMediaSource(positionStart));
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Inserting in ascending order puts each new source right after the one
                    // before, which matches the list.
                    for (int i = 0; i < itemCount; i++) addMediaSource(positionStart + i);
                });
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                new Handler(Looper.getMainLooper()).post(() -> moveMediaSource(fromPosition, toPosition));
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Each removal shifts the later sources down, so removing at positionStart
                    // itemCount times removes the whole range. For example, removing items 3 and 4
                    // deletes index 3 twice.
                    for (int i = 0; i < itemCount; i++) deleteMediaSource(positionStart);
                });
            }
        });
    }

    /**
     * Inserts the new song's source at its list index and rebuilds. The player is stopped before
     * the change and later resumed on the same song at the saved position.
     */
    private void addMediaSource(int idx) {
        boolean needToResumeAfter = false;
        if(player.isPlaying()){
            needToResumeAfter = true;
            player.setPlayWhenReady(false);
        }
        // Read after pausing, so resuming continues from the same point.
        Long resumePosition = player.getCurrentPosition();
        player.stop();
        // The list already holds the new song at idx when this runs, so its link is read from
        // there.
        mConcatenatingMediaSource.addMediaSource(idx, new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mSongObservableArrayList.get(idx).getLink()))));
        player.setMediaSource(mConcatenatingMediaSource);

        player.prepare();
        // The current song moves up one when the new one goes before it or at its index.
        if (mCurrentIndex >= idx) mCurrentIndex++;
        // Example: with current 2, an insert at 1 makes current 3, and the player returns to item
        // 3 at the saved position. With no current song, it rests on the new item.
        player.seekTo(mCurrentIndex != -1 ? mCurrentIndex : idx, resumePosition);

        if (needToResumeAfter){
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Swaps the source at idx for one built from the song's present link, such as after a download
     * replaced it. The player is stopped around the swap and resumed at the saved position.
     */
    private void updateMediaSource(int idx) {
        boolean needToResumeAfter = false;
        if(player.isPlaying()){
            needToResumeAfter = true;
            player.setPlayWhenReady(false);
        }
        Long resumePosition = player.getCurrentPosition();
        player.stop();
        mConcatenatingMediaSource.removeMediaSource(idx);
        mConcatenatingMediaSource.addMediaSource(idx, new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(mSongObservableArrayList.get(idx).getLink()))));
        player.setMediaSource(mConcatenatingMediaSource);
        player.prepare();
        // The replaced song, or idx when nothing is current, keeps the saved position, so a song
        // switched to its local file plays on from the same second. Otherwise the player returns
        // to the current song.
        player.seekTo(mCurrentIndex == idx || mCurrentIndex == -1 ? idx : mCurrentIndex, resumePosition);
        if (needToResumeAfter){
            player.setPlayWhenReady(true);
        }
    }

    /**
     * The player is stopped and later resumed only when the current song is neither the moved item
     * nor at the target index. Otherwise it keeps running and is only repointed to the current
     * song's new index.
     */
    private void moveMediaSource(int from, int to) {
        Long resumePosition = null;
        boolean needToResumeAfter = false;
        if(mCurrentIndex != from && mCurrentIndex != to){
            if(player.isPlaying()){
                needToResumeAfter = true;
                player.setPlayWhenReady(false);
            }
            resumePosition = player.getCurrentPosition();
            player.stop();
        }
        mConcatenatingMediaSource.moveMediaSource(from, to);
        // mCurrentIndex follows the current song: to where it moved, or one step when a song is
        // moved across it.
        if (mCurrentIndex == from) mCurrentIndex = to;
        else if (from < mCurrentIndex && mCurrentIndex <= to) mCurrentIndex--;
        else if (to <= mCurrentIndex && mCurrentIndex < from) mCurrentIndex++;
        // Example: moving 1 to 3 with current 2 gives current 1; moving 3 to 0 with current 1
        // gives current 2.
        player.setMediaSource(mConcatenatingMediaSource);
        if(resumePosition != null){
            player.prepare();
            player.seekTo(mCurrentIndex != -1 ? mCurrentIndex : 0, resumePosition);
            if (needToResumeAfter){
                player.setPlayWhenReady(true);
            }
        }
        else {
            // Without a stop, the player jumps to the start of the current song at its new index,
            // or to item 0 when none is current.
            player.seekToDefaultPosition(mCurrentIndex != -1 ? mCurrentIndex : 0);
        }
    }

    /**
     * When the removed item is the current song, no position is saved and the player moves to the
     * start of the song that takes its index.
     */
    private void deleteMediaSource(int idx) {
        Long resumePosition = null;
        boolean needToResumeAfter = false;
        if(mCurrentIndex != idx) {
            if (player.isPlaying()) {
                needToResumeAfter = true;
                player.setPlayWhenReady(false);
            }
            resumePosition = player.getCurrentPosition();
            player.stop();
        }
        mConcatenatingMediaSource.removeMediaSource(idx);
        // A song removed before the current one moves it down one.
        if (mCurrentIndex > idx) mCurrentIndex--;
        player.setMediaSource(mConcatenatingMediaSource);
        if(resumePosition != null) {
            player.prepare();
            // The index falls past the shrunken list only when the current song was the last one
            // and is removed; it then moves back one. Example: with 3 items and current 2,
            // removing item 2 leaves size 2, so the seek goes to 1.
            player.seekTo(mCurrentIndex < mConcatenatingMediaSource.getSize() ? (mCurrentIndex != -1 ? mCurrentIndex : 0) : mCurrentIndex - 1, resumePosition);
            if (needToResumeAfter) {
                player.setPlayWhenReady(true);
            }
        }
        else {
            // Example: with 3 items and current 1, removing item 1 keeps index 1, so the former
            // item 2 starts from its default position.
            player.seekToDefaultPosition(mCurrentIndex < mConcatenatingMediaSource.getSize() ? (mCurrentIndex != -1 ? mCurrentIndex : 0) : mCurrentIndex - 1);
        }
    }

    /**
     * Replaces only the entries whose links differ (ignoring case), appends extra ones and removes
     * those past songList's end, so the mirroring callbacks fire per item. Afterwards the service
     * adopts songList itself.
     */
    public void updateSongsList(ObservableArrayList<Song> songList) {
        for(int i = 0 ; i < songList.size() ; i++) {
            if(mSongObservableArrayList.size() > i) {
                // Links match ignoring case, so an entry whose link differs only in case is kept.
                // Example: old 3 items and new 5 with item 1 changed gives one set at 1 and
                // appends at 3 and 4; old 5 and new 3 clears items 3 and 4.
                if(!mSongObservableArrayList.get(i).getLink().equalsIgnoreCase(songList.get(i).getLink())){
                    mSongObservableArrayList.set(i, songList.get(i));
                }
            }
            else {
                mSongObservableArrayList.add(songList.get(i));
            }
        }
        // One removal of the whole tail, so that it is mirrored in one go.
        if (mSongObservableArrayList.size() > songList.size()) {
            mSongObservableArrayList.subList(songList.size(), mSongObservableArrayList.size()).clear();
        }
        // A list already adopted keeps its one callback.
        if (songList != mSongObservableArrayList) setSongObservableArrayList(songList);
    }

    /**
     * Builds a fresh source holding one item per song, in list order, so item i plays song i; an
     * empty list gives an empty queue. playWhenReady is cleared first so that preparing does not
     * start playback. Must run before playSongAtIndex and before any list change is mirrored.
     */
    public void initMediaSources() {
        mConcatenatingMediaSource = new ConcatenatingMediaSource();
        for (Song song : mSongObservableArrayList) {
            ProgressiveMediaSource mediaSource = (new ProgressiveMediaSource.Factory(dataSourceFactory)).createMediaSource(MediaItem.fromUri(Uri.parse(song.getLink())));
            mConcatenatingMediaSource.addMediaSource(mediaSource);
        }

        player.setPlayWhenReady(false);
        player.setMediaSource(mConcatenatingMediaSource);
        player.prepare();
    }

    /**
     * Seeks to the start of position and plays, then records that position as current. The
     * notification is built before the session because initMediaSession hands its token to the
     * notification manager.
     */
    public void playSongAtIndex(int position) {
        player.seekTo(position, 0);
        player.setPlayWhenReady(true);
        mConcatenatingMediaSource.getMediaItem();

        mCurrentIndex = position;

        if (playerNotificationManager == null) {
            initPlayerNotification();
        }

        if (mediaSession == null) {
            initMediaSession();
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Returning false means onRebind is not called when clients bind again.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the process, it recreates the service and redelivers the last start
        // intent, though the intent is not read here.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {

        // The session exists only once a song was played, the notification only once bound.
        try {
            downloadSharedPreferences.unregisterOnSharedPreferenceChangeListener(preferencesListener);
            if (mediaSession != null) {
                mediaSession.release();
                mMediaSessionConnector.setPlayer(null);
            }
            if (playerNotificationManager != null) playerNotificationManager.setPlayer(null);
            mediaSession = null;
            playerNotificationManager = null;
            player.stop();
            player.release();
            player = null;

        } catch (Exception e) {
            Log.e(TAG, "onDestroy: ", e);
        }

        super.onDestroy();
    }
}
