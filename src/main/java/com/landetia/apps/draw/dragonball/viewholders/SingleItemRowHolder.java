/*
 * Binds one sub-category card and opens the image list when it is tapped. Card sizes come from the
 * static fields of subCategoriesFragment, and the tapped row's title text is handed on through the
 * static SUB_CATEGORY_KEY instead of an Intent extra. Because these statics are shared by every
 * holder, the last tap overwrites the key.
 */
package com.landetia.apps.draw.dragonball.viewholders;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetia.apps.draw.dragonball.R;
import com.landetia.apps.draw.dragonball.draw.ImagesListActivity;
import com.landetia.apps.draw.dragonball.draw.MainActivity;
import com.landetia.apps.draw.dragonball.draw.Utilities;
import com.landetia.apps.draw.dragonball.fragment.subCategoriesFragment;

public class SingleItemRowHolder extends RecyclerView.ViewHolder {


    public TextView tvTitle;
    public ImageView itemImage;
    public Context context;
    public LinearLayout imageContainer;
    public LinearLayout itemHolder;


    public SingleItemRowHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        this.itemImage = (ImageView) view.findViewById(R.id.itemImage);

        this.imageContainer = (LinearLayout) view.findViewById(R.id.image_container);
        this.itemHolder = (LinearLayout) view.findViewById(R.id.item_holder);

        // The card is mCardWidth by mCardHigh, while the image container inside it is a mCardWidth
        // square.
        this.itemHolder.setLayoutParams(new LinearLayout.LayoutParams(subCategoriesFragment.mCardWidth, subCategoriesFragment.mCardHigh));
        this.imageContainer.setLayoutParams(new LinearLayout.LayoutParams(subCategoriesFragment.mCardWidth, subCategoriesFragment.mCardWidth));


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go to images list.
                Intent intent = new Intent(context, ImagesListActivity.class);
                context.startActivity(intent);

                // startActivity returns before the new activity is created, so setting the key
                // after it still happens before that screen starts. The key is the title text as
                // it is currently displayed.
                subCategoriesFragment.SUB_CATEGORY_KEY = tvTitle.getText().toString();

                // The interstitial goes through MainActivity, and only when Utilities.isTimeToADD
                // returns true.
                if (Utilities.isTimeToADD()) {
                    MainActivity.showInterstitle();
                }
            }
        });
    }


}
