/*
 * Runs a bound Android service that plays a list of songs with ExoPlayer. It keeps one
 * ConcatenatingMediaSource in the same order as an observable list of songs, and shows the player
 * through a media notification and a media session. onCreate builds the player and onBind builds
 * the notification manager. The client then sets the list, calls initMediaSources and calls
 * playSongAtIndex, which creates the notification and session if they are missing. Each later edit
 * of the list posts a rebuild of the source to the main thread, which restores the current song,
 * its position and its play state. While no outside listener is set, the service's own player
 * listener tracks mCurrentIndex and pauses after a song ends instead of moving on.
 */
package com.ralleria.prophetekacou.controller.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.annotation.Nullable;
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
import com.ralleria.prophetekacou.controller.utility.Constant;
import com.ralleria.prophetekacou.model.Song;

import java.lang.ref.WeakReference;

public class PlayerService extends Service {


    private static final String TAG = "PlayerService";

    /**
     * Le listener qui écoute les changements apportés au player exoplayer
     */
    private Player.Listener mEventListener;

    /**
     * When set, every posted notification puts the service in the foreground before being
     * forwarded. When null, a dismissal by the user stops the service.
     */
    private PlayerNotificationManager.NotificationListener mNotificationListener;


    /**
     * IBinder qu'on envoit à ceux qui veulent interagir avec le presente servce
     */
    private final IBinder playerBind = new PlayerBinder();
    /**
     * Created in onCreate, then released and set to null in onDestroy, so getPlayer returns null
     * after destruction.
     */
    private ExoPlayer player;

    /**
     * Shared by every ProgressiveMediaSource built from a song link.
     */
    private DefaultDataSource.Factory dataSourceFactory;
    /**
     * Holds one child source per song, at the same index as in mSongObservableArrayList. It stays
     * null until initMediaSources runs, so list edits and playSongAtIndex before that call would
     * fail.
     */
    private ConcatenatingMediaSource mConcatenatingMediaSource;

    private ObservableArrayList<Song> mSongObservableArrayList;
    /**
     * -1 means no song has been picked yet. Every add, move and delete shifts this value so that
     * it still points at the same song.
     */
    private int mCurrentIndex;     // Indique l'index de la chanson en cours de lecture

    private PlayerNotificationManager playerNotificationManager;
    private MediaSessionCompat mediaSession;
    private MediaSessionConnector mMediaSessionConnector;
    private String mSingerName;

    /**
     * Weak reference to the service itself, used as the Context for the player, data source,
     * session, notification and bitmap.
     */
    private WeakReference<Context> mContextRef;

    public PlayerService()
    {
        super();
        mSingerName = "";
    }



    @Override
    public void onCreate()
    {
        super.onCreate();
        mContextRef = new WeakReference<>(this);

        mSongObservableArrayList = new ObservableArrayList<>();
        mCurrentIndex = -1;
        player = new ExoPlayer.Builder(mContextRef.get()).build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build();
        // Passing true lets ExoPlayer request and handle audio focus itself.
        player.setAudioAttributes(audioAttributes, true);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);

        addEventListenerToPlayer();

