/*
 * Reaches the contacts screen through NavigationActivity's drawer and tests what that screen
 * shows: the country list, the search filter, the tap that opens PaysDetailsActivity, and a
 * clickable link that opens UpdateFlagActivity. openContacts sets French and WorkManager up before
 * building the activity, runs the nav_contacts menu action and idles. It then keeps the root view
 * of the NavHostFragment's primary navigation fragment, which both tests read.
 */
package com.ralleria.prophetekacou.view.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.model.ToUpdate;
import com.ralleria.prophetekacou.view.NavigationActivity;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaysFragmentTest {

    private NavigationActivity activity;
    /**
     * The contacts fragment's root view. It is taken only after navigation has settled, so it
     * belongs to that destination.
     */
    private View contacts;

    @Before
    public void openContacts() throws Exception {
        // Both calls run before the activity is built, so they are in place for anything its
        // start-up reads.
        TestSupport.pickFrench();
        TestSupport.initWorkManager();
        activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_contacts, 0);
        // The fragment transaction from the menu action runs on this idle. Only after it does the
        // primary navigation fragment hold the contacts screen and its view.
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        contacts = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @Test
    public void listsTheCountriesFiltersThemAsTypedAndOpensOne() {
        RecyclerView list = contacts.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bénin", name(list, 0));
        assertEquals("Côte d'Ivoire", name(list, 1));

        ((SearchView) contacts.findViewById(R.id.searchView)).setQuery("côte", false);
        // The lowercase query "côte" still matches "Côte d'Ivoire", so the filter ignores at least
        // the capital C. The filter runs as typed, without a submit, and after the idle only one
        // row is left.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Côte d'Ivoire", name(list, 0));

        // After filtering, child 0 is Côte d'Ivoire, so the tap must send initial CI rather than
        // Bénin's values.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaysDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CI", next.getStringExtra("initial"));
    }

    @Test
    public void updateLinkOpensTheDownloadScreenForCommon() {
        TextView link = contacts.findViewById(R.id.indicDownload);
        Spanned text = (Spanned) link.getText();
        // The link is a Spanned carrying a ClickableSpan. The text under spans[0] must equal the
        // verify_maj string, so that span is the update link.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(activity.getString(R.string.verify_maj),
                text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Calling onClick directly avoids having to find a touch point inside the span.
        spans[0].onClick(link);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateFlagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ToUpdate.COMMON.toString(), next.getStringExtra("flag type"));
    }

    /**
     * Reads the contentPays field of a laid-out child, so the position counts only rows on screen.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.contentPays)).getText().toString();
    }
}
