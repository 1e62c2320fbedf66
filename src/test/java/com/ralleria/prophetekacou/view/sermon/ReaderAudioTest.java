/*
 * Exercises SermonContentActivity's audio player, download and video link. A PlayerService built
 * by Robolectric is registered as the result of bindService, so the reader and the test share one
 * service and its ExoPlayer. Each test opens the sermon list in a new NavigationActivity, taps a
 * row and builds the reader from the intent the tap sent. It then clicks reader controls, idles
 * the main looper, and inspects the service's player, its song list and the download_preferences
 * entries. The backend is started before each test and stopped after it.
 */
package com.ralleria.prophetekacou.view.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.controller.activity.YoutubePlayerActivity;
import com.ralleria.prophetekacou.model.Song;
import com.ralleria.prophetekacou.model.TypeAudio;
import com.ralleria.prophetekacou.player.service.PlayerService;
import com.ralleria.prophetekacou.utility.FileUtils;
import com.ralleria.prophetekacou.view.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The reader's audio player, download and video link, on the French sample (sermon 1 has audio
 * served by the stub and a video link; sermon 2 has neither).
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderAudioTest {

    /**
     * Remote audio URI of sermon 1. The player's current item must keep it unless a local copy
     * replaces it.
     */
    private static final String LINK = "http://localhost:8765/files/sermon_fr_1.mp3";

    private Context context;
    private PlayerService service;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        TestSupport.pickFrench();
        TestSupport.initWorkManager();
        TestSupport.startBackend();
        // the system's binding: the reader's bindService gets the binder of this service
        service = Robolectric.buildService(PlayerService.class).create().get();
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, PlayerService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void sermonWithAudioShowsThePlayerWithTitleAndDuration() {
        SermonContentActivity reader = openSermon(0);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.playerView).getVisibility());
        assertEquals("Kc.1:La parole de vie", text(reader, R.id.audioTitle));
        assertEquals("12:34", text(reader, R.id.audioDuration));
        assertEquals(View.GONE, reader.findViewById(R.id.labelAudioOnly).getVisibility());
    }

    @Test
    public void playStartsTheServicePlayerOnTheLink() {
        SermonContentActivity reader = openSermon(0);
        play(reader);
        // Playback state lives in the service's player. playWhenReady and the current URI show
        // that playback started on LINK, and the play button hides once playing.
        ExoPlayer player = service.getPlayer();
        assertTrue(player.getPlayWhenReady());
        assertEquals(LINK, playingUri(player));
        assertEquals(View.GONE, reader.findViewById(R.id.custom_play).getVisibility());
    }

    @Test
    public void stopStopsAndRewinds() {
        SermonContentActivity reader = openSermon(0);
        play(reader);
        // Stop must both clear playWhenReady and return the position to 0; keeping the position
        // would fail the second check.
        reader.findViewById(R.id.stopPlaySermon).performClick();
        idle();
        assertEquals(false, service.getPlayer().getPlayWhenReady());
        assertEquals(0, service.getPlayer().getCurrentPosition());
    }

    @Test
    public void downloadCompletedSwitchesThePlayerToTheLocalCopy() throws Exception {
        SermonContentActivity reader = openSermon(0);
        play(reader);
        reader.findViewById(R.id.downloadSermon).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request must be queued by the tap.
        assertEquals(1, downloads.getRequestCount());
        // the request id, in the map that the receiver reads: {"<id>":{"Kc.1:La parole de vie":1}}
        String infos = context.getSharedPreferences("download_preferences", Context.MODE_PRIVATE)
                .getString("download info sermon", "");
        assertTrue(infos.endsWith("\":{\"Kc.1:La parole de vie\":1}}"));
        // The id sits between the leading brace and quote and the first quote-colon. For example,
        // {"17":{...}} gives substring(2, 4), which is 17.
        long id = Long.parseLong(infos.substring(2, infos.indexOf("\":")));
        DownloadManager.Request request = downloads.getRequest(id);
        assertEquals(LINK, shadowOf(request).getUri().toString());

        // DownloadManager's part: the file at the request's destination, then its broadcast
        File downloaded = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Predications/sermon_fr_1.mp3");
        assertEquals(downloaded.getPath(), shadowOf(request).getDestination().getPath());
        downloaded.getParentFile().mkdirs();
        // Robolectric's DownloadManager writes no file and sends no broadcast, so the test copies
        // the audio itself and marks the request successful.
        Files.copy(new File("stubs/server/files/sermon_fr_1.mp3").toPath(), downloaded.toPath());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The broadcast is restricted to this package and carries the request id that was parsed
        // above.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(context.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();

        // After the broadcast, the current item must be the provider's content URI for the local
        // copy, and the id map must be emptied to {}.
        String localUri = FileUtils.getAudioUriFromEMD(context, TypeAudio.SERMON, "sermon_fr_1.mp3").toString();
        assertTrue(localUri.startsWith("content://com.ralleria.prophetekacou.provider/"));
        assertEquals(localUri, playingUri(service.getPlayer()));
        assertEquals("{}", context.getSharedPreferences("download_preferences", Context.MODE_PRIVATE)
                .getString("download info sermon", ""));
    }

    @Test
    public void downloadedFileNotFoundKeepsTheLink() {
        SermonContentActivity reader = openSermon(0);
        play(reader);
        // the receiver's word that the sermon's audio arrived, with no file at the local place
        context.getSharedPreferences("download_preferences", Context.MODE_PRIVATE).edit()
                .putString("downloaded file name", "sermon_fr_1.mp3").commit();
        // commit writes synchronously, so any preference listener sees the value before this idle
        // runs the work it posted. With no local file, the player stays on LINK.
        idle();
        assertEquals(LINK, playingUri(service.getPlayer()));
    }

    /** Songs added, removed or skipped to around the sermon: the player stays on its song. */
    @Test
    public void songListChangesKeepTheCurrentSong() {
        SermonContentActivity reader = openSermon(0);
        play(reader);
        // The service's list starts as [sermon]. Adding a at index 0 moves the sermon to index 1,
        // and adding b and c at index 0 moves it to 3. Appending d leaves it at 3, removing index
        // 0 gives 2, and clearing the first two gives 0.
        ObservableArrayList<Song> songs = service.getSongObservableArrayList();
        songs.add(0, song("a"));
        idle();
        assertMirrored(songs, 1);
        songs.addAll(0, Arrays.asList(song("b"), song("c")));
        idle();
        assertMirrored(songs, 3);
        songs.add(song("d"));
        idle();
        assertMirrored(songs, 3);
        songs.remove(0);
        idle();
        assertMirrored(songs, 2);
        songs.subList(0, 2).clear();
        idle();
        assertMirrored(songs, 0);

        // next, as the notification's button does
        service.getPlayer().seekToNext();
        // From index 0, seekToNext moves to d at index 1, and the service's index follows the
        // player.
        assertEquals(1, service.getCurrentIndex());
    }

    @Test
    public void updateSongsListMirrorsTheGivenList() {
        SermonContentActivity reader = openSermon(0);
        play(reader);
        // The list is passed twice and then grows by b. The player must still mirror it, so the
        // service follows the list object it was last given.
        ObservableArrayList<Song> songs = new ObservableArrayList<>();
        songs.addAll(Arrays.asList(song("sermon_fr_1"), song("a")));
        service.updateSongsList(songs);
        idle();
        service.updateSongsList(songs);
        songs.add(song("b"));
        idle();
        assertMirrored(songs, 0);
        ObservableArrayList<Song> shorter = new ObservableArrayList<>();
        shorter.add(song("sermon_fr_1"));
        // A shorter list replaces the items and leaves the sermon at index 0.
        service.updateSongsList(shorter);
        idle();
        assertMirrored(shorter, 0);
    }

    /**
     * Runs onDestroy directly after set-up, with nothing played.
     */
    @Test
    public void destroyedBeforeAnyPlayReleasesThePlayer() {
        // bound (set-up), then unbound before the reader's connection played anything
        service.onDestroy();
        // the last step of the release
        assertNull(service.getPlayer());
    }

    @Test
    public void sermonWithoutAudioShowsNoPlayer() {
        // Row 1 has no audio and no video link, so both the player and the link are GONE.
        SermonContentActivity reader = openSermon(1);
        assertEquals(View.GONE, reader.findViewById(R.id.playerView).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.lienVideoView).getVisibility());
    }

    @Test
    public void videoLinkOpensYoutubePlayerActivity() {
        SermonContentActivity reader = openSermon(0);
        // The tap must send the sermon's video link to YoutubePlayerActivity under the "video
        // link" extra.
        reader.findViewById(R.id.lienVideoView).performClick();
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("abcdefghijk", next.getStringExtra("video link"));
    }

    /** Taps a row of the sermon list and starts the reader with the intent it sent. */
    private SermonContentActivity openSermon(int row) {
        // Builds a new NavigationActivity on each call. No menu action runs, so the sermon list
        // comes from the start destination.
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment sermons = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position, so "f0" is the first page.
        RecyclerView list = sermons.getChildFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.recyclerView);
        // The row index is also the child index here, since the list is laid out from the top.
        list.getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SermonContentActivity reader = Robolectric.buildActivity(SermonContentActivity.class, intent).setup().get();
        idle();
        return reader;
    }

    private static void play(SermonContentActivity reader) {
        reader.findViewById(R.id.custom_play).performClick();
        idle();
    }

    /**
     * Songs differ only by the name and the link built from it, and the link is what
     * assertMirrored compares.
     */
    private static Song song(String name) {
        return new Song(0, name, name + ".mp3", "PKP", "http://localhost:8765/files/" + name + ".mp3");
    }

    /** The player holds the list's links in its order, and plays the sermon at index current. */
    private void assertMirrored(ObservableArrayList<Song> songs, int current) {
        // Checks the item count, each link in list order, both the service's and the player's
        // current index, and that the current item is still LINK.
        ExoPlayer player = service.getPlayer();
        assertEquals(songs.size(), player.getMediaItemCount());
        for (int i = 0; i < songs.size(); i++) {
            assertEquals(songs.get(i).getLink(), player.getMediaItemAt(i).localConfiguration.uri.toString());
        }
        assertEquals(current, service.getCurrentIndex());
        assertEquals(current, player.getCurrentMediaItemIndex());
        assertEquals(LINK, playingUri(player));
    }

    /**
     * Throws NullPointerException if the player has no current item or the item has no local
     * configuration.
     */
    private static String playingUri(ExoPlayer player) {
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static String text(SermonContentActivity reader, int id) {
        return ((TextView) reader.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