        dataSourceFactory = new DefaultDataSource.Factory(mContextRef.get());

    }

    /**
     * Only one listener is registered on the player. Each callback goes to mEventListener when one
     * is set, and otherwise the service handles it here.
     */
    private void addEventListenerToPlayer()
    {
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (mEventListener != null)
                {
                    mEventListener.onIsPlayingChanged(isPlaying);
                }
                else
                {
                    // Leaves the foreground state in both cases. The flag removes the notification
                    // when playback starts and keeps it when playback pauses.
                    stopForeground(isPlaying);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                if (mEventListener != null)
                {
                    mEventListener.onRepeatModeChanged(repeatMode);
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (mEventListener != null)
                {
                    mEventListener.onPositionDiscontinuity(oldPosition, newPosition, reason);
                }
                else
                {
                    if (reason == Player.DISCONTINUITY_REASON_SEEK)
                    {
                        Log.d(TAG, "onPositionDiscontinuity: oldPosition = " + oldPosition + " newPosition = " + newPosition);
                        // A seek, such as next or previous from the notification, may change the
                        // item. While mCurrentIndex is -1, no song has been picked yet, and a seek
                        // leaves it unchanged.
                        if (mCurrentIndex != -1) {
                            mCurrentIndex = player.getCurrentMediaItemIndex();
                        }
                    }

                    else if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && mCurrentIndex != player.getCurrentMediaItemIndex())
                    {
                        // An automatic move to another item means the previous song finished.
                        Log.d(TAG, "onPositionDiscontinuity: oldPosition = " + oldPosition + " newPosition = " + newPosition);
                        // With repeat one, the player stays on the same item, so the outer test
                        // already excludes that mode and nothing is done here.
                        if (player.getRepeatMode() == Player.REPEAT_MODE_ALL || player.getRepeatMode() == Player.REPEAT_MODE_ONE)
                        {
                            if (player.getRepeatMode() == Player.REPEAT_MODE_ALL)
                            {
                                // With repeat all, coming back to item 0 means the last song
                                // ended, so the player rewinds and stops. Any other move just
                                // records the new index.
                                if (player.getCurrentMediaItemIndex() == 0) {
                                    playSongAtIndex(mCurrentIndex);
                                    // playSongAtIndex turns playWhenReady on, so clearing it right
                                    // after leaves the song paused at 0.
                                    player.setPlayWhenReady(false);
                                }
                                else {
                                    mCurrentIndex = player.getCurrentMediaItemIndex();
                                }
                            }
                        }
                        else
                        {
                            // With repeat off, the player goes back to the song that just ended
                            // and pauses. For example, if song 1 ends and the player moves to 2,
                            // it returns to 1 at position 0.
                            playSongAtIndex(mCurrentIndex);
                            player.setPlayWhenReady(false);
                        }
                    }
                }
            }

        });
    }

    /**
     * No bounds check. The value steers the seek done after the next list edit.
     */
    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    /**
     * Needs playerNotificationManager to be non-null, because its session token is set here;
     * playSongAtIndex creates the notification first for this reason.
     */
    public void initMediaSession() {
        mediaSession =
                new MediaSessionCompat(mContextRef.get(), "media_session_tag");
        mediaSession.setActive(true);

        playerNotificationManager.setMediaSessionToken(mediaSession.getSessionToken());

        mMediaSessionConnector = new MediaSessionConnector(mediaSession);
        mMediaSessionConnector.setQueueNavigator(new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {

                // Reads the list by timeline index, so the list and the concatenated source must
                // have the same length.
                return Song.getMediaDescription(mContextRef.get(), mSongObservableArrayList.get(windowIndex));
            }
        });
        mMediaSessionConnector.setPlayer(player);
        // Keeps the playlist loaded when a stop command arrives through the session.
        mMediaSessionConnector.setClearMediaItemsOnStop(false);
    }

    /**
     * Builds a new manager on every call, from onBind and from playSongAtIndex when none exists.
     */
    public void initPlayerNotification() {
        playerNotificationManager = new PlayerNotificationManager.Builder(mContextRef.get(), Constant.PLAYBACK_NOTIFICATION_ID, "playback_channel")
                .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {

                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {
                        // Title and text come from the song at the player's current item index,
                        // which relies on the list and the source being aligned.
                        return mSongObservableArrayList.get(player.getCurrentMediaItemIndex()).getTitle();
                    }

                    @Nullable
                    @Override
                    public CharSequence getCurrentContentText(Player player) {
                        return mSongObservableArrayList.get(player.getCurrentMediaItemIndex()).getDescription();
                    }

                    @Nullable
                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        // The same drawable is returned at once for every song, so the callback is
                        // never used.
                        return Song.getBitmap(mContextRef.get(), R.drawable.lecteur_cantique_notification);
                    }

                    @Nullable
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        // Returning null means tapping the notification opens nothing.
                        return null;
                    }

                })
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        if (mNotificationListener != null)
                        {
                            mNotificationListener.onNotificationCancelled(notificationId, dismissedByUser);
                        }
                        else if (dismissedByUser)
                        {
                            // Without an outside listener, swiping the notification away ends the
                            // service.
                            stopSelf();
                        }
                    }

                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        if (mNotificationListener != null)
                        {
                            // Only this branch puts the service in the foreground; without a
                            // listener the notification is posted but the service stays in the
                            // background.
                            startForeground(notificationId, notification);
                            mNotificationListener.onNotificationPosted(notificationId, notification, ongoing);
                        }
                    }
                })
                .build();
        playerNotificationManager.setPlayer(player);
    }


    /**
     * Méthode appelée par le systeme Android lorsque le present service est
     * lié à un component
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind replaces the notification manager with a new one.
        initPlayerNotification();
        return playerBind;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called for later binds.
        return false;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service after a start, it restarts it and delivers the last
        // intent again.
        return Service.START_REDELIVER_INTENT;
    }


    //////////////////// METHODES AFFECTANT LE PLAYER INTERNE /////////////////////////////////////

    public ExoPlayer getPlayer()
    {
        return player;
    }


    public Player.Listener getListener() {
        return mEventListener;
    }

    /**
     * Once a listener is set, the service's own handling in the player listener (index tracking,
     * stop at end, stopForeground) no longer runs.
     */
    public void setEventListener(Player.Listener eventListener) {
        mEventListener = eventListener;
    }


    public PlayerNotificationManager.NotificationListener getNotificationListener() {
        return mNotificationListener;
    }

    public void setNotificationListener(PlayerNotificationManager.NotificationListener notificationListener) {
        this.mNotificationListener = notificationListener;
    }


    public String getSingerName() {
        return mSingerName;
    }

    public void setSingerName(String singerName) {
        this.mSingerName = singerName;
    }

    public PlayerNotificationManager getPlayerNotificationManager() {
        return playerNotificationManager;
    }

    public void setPlayerNotificationManager(PlayerNotificationManager playerNotificationManager) {
        // A non-null manager set here makes playSongAtIndex skip building its own.
        this.playerNotificationManager = playerNotificationManager;
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * A non-null session set here makes playSongAtIndex skip initMediaSession, so no session
     * connector is built.
     */
    public void setMediaSession(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    /**
     * Returns the live list, so edits made by callers fire the callbacks that rebuild the source.
     */
    public ObservableArrayList<Song> getSongObservableArrayList() {
        return mSongObservableArrayList;
    }
    /**
     * Every call adds one more callback to the given list; setting the same list twice makes each
     * change run twice. Inserts and removals of several items at once are mirrored item by item.
     */
    public void setSongObservableArrayList(ObservableArrayList<Song> songObservableArrayList) {
        this.mSongObservableArrayList = songObservableArrayList;
        // Ajout du Callback au MediaSource Concatenante
        mSongObservableArrayList.addOnListChangedCallback(
                new ObservableList.OnListChangedCallback() {
                    @Override
                    public void onChanged(ObservableList sender) {
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                        // Work is posted to the main looper so the player is used on the thread it
                        // was built on, after the list change has finished. Only the item at
                        // positionStart is rebuilt, which matches set(i, …) reporting a single
                        // item.
                        new Handler(Looper.getMainLooper()).post(() -> updateMediaSource(positionStart));
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Items are added in ascending order so each index already exists in
                            // the source. For example, 2 songs inserted at 3 give
                            // addMediaSource(3) and then addMediaSource(4).
                            for (int i = 0; i < itemCount; i++) addMediaSource(positionStart + i);
                        });
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                        // itemCount is not passed on; one move from fromPosition to toPosition is
                        // applied.
                        new Handler(Looper.getMainLooper()).post(() -> moveMediaSource(fromPosition, toPosition));
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Each removal shifts the rest down, so the same index is removed
                            // itemCount times. For example, 3 items at 2 remove index 2 three
                            // times.
                            for (int i = 0; i < itemCount; i++) deleteMediaSource(positionStart);
                        });
                    }


                });
    }

    /**
     * Pauses, remembers the position, stops, inserts the new child, then sets and prepares the
     * source again, seeks back and resumes.
     */
    private void addMediaSource(int index)
    {
        // The playing state is read before pausing so it can be restored at the end.
        boolean playWhenReady = player.isPlaying();
        if (playWhenReady)
        {
            player.setPlayWhenReady(false);
        }
        Long resumePosition = player.getCurrentPosition();
        player.stop();

        // Ajout des liens
        mConcatenatingMediaSource.addMediaSource(index,
                new ProgressiveMediaSource
                        .Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(mSongObservableArrayList.get(index).getLink()))));
        player.setMediaSource(mConcatenatingMediaSource);
        player.prepare();
        // The current song moves up one when the new one goes before it or at its index, and the
        // position is restored on it.
        if (mCurrentIndex >= index) {
            mCurrentIndex++;
        }
        // Example: current 2 with an insert at 1 becomes 3, and the player seeks to item 3 at the
        // old position. With no current song, it seeks to the new item.
        player.seekTo(mCurrentIndex != -1 ? mCurrentIndex : index, resumePosition);
        if (playWhenReady) {
            player.setPlayWhenReady(true);
        }

    }
    /**
     * Replaces the child at index with one built from that song's current link, then goes back to
     * the current song at its position.
     */
    private void updateMediaSource(int index)
    {
        boolean playWhenReady = player.isPlaying();
        if (playWhenReady)
        {
            player.setPlayWhenReady(false);
        }
        Long resumePosition = player.getCurrentPosition();
        player.stop();

        // Ajout des liens
        mConcatenatingMediaSource.removeMediaSource(index);
        mConcatenatingMediaSource.addMediaSource(index,
                new ProgressiveMediaSource
                        .Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(mSongObservableArrayList.get(index).getLink()))));
        player.setMediaSource(mConcatenatingMediaSource);
        player.prepare();
        // When the replaced item is the current one or none is current, it seeks to index itself
        // at the old position.
        player.seekTo(mCurrentIndex != index && mCurrentIndex != -1 ? mCurrentIndex : index, resumePosition);
        if (playWhenReady) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Keeps the source in step with a single move in the list.
     */
    private void moveMediaSource(int from, int to)
    {
        boolean playWhenReady = false;
        Long resumePosition = null;
        // Stop and restore happen only when neither end of the move is the current song; if the
        // current song is moved, it is not stopped, and playback goes to the start of its new
        // index once the move is done.
        if (mCurrentIndex != from && mCurrentIndex != to) {
            playWhenReady = player.isPlaying();
            if (playWhenReady) {
                player.setPlayWhenReady(false);
            }
            resumePosition = player.getCurrentPosition();
            player.stop();
        }

        mConcatenatingMediaSource.moveMediaSource(from,to);
        // mCurrentIndex follows the current song: to where it moved, or one step when a song is
        // moved across it.
        if (mCurrentIndex == from) {
            mCurrentIndex = to;
        } else if (from < mCurrentIndex && mCurrentIndex <= to) {
            // Example: moving 1 to 3 with current 2 makes current 1.
            mCurrentIndex--;
        } else if (to <= mCurrentIndex && mCurrentIndex < from) {
            // Example: moving 3 to 0 with current 1 makes current 2.
            mCurrentIndex++;
        }
        player.setMediaSource(mConcatenatingMediaSource);
        if (resumePosition != null) {
            player.prepare();
            // Seeks back to the current song at its updated index; -1 falls back to the first item.
            player.seekTo(mCurrentIndex != -1 ? mCurrentIndex : 0, resumePosition);
            if (playWhenReady) {
                player.setPlayWhenReady(true);
            }
        }
        else
        {
            // The player was not stopped in this branch, so it only jumps to the default (start)
            // position of the item.
            player.seekToDefaultPosition(mCurrentIndex != -1 ? mCurrentIndex : 0);
        }
    }

    /**
     * Removes one child and keeps the player on the same song, or on the song that takes the
     * deleted index.
     */
    private void deleteMediaSource(int index)
    {
        boolean playWhenReady = false;
        Long resumePosition = null;
        // When the current song is deleted it is not stopped. mCurrentIndex keeps its value, so it
        // now points at the next song, which plays from its start.
        if (mCurrentIndex != index) {
            playWhenReady = player.isPlaying();
            if (playWhenReady) {
                player.setPlayWhenReady(false);
            }
            resumePosition = player.getCurrentPosition();
            player.stop();
        }
        mConcatenatingMediaSource.removeMediaSource(index );
        // A song removed before the current one moves it down one.
        if (mCurrentIndex > index) {
            mCurrentIndex--;
        }
        player.setMediaSource(mConcatenatingMediaSource);

        if (resumePosition != null) {
            player.prepare();
            // If the removal of the current last song leaves mCurrentIndex past the end, the item
            // just before it is used. For example, with 3 items left and mCurrentIndex 3, it seeks
            // to item 2; -1 falls back to item 0.
            player.seekTo(mCurrentIndex < mConcatenatingMediaSource.getSize() ? (mCurrentIndex != -1 ? mCurrentIndex : 0) : mCurrentIndex - 1, resumePosition);
            if (playWhenReady) {
                player.setPlayWhenReady(true);
            }
        }
        else
        {
            // Example: with 4 songs and current 1 deleted, item 1, which was song 2, starts from
            // its default position.
            player.seekToDefaultPosition(mCurrentIndex < mConcatenatingMediaSource.getSize() ? (mCurrentIndex != -1 ? mCurrentIndex : 0) : mCurrentIndex - 1);
        }
    }

    /**
     * The given list is compared item by item with the current one by link, ignoring case;
     * differing items are replaced and extra items appended. Items past the end of the new list
     * are removed in one go, and the service then switches to the given list, unless it already
     * holds it (its callback is set once).
     */
    public void updateSongsList(ObservableArrayList<Song> songObservableArrayList)
    {
        // Each set, add and clear below fires a callback on the current list. The posted rebuilds
        // read mSongObservableArrayList when they run, and by then it holds the same items as the
        // given list.
        for (int i = 0; i < songObservableArrayList.size(); i++) {
            if (mSongObservableArrayList.size() > i) {
                if (!mSongObservableArrayList.get(i).getLink().equalsIgnoreCase(songObservableArrayList.get(i).getLink())) {

                    mSongObservableArrayList.set(i,songObservableArrayList.get(i));
                }
            }
            else {
                mSongObservableArrayList.add(songObservableArrayList.get(i));
            }
        }
        if (mSongObservableArrayList.size() > songObservableArrayList.size()) {
            // Clearing the sublist reports one removed range, which the callback turns into single
            // deletions.
            mSongObservableArrayList.subList(songObservableArrayList.size(), mSongObservableArrayList.size()).clear();
        }
        // A reference check, so passing the service's own list does not add a second callback.
        if (songObservableArrayList != mSongObservableArrayList) {
            setSongObservableArrayList(songObservableArrayList);
        }
    }

    /**
     * Builds a new source from the whole list. It must run after the list is set and before any
     * edit or playSongAtIndex.
     */
    public void initMediaSources() {
        // Création du Concatenating MediaSource
        mConcatenatingMediaSource = new ConcatenatingMediaSource();

        // Ajout des liens
        for (Song song : mSongObservableArrayList)
        {
            mConcatenatingMediaSource.addMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(song.getLink()))));
        }

        // Loaded paused; playback starts only through playSongAtIndex.
        player.setPlayWhenReady(false);
        player.setMediaSource(mConcatenatingMediaSource);
        player.prepare();
    }

    /**
     * Seeks to the start of the item, starts playback and records the index. It then creates the
     * notification before the session, since the session needs the notification manager.
     */
    public void playSongAtIndex(int index) {
        player.seekTo(index, 0);
        player.setPlayWhenReady(true);
        mConcatenatingMediaSource.getMediaItem();
        mCurrentIndex = index;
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

    @Override
    public void onDestroy()
    {
        // The session exists only once a song was played, the notification only once bound; any
        // other exception skips the rest of the release steps but still reaches super.onDestroy().
        try {
            if (mediaSession != null) {
                mediaSession.release();
                mMediaSessionConnector.setPlayer(null);
            }
            if (playerNotificationManager != null) {
                playerNotificationManager.setPlayer(null);
            }

            mediaSession = null;
            playerNotificationManager = null;

            // The player is stopped and released last, after the session and notification no
            // longer point at it.
            player.stop();
            player.release();
            player = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Classe de liaison entre le service et un component tiers aux fins d'interagir avec.
     */
    public class PlayerBinder extends Binder
    {
        /**
         * Gives a bound client in the same process direct access to this service instance, so it
         * can call its methods.
         */
        public PlayerService getService()
        {
            return PlayerService.this;
        }
    }



}
