/*
 * ViewPager page transformer that shrinks, fades and lowers side pages relative to the centred
 * page.
 */
package com.mireno.activity.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class VpTranform implements ViewPager.PageTransformer {
       @Override
       public void transformPage(View page, float position) {
       // Pages more than one position away get the floor values: alpha 0.5 and scale 0.8.
       if (position < -1 || position > 1) {
           page.setAlpha(MIN_ALPHA);
           page.setScaleX(MIN_SCALE);
           page.setScaleY(MIN_SCALE);
       } else {
           // Example at position 0.5: scale 0.9, alpha max(0.9, 0.75) = 0.9, translationZ 0.75; at
           // position 0 all three are 1.
           float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE);
           float alphaFactor = MIN_ALPHA + (1 - Math.abs(position)) * (1 - MIN_ALPHA);
           scaleFactor = Math.max(scaleFactor, MIN_ALPHA);
           page.setAlpha(Math.max(scaleFactor, alphaFactor));
           page.setScaleX(scaleFactor);
           page.setScaleY(scaleFactor);
           float translateFactor = MIN_TRANSLATE + (1 - Math.abs(position)) * (1 - MIN_TRANSLATE);
           translateFactor = Math.max(translateFactor, MIN_ALPHA);
           page.setTranslationZ(translateFactor);
       }
   }

   private float MIN_SCALE = 0.8f;
   private float MIN_ALPHA = 0.5f;
   private float MIN_TRANSLATE = 0.5f;

}
