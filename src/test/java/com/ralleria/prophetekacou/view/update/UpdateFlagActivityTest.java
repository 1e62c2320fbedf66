/*
 * Tests the download screen against a stub backend that is started before each test and stopped
 * after it. Tests change the stub's records with rest() to set versions and file links, start
 * UpdateFlagActivity with a flag type and a selected title, then use waitFor while background work
 * runs. Results are checked by comparing files in the "data base" folder byte for byte with
 * stubs/server/files, and by reading versions from the "pkp_app" preferences.
 * ShadowRetrofitPlatform is active in every test through @Config.
 */
package com.ralleria.prophetekacou.view.update;

import static com.ralleria.prophetekacou.TestSupport.rest;
import static com.ralleria.prophetekacou.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.ShadowRetrofitPlatform;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.view.HomeActivity;
import com.ralleria.prophetekacou.view.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The download screen against the stub backend: list, download, update, delete, COMMON mode, stub down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class)
public class UpdateFlagActivityTest {

    /**
     * Record ids in the stub for the common and French databases, used in the PUT paths that
     * change those records.
     */
    private static final String COMMON_ID = "65f0a1b2c3d4e5f603000001";
    private static final String FRENCH_ID = "65f0a1b2c3d4e5f603000002";
    /**
     * Content written by writeOld, so a file that was replaced can be told apart from one that was
     * kept.
     */
    private static final byte[] OLD = "old".getBytes(StandardCharsets.UTF_8);

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The folder that the screen writes databases into and that the tests read back.
     */
    private final File dbDir = new File(context.getExternalFilesDir(null), "data base");

    @Before
    public void setUp() throws IOException {
        // Restarted for every test, since some tests change its records or stop it.
        TestSupport.startBackend();
        TestSupport.initWorkManager();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void homeOpensThisScreenForAnAbsentLanguage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no English database on disk, the home flag sends the user here in OTHER mode.
        home.findViewById(R.id.ib_english_flag).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(UpdateFlagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ToUpdate.OTHER.toString(), next.getStringExtra("flag type"));
    }

