/*
 * Robolectric tests that open SermonContentActivity on sermon 1 of the French database and drive
 * its reading tools: a second-language pane, the text-size bar, find, verse marks and concordance
 * links. Each test clicks menu items, touches verse views or calls span handlers directly, then
 * idles the main looper so posted work runs before it asserts. The setup copies the databases
 * before the reader is opened. Tests that need stored state to be read again call openReader a
 * second time, which replaces the reader field. The helpers reach verse TextViews through the
 * layout manager and click action-mode items by walking the window's view tree.
 */
package com.ralleria.prophetekacou.view.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reader's tools on sermon 1 in French: second language, text size, find, marks, concordance.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderToolsTest {

    /**
     * The application context, used to find the external files folder and to resolve the grey300
     * mark color.
     */
    private Context context;
    /**
     * Reassigned whenever a test reopens the reader, so later helper calls act on the newest
     * activity.
     */
    private SermonContentActivity reader;

    @Before
    public void openSermonOneInFrench() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // The databases are copied before openReader runs, so the reader finds matth25v6_fr.db in
        // the external "data base" folder.
        TestSupport.copyDatabases();
        reader = openReader();
    }

    @Test
    public void secondLanguageShowsBothTextsAndClosesAgain() throws Exception {
        // Putting the English database next to the French one makes that language count as
        // downloaded. languageWithoutDatabaseSendsToTheDownloadScreen shows the other path.
        // REPLACE_EXISTING lets the copy overwrite a file that is already there.
        Files.copy(new File("stubs/server/files/matth25v6_en.db").toPath(),
                new File(context.getExternalFilesDir(null), "data base/matth25v6_en.db").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Row 1 of the language list is the one whose text then appears in the second pane, the
        // English text asserted below.
        Activity split = chooseSecondLanguage(1);
        // Choosing a downloaded language finishes the list screen at once, with a result.
        assertTrue(split.isFinishing());
        // Robolectric does not pass results between activities built separately. The test
        // therefore hands the list's result intent back to the reader itself, paired with the
        // intent the reader started for result.
        shadowOf(reader).receiveResult(shadowOf(reader).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(split).getResultIntent());
        // Lets the reader handle the result and fill the second adapter before its views are read.
        idle();

        RecyclerView second = reader.findViewById(R.id.recyclerView2);
        assertEquals(View.VISIBLE, second.getVisibility());
        // The second toolbar shows the English title of the same sermon, where the main one shows
        // "Kc.1:La parole de vie".
        assertEquals("Kc.1:The word of life", ((Toolbar) reader.findViewById(R.id.toolbar2)).getTitle().toString());
        // Position 1 is the second verse, so both panes start with the verse number "2 ", each in
        // its own language.
        assertTrue(verseText(second, 1).startsWith("2 Hear and understand"));
        assertTrue(verseText(reader.findViewById(R.id.recyclerView), 1).startsWith("2 Écoutez"));

        // Closing the pane hides it with GONE, so it takes no layout space.
        shadowOf(reader).clickMenuItem(R.id.close_second_language_action);
        assertEquals(View.GONE, second.getVisibility());
    }

    @Test
    public void languageWithoutDatabaseSendsToTheDownloadScreen() {
        Activity split = chooseSecondLanguage(2); // Español, not downloaded
        // An absent language makes the list start UpdateFlagActivity in "OTHER" mode instead of
        // returning a result.
        Intent next = shadowOf(split).getNextStartedActivity();
        assertEquals(UpdateFlagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OTHER", next.getStringExtra("flag type"));
    }

    @Test
    public void sizeBarChangesTheVerseTextSize() {
        // The size bar is hidden until the menu action shows it.
        shadowOf(reader).clickMenuItem(R.id.text_size_action);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.sizeOfTextLayout).getVisibility());
        ((SeekBar) reader.findViewById(R.id.seekBar)).setProgress(25);
        idle();
        float density = reader.getResources().getDisplayMetrics().scaledDensity;
        // The progress value is read as sp. Progress 25 with a scaledDensity of 2.0 gives 50 px.
        // The 0.01 delta absorbs float rounding.
        assertEquals(25 * density, verseView(reader.findViewById(R.id.recyclerView), 0).getTextSize(), 0.01);
    }

    @Test
    public void findKeepsOnlyMatchingVersesWithTheWordHighlighted() throws Exception {
        // The find box is the action view of a toolbar menu item, not a view in the layout.
        SearchView searchView = (SearchView) ((Toolbar) reader.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search_verse_action).getActionView();
        // Submit is false, so the filter must run as the text changes.
        searchView.setQuery("ecoutez", false);
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        // The filter finishes off the main thread. The loop sleeps 20 ms and idles, up to 100
        // times (about 2 s), until exactly one verse is left. The extra idle then lets the
        // remaining row bind.
        for (int i = 0; i < 100 && verses.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
        assertEquals(1, verses.getAdapter().getItemCount());
        Spanned text = (Spanned) verseView(verses, 0).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // The lowercase, unaccented query "ecoutez" highlights the word as the verse writes it,
        // "Écoutez". The first ForegroundColorSpan covers exactly that word.
        assertEquals("Écoutez", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void markedVersesStayMarkedAfterReopeningUntilUnmarked() {
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        // The long click opens action mode with verse 0 selected. The plain click on verse 2 then
        // adds it to the selection.
        verseView(verses, 0).performLongClick();
        verseView(verses, 2).performClick();
        idle();
        // A selected verse shows this background color on its view drawable, not as a span in its
        // text.
        assertEquals(Color.rgb(179, 229, 252), ((ColorDrawable) verseView(verses, 2).getBackground()).getColor());
        // "Marquer" marks every selected verse. Verse 1 was never selected.
        clickActionModeItem(reader, "Marquer");

        // A fresh activity has to read the marks back from storage, so passing here shows they
        // outlived the first reader.
        reader = openReader();
        verses = reader.findViewById(R.id.recyclerView);
        assertTrue(isMarked(verses, 0));
        assertFalse(isMarked(verses, 1));
        assertTrue(isMarked(verses, 2));

        // Long-clicking a verse that is already marked offers "Retirer la marque" instead of
        // "Marquer".
        verseView(verses, 0).performLongClick();
        idle();
        clickActionModeItem(reader, "Retirer la marque");
        // Unmarking touches only the selected verse, so verse 2 keeps its mark.
        assertFalse(isMarked(verses, 0));
        assertTrue(isMarked(verses, 2));
    }

    @Test
    public void tappingAConcordanceShowsIt() {
        // Position 2 is verse 3 of sermon 1, whose text carries a concordance link.
        TextView verse = verseView(reader.findViewById(R.id.recyclerView), 2);
        Spanned text = (Spanned) verse.getText();
        // Calling the first link's onClick directly stands for a tap. The toast then shows the
        // reference "Mt.16:18".
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(verse);
        assertEquals("Mt.16:18", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoAndConcordanceWithParenthesesAreMarkedAsTheyAreWritten() {
        SQLiteDatabase database = SQLiteDatabase.openDatabase(new File(context.getExternalFilesDir(null),
                "data base/matth25v6_fr.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Rewrites verse 3 of sermon 1, which is position 2 in the list, so that both its info and
        // its concordance hold parentheses.
        database.execSQL("UPDATE verset SET info = '[Fondement (Mt.16)]', concordance = 'Mt.16:18 (cf. Ep.2:20)' WHERE num_pred = 1 AND numero = 3");
        database.close();
        // Reopening makes the adapter load the changed row.
        reader = openReader();
        Spanned text = (Spanned) verseView(reader.findViewById(R.id.recyclerView), 2).getText();
        ForegroundColorSpan info = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // The first ForegroundColorSpan is the info. It covers the bracketed text with its inner
        // parentheses kept as written.
        assertEquals("[Fondement (Mt.16)]", text.subSequence(text.getSpanStart(info), text.getSpanEnd(info)).toString());
        List<String> links = new ArrayList<>();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            links.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        // "Mt.16:18 (cf. Ep.2:20)" becomes three links, one for each space-separated piece, and
        // each keeps its own parentheses.
        assertEquals(Arrays.asList("Mt.16:18", "(cf.", "Ep.2:20)"), links);
    }

    /**
     * Opens sermon 1 of the French database, with the extras the reader reads. setup() runs
     * create, start and resume, and idle() lets the verse list load.
     */
    private SermonContentActivity openReader() {
        Intent intent = new Intent(context, SermonContentActivity.class)
                .putExtra("db file name", "matth25v6_fr.db")
                .putExtra("position", 1)
                .putExtra("title", "Kc.1:La parole de vie");
        SermonContentActivity activity = Robolectric.buildActivity(SermonContentActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the language list from the reader's menu and taps the language at that row. */
    private Activity chooseSecondLanguage(int row) {
        // The menu action starts LanguageListSplitActivity for result. peek leaves that intent
        // queued, so secondLanguageShowsBothTextsAndClosesAgain can still take it with
        // getNextStartedActivityForResult.
        shadowOf(reader).clickMenuItem(R.id.second_language_action);
        Intent intent = shadowOf(reader).peekNextStartedActivityForResult().intent;
        assertEquals(LanguageListSplitActivity.class.getName(), intent.getComponent().getClassName());
        // The reader passes its own sermon position, 1, on to the list.
        assertEquals(1, intent.getIntExtra("position", 0));
        // Robolectric records the started intent but launches nothing, so the list activity is
        // built from that intent here.
        Activity split = Robolectric.buildActivity(LanguageListSplitActivity.class, intent).setup().get();
        ((ListView) split.findViewById(R.id.listView)).performItemClick(null, row, row);
        return split;
    }

    private static TextView verseView(RecyclerView verses, int position) {
        // Works only for positions the layout manager has laid out; for any other position
        // findViewByPosition returns null.
        return verses.getLayoutManager().findViewByPosition(position).findViewById(R.id.contentVerse);
    }

    private static String verseText(RecyclerView verses, int position) {
        return verseView(verses, position).getText().toString();
    }

    /**
     * A verse counts as marked if any BackgroundColorSpan in its text uses grey300. Selection uses
     * the view background instead, so the two never mix.
     */
    private boolean isMarked(RecyclerView verses, int position) {
        Spanned text = (Spanned) verseView(verses, position).getText();
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            if (span.getBackgroundColor() == context.getColor(R.color.grey300)) return true;
        }
        return false;
    }

    /** Taps the action-mode bar's item that shows this text. */
    private static void clickActionModeItem(Activity activity, String title) {
        // Searches the whole decor view, because the action-mode bar is not inside the activity's
        // content view. assertTrue fails the test if no shown view has the title.
        assertTrue(clickText(activity.getWindow().getDecorView(), title));
        idle();
    }

    private static boolean clickText(View view, String text) {
        // contentEquals compares against the CharSequence label. The isShown check skips any
        // hidden view that has the same text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            // Returns performClick's result, which is true when a click listener ran.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first: the search stops at the first shown view that matches.
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
