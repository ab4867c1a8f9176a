/*
 * Shows, as a grid, the images under the database node that subCategoriesFragment.SUB_CATEGORY_KEY
 * names, with FirebaseUI mapping each child to an ImageItem and keeping the rows live. State is
 * shared through static fields: the card width, the adapter, and IMAGE_ITEM, which DrawActivity
 * reads. The interstitial loaded here is the one that showInterstitle shows.
 */
package com.landetia.apps.draw.dragonball.draw;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;
import com.landetia.apps.draw.dragonball.R;
import com.landetia.apps.draw.dragonball.fragment.subCategoriesFragment;
import com.landetia.apps.draw.dragonball.models.ImageItem;
import com.landetia.apps.draw.dragonball.viewholders.SingleImageItemRowHolder;

import java.util.List;

/**
 * LIST OF THE IMAGES OF THE CHOSEN SUB CATEGORY
 */
public class ImagesListActivity extends AppCompatActivity {

    //image width and height
    public static int mCardWidth;
    //the image that the user chose to draw
    public static ImageItem IMAGE_ITEM;
    /**
     * Refers to the adapter of the latest onCreate, and onDestroy calls cleanup on it.
     */
    public static FirebaseRecyclerAdapter<ImageItem, SingleImageItemRowHolder> mAdapter;

    /**
     * Static, so showInterstitle shows the ad of the most recently created list screen.
     */
    private static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_list);
        setTitle(subCategoriesFragment.SUB_CATEGORY_KEY);
        mInterstitialAd = Utilities.loadInterstitial(this);

        mCardWidth = Utilities.getCardWidthDimintion(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The column count comes from a resource, so it can differ by screen configuration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, getResources().getInteger(R.integer.number_of_col)));

        //the children of the sub category node are its images
        mAdapter = new FirebaseRecyclerAdapter<ImageItem, SingleImageItemRowHolder>(
                ImageItem.class,
                R.layout.list_single_image,
                SingleImageItemRowHolder.class,
                FirebaseDatabase.getInstance().getReference().child(subCategoriesFragment.SUB_CATEGORY_KEY)
        ) {
            @Override
            protected void populateViewHolder(SingleImageItemRowHolder viewHolder, ImageItem model, int position) {
                //an item without images has no list in the database
                List<String> images = model.getImagesList();
                viewHolder.title.setText(model.getName());
                // Counts the list, for example "3 steps" for three images and "0 steps" for an
                // item without any, as DrawFlowTest expects.
                viewHolder.steps.setText(getString(R.string.steps, images.size()));
                //the first image in display order
                if (!images.isEmpty()) {
                    // The guard keeps get(0) from throwing for an item without images, which then
                    // gets no image load.
                    Glide.with(ImagesListActivity.this).load(images.get(0)).into(viewHolder.itemImage);
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cleanup removes the adapter's database listener, which would otherwise keep calling back
        // into this destroyed screen.
        mAdapter.cleanup();
    }

    /**
     * Show the interstitial of this screen
     */
    public static void showInterstitle() {
        Utilities.showInterstitial(mInterstitialAd);
    }
}