    @Test
    public void listIsSortedAndScrollsToTheChosenLanguage() throws IOException {
        // Four records added with priority 9 bring the list to 8 rows, the 4 from the stub plus
        // these.
        for (String title : new String[]{"Zulu", "Deutsch", "Português", "Afrikaans"})
            rest("POST", "classes/databases", "{\"title\":\"" + title + "\",\"priority\":9,\"version\":1,\"fileName\":\"x.db\","
                    + "\"fileLink\":\"/files/x.db\",\"flagLink\":\"/files/x.png\"}");
        // "Zulu" is the selected title, so the list scrolls until that last row, index 7, is
        // visible.
        RecyclerView list = start(ToUpdate.OTHER, "Zulu").findViewById(R.id.flagListRV);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        // Lets the smooth scroll finish before the last visible position is read.
        idleFrames();

        assertEquals("[common, Français, English, Español, Português, Afrikaans, Deutsch, Zulu]", titles(list).toString());
        assertEquals(7, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void downloadingALanguageWritesItAndCommonThenItsFlagOpensNavigation() throws IOException {
        UpdateFlagActivity activity = start(ToUpdate.OTHER, "");
        View card = activity.findViewById(R.id.downloadCV);
        View english = row(activity, "English");
        assertTrue(english.findViewById(R.id.titleTV).getWidth() > 0); // the name beside its one button
        english.findViewById(R.id.downloadIB).performClick();

        // The card is shown for the whole download.
        assertEquals(View.VISIBLE, card.getVisibility());
        activity.findViewById(R.id.homeImage).performClick(); // held back while downloading
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(context.getString(R.string.downloading_file), ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed(); // the system Back too
        assertFalse(activity.isFinishing());

        // The download is done when the card is gone and common.db has been written, since common
        // is fetched together with the language.
        waitFor(() -> card.getVisibility() == View.GONE && new File(dbDir, "common.db").exists());
        assertArrayEquals(stubFile("matth25v6_en.db"), read("matth25v6_en.db"));
        assertArrayEquals(stubFile("common.db"), read("common.db"));
        // Each version is stored under the language title, and common's under "common db version".
        assertEquals(1, prefs().getInt("English", 0));
        assertEquals(1, prefs().getInt("common db version", 0));

        // With the English file present, the same flag now opens NavigationActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ib_english_flag).performClick();
        assertEquals(NavigationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void higherVersionShowsUpdateAndUpdatingReplacesTheFileAndAnOlderCommon() throws IOException {
        // Files on disk make both French and common count as installed.
        writeOld("matth25v6_fr.db");
        writeOld("common.db");
        // Version 2 in the stub is higher than the installed version, so an update is offered.
        rest("PUT", "classes/databases/" + FRENCH_ID, "{\"version\":2}");
        rest("PUT", "classes/databases/" + COMMON_ID, "{\"version\":2}");
        UpdateFlagActivity activity = start(ToUpdate.OTHER, "");
        View update = row(activity, "Français").findViewById(R.id.updateIB);
        assertEquals(View.VISIBLE, update.getVisibility());

        update.performClick();
        // Waits for common's version as well, because common may finish after the card is hidden.
        waitFor(() -> activity.findViewById(R.id.downloadCV).getVisibility() == View.GONE
                && prefs().getInt("common db version", 0) == 2);
        assertArrayEquals(stubFile("matth25v6_fr.db"), read("matth25v6_fr.db"));
        assertArrayEquals(stubFile("common.db"), read("common.db"));
        assertEquals(2, prefs().getInt("Français", 0));
        // temps.db, which holds the old file during an update, is removed once the update
        // succeeds.
        assertFalse(new File(dbDir, "temps.db").exists());
    }

    @Test
    public void bundledDatabaseOffersNoUpdateToTheVersionItHolds() throws IOException {
        TestSupport.copyDatabases(); // the bundled French database is version 18
        rest("PUT", "classes/databases/" + FRENCH_ID, "{\"version\":18}");
        View french = row(start(ToUpdate.OTHER, ""), "Français");

        assertEquals(View.VISIBLE, french.findViewById(R.id.deleteIB).getVisibility());
        // Equal versions offer delete but no update.
        assertEquals(View.GONE, french.findViewById(R.id.updateIB).getVisibility());
    }

    @Test
    public void rotatingDuringADownloadStillWritesAndRecordsIt() throws IOException {
        ActivityController<UpdateFlagActivity> controller = Robolectric.buildActivity(UpdateFlagActivity.class,
                new Intent(context, UpdateFlagActivity.class).putExtra("flag type", ToUpdate.OTHER.toString())).setup();
        // Kept so the test can check, after recreation, that the screen which started the download
        // has been removed.
        Fragment screen = controller.get().getSupportFragmentManager().getFragments().get(0);
        row(controller.get(), "English").findViewById(R.id.downloadIB).performClick();
        controller.recreate(); // before the answer comes

        waitFor(() -> prefs().getInt("English", 0) == 1 && prefs().getInt("common db version", 0) == 1);
        assertArrayEquals(stubFile("matth25v6_en.db"), read("matth25v6_en.db"));
        assertArrayEquals(stubFile("common.db"), read("common.db"));
        // The files and versions above were still written, though the screen that asked for them
        // was removed.
        assertFalse(screen.isAdded()); // the screen that started it is gone
    }

    @Test
    public void failedUpdateRestoresTheFileFromTempsDb() throws IOException {
        writeOld("matth25v6_fr.db");
        writeOld("common.db");
        // Version 2 with a link to a file the stub lacks makes the update's download fail.
        rest("PUT", "classes/databases/" + FRENCH_ID, "{\"version\":2,\"fileLink\":\"/files/absent.db\"}");
        UpdateFlagActivity activity = start(ToUpdate.OTHER, "");
        row(activity, "Français").findViewById(R.id.updateIB).performClick();

        waitFor(() -> activity.findViewById(R.id.downloadCV).getVisibility() == View.GONE);
        // The old bytes come back from temps.db, the backup is then deleted, no French version is
        // recorded and the toast reports the failure.
        assertArrayEquals(OLD, read("matth25v6_fr.db"));
        assertFalse(new File(dbDir, "temps.db").exists());
        assertEquals(0, prefs().getInt("Français", 0));
        assertEquals(context.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheFile() throws IOException {
        writeOld("matth25v6_fr.db");
        UpdateFlagActivity activity = start(ToUpdate.OTHER, "");
        row(activity, "Français").findViewById(R.id.deleteIB).performClick();

        // Deletion is checked right after the click with no wait, and the row then offers a
        // download again.
        assertFalse(new File(dbDir, "matth25v6_fr.db").exists());
        assertEquals(View.VISIBLE, row(activity, "Français").findViewById(R.id.downloadIB).getVisibility());
    }

    @Test
    public void commonModeListsOnlyCommon() {
        RecyclerView list = start(ToUpdate.COMMON, "").findViewById(R.id.flagListRV);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // COMMON mode lists the common record and no languages.
        assertEquals("[common]", titles(list).toString());
    }

    @Test
    public void withTheStubDownTheScreenSaysConnectionFailedAndStaysUsable() {
        // Stopping the stub before the screen starts makes its list request fail.
        TestSupport.stopBackend();
        UpdateFlagActivity activity = start(ToUpdate.OTHER, "");
        TextView label = activity.findViewById(R.id.descLabel);
        waitFor(() -> label.getText().toString().equals(context.getString(R.string.connection_failed)));
        assertEquals(View.VISIBLE, label.getVisibility());

        activity.findViewById(R.id.backArrowImage).performClick(); // no common.db: back goes home
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    /** The row of a title, once the list from the stub is shown. */
    private static View row(UpdateFlagActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.flagListRV);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        idleFrames();
        // Rows are tagged with their title, so findViewWithTag finds a row that is on screen.
        return list.findViewWithTag(title);
    }

    /** The titles of the list, each as its row shows it. */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        // The cast lets holders be created and bound directly.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is bound for each position, so rows off screen are read too. View type
            // 0 is passed for every row.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.titleTV)).getText().toString());
        }
        return titles;
    }

    private SharedPreferences prefs() {
        // The preferences where the screen records installed versions.
        return context.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
    }

    private void writeOld(String name) throws IOException {
        // The folder may not exist yet when no database was copied.
        dbDir.mkdirs();
        Files.write(new File(dbDir, name).toPath(), OLD);
    }

    private byte[] read(String name) throws IOException {
        return Files.readAllBytes(new File(dbDir, name).toPath());
    }

    private static byte[] stubFile(String name) throws IOException {
        // The bytes the stub serves, read relative to the working directory.
        return Files.readAllBytes(new File("stubs/server/files", name).toPath());
    }

    private UpdateFlagActivity start(ToUpdate type, String title) {
        // "flag type" picks the mode, and "flag title selected" names the row to scroll to; an
        // empty title is used when there is none.
        Intent intent = new Intent(context, UpdateFlagActivity.class)
                .putExtra("flag type", type.toString())
                .putExtra("flag title selected", title);
        return Robolectric.buildActivity(UpdateFlagActivity.class, intent).setup().get();
    }

    /** Lets the layout and the smooth scroll run. */
    private static void idleFrames() {
        // Moves the clock forward 2 s so pending layout passes and the smooth scroll complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
