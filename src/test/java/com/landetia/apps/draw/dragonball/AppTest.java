/*
 * Base for the Robolectric screen tests. Before each test it points "firebase.database.file" at
 * the test JSON, and it provides a polling helper that pumps the main looper until a condition
 * holds or time runs out.
 */
package com.landetia.apps.draw.dragonball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * Base of the app's tests: the stand-in database reads test-database.json
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void useTestDatabase() {
        // Runs before every test, so a test that points at another file, as MainScreenTest's
        // failed-read test does, cannot affect the next one.
        System.setProperty("firebase.database.file", "src/test/resources/test-database.json");
    }

    /** Runs the main looper until the condition holds (Glide and the database deliver there), at most the given time. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle runs every task posted so far, so pending database callbacks and Glide results
            // land before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            // The short sleep lets background loading threads make progress between checks.
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits until the list shows the given number of rows, the first with its image loaded. */
    public static boolean waitForRows(RecyclerView list, int rows) throws Exception {
        // The first row's image is the last thing to arrive, so a matching row count alone is not
        // enough.
        return waitFor(() -> list.getChildCount() == rows
                && ((ImageView) list.getChildAt(0).findViewById(R.id.itemImage)).getDrawable() != null, 10000);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
