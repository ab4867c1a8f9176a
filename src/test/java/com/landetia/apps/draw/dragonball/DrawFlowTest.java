/*
 * Drives the app from the main screen's cards through the images list to the drawing steps.
 * Robolectric records started intents instead of launching them, so each next screen is built from
 * the intent that the previous one fired. The assertions rest on the test JSON: "Dragon Ball"
 * holds "Goku" with three step images and "Empty" with none. The ad test counts shows through the
 * log tag InterstitialAd.
 */
package com.landetia.apps.draw.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.landetia.apps.draw.dragonball.draw.DrawActivity;
import com.landetia.apps.draw.dragonball.draw.ImagesListActivity;
import com.landetia.apps.draw.dragonball.draw.MainActivity;
import com.landetia.apps.draw.dragonball.draw.Utilities;
import com.landetia.apps.draw.dragonball.fragment.subCategoriesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * From the main screen's cards through the images list to the drawing steps
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawFlowTest extends AppTest {
    private MainActivity mMainActivity;

    /** Taps the first card of the main screen and opens the screen that it starts. */
    private ImagesListActivity openImagesList() throws Exception {
        mMainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = mMainActivity.findViewById(R.id.recycler_view);
        assertTrue(waitForRows(grid, 2));
        // Clicking the first card only fires an intent, and open then builds the next screen from
        // it.
        grid.getChildAt(0).performClick();
        return (ImagesListActivity) open(mMainActivity, ImagesListActivity.class);
    }

    private static Activity open(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the last fired intent targets the expected activity. Building from that
        // same intent hands over whatever extras it carries.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static int shownAds() {
        // One log entry under this tag is written each time the ad class shows an ad.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void cardOpensTheImagesOfItsSubCategory() throws Exception {
        ImagesListActivity images = openImagesList();
        RecyclerView list = images.findViewById(R.id.recycler_view);

        // Tapping the first card sets the sub-category key that titles the list screen and names
        // its node.
        assertEquals("Dragon Ball", subCategoriesFragment.SUB_CATEGORY_KEY);
        assertTrue(waitForRows(list, 2));
        assertEquals("Goku", text(list.getChildAt(0), R.id.title));
        assertEquals("3 steps", text(list.getChildAt(0), R.id.steps));
        assertEquals("Empty", text(list.getChildAt(1), R.id.title));
        assertEquals("0 steps", text(list.getChildAt(1), R.id.steps));
    }

    @Test
    public void imageOpensItsStepsInDisplayOrder() throws Exception {
        ImagesListActivity images = openImagesList();
        RecyclerView list = images.findViewById(R.id.recycler_view);
        assertTrue(waitForRows(list, 2));
        list.getChildAt(0).performClick();
        DrawActivity draw = (DrawActivity) open(images, DrawActivity.class);
        View previous = draw.findViewById(R.id.previous_button);
        View next = draw.findViewById(R.id.next_button);

        //highest key first: step1.png (blue), step2.png (green), step3.png (red)
        assertStep(draw, "Step 1 of 3", 0xFF1E88E5);
        // mStep starts at 0, so Previous is disabled on the first step.
        assertFalse(previous.isEnabled());
        next.performClick();
        assertStep(draw, "Step 2 of 3", 0xFF43A047);
        next.performClick();
        assertStep(draw, "Step 3 of 3", 0xFFE53935);
        // Three steps give a last index of 2, where Next is disabled. Stepping back from there
        // enables both buttons.
        assertFalse(next.isEnabled());
        previous.performClick();
        assertStep(draw, "Step 2 of 3", 0xFF43A047);
        assertTrue(next.isEnabled() && previous.isEnabled());
    }

    private static void assertStep(DrawActivity draw, String number, int color) throws Exception {
        ImageView image = draw.findViewById(R.id.step_image);
        assertEquals(number, text(draw.getWindow().getDecorView(), R.id.step_number));
        // The image loads asynchronously, so this polls until Glide has set a bitmap whose centre
        // pixel has the step's colour.
        assertTrue(waitFor(() -> image.getDrawable() instanceof GlideBitmapDrawable
                && centre(((GlideBitmapDrawable) image.getDrawable()).getBitmap()) == color, 10000));
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void rowTapsShowEachScreensInterstitialWhenItIsTime() throws Exception {
        // The clock is set as if the last ad was 41 s ago with a 40 s first wait, so an ad is due
        // and opening the list through a card tap shows exactly one.
        Utilities.mCurrentTime = System.currentTimeMillis() - 41 * 1000;
        Utilities.mDefference = 40 * 1000;
        ImagesListActivity images = openImagesList();
        assertEquals(1, shownAds());

        RecyclerView list = images.findViewById(R.id.recycler_view);
        assertTrue(waitForRows(list, 2));
        list.getChildAt(0).performClick();
        // Right after an ad the next one waits 150 s, so this row tap shows none.
        assertEquals(1, shownAds());

        // Moving the clock back 151 s passes the 150 s interval, so the next row tap shows the
        // second ad.
        Utilities.mCurrentTime -= 151 * 1000;
        list.getChildAt(0).performClick();
        assertEquals(2, shownAds());
    }
}
