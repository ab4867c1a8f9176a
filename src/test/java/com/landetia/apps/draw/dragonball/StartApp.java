/*
 * Unlike the AppTest subclasses it has no @Before, so a "firebase.database.file" given on the
 * command line wins over the sample file. The result of waitFor is ignored, so the picture is
 * taken even when loading times out.
 */
package com.landetia.apps.draw.dragonball;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landetia.apps.draw.dragonball.draw.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (see README): launches MainActivity under Robolectric with the stand-in database's
 * sample data, prints the texts that the screen shows and the user info, and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("firebase.database.file") == null) {
            // Used only when no file was given, and the path is relative to the working directory.
            System.setProperty("firebase.database.file", "stubs/sample-database.json");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        //until the rows are shown with their images
        AppTest.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.itemImage)).getDrawable() == null) {
                    return false;
                }
            }
            // An empty grid counts as not ready, since the loop above alone would accept it.
            return grid.getChildCount() > 0;
        }, 10000);

        View screen = activity.getWindow().getDecorView();
        System.out.println("The screen shows:");
        print(screen);
        System.out.println("User: " + MainActivity.USERNAME + ", " + MainActivity.EMAIL_ADDRESS + ", " + MainActivity.USER_ID);
        // Relies on the window that setup laid out, and the NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Throws if the target directory does not exist, and try-with-resources closes the file
        // either way.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the listing shows only what a user would read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
