/*
 * Robolectric tests for the sermons screen inside NavigationActivity, using the French sample
 * database. They cover the sermon list tab and the "read a passage" tab, which takes a chapter and
 * a verse number, plus a left swipe on a row and the update link. Setup builds the activity and
 * keeps the nav host's primary fragment. tab() switches the ViewPager2 page and looks up that
 * page's fragment by tag. openReader builds SermonContentActivity from the intent the screen
 * started, because Robolectric records that intent but never launches it.
 */
package com.ralleria.prophetekacou.view.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.view.NavigationActivity;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SermonFragmentTest {

    private NavigationActivity activity;
    /**
     * The sermons screen, which hosts the tabs, the pager and the update link.
     */
    private Fragment sermonFragment;

    @Before
    public void openSermonsInFrench() throws Exception {
        TestSupport.pickFrench();
        TestSupport.initWorkManager();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        sermonFragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void sermonTabListsTheSermonsWithTheirCount() {
        TabLayout tabs = sermonFragment.requireView().findViewById(R.id.tabLayout);
        // The first tab's label carries the sermon count, which is 4 in the sample database.
        assertEquals("Prédications (4)", tabs.getTabAt(0).getText().toString());
        RecyclerView list = tab(0).requireView().findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        // Child 2 is the third sermon. Its row shows chapter, separator and title in three views,
        // which rowText joins.
        assertEquals("Kc.3 : Le chemin de la foi", rowText(list.getChildAt(2)));
    }

    @Test
    public void tappingASermonOpensTheReaderWithItsVersesUnderItsTitle() {
        RecyclerView list = tab(0).requireView().findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        SermonContentActivity reader = openReader();

        assertEquals("Kc.1:La parole de vie", reader.getSupportActionBar().getTitle().toString());
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText collects views whose text contains the title. A width above 0 shows
        // that the title was laid out.
        reader.findViewById(R.id.toolbar).findViewsWithText(shown, "Kc.1:La parole de vie", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(shown.get(0).getWidth() > 0); // the title beside the sub title
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        // Sermon 1 has six verses in the sample database.
        assertEquals(6, verses.getAdapter().getItemCount());
        TextView first = verses.getChildAt(0).findViewById(R.id.contentVerse);
        // The first verse starts with its number and then its bracketed info.
        assertTrue(first.getText().toString().startsWith("1 [Introduction] "));
        // the similar sermons under the last verse are links on their numbers
        verses.scrollToPosition(5);
        idle();
        TextView similar = verses.getLayoutManager().findViewByPosition(5).findViewById(R.id.similarSermon);
        Spanned text = (Spanned) similar.getText();
        // Two similar sermons give two ClickableSpans.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
        // the toolbar's up arrow goes back
        shadowOf(reader).clickMenuItem(android.R.id.home);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void swipingASermonLeftSaysItsPdfIsNotAvailable() {
        // the sermons of the sample database have no PDF link of their own
        RecyclerView list = tab(0).requireView().findViewById(R.id.recyclerView);
        View row = list.getChildAt(1);
        // The swipe starts 10 px in from the right edge, halfway down the second row, and covers
        // the list's full width.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10, width = list.getWidth();
        long start = SystemClock.uptimeMillis();
        // A down event, then ten moves 10 ms apart, each a tenth of the width further left, then
        // an up at 110 ms at x - width, which is a full-width swipe to the left.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE, x - width * i / 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x - width, y, 0));
        // Moves the clock forward 2 s so the swipe's animation and its callback complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.availability), ShadowToast.getTextOfLatestToast());
        // The swipe shows a toast and starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void updateLinkOpensUpdateFlagActivity() {
        // The update link is a ClickableSpan inside this TextView's text.
        TextView link = sermonFragment.requireView().findViewById(R.id.indicDownload);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateFlagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OTHER", next.getStringExtra("flag type"));
    }

    @Test
    public void readPassageOpensTheReaderScrolledToTheVerse() {
        Fragment readTab = tab(1);
        ((TextView) readTab.requireView().findViewById(R.id.champSaisieVerset)).setText("3");
        readTab.requireView().findViewById(R.id.buttonAfficher).performClick();
        SermonContentActivity reader = openReader();

        assertEquals("Kc.1:La parole de vie", reader.getSupportActionBar().getTitle().toString());
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        assertEquals(2, ((LinearLayoutManager) verses.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void readPassageOfAMissingVerseGivesTheAlert() {
        Fragment readTab = tab(1);
        ((TextView) readTab.requireView().findViewById(R.id.champSaisieChapitre)).setText("2");
        ((TextView) readTab.requireView().findViewById(R.id.champSaisieVerset)).setText("9");
        readTab.requireView().findViewById(R.id.buttonAfficher).performClick();
        idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.availability),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void readPassageWithoutItsSermonOrBeyondTheNumbersGivesTheAlert() {
        File db = new File(activity.getExternalFilesDir(null), "data base/matth25v6_fr.db");
        SQLiteDatabase database = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Removes sermon 2 but not its verses, so 2:1 exists with no sermon.
        database.execSQL("DELETE FROM predication WHERE numero = 2");
        database.close();
        View view = tab(1).requireView();
        TextView chapter = view.findViewById(R.id.champSaisieChapitre);
        // verse 2:1 is there, its sermon is not
        chapter.setText("2");
        view.findViewById(R.id.buttonAfficher).performClick();
        idle();
        assertEquals(activity.getString(R.string.availability),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // a number longer than an int holds keeps its first nine digits
        chapter.setText("12345678901");
        assertEquals("123456789", chapter.getText().toString());
        view.findViewById(R.id.buttonAfficher).performClick();
        idle();
        assertEquals(activity.getString(R.string.availability),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Neither request starts the reader.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void minusAndPlusStepTheNumbers() {
        View view = tab(1).requireView();
        TextView chapter = view.findViewById(R.id.champSaisieChapitre);
        TextView verse = view.findViewById(R.id.champSaisieVerset);
        // Chapter: 1 → 2 → 3 → 2. Verse: 1 → 2. Then two minus taps give 1 and 1, not 0, so the
        // verse never goes below 1.
        view.findViewById(R.id.buttonPlusChapitre).performClick();
        view.findViewById(R.id.buttonPlusChapitre).performClick();
        view.findViewById(R.id.buttonMineChapitre).performClick();
        view.findViewById(R.id.buttonPlusVerset).performClick();
        assertEquals("2", chapter.getText().toString());
        assertEquals("2", verse.getText().toString());
        view.findViewById(R.id.buttonMineVerset).performClick();
        view.findViewById(R.id.buttonMineVerset).performClick();
        assertEquals("1", verse.getText().toString());
    }

    private Fragment tab(int position) {
        ((ViewPager2) sermonFragment.requireView().findViewById(R.id.viewPager)).setCurrentItem(position, false);
        idle();
        // FragmentStateAdapter tags each page fragment "f" followed by its item id. With the
        // default getItemId, that id is the position.
        return sermonFragment.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** Starts the reader with the intent that the sermon screen sent. */
    private SermonContentActivity openReader() {
        // Fails the test if the screen did not start the reader.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SermonContentActivity.class.getName(), intent.getComponent().getClassName());
        SermonContentActivity reader = Robolectric.buildActivity(SermonContentActivity.class, intent).setup().get();
        idle();
        return reader;
    }

    private static String rowText(View row) {
        return ((TextView) row.findViewById(R.id.tvChapitre)).getText().toString()
                + ((TextView) row.findViewById(R.id.tvDoublePoint)).getText()
                + ((TextView) row.findViewById(R.id.tvTitre)).getText();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
