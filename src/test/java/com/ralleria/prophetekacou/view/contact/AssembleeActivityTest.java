/*
 * Drives AssembleeActivity under Robolectric, with a city title and a position in its starting
 * intent, then checks the rows its RecyclerView shows and the intents its buttons start. The
 * expected counts and texts depend on the data present after TestSupport.copyDatabases runs in
 * setUp. Each click starts one intent, and the test reads those intents back from the activity's
 * shadow in the order of the clicks.
 */
package com.ralleria.prophetekacou.view.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.view.contact.assemblee.AssembleeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssembleeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test and before the activity is built, so the activity sees whatever
        // data this call leaves in place.
        TestSupport.copyDatabases();
    }

    @Test
    public void cityListsItsAssembliesWithDialLinksAndButtons() {
        // Position 1 with title Abidjan must produce exactly the two Abidjan assemblies asserted
        // below.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(),
                AssembleeActivity.class).putExtra("title", "Abidjan").putExtra("position", 1);
        AssembleeActivity activity = Robolectric.buildActivity(AssembleeActivity.class, intent).setup().get();
        // setup() returns after resume, but work the activity posts to the paused main looper runs
        // only on this idle, so the list is read after it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // getChildAt indexes laid-out child views, not adapter positions; here they match because
        // both rows are laid out from the top.
        View cocody = list.getChildAt(0);
        assertEquals("Assemblée de Cocody", text(cocody, R.id.assNameView));
        assertEquals("Samuel Koffi", text(cocody, R.id.rulerNameView));
        assertEquals("Cocody, près du grand marché", text(cocody, R.id.geoSituationView));
        for (int id : new int[]{R.id.telView1, R.id.telView2}) {
            // Linkified numbers carry URLSpans; the range from 0 to the text length covers the
            // whole field, and the first span must be a tel: URI with +225.
            URLSpan[] links = ((Spanned) ((TextView) cocody.findViewById(id)).getText())
                    .getSpans(0, text(cocody, id).length(), URLSpan.class);
            assertTrue(links.length > 0);
            assertTrue(links[0].getURL(), links[0].getURL().startsWith("tel:+225"));
        }
        // getNextStartedActivity removes intents in start order, so each assertion reads the
        // intent of the click just before it.
        cocody.findViewById(R.id.gpsCoordinate).performClick();
        assertEquals("geo:5.3599,-3.9870?q=5.3599,-3.9870(Assemblée de Cocody)",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        cocody.findViewById(R.id.youtubeButton).performClick();
        assertEquals("https://www.youtube.com/@assemblee-cocody",
                shadowOf(activity).getNextStartedActivity().getDataString());
        cocody.findViewById(R.id.facebookButton).performClick();
        assertEquals("https://www.facebook.com/assemblee.cocody",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Yopougon has no GPS (empty) and no YouTube link (NULL)
        View yopougon = list.getChildAt(1);
        // GONE rather than INVISIBLE, so the row leaves no space for the missing buttons.
        assertEquals(View.GONE, yopougon.findViewById(R.id.gpsCoordinate).getVisibility());
        assertEquals(View.GONE, yopougon.findViewById(R.id.youtubeButton).getVisibility());
        assertEquals(View.VISIBLE, yopougon.findViewById(R.id.facebookButton).getVisibility());
    }

    /**
     * Casts the view found by id to TextView, so a non-TextView id throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
