/*
 * Reads the chosen item from ImagesListActivity's static IMAGE_ITEM, so that field must be set
 * before this screen starts. mStep indexes the step list, and the two buttons move it by one.
 * Every change goes through showStep, which refreshes the counter, the image that Glide loads and
 * both buttons' enabled state.
 */
package com.landetia.apps.draw.dragonball.draw;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.landetia.apps.draw.dragonball.R;

import java.util.List;

/**
 * SHOWS THE STEPS OF THE CHOSEN IMAGE ONE AT A TIME
 */
public class DrawActivity extends AppCompatActivity {

    private List<String> mSteps;
    /**
     * Runs from 0 to size-1 while there are steps, and disabling each button at its end keeps it
     * in that range.
     */
    private int mStep = 0;

    private ImageView mStepImage;
    private TextView mStepNumber;
    private Button mPreviousButton;
    private Button mNextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        setTitle(ImagesListActivity.IMAGE_ITEM.getName());
        //steps in display order, none when the item has no list in the database
        mSteps = ImagesListActivity.IMAGE_ITEM.getImagesList();

        mStepImage = (ImageView) findViewById(R.id.step_image);
        mStepNumber = (TextView) findViewById(R.id.step_number);
        mPreviousButton = (Button) findViewById(R.id.previous_button);
        mNextButton = (Button) findViewById(R.id.next_button);

        mPreviousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStep--;
                showStep();
            }
        });
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStep++;
                showStep();
            }
        });
        showStep();
    }

    /**
     * Show the current step, each button disabled at its end
     */
    private void showStep() {
        mPreviousButton.setEnabled(mStep > 0);
        // With no steps, size-1 is -1, so Next stays disabled as well. The early return below then
        // skips get, which would throw on an empty list.
        mNextButton.setEnabled(mStep < mSteps.size() - 1);
        if (mSteps.isEmpty()) {
            return;
        }
        // mStep is zero-based but the counter is one-based, so index 1 of three shows as "Step 2
        // of 3".
        mStepNumber.setText(getString(R.string.step_number, mStep + 1, mSteps.size()));
        Glide.with(this).load(mSteps.get(mStep)).into(mStepImage);
    }
}
