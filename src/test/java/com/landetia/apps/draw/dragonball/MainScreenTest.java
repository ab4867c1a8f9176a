/*
 * Checks the main screen: the sub-category grid read from the test JSON, the views shown with no
 * connection or after a failed read, the More apps dialog and the saving of the signed-in user.
 * The user comes from the property "firebase.auth.user", which is cleared after every test so that
 * no user leaks into the next. The user fields are static on MainActivity and outlive each
 * activity.
 */
package com.landetia.apps.draw.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landetia.apps.draw.dragonball.Utilities.Constants;
import com.landetia.apps.draw.dragonball.draw.MainActivity;
import com.landetia.apps.draw.dragonball.fragment.MoreFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    @After
    public void signOut() {
        System.clearProperty("firebase.auth.user");
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void gridShowsTheSubCategoriesInKeyOrder() throws Exception {
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);

        assertTrue(waitForRows(grid, 2));
        // "Dragon Ball" sorts before "Dragon Ball Z", so that is the card order the grid must
        // show.
        assertEquals("Dragon Ball", text(grid.getChildAt(0), R.id.tvTitle));
        assertEquals("Dragon Ball Z", text(grid.getChildAt(1), R.id.tvTitle));
        // The progress bar must be hidden once the data has arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void noConnectionShowsItsView() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING);
        // No network at all (null) and a network that is still connecting must both count as
        // offline.
        for (NetworkInfo network : new NetworkInfo[] {null, connecting}) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            MainActivity activity = start();

            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet_connection).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.data_layout).getVisibility());
        }
    }

    @Test
    public void failedReadStopsTheProgressAndShowsTheError() {
        // Points the database at a file that does not exist so that the read fails. The next
        // test's @Before restores the normal file.
        System.setProperty("firebase.database.file", "missing.json");
        MainActivity activity = start();
        // Lets the failure callback run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // The toast is expected to carry the read error's message, which names the file.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.json"));
    }

    @Test
    public void moreAppsWalksTheAppsAndOpensTheStorePage() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.more_apps);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((MoreFragment) activity.getSupportFragmentManager().findFragmentByTag(MoreFragment.TAG)).getView();
        View previous = dialog.findViewById(R.id.previousImageButton);
        View next = dialog.findViewById(R.id.nextImageButton);

        assertEquals(activity.getString(R.string.app_name_cartoon), text(dialog, R.id.appName));
        assertFalse(previous.isEnabled());
        // Seven Next taps must reach the last app, makeup, where Next is disabled.
        for (int i = 0; i < 7; i++) {
            next.performClick();
        }
        assertEquals(activity.getString(R.string.app_name_makeup), text(dialog, R.id.appName));
        assertFalse(next.isEnabled());
        assertTrue(previous.isEnabled());

        dialog.findViewById(R.id.downloadButton).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Download opens the shown app's store page as a view intent carrying its Constants
        // address.
        assertEquals(Constants.MAKEUP, intent.getDataString());
    }

    @Test
    public void signedInUserIsSavedAndStaysAfterRestart() {
        System.setProperty("firebase.auth.user", "Ann,ann@example.com,u1");
        start();
        // The second start has nobody signed in and USERNAME cleared, so the values asserted below
        // can only come from what the first start saved.
        System.clearProperty("firebase.auth.user");
        MainActivity.USERNAME = null;
        start();

        assertEquals("Ann", MainActivity.USERNAME);
        assertEquals("ann@example.com", MainActivity.EMAIL_ADDRESS);
        assertEquals("u1", MainActivity.USER_ID);
    }

    @Test
    public void nobodySignedInIsAnonymous() {
        // Nobody is signed in here, since signOut clears the property after every test.
        start();

        assertEquals("anonymous", MainActivity.USERNAME);
        assertEquals("anonymous", MainActivity.EMAIL_ADDRESS);
        assertEquals("anonymous", MainActivity.USER_ID);
    }
}
