package com.landetia.apps.draw.dragonball.draw;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.landetia.apps.draw.dragonball.R;

/**
 * This class contains all the global utilities used throughout this apps
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class Utilities {

    //initial time interval that is used with show AD -> 40 seconds
    public static long mDefference = 40*1000;
    /**
     * Set when the class is first loaded, so the first ad interval counts from then; these statics
     * last for the process.
     */
    public static long mCurrentTime = System.currentTimeMillis();
    public static long mLastTime = 0;

    /**
     * Convert Dip Unit To Pixel Unit
     * @param res Resource of context
     * @param dp value to be converted
     * @return int pixles
     */
    public static int convertDpToPixel(Resources res , int dp){
        // applyDimension returns a float, rounded to the nearest pixel: 5dp at density 1.5 is 7.5,
        // which becomes 8px.
        return Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics())
        );

    }

    /**
     * get Screen Size
     * @param context Context
     * @return Array of screen sizes
     */
    public static int[] getScreenSize(Context context){
        int size[] = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // Pixel sizes: size[0] is width and size[1] is height; they swap when the orientation
        // changes.
        display.getSize(point);
        size[0] = point.x;
        size[1] = point.y;

        return size;
    }

    /**
     * Set radius to background
     * @param v view to have the background
     * @param color color of the background
     */
    public static void setControlBackground(View v,int color) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                color,
                color});

        // The radius is in pixels, not dp, so the same 5 looks smaller on denser screens.
        gradientDrawable.setCornerRadius(5f);
        // setBackground exists only from API 16; older devices fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(gradientDrawable);
        } else {
            v.setBackgroundDrawable(gradientDrawable);
        }
    }


    /**
     *
     * Get Color the main colors of application
     * @return int color
     */
    public static int getColor(Context context) {
        // Resolved through the application context rather than the passed activity.
        Context applicationContext = context.getApplicationContext();

        int color = ContextCompat.getColor(applicationContext, R.color.anime_color);

        return color;
    }

    /**
     *
     * Get Color the main colors of application
     * @return int color
     */
    public static int getColor80(Context context) {
        Context applicationContext = context.getApplicationContext();

        int color = ContextCompat.getColor(applicationContext, R.color.anime_color_80);

        return color;
    }


    /**
     *
     * Get Color the main colors of application
     * @return int color
     */
    public static int getColorDark(Context context) {
        Context applicationContext = context.getApplicationContext();

        int color = ContextCompat.getColor(applicationContext, R.color.anime_color_dark);

        return color;
    }



    /**
     * Set ShapeBackground To The Given view
     * @param v View that the background is to be set to
     */
    public static void setViewColorBackground(View v) {
        v.setBackgroundResource(R.drawable.anime_shape);
    }


    /**
     * Calculate Card Width Dimensions
     * @param context Context
     * @return integer with card width
     */
    public static int getCardWidthDimintion(Context context){
        //extract number of column that are stored in integer resource
        int columnNumber = context.getResources().getInteger(R.integer.number_of_col);
        //get Screen width and hight
        int[] screenSize = Utilities.getScreenSize(context.getApplicationContext());
        // Card width is the screen width minus columnNumber + 1 gaps of 8dp (one between each pair
        // of cards plus both edges), divided by columnNumber. For example, 1080px with 3 columns
        // at density 3 gives (1080 - 24*4) / 3 = 328. The division truncates, and a column count
        // of 0 would divide by zero.
        int screenWidth = screenSize[0];

        //calculate card dimensions
        int cardWidth = (screenWidth - Utilities.convertDpToPixel(context.getApplicationContext().getResources() , 8)*(columnNumber+2-1)) / columnNumber;

        return cardWidth;
    }

    /**
     * Calculate Card Width Dimensions that are used with sub categories
     * @param context Context
     * @return integer with card width
     */
    public static int getSubCardWidthDimintion(Context context){
        //extract number of column that are stored in integer resource
        int columnNumber = context.getResources().getInteger(R.integer.sub_col_num);
        //get Screen width and hight
        int[] screenSize = Utilities.getScreenSize(context.getApplicationContext());
        // Same formula with 16dp gaps: 1080px with 2 columns at density 3 gives (1080 - 48*3) / 2
        // = 468.
        int screenWidth = screenSize[0];

        //calculate card dimensions
        int cardWidth = (screenWidth - Utilities.convertDpToPixel(context.getApplicationContext().getResources() , 16)*(columnNumber+2-1)) / columnNumber;

        return cardWidth;
    }

    /**
     * SAVE USER INFO TO SHARED PREFERENCE
     * @param activity Activity
     * @param name String user name
     * @param email String user email
     * @param userId String User USER_ID
     */
    public static void saveUserInfo(Activity activity , String name , String email , String userId){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(activity.getString(R.string.user_name_key) , name);
        editor.putString(activity.getString(R.string.user_id_key) , userId);
        editor.putString(activity.getString(R.string.user_email_key) , email);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    /**
     *  GET USER INFO FROM SHARED PREFERENCE
     * @param activity Activity
     */
    public static void getUserInfo(Activity activity){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        String DEFAULT_USER_NAME = "anonymous";
        // All three fields fall back to "anonymous" when no value has been saved, including the
        // email and id.
        MainActivity.USERNAME = sharedPref.getString(activity.getString(R.string.user_name_key) , DEFAULT_USER_NAME);
        MainActivity.EMAIL_ADDRESS = sharedPref.getString(activity.getString(R.string.user_email_key) , DEFAULT_USER_NAME);
        MainActivity.USER_ID = sharedPref.getString(activity.getString(R.string.user_id_key) , DEFAULT_USER_NAME);
    }

    /**
     * GET ONLY USER NAME
     * @param activity Activity
     * @return String user name
     */
    public static String getUserName(Activity activity){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        String DEFAULT_USER_NAME = "anonymous";
        // The keys come from the same string resources used in saveUserInfo, so both must stay in
        // step.
        String name = sharedPref.getString(activity.getString(R.string.user_name_key) , DEFAULT_USER_NAME);
        return name;
    }

    /**
     *  CHECK IF NETWORK IS CONNECTED
     * @param context Context
     * @return boolean true -> connected
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }


    /**
     * COLOR THE PROGRESS BAR WITH COLOR DARK
     * @param progressBar ProgressBar to be colored
     */
    public static void colorProgressBar(ProgressBar progressBar) {

        // A null bar is ignored. MULTIPLY tints the indeterminate drawable with the dark color.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            progressBar.getIndeterminateDrawable().setColorFilter(
                    Utilities.getColorDark(progressBar.getContext()),
                    PorterDuff.Mode.MULTIPLY);
        }
    }


    /**
     * Check whether it is time to show an ad
     * @return Boolean true to show
     */
    public static boolean isTimeToADD(){

        //get current time
        mLastTime = System.currentTimeMillis();
        //check difference between interval and show ads
        long diff = mLastTime-mCurrentTime;
        //only in case difference between last one appears and current is more than
        //specified time then we are able to add Ad and after that make the interval
        //2.5 minutes and current time equals to last one instead of extracting remaining time.
        if (diff>mDefference){
            // After the first ad the interval becomes 150000 ms and restarts from this moment,
            // with no leftover carried over. A call at 45 s returns true, and the next true needs
            // more than 150 s after that. mLastTime is updated on every call, even when this
            // returns false.
            mDefference = 2*60*1000 + 30*1000; //2 Minutes and 30 Seconds
            mCurrentTime = mLastTime;
            return true;
        }else {
            return false;
        }
    }


    /**
     * Create the interstitial of a screen and load its first ad
     * @param context Context
     * @return InterstitialAd
     */
    public static InterstitialAd loadInterstitial(Context context){
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    /**
     * Show the interstitial when it is loaded, then load the next one
     * @param interstitialAd InterstitialAd
     */
    public static void showInterstitial(InterstitialAd interstitialAd){
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
