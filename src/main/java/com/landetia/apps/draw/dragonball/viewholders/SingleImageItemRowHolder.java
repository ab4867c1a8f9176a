/*
 * Binds one image card and opens the drawing screen when it is tapped. The chosen item is passed
 * through the static ImagesListActivity.IMAGE_ITEM rather than through the Intent, and the square
 * size comes from the static ImagesListActivity.mCardWidth, which is read once when the holder is
 * built.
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
import com.landetia.apps.draw.dragonball.draw.DrawActivity;
import com.landetia.apps.draw.dragonball.draw.ImagesListActivity;
import com.landetia.apps.draw.dragonball.draw.Utilities;

public class SingleImageItemRowHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView itemImage;
    public Context context;
    public TextView steps;

    public SingleImageItemRowHolder(View view) {
        super(view);

        this.context = view.getContext();

        this.title = (TextView) view.findViewById(R.id.title);
        this.steps = (TextView) view.findViewById(R.id.steps);
        this.itemImage = (ImageView) view.findViewById(R.id.itemImage);

        // Width and height are both mCardWidth, so the image area is square.
        this.itemImage.setLayoutParams(new LinearLayout.LayoutParams(ImagesListActivity.mCardWidth, ImagesListActivity.mCardWidth));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up by the holder's current adapter position at tap time, not
                // by the position it was first bound at.
                ImagesListActivity.IMAGE_ITEM = ImagesListActivity.mAdapter.getItem(getAdapterPosition());

                Intent intent = new Intent(context, DrawActivity.class);
                context.startActivity(intent);

                // The interstitial is requested only when Utilities.isTimeToADD returns true,
                // after the draw screen has been started.
                if (Utilities.isTimeToADD()) {
                    ImagesListActivity.showInterstitle();
                }
            }
        });
    }
}
