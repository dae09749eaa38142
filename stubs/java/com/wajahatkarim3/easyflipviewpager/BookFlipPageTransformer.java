// Stand-in for the EasyFlipViewPager library (com.wajahatkarim3.easyflipviewpager), written for this
// project from its callers.
package com.wajahatkarim3.easyflipviewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns pages like a book's: the leaving page stays in place and turns about its left edge,
 * optionally shrinking by the scale amount as it turns.
 */
public class BookFlipPageTransformer implements ViewPager.PageTransformer {

    private boolean enableScale;
    private float scaleAmountPercent = 5f;

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
    }

    public void setScaleAmountPercent(float scaleAmountPercent) {
        this.scaleAmountPercent = scaleAmountPercent;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        if (position <= 0f) {
            // The leaving page: held in place and turned about its left edge.
            page.setTranslationX(-position * page.getWidth());
            page.setPivotX(0f);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(90f * position);
            float scale = enableScale ? 1f - Math.abs(position) * scaleAmountPercent / 100f : 1f;
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // The next page lies under the turning one.
            page.setTranslationX(-position * page.getWidth());
            page.setRotationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
