/*
 * Tests the language list that a flag group opens, with the group chosen by the "flag type" extra.
 * The first test checks each of the three groups. Every name in the group's string array must map
 * to a database through Flag, and the list must show the names sorted, with the first row's text
 * and image matching the first name. The second test creates an empty German database file in
 * external storage. A language whose file is on disk must open navigation and store the choice,
 * while one without must open the download screen.
 */
package com.ralleria.prophetekacou.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralleria.prophetekacou.R;
import com.ralleria.prophetekacou.TestSupport;
import com.ralleria.prophetekacou.model.Flag;
import com.ralleria.prophetekacou.view.update.UpdateFlagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OtherFlagActivityTest {

    private OtherFlagActivity open(String flagType) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OtherFlagActivity.class)
                .putExtra("flag type", flagType);
        return Robolectric.buildActivity(OtherFlagActivity.class, intent).setup().get();
    }

    @Test
    public void eachGroupListsItsLanguagesWithFlags() {
        String[] types = {"hindi", "european_flag", "african_flag"};
        int[] arrays = {R.array.inde_flag, R.array.european_flag, R.array.african_flag};
        for (int i = 0; i < types.length; i++) {
            OtherFlagActivity activity = open(types[i]);
            String[] names = activity.getResources().getStringArray(arrays[i]);
            for (String name : names) {
                // A null database name fails with the language name as the message.
                assertNotNull(name, new Flag(name).getDbName());
            }
            // The list is expected in sorted order, so the array is sorted here before row 0 is
            // compared: row 0 must show the alphabetically first name of the group.
            Arrays.sort(names);
            RecyclerView list = activity.findViewById(R.id.rv_other_flag);
            assertEquals(names.length, list.getAdapter().getItemCount());
            TextView title = list.getChildAt(0).findViewById(R.id.tv_title_flag);
            ImageView image = list.getChildAt(0).findViewById(R.id.iv_flag_image);
            assertEquals(names[0], title.getText().toString());
            // getCreatedFromResId gives the drawable resource the row's image was loaded from,
            // which must equal Flag's image id for that name.
            assertEquals(new Flag(names[0]).getIdImage(), shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void pickingALanguageFollowsTheDatabaseCheck() throws Exception {
        TestSupport.copyDatabases();
        Context context = ApplicationProvider.getApplicationContext();
        // An empty file under "data base" in the app's external files folder satisfies the
        // existence check. createNewFile returns false if the file already exists, which fails the
        // assertion.
        assertTrue(new File(context.getExternalFilesDir(null), "data base/matth25v6_de.db").createNewFile());

        // Deutsch (first) is on disk: it opens the navigation screen.
        OtherFlagActivity activity = open("european_flag");
        RecyclerView list = activity.findViewById(R.id.rv_other_flag);
        // The click must store database name and title in "pkp_app", start NavigationActivity and
        // finish this screen.
        list.getChildAt(0).performClick();
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = context.getSharedPreferences("pkp_app", Context.MODE_PRIVATE);
        assertEquals("matth25v6_de.db", prefs.getString("db file name", null));
        assertEquals("Deutsch", prefs.getString("flag title selected", null));
        assertTrue(activity.isFinishing());

        // Guaraní (second) is not: it opens the download screen.
        activity = open("european_flag");
        list = activity.findViewById(R.id.rv_other_flag);
        list.getChildAt(1).performClick();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateFlagActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("OTHER", update.getStringExtra("flag type"));
        // The picked title reaches the download screen as an extra, with "OTHER" as the flag type.
        assertEquals("Guaraní", update.getStringExtra("flag title selected"));
    }
}
