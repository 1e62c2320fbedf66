/*
 * Robolectric tests for ResearchActivity, run against the French database chosen by pickFrench.
 * They cover word search, where every word must appear in any order with accents and case ignored,
 * and simple phrase search, which shows a match count. They also cover highlighting, opening the
 * reader at a result, and bringing back the last query after leaving or recreation. The search
 * helper sets the mode switch, submits the query, and polls until the progress bar is GONE,
 * because results come from a separate thread. rows and rowView read the RecyclerView's attached
 * children, so they see what is laid out rather than the adapter's data.
 */
package com.ralleria.prophetekacou.view.sermon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.model.Verse;
import com.ralleria.prophetekacou.view.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResearchActivityTest {

    /**
     * The two rows expected for any word search on "église" and "Dieu". Each row is the reference
     * followed by the verse text.
     */
    private static final String VERSE_1_3 = "Kc.1:3 Dieu bâtit son église sur la parole révélée.";
    private static final String VERSE_2_2 = "Kc.2:2 L'Église appartient à Dieu et non aux hommes.";

    @Before
    public void frenchDatabase() throws Exception {
        // Runs before every test, so each screen opens on the French data.
        TestSupport.pickFrench();
    }

    @Test
    public void searchIconOpensTheSearchWhereAllWordsMatchInAnyOrderAccentsAndCaseIgnored() throws Exception {
        TestSupport.initWorkManager();
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        idle();
        NavHostFragment host = (NavHostFragment) navigation.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the sermons screen, which holds the search icon.
        Fragment sermons = host.getChildFragmentManager().getPrimaryNavigationFragment();
        sermons.requireView().findViewById(R.id.searchIcon).performClick();
        // Building ResearchActivity from the recorded intent carries over whatever the sermons
        // screen put in it.
        Intent intent = shadowOf(navigation).getNextStartedActivity();
        assertEquals(ResearchActivity.class.getName(), intent.getComponent().getClassName());
        ResearchActivity activity = Robolectric.buildActivity(ResearchActivity.class, intent).setup().get();

        // false selects word mode. "eglise DIEU" matches verses that hold both words, whatever
        // their accents, case or order.
        search(activity, "eglise DIEU", false);
        assertEquals(Arrays.asList(VERSE_1_3, VERSE_2_2), rows(activity));
        // Word mode hides the count with INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resultSizeView).getVisibility());
        Spanned first = (Spanned) rowView(activity, 0).getText();
        List<String> highlighted = new ArrayList<>();
        for (ForegroundColorSpan span : first.getSpans(0, first.length(), ForegroundColorSpan.class)) {
            highlighted.add(first.subSequence(first.getSpanStart(span), first.getSpanEnd(span)).toString());
        }
        // The highlights follow the order of the words in the query, not their order in the verse
        // ("Dieu" comes first there), and each is written as in the verse.
        assertEquals(Arrays.asList("église", "Dieu"), highlighted);

        // Swapping the accent and case onto the other word gives the same rows.
        search(activity, "Église dieu", false);
        assertEquals(Arrays.asList(VERSE_1_3, VERSE_2_2), rows(activity));
    }

    @Test
    public void simpleSearchListsTheVersesHoldingThePhraseWithTheCountOfMatches() throws Exception {
        ResearchActivity activity = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        // true selects simple mode, which looks for the exact phrase "la parole".
        search(activity, "la parole", true);
        assertEquals(Arrays.asList(
                "Kc.1:1 Au commencement était la Parole, et la Parole donne la vie.",
                VERSE_1_3,
                "Kc.4:3 La semence de la parole germe dans un cœur humble."), rows(activity));
        TextView count = activity.findViewById(R.id.resultSizeView);
        assertEquals(View.VISIBLE, count.getVisibility());
        // There are three rows but four matches. Kc.1:1 holds "la Parole" twice once case is
        // ignored, and Kc.1:3 and Kc.4:3 hold it once each.
        assertEquals("4 résultats", count.getText().toString());
    }

    @Test
    public void searchWithNoMatchShowsNone() throws Exception {
        ResearchActivity activity = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        // A first search fills the list, so the clearing done by the next search can be seen.
        search(activity, "Dieu", false);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        List<Integer> told = new ArrayList<>();
        // Registered after the first search, so it records only what the second search does.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.add(adapter.getItemCount());
            }
        });
        // "malades" is only in a verse without "Dieu"
        search(activity, "Dieu malades", false);
        assertEquals(0, rows(activity).size());
        // the adapter is told when the old results are cleared, then when the new ones come
        assertEquals(Arrays.asList(0, 0), told);
    }

    @Test
    public void aParenthesisEndsTheSearchWithoutResults() throws Exception {
        ResearchActivity activity = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        // A lone "(" in simple mode still ends the search, with the progress bar GONE, and lists
        // no rows.
        search(activity, "(", true);
        assertEquals(0, rows(activity).size());
    }

    @Test
    public void aParenthesisInAResultIsHighlightedAsPlainText() {
        // the sample database has no "(" in its verses: the row is bound by hand
        ResearchActivity activity = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        // A holder built straight from the item layout, with no parent, lets the test bind a verse
        // text that the database lacks.
        ResearchViewHolder holder = new ResearchViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_research, null));
        holder.updateView(new Verse(1, "Kc.9:1 Lisez (Mt.16:18) encore", 9, null, null), "(Mt.16", false);
        Spanned text = (Spanned) holder.getContentView().getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // The "(" in the query is matched as a plain character, so the highlight covers exactly
        // "(Mt.16".
        assertEquals("(Mt.16", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
    }

    @Test
    public void tappingAResultOpensTheReaderAtThatVerse() throws Exception {
        ResearchActivity activity = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        search(activity, "Dieu église", false);
        // The first row is Kc.1:3, so the reader opens on sermon 1 with verse 3, position 2, at
        // the top.
        rowView(activity, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SermonContentActivity.class.getName(), intent.getComponent().getClassName());
        SermonContentActivity reader = Robolectric.buildActivity(SermonContentActivity.class, intent).setup().get();
        idle();
        assertEquals("Kc.1:La parole de vie", reader.getSupportActionBar().getTitle().toString());
        RecyclerView verses = reader.findViewById(R.id.recyclerView);
        assertEquals(2, ((LinearLayoutManager) verses.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void comingBackRestoresTheLastQueryAndResults() throws Exception {
        ResearchActivity activity = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        search(activity, "Dieu église", false);
        // The back arrow finishes the activity rather than going up to another screen.
        activity.findViewById(R.id.backArrowImage).performClick();
        assertTrue(activity.isFinishing());

        // The new activity gets no intent, so the query and its results must come from state kept
        // outside the finished instance.
        ResearchActivity again = Robolectric.buildActivity(ResearchActivity.class).setup().get();
        idle();
        assertEquals("Dieu église", ((SearchView) again.findViewById(R.id.searchView)).getQuery().toString());
        assertEquals(Arrays.asList(VERSE_1_3, VERSE_2_2), rows(again));
    }

    @Test
    public void rotatingKeepsTheCurrentSearchAndItsResults() throws Exception {
        ActivityController<ResearchActivity> controller = Robolectric.buildActivity(ResearchActivity.class).setup();
        search(controller.get(), "Dieu église", false);
        // recreate() destroys the activity and builds a new one from its saved state. The idle
        // lets the restored search show its results.
        controller.recreate();
        idle();
        assertEquals("Dieu église", ((SearchView) controller.get().findViewById(R.id.searchView)).getQuery().toString());
        assertEquals(Arrays.asList(VERSE_1_3, VERSE_2_2), rows(controller.get()));
    }

    /** Submits the query and waits until the search thread has shown its results. */
    private static void search(ResearchActivity activity, String query, boolean simple) throws InterruptedException {
        ((Switch) activity.findViewById(R.id.switchView)).setChecked(simple);
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery(query, true);
        // The progress bar turning GONE is the sign that the search thread has posted its results.
        // The loop waits up to 500 × 10 ms, idling so that those posts run.
        View progress = activity.findViewById(R.id.progressBar);
        for (int i = 0; i < 500 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the search has not ended within about 5 s.
        assertEquals(View.GONE, progress.getVisibility());
        // One more idle lets the RecyclerView lay out the new rows.
        idle();
    }

    private static List<String> rows(ResearchActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        // Counts attached children, not the adapter's items, so a result list longer than the
        // screen would be cut short.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.contentView)).getText().toString());
        }
        return rows;
    }

    private static TextView rowView(ResearchActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Child index equals adapter position only while the list is not scrolled.
        return list.getChildAt(position).findViewById(R.id.contentView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
