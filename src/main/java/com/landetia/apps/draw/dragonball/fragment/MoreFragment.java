package com.landetia.apps.draw.dragonball.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landetia.apps.draw.dragonball.R;
import com.landetia.apps.draw.dragonball.Utilities.Constants;
import com.landetia.apps.draw.dragonball.draw.MainActivity;
import com.landetia.apps.draw.dragonball.draw.Utilities;
import com.landetia.apps.draw.dragonball.models.AppInfo;

/**
 *
 * DIALOG CONTAINING INFORMATION ABOUT MORE APPS FOR THE SAME PURPOSE
 *
 */
public class MoreFragment extends DialogFragment {
    public static final String TAG = MoreFragment.class.getSimpleName();

    //create cover width
    private int coverWidth;

    private MainActivity mActivity;
    private View mFragmentView;
    private ImageView mCoverImage;
    private Button mDownloadImageButton;
    private TextView mAppNameTextView;
    private ImageButton mNextImageButton;
    private ImageButton mPreviousButton;
    private int mSelectedApp =0;

    //Array of app info
    private AppInfo[] mAppInfoList;

    //empty constructor
    public MoreFragment() {}

    /**
     * Constructor of the dialog
     * @param activity AppCompatActivity
     */
    @SuppressLint("ValidFragment")
    public MoreFragment(AppCompatActivity activity) {
        // Throws ClassCastException unless the activity is a MainActivity. The style is set here
        // because it must be in place before the dialog is created.
        mActivity = (MainActivity) activity;
        //set the style of the dialog
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyleLight);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //get Activity
        this.mActivity = (MainActivity)getActivity();
        //create array list of apps
        mAppInfoList = new AppInfo[]{
                new AppInfo( getString(R.string.app_name_cartoon), R.drawable.c_cartoon, Constants.CARTOON_DRAW),
                new AppInfo( getString(R.string.app_name_paint), R.drawable.icone, Constants.PAINT_DRAW),
                new AppInfo( getString(R.string.app_name_main_draw_app), R.drawable.draw, Constants.MAIN_LEARN_DRAW),
                new AppInfo( getString(R.string.app_name_human), R.drawable.cover_face, Constants.FACE_DRAW),
                new AppInfo( getString(R.string.app_name_animales), R.drawable.c_animal, Constants.ANIMAL_DRAW),
                new AppInfo( getString(R.string.app_name_nature), R.drawable.natural, "https://play.google.com/store/apps/details?id=com.landetia.paid.learnToDraw"),
                new AppInfo( getString(R.string.app_name_advance_draw_app), R.drawable.advance_cover, "https://play.google.com/store/apps/details?id=com.landetia.apps.LearnToDraw2"),
                new AppInfo( getString(R.string.app_name_makeup), R.drawable.makeup_cover, Constants.MAKEUP)

        };
    }

    /**
     * Implement Fragment Related Method
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View fragment view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mFragmentView = inflater.inflate(R.layout.more_apps, container, false);
        // Must run after inflation, since it looks up its views in mFragmentView.
        setupViewsInner();

        return mFragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses coverWidth, which setCoverParams sets during onCreateView, so it must run after
        // that.
        setupDialogHeight();

    }

    /**
     * Set the cover image size from the calculated cover width
     */
    private void setCoverParams(){
        //calculate cover width
        coverWidth = calculateCoverWidth();
        ViewGroup.LayoutParams params = mCoverImage.getLayoutParams();
        params.width = coverWidth;
        // 2:1 cover, e.g. width 877 gives height 438.
        params.height = coverWidth / 2;
        mCoverImage.setLayoutParams(params);

    }
    /**
     * Setup views for dialog fragment
     */
    private void setupViewsInner(){
        //get views
        mCoverImage = (ImageView) mFragmentView.findViewById(R.id.imageId);
        mAppNameTextView = (TextView) mFragmentView.findViewById(R.id.appName);
        mNextImageButton = (ImageButton) mFragmentView.findViewById(R.id.nextImageButton);
        mPreviousButton = (ImageButton) mFragmentView.findViewById(R.id.previousImageButton);
        mDownloadImageButton = (Button) mFragmentView.findViewById(R.id.downloadButton);

        // The cover is sized before the first image is loaded into it.
        setCoverParams();
        //show first app info
        setAppInfo();

        mNextImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index moves before the bounds check, and setAppInfo runs only for an index
                // inside the array. setAppInfo disables this button at the last entry.
                mSelectedApp++;
                if (mSelectedApp<=mAppInfoList.length-1){
                    setAppInfo();
                }
            }
        });

        mPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedApp--;
                if (mSelectedApp>=0){
                    setAppInfo();
                }
            }
        });

        mDownloadImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the entry's URL with ACTION_VIEW.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mAppInfoList[mSelectedApp].getAppUrl()));
                startActivity(browserIntent);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set the app dialog information
     */
    private void setAppInfo(){

       // Any exception is swallowed, so the dialog keeps the cover, name and button states it had
       // before.
       try{
           //set app image
           Glide.with(this)
                   .load(mAppInfoList[mSelectedApp].getDrawableCover())
                   .into(mCoverImage);
           //set app name
           mAppNameTextView.setText(mAppInfoList[mSelectedApp].getAppName());

           //enable all buttons
           mPreviousButton.setEnabled(true);
           // Both buttons are re-enabled first, so a button disabled at one end works again after
           // moving away.
           mNextImageButton.setEnabled(true);

           // else-if: with a single entry only the previous button is disabled.
           if (mSelectedApp == 0){
               //disable previous button
               mPreviousButton.setEnabled(false);
           }else if (mSelectedApp == mAppInfoList.length-1){
               //disable next button
               mNextImageButton.setEnabled(false);
           }

       }catch (Exception e){
       }
    }

    /**
     * Calculate Cover width in order to have a constant width and height of dialog fragment
     * @return int width
     */
    private int calculateCoverWidth(){
        //get screen sizes
        int[] screenSize = Utilities.getScreenSize(getActivity());
        // 81.25% of the shorter side: 1080x1920 portrait gives (int)(0.8125*1080) = 877.
        int width = screenSize[0];
        int hight = screenSize[1];

        //take only 81.25% of the smaller screen side
        float percentage = 0.8125f;
        //check if the screen is in portrait or landscape
        if (width>hight){
            //in this case it is landscape, so take the percentage of the height
            return (int) (percentage * hight);
        }else {
            //in this case it is portrait, so take the percentage of the width
            return (int) (percentage * width);
        }
    }

    /**
     * Set the dialog height
     */
    private void setupDialogHeight(){
        //get layout parameters
        ViewGroup.LayoutParams params;
        // Dialog height is the cover height (coverWidth/2) plus the fixed pixel height of the info
        // area.
        int moreInfoHight = getResources().getDimensionPixelSize(R.dimen.more_info_hight);
        //calculate dialog hight
        int dialogHight = (coverWidth/2) + moreInfoHight;

        // Existing params are reused when the view already has them; otherwise new ones are
        // created.
        if (mFragmentView.getLayoutParams() != null){
            params = mFragmentView.getLayoutParams();

            //set dialog new params
            params.height =dialogHight;
            params.width = coverWidth;

        }else {
            //create new parameters
            params = new ViewGroup.LayoutParams(coverWidth , dialogHight);
        }

        //set parameters to fragment view
        mFragmentView.setLayoutParams(params);


    }
}
