/*
 * Checks the drawer of the main screen with French picked and WorkManager set up. The current
 * destination is read as the nav host's primary navigation fragment. Drawer items are driven
 * through the menu's performIdentifierAction, and the main looper is idled after each so the
 * fragment transaction commits before the check. The contacts and news items are checked only by
 * the fragment class the graph maps them to.
 */
package com.ralleria.prophetekacou.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;
import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.view.sermon.SermonFragment;
import com.ralleria.prophetekacou.view.update.UpdateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Before
    public void pickFrench() throws Exception {
        // The language and its databases are in place before the activity is built, so the screen
        // opens with a chosen language.
        TestSupport.pickFrench();
        TestSupport.initWorkManager();
    }

    @Test
    public void drawerShowsTheDestinationsAndShareAndOpensThem() {
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = host.getNavController();
        // The start destination must be the sermon screen.
        assertTrue(current(host) instanceof SermonFragment);

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The drawer holds five items, and share at index 1 carries an action view.
        assertEquals(5, menu.size());
        assertEquals(R.id.nav_share, menu.getItem(1).getItemId());
        assertNotNull(menu.getItem(1).getActionView());

        // The update item must swap in UpdateFragment, and the predication item must bring
        // SermonFragment back.
        menu.performIdentifierAction(R.id.nav_update, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(host) instanceof UpdateFragment);
        menu.performIdentifierAction(R.id.nav_predication, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current(host) instanceof SermonFragment);

        // the contacts and news screens are checked in their own tests; here, that their items lead to them
        assertEquals("com.ralleria.prophetekacou.view.contact.PaysFragment",
                ((FragmentNavigator.Destination) navController.getGraph().findNode(R.id.nav_contacts)).getClassName());
        assertEquals("com.ralleria.prophetekacou.view.informations.InformationsFragment",
                ((FragmentNavigator.Destination) navController.getGraph().findNode(R.id.nav_informations)).getClassName());
    }

    /**
     * The nav host makes the shown destination its child manager's primary navigation fragment, so
     * this returns the screen the user sees.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
