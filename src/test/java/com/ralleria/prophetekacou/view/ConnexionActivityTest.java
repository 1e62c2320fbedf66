/*
 * Checks the launch screen. Building it through setup() runs its start, which must open
 * HomeActivity, mark itself finishing and leave a notification channel with id "playback_channel"
 * registered.
 */
package com.ralleria.prophetekacou.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ConnexionActivityTest {

    @Test
    public void startOpensHomeAndFinishes() {
        // setup() runs create, start and resume, so everything the screen does on start has
        // happened before the assertions.
        ConnexionActivity activity = Robolectric.buildActivity(ConnexionActivity.class).setup().get();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("playback_channel"));
    }
}
