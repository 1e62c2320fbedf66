/*
 * Drives the app start inside Robolectric. With the backend up and the shadow network marked as
 * validated, it builds the launcher and follows the intent it starts into HomeActivity. It then
 * prints the visible view tree and renders it to a PNG. Finally it polls Room until the scheduled
 * sync has filled both tables or ten seconds pass, and the backend is stopped in a finally block
 * whatever happens before.
 */
package com.ralleria.prophetekacou;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralleria.prophetekacou.datasource.local.PkpDatabase;
import com.ralleria.prophetekacou.injections.RoomModule;
import com.ralleria.prophetekacou.view.ConnexionActivity;
import com.ralleria.prophetekacou.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (not a test: surefire's default name patterns skip it):
 * mvn -q test -Dtest=AppStart
 * It starts the stub backend, runs the launcher through to the home screen, prints the texts on
 * screen, writes target/home.png and shows what the sync it schedules put into Room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestSupport.startBackend();
        // Robolectric's network is connected but not validated, which the sync's CONNECTED constraint needs.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaching the capabilities to the active network is what makes that network count as
        // validated.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        try {
            ConnexionActivity launcher = Robolectric.buildActivity(ConnexionActivity.class).setup().get();
            // Robolectric records the next intent without starting that activity, so HomeActivity
            // is built from the intent by hand below.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            System.out.println("== " + launcher.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // Runs the tasks posted to the main looper during setup so the screen is laid out and
            // filled before printing.
            shadowOf(Looper.getMainLooper()).idle();
            View root = home.getWindow().getDecorView();
            System.out.println("== Home screen:");
            print(root);
            try {
                // createBitmap throws when the root has zero width or height; the catch turns any
                // such failure into a printed line, so the Room check still runs.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File("target/home.png");
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("== Screen written to " + png.getPath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
            } catch (Throwable e) {
                System.out.println("== No PNG: " + e);
            }
            // Opens the database through RoomModule's provider, with the home activity as context.
            PkpDatabase db = new RoomModule().providePkpDatabase(home);
            // Polls every 100 ms for up to 10 s, about a hundred rounds, idling the main looper
            // each round so that work posted there can run. The loop ends as soon as both tables
            // have rows.
            long end = System.currentTimeMillis() + 10000;
            while ((db.livreDao().getAllBooksWithSingleReturn().blockingGet().isEmpty()
                    || db.informationDao().getAllInformationsWithSingleReturn().blockingGet().isEmpty())
                    && System.currentTimeMillis() < end) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== Synced into Room: " + db.livreDao().getAllBooksWithSingleReturn().blockingGet().size()
                    + " books, " + db.informationDao().getAllInformationsWithSingleReturn().blockingGet().size() + " informations");
            db.close();
        } finally {
            TestSupport.stopBackend();
        }
    }

    /** Visible texts and content descriptions, in layout order. */
    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // An empty TextView falls through to its content description; a TextView with text never
        // prints its description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  " + view.getClass().getSimpleName() + " [" + view.getContentDescription() + "]");
        }
        // Children are visited in index order, depth first, which gives the layout order of the
        // printout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
