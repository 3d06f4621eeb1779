/*
 * Shows a read-only five-star rating by swapping red and gray star images. The two-argument (XML)
 * constructor inflates star_item into this layout, and onFinishInflate then collects the five star
 * views in order into starList. setCurrentStarCount depends on that list, so it can only be used
 * after inflation has finished.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.List;

public class NoClickRatingBar extends LinearLayout {

    private ImageView star_1;
    private ImageView star_2;
    private ImageView star_3;
    private ImageView star_4;
    private ImageView star_5;

    private LinearLayout ll_star;
    private List<ImageView> starList;

    /**
     * Passes null attributes straight to LinearLayout, so no star layout is inflated.
     */
    public NoClickRatingBar(Context context) {
        super(context,null);
    }

    public NoClickRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.star_item, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_star = (LinearLayout) findViewById(R.id.ll_star);
        star_1 = (ImageView) ll_star.findViewById(R.id.star_1);
        star_2 = (ImageView) ll_star.findViewById(R.id.star_2);
        star_3 = (ImageView) ll_star.findViewById(R.id.star_3);
        star_4 = (ImageView) ll_star.findViewById(R.id.star_4);
        star_5 = (ImageView) ll_star.findViewById(R.id.star_5);

        starList = new ArrayList<>();
        starList.add(star_1);
        starList.add(star_2);
        starList.add(star_3);
        starList.add(star_4);
        starList.add(star_5);
    }

    /**
     * Stars at index below the count turn red and the rest gray. For example, 3 gives red, red,
     * red, gray, gray. A count of 0 or less makes all five gray, and 5 or more makes all five red.
     */
    public void setCurrentStarCount(int currentStarCount) {
        int size = starList.size();
        for (int i = 0; i < size; i++) {
            if (i < currentStarCount) {
                starList.get(i).setImageDrawable(getResources().getDrawable(R.mipmap.comment_detail_star_red));
            }
            else {
                starList.get(i).setImageDrawable(getResources().getDrawable(R.mipmap.comment_detail_star_gray));
            }
        }
    }
}
