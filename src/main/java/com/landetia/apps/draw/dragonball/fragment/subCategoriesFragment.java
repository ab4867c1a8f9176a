package com.landetia.apps.draw.dragonball.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.landetia.apps.draw.dragonball.Controls.CircleTransform;
import com.landetia.apps.draw.dragonball.R;
import com.landetia.apps.draw.dragonball.draw.MainActivity;
import com.landetia.apps.draw.dragonball.draw.Utilities;
import com.landetia.apps.draw.dragonball.models.SubCategoryItem;
import com.landetia.apps.draw.dragonball.viewholders.SingleItemRowHolder;

/**
 * THIS FRAGMENT HAS ALL THE LIST OF OPTIONS SHOWN TO THE USER
 * SUCH AS ANIMALS , CARTOON ...
 */
public class subCategoriesFragment extends Fragment {

    //declaration of fields
    private FirebaseDatabase mFirebaseDatabase;
    private DatabaseReference mDatabaseReference;
    private int mCoulumnNumber;
    //Category Key that is saved in the Firebase
    public static String SUB_CATEGORY_KEY = "Dragon Ball";
    //card width and hight
    public static int mCardWidth , mCardHigh;


    //UI fields
    RecyclerView mSubCategoriesRecyclerView;
    ProgressBar mProgressBar;

    /**
     * Create fragment menu
     * @param menu
     * @param inflater
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Handle Menu Items Events
     * @param item
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.sub_categories, container, false);
        //check user is logged in or not
        ((MainActivity) getActivity()).checkUserLogin();

        //Set sub categories cards dimensions
        mCardWidth = Utilities.getSubCardWidthDimintion(getActivity());
        //card height is the card width plus the card header height
        mCardHigh = mCardWidth + getResources().getDimensionPixelOffset(R.dimen.item_card_header_hight);

        // Same resource that getSubCardWidthDimintion uses, so the span count and the card width
        // agree.
        mCoulumnNumber = getResources().getInteger(R.integer.sub_col_num);

        //initialize Firebase
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // The adapter lists the children of the MainActivity.CATEGORY_KEY node.
        mDatabaseReference = mFirebaseDatabase.getReference().child(MainActivity.CATEGORY_KEY);

        //link UI elements to JAVA variables
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        //set Progress bar color
        Utilities.colorProgressBar(mProgressBar);

        //link UI elements
        mSubCategoriesRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        //configure recycler view
        mSubCategoriesRecyclerView.setHasFixedSize(true);
        mSubCategoriesRecyclerView.setLayoutManager(new GridLayoutManager(getActivity() , mCoulumnNumber));

        //add spaces between each item
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space_list_horizantal);
        // Each item gets half the spacing on every side and the list gets the same padding, so
        // gaps between items and at the edges are both the full spacing. With 16px that is 8+8
        // between items and 8+8 at the edges.
        mSubCategoriesRecyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        // The list does not take part in nested scrolling with a parent.
        mSubCategoriesRecyclerView.setNestedScrollingEnabled(false);

        LinearLayout noInternetConnection = (LinearLayout) view.findViewById(R.id.no_internet_connection);
        LinearLayout dataLayout = (LinearLayout) view.findViewById(R.id.data_layout);

        //check network connection
        if (Utilities.isNetworkConnected(getActivity())){
            FirebaseRecyclerAdapter<SubCategoryItem ,SingleItemRowHolder> subCategoriesAdapter =
                    new FirebaseRecyclerAdapter<SubCategoryItem, SingleItemRowHolder>(
                            SubCategoryItem.class,
                            R.layout.list_single_card,
                            SingleItemRowHolder.class,
                            mDatabaseReference
                    ) {
                        @Override
                        protected void populateViewHolder(SingleItemRowHolder viewHolder, SubCategoryItem model, int position) {
                            //hide progress bar
                            mProgressBar.setVisibility(View.GONE);

                            viewHolder.tvTitle.setText(model.getName());
                            Utilities.setViewColorBackground(viewHolder.imageContainer);
                            //put image in the image container
                            Glide.with(viewHolder.itemImage.getContext())
                                    .load(model.getPhotoUrl())
                                    .error(R.drawable.no_internet_connection_logo)
                                    .transform(new CircleTransform(viewHolder.itemImage.getContext()))
                                    .into(viewHolder.itemImage);

                        }

                        //on a database error hide the progress bar and show the error
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(mProgressBar.getContext(), databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    };
            mSubCategoriesRecyclerView.setAdapter(subCategoriesAdapter);
        }else {
            noInternetConnection.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * class that is used to add space between recycler items
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int halfSpace;

        public SpacesItemDecoration(int space) {
            // Integer division: an odd spacing loses a pixel, e.g. 15 gives 7.
            this.halfSpace = space/2;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getItemOffsets runs for every item, so the padding is applied only while the left
            // padding differs. Disabling clipToPadding lets items scroll into the padded area.
            if(parent.getPaddingLeft() != halfSpace) {
                parent.setPadding(halfSpace, halfSpace, halfSpace, halfSpace);
                parent.setClipToPadding(false);
            }

            outRect.top = halfSpace;
            outRect.bottom = halfSpace;
            outRect.left = halfSpace;
            outRect.right = halfSpace;
        }
    }
}
