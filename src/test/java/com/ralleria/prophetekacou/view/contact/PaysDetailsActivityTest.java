/*
 * Opens PaysDetailsActivity for one country and checks its two tabs: the cities list shown first,
 * whose rows start AssembleeActivity, and the ministers list reached through the bottom
 * navigation. setUp copies the databases and builds a new activity before each test, so every test
 * starts on the cities tab.
 */
package com.ralleria.prophetekacou.view.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.view.contact.assemblee.AssembleeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaysDetailsActivityTest {

    /**
     * Rebuilt in setUp, so no test sees another test's tab selection.
     */
    private PaysDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.copyDatabases();
        // These are the extras PaysFragment sends when its Côte d'Ivoire row is tapped, as
        // PaysFragmentTest checks.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaysDetailsActivity.class)
                .putExtra("title", "Côte d'Ivoire").putExtra("initial", "CI");
        activity = Robolectric.buildActivity(PaysDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void citiesTabListsTheCountrysCitiesAndOpensTheirAssemblies() {
        RecyclerView cities = activity.findViewById(R.id.recyclerView);
        assertEquals(2, cities.getAdapter().getItemCount());
        assertEquals("Abidjan", text(cities.getChildAt(0), R.id.contentView));
        assertEquals("Bouaké", text(cities.getChildAt(1), R.id.contentView));

        // Tapping Bouaké at row index 1 sends position 2. Abidjan is opened with position 1 in
        // AssembleeActivityTest.
        cities.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssembleeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", 0));
    }

    @Test
    public void ministersTabListsTheCountrysMinistersWithTheirCharge() {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.nav_apostle);
        // The tab switch goes through the bottom navigation's listener, and the ministers list is
        // a separate RecyclerView that is read only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ministers = activity.findViewById(R.id.recyclerViewApo);
        assertEquals(2, ministers.getAdapter().getItemCount());
        View first = ministers.getChildAt(0);
        assertEquals("Apôtre Jean-Baptiste Kouamé", text(first, R.id.nameView));
        View second = ministers.getChildAt(1);
        assertEquals("Prophète Paul Yao", text(second, R.id.nameView));
        // The second minister has no second number and no YouTube link, so both views are GONE.
        // The first minister's button stays clickable and opens its YouTube address.
        assertEquals(View.GONE, second.findViewById(R.id.numberView2).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.youtubeButton).getVisibility());

        first.findViewById(R.id.youtubeButton).performClick();
        assertEquals("https://www.youtube.com/@jb-kouame",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Reads a row's TextView by id. It throws ClassCastException if the id is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
