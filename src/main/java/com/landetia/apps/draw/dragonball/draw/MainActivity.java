/*
 * Hosts the main screen and its options menu, whose More apps item opens MoreFragment as a dialog.
 * Its static fields outlive each instance: showInterstitle uses the ad loaded by the latest
 * onCreate, and the user fields keep what checkUserLogin last read.
 */
package com.landetia.apps.draw.dragonball.draw;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.landetia.apps.draw.dragonball.R;
import com.landetia.apps.draw.dragonball.fragment.MoreFragment;

/**
 * MAIN SCREEN: HOSTS THE SUB CATEGORIES FRAGMENT
 */
public class MainActivity extends AppCompatActivity {

    //Category Key that is saved in the Firebase, its children are the sub categories
    public static String CATEGORY_KEY = "Anime";
    //user info, loaded by checkUserLogin
    public static String USERNAME, EMAIL_ADDRESS, USER_ID;

    private static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored statically, so the ad belongs to the most recently created main screen.
        mInterstitialAd = Utilities.loadInterstitial(this);
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.more_apps) {
            // Each tap shows a new dialog, tagged with MoreFragment.TAG so that it can be found in
            // the fragment manager, as MainScreenTest does.
            new MoreFragment(this).show(getSupportFragmentManager(), MoreFragment.TAG);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Save the signed in user, if any, then load the user info
     */
    public void checkUserLogin() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Utilities.saveUserInfo(this, user.getDisplayName(), user.getEmail(), user.getUid());
        }
        // Runs even when nobody is signed in, so the fields get the last saved user. The tests
        // expect them to survive a restart without a user, and to read "anonymous" when none was
        // ever saved.
        Utilities.getUserInfo(this);
    }

    /**
     * Show the interstitial of this screen
     */
    public static void showInterstitle() {
        Utilities.showInterstitial(mInterstitialAd);
    }
}
