/*
 * Lists the hymns of one singer read from a local database, lets the user download each audio
 * file, and plays the songs through a started and bound PlayerService whose ExoPlayer drives the
 * on-screen control view. onCreate reads the intent extras and preferences, queries the table, and
 * points each Song link at a local music-folder URI when one exists or at the remote audio link
 * otherwise; only then does it build the list and start the service. mCantiques and mSongs are
 * parallel lists whose index is both the row position and the player's window index. Downloads are
 * tracked in two more parallel lists that the completion receiver consumes together. Teardown only
 * unbinds while something is playing, and also stops the service when nothing is playing.
 */
package com.ralleria.prophetekacou.controller.activity.ui.song;

import android.app.DownloadManager;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.RepeatModeUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.controller.activity.HomeActivity;
import com.ralleria.prophetekacou.controller.adapter.song.CantiqueAdapter;
import com.ralleria.prophetekacou.controller.database.MyDataBase;
import com.ralleria.prophetekacou.controller.services.PlayerService;
import com.ralleria.prophetekacou.controller.utility.DividerItemDecoration;
import com.ralleria.prophetekacou.controller.utility.FileUtils;
import com.ralleria.prophetekacou.model.Cantique;
import com.ralleria.prophetekacou.model.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class CantiqueActivity extends AppCompatActivity {

    private static final String TAG = CantiqueActivity.class.getName();
    @BindView(R.id.include_toolbar_navigation)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.nbView)
    TextView mNbView;
    @BindView(R.id.titleView)
    TextView mTitleView;
    @BindView(R.id.backArrowImage)
    ImageView mBackImageView;
    @BindView(R.id.homeImage)
    ImageView mHomeImageView;
    @BindView(R.id.playerView)
    PlayerControlView mPlayerControlView;
    @BindView(R.id.loaderView)
    ProgressBar mLoaderView;
    @BindView(R.id.audioTitle)
    TextView mAudioTitleView;
    @BindView(R.id.exo_repeat_toggle)
    ImageView mRepeatView;
    @BindView(R.id.stopPlayCantique)
    ImageView mStopPlayCantique;
    @BindView(R.id.exo_play)
    ImageView mPlayControl;

    private ArrayList<Cantique> mCantiques;
    private ArrayList<Song> mSongs;
    private CantiqueAdapter mCantiqueAdapter;
    /**
     * Selected row, or -1 when none; the player listener behaves differently while it is -1.
     */
    private int mSelectedItem = -1;
    /**
     * Pending download ids, kept index-aligned with mCantiquesPositions: entry i of both lists
     * describes the same download, so they are always appended and removed together.
     */
    private ArrayList<Long> mFileDownloadedIds;
    private ArrayList<Integer> mCantiquesPositions;

    /**
     * Used as the num_chantre filter of the hymn query; defaults to 1 when the extra is missing.
     */
    private int mChantreNumber;
    private String mChantreName;
    private String mDbFileName;
    /**
     * Read from preferences under the selected language's title, so each language can carry its
     * own database version.
     */
    private int mDbVersion;

    private Intent serviceIntent;

    private SimpleExoPlayer mSimpleExoPlayer;

    /**
     * Set in onServiceConnected and cleared on disconnect or teardown; setListenersAndAttachPlayer
     * does nothing while it is false.
     */
    private boolean mBound = false;
    /**
     * Makes the player and listener wiring run once, so later row clicks do not re-register
     * listeners.
     */
    private boolean mPlayerAndListenerSet = false;

    /**
     * Null until the service connects; the click handlers and the receiver dereference it without
     * checking.
     */
    PlayerService mPlayerService;

    // To be notified when download is complete
    BroadcastReceiver onCompleted = new BroadcastReceiver() {
        // Finds the completed id among the pending ones and removes its id and position at the
        // same index. On success it stores the local URI as the song's link and refreshes the
        // list, and refreshes the service's playlist too when that playlist belongs to this
        // singer.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Objects.requireNonNull(action).equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                // Look for the finished download among the pending ones
                ArrayList<Long> downloadIds = mFileDownloadedIds;
                for (int i = 0; i < downloadIds.size(); i++) {
                    long pendingDownloadId = downloadIds.get(i);
                    if (pendingDownloadId == downloadId) {
                        // To get the song link
                        mFileDownloadedIds.remove(i);
                        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        Uri uri = manager.getUriForDownloadedFile(pendingDownloadId);
                        if (uri != null) {
                            // The position must be read at index i before it is removed below, or
                            // the wrong song would get the link.
                            int songPosition = mCantiquesPositions.get(i);
                            Song song = mSongs.get(songPosition);
                            song.setLink(uri.toString());
                            updateSongsFormat(songPosition, song);
                            mCantiquesPositions.remove(i);
                            mCantiqueAdapter.setSongs(mSongs);
                            mCantiqueAdapter.notifyDataSetChanged();
                            // The singer names are compared case-insensitively to tell whether the
                            // service is currently playing this singer's list.
                            if (mPlayerService.getSingerName().equalsIgnoreCase(mChantreName))
                                mPlayerService.updateSongsList(mSongs);
                            break;
                        }
                        mCantiquesPositions.remove(i);
                        Log.i(TAG, "onReceive: uri is null");
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cantique);

        ButterKnife.bind(this);

        mFileDownloadedIds = new ArrayList<>();
        mCantiquesPositions = new ArrayList<>();

        //Get Name and number position of cantique chantre selected in previous Activity
        getDataFromBundle();

        // Needs mChantreName, so the bundle must be read first; likewise getDataInDB needs
        // mChantreNumber.
        updateAppBarViews();

        //Initialize private attributes
        getDataFromPreferences();

        //Perform request to data Base
        getDataInDB();

        //Set song Format
        configSongsFormat();

        //Perform recyclerView configuration
        configRecycleView();

        // A negative timeout keeps the player controls always visible instead of hiding them after
        // a delay.
        mPlayerControlView.setShowTimeoutMs(-1);

        // Called last because the connection callback hands mSongs and mChantreName to the
        // service, and both must be filled by then.
        startAndBindToPlayerService();
    }

    private void updateAppBarViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAppBarLayout.setStateListAnimator(null);
        }
        mTitleView.setText(mChantreName);
    }

    /**
     * Any failure falls back to a null file name and version 1, the same as the defaults used when
     * keys are absent.
     */
    private void getDataFromPreferences() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("pkp_app", MODE_PRIVATE);
            mDbFileName = sharedPreferences.getString("db file name", null);
            String selected_language = sharedPreferences.getString("flag title selected", "Français");
            mDbVersion = sharedPreferences.getInt(selected_language, 1);
        } catch (Exception e) {
            e.printStackTrace();
            mDbVersion = 1;
            mDbFileName = null;
        }
    }

    /**
     * Builds one Cantique and one Song per row at the same index. The columns are read in SELECT
     * order: numero, titre, lien_audio, file_name. Exceptions are only logged, which can leave
     * both lists empty or partly filled.
     */
    private void getDataInDB() {
        mCantiques = new ArrayList<>();
        mSongs = new ArrayList<>();
        try {
            MyDataBase myDataBase = new MyDataBase(CantiqueActivity.this, mDbFileName, mDbVersion);
            //Add data in the Array just extracted from DB
            String query = "SELECT " + "numero, titre, lien_audio, file_name" + " FROM " + "cantique" + " WHERE " + "num_chantre = " + mChantreNumber;
            Cursor data = myDataBase.getDataInTableByRequest(query);
            if (data != null) {
                if (data.getCount() > 0) {
                    data.moveToFirst();
                    while (!data.isAfterLast()) {
                        Cantique cantique = new Cantique(data.getInt(0), data.getString(1), data.getString(2), data.getString(3), mChantreNumber, 0);
                        mCantiques.add(cantique);
                        Song song = new Song(cantique.getNumber(), cantique.getTitle(), cantique.getFileName(), "PKP", "");
                        mSongs.add(song);
                        data.moveToNext();
                    }

                }
                data.close();
            }

            myDataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces each song's link in place: for example, if FileUtils finds the file name in the
     * music folder, the link becomes that content URI, otherwise the cantique's remote audio link.
     * Removing and re-adding at i keeps the size and order unchanged.
     */
    private void configSongsFormat() {
        for (int i = 0; i < mSongs.size(); i++) {
            Cantique cantique = mCantiques.get(i);
            Uri uri = FileUtils.getSongUriInMusicFolder(this, cantique.getFileName());
            Song song = mSongs.get(i);
            mSongs.remove(i);
            if (uri != null)
                song.setLink(uri.toString());
            else
                song.setLink(cantique.getAudioLink());
            mSongs.add(i, song);
        }
    }

    private void updateSongsFormat(int position, Song song) {
        mSongs.remove(position);
        mSongs.add(position, song);
    }

    /**
     * Missing extras make requireNonNull throw, so the catch gives a null name and singer 1.
     */
    private void getDataFromBundle() {
        Bundle bundle = this.getIntent().getExtras();
        try {
            mChantreName = Objects.requireNonNull(bundle).getString("title");
            mChantreNumber = bundle.getInt("position", 1);
        } catch (Exception e) {
            e.printStackTrace();
            mChantreName = null;
            mChantreNumber = 1;
        }
    }

    /**
     * A link that is non-empty and has no "http" is taken as an already downloaded local file and
     * deleted, so the new download replaces it. The file goes to Music/<cantique
     * folder>/<description>.
     */
    private void prepareDownload(Cantique cantique, Song song, int position) {
        //Delete old audio before attempting to download new one when link does not contains http
        if (!song.getLink().equals("") && !song.getLink().contains("http")) {
            FileUtils.deleteAudio(this, song);
        }

        //Perform the request download
        Uri uri = Uri.parse(cantique.getAudioLink());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(song.getTitle());
        request.setDescription(song.getDescription());
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // Media-scanner opt-in is only requested below Android Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner();
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Toast.makeText(this, getString(R.string.downloading) + " " + cantique.getTitle(), Toast.LENGTH_LONG).show();
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, getString(R.string.cantiqueFolder) + File.separator + song.getDescription());

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        try {
            if (downloadManager != null) {
                // The id and the row position are appended together so the receiver can pair them
                // by index.
                mFileDownloadedIds.add(downloadManager.enqueue(request));
                mCantiquesPositions.add(position);
            }
            // The completion receiver is registered on every download request; onDestroy
            // unregisters it inside a try.
            registerReceiver(onCompleted, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            Log.e(TAG, "Download failed");
            e.printStackTrace();
        }
    }

    private void configRecycleView() {
        mCantiqueAdapter = new CantiqueAdapter(mCantiques, mSongs, mSelectedItem,
                new CantiqueAdapter.CantiqueListener() {
                    @Override
                    public void onClickOnDownloadView(Cantique cantique,
                                                      Song song,
                                                      int position) {
                        prepareDownload(cantique, song, position);
                    }

                    @Override
                    public void onClickOnView(Cantique cantique, int position) {
                        // Attaches the player lazily, because the service may not have been bound
                        // when the list was built.
                        setListenersAndAttachPlayer();
                        // Clicking the row that is already selected does nothing.
                        if (mSelectedItem != position) {
                            // If the service holds another singer's playlist, it is replaced with
                            // this one and its media sources are rebuilt before playback, so the
                            // index matches this list.
                            if (!mPlayerService.getSingerName().equalsIgnoreCase(mChantreName)) {
                                mPlayerService.setSongs(mSongs);
                                mPlayerService.initMediaSources();
                                mPlayerService.setSingerName(mChantreName);
                            }
                            changeSelectedCantique(position);
                            mPlayerService.playSongAtIndex(mSelectedItem);
                        }
                    }
                });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_grey600));
        mRecyclerView.setAdapter(mCantiqueAdapter);

    }

    /**
     * Starts the service before binding so it outlives the unbind that happens when leaving while
     * a song plays; on Android O and later it must be started as a foreground service.
     */
    private void startAndBindToPlayerService() {
        /*To start Player Service and bind to it*/
        serviceIntent = new Intent(getBaseContext(), PlayerService.class);
        serviceIntent.putExtra("is cantique player", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
        bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Redraws the previously selected row and then the new one, so only one row shows as selected,
     * and shows the chosen hymn's file name as the audio title.
     */
    private void changeSelectedCantique(int position) {
        mCantiqueAdapter.notifyItemChanged(mCantiqueAdapter.getSelectedItem());
        mSelectedItem = position;
        mCantiqueAdapter.setSelectedItem(mSelectedItem);
        mCantiqueAdapter.notifyItemChanged(mSelectedItem);
        mAudioTitleView.setText(mCantiques.get(position).getFileName());
    }

    /**
     * When the user dismisses the player notification, the activity unbinds, stops the service and
     * closes.
     */
    private PlayerNotificationManager.NotificationListener mNotificationListener = new PlayerNotificationManager.NotificationListener() {
        @Override
        public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
            if (dismissedByUser) {
                unbindService(connection);
                mBound = false;
                stopService(serviceIntent);
                finish();
            }
        }

        @Override
        public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }
    };

    /**
     * Only works once bound. The repeat toggle then cycles through off, one and all.
     */
    private void setListenersAndAttachPlayer() {
        if (mBound) {
            if (!mPlayerAndListenerSet) {
                mSimpleExoPlayer = mPlayerService.getPlayer();
                mPlayerControlView.setPlayer(mSimpleExoPlayer);
                mPlayerControlView.setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ONE |
                        RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL);
                mPlayerService.setNotificationListener(mNotificationListener);
                mPlayerService.setEventListener(mEventListener);
                mPlayerAndListenerSet = true;
            }
        }
    }

    /**
     * Playback that starts while no row is selected (-1) makes sure the notification and media
     * session exist, then selects the row of the player's current window.
     */
    private Player.EventListener mEventListener = new Player.EventListener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                if (mSelectedItem == -1) {
                    if (mPlayerService.getPlayerNotificationManager() == null) {
                        mPlayerService.initPlayerNotification();
                        mPlayerService.initMediaSession();
                    }
                    changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
                }
            }
        }

        /*When the player moves to another song on its own while repeat mode is off,
         * go back to the selected song without playing it.
         */
        @Override
        public void onPositionDiscontinuity(int reason) {
            // After a seek, such as next or previous on the controls, the selection follows the
            // player's current window.
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                if (mSelectedItem != -1) {
                    changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
                }
            } else if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                // Transition to the next song
                if (mSelectedItem != -1 &&
                        mSelectedItem != mSimpleExoPlayer.getCurrentWindowIndex()) {
                    // On an automatic move to another song: with repeat one nothing changes. With
                    // repeat all the selection follows, except a wrap to window 0, which returns
                    // to the selected song paused. For example, with 5 songs and row 4 selected,
                    // ending row 4 jumps back to row 4, paused. With repeat off the player always
                    // returns to the selected song, paused.
                    if (mSimpleExoPlayer.getRepeatMode() == Player.REPEAT_MODE_ONE ||
                            mSimpleExoPlayer.getRepeatMode() == Player.REPEAT_MODE_ALL) {
                        if (mSimpleExoPlayer.getRepeatMode() == Player.REPEAT_MODE_ALL) {
                            if (mSimpleExoPlayer.getCurrentWindowIndex() == 0) {
                                mPlayerService.playSongAtIndex(mSelectedItem);
                                mSimpleExoPlayer.setPlayWhenReady(false);
                            } else
                                changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
                        }
                    } else {
                        mPlayerService.playSongAtIndex(mSelectedItem);
                        mSimpleExoPlayer.setPlayWhenReady(false);
                    }
                }
            }
        }
    };

    /**
     * An empty service playlist means a fresh service: it gets this singer's songs and its
     * notification and session. Otherwise only a service already playing this singer is attached
     * and synced. Another singer's service is left alone until a row is clicked.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PlayerService.PlayerBinder binder = (PlayerService.PlayerBinder) service;
            mPlayerService = binder.getService();
            mBound = true;

            if (mPlayerService.getSongs().isEmpty()) {
                setListenersAndAttachPlayer();
                mPlayerService.setSongs(mSongs);
                mPlayerService.initMediaSources();
                mPlayerService.setSingerName(mChantreName);
                if (mPlayerService.getPlayerNotificationManager() == null) {
                    mPlayerService.initPlayerNotification();
                    mPlayerService.initMediaSession();
                }
            } else {
                if (mPlayerService.getSingerName().equalsIgnoreCase(mChantreName)) {
                    setListenersAndAttachPlayer();
                    // mSimpleExoPlayer is set by the attach call just above, so this order is
                    // required.
                    changeSelectedCantique(mSimpleExoPlayer.getCurrentWindowIndex());
                    mPlayerService.updateSongsList(mSongs);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };


    /**
     * Pauses and rewinds to the start, but only when the service is playing this singer's list.
     */
    @OnClick(R.id.stopPlayCantique)
    public void clickOnStopControlView() {
        if (mPlayerService.getSingerName().equalsIgnoreCase(mChantreName)) {
            mSimpleExoPlayer.setPlayWhenReady(false);
            mSimpleExoPlayer.seekTo(0);
        }
    }

    @OnClick(R.id.backArrowImage)
    public void clickOnBackImage() {
        onBackPressed();
    }

    /**
     * Leaves for the home screen by clearing the task. The service is stopped when idle, or only
     * unbound while playing so playback continues.
     */
    @OnClick(R.id.homeImage)
    public void clickOnHomeImage() {
        if (!mPlayerService.getPlayer().isPlaying()) {
            unbindService(connection);
            stopService(serviceIntent);
        } else {
            mPlayerService.setNotificationListener(null);
            mPlayerService.setEventListener(null);
            unbindService(connection);
        }
        mBound = false;
        Intent intent = new Intent(CantiqueActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        unBindAndOrStopService();
        mBound = false;
        super.onBackPressed();
    }

    /**
     * While a song plays, the listeners are removed first so the service stops calling back into
     * this leaving activity. The service is then only unbound, so playback continues; otherwise,
     * and before the connection has arrived, it is also stopped.
     */
    private void unBindAndOrStopService() {
        if (mPlayerService != null && mPlayerService.getPlayer() != null) {
            if (!mPlayerService.getPlayer().isPlaying()) {
                unbindService(connection);
                stopService(serviceIntent);
            } else {
                mPlayerService.setNotificationListener(null);
                mPlayerService.setEventListener(null);
                unbindService(connection);
            }
        } else {
            unbindService(connection);
            stopService(serviceIntent);
        }
    }

    /**
     * Unbinds only if still bound, because back and home have already unbound, and unbinding twice
     * throws. Unregistering a receiver that was never registered throws too, hence the try.
     */
    @Override
    protected void onDestroy() {
        if (mBound) {
            unBindAndOrStopService();
            mBound = false;
        }
        try {
            unregisterReceiver(onCompleted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
