// Stand-in for com.robohorse.pagerbullet.PagerBullet (the PagerBullet library's view), written from the
// calls of com.dortenex.pagerbullet.PagerBulletWrapper: an androidx ViewPager with a row of bullets under
// it (one dot per page, the current page's dot selected and in the active colour), or a "3/12" text
// instead of the bullets when there are more pages than the text separator offset; page transitions by id.
package com.robohorse.pagerbullet;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerBullet extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout bullets;
    private final TextView counter;
    private int activeColor = Color.WHITE, normalColor = Color.GRAY, textOffset = 8;

    public PagerBullet(Context context) {
        super(context);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float dp = context.getResources().getDisplayMetrics().density;
        bullets = new LinearLayout(context);
        bullets.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(8 * dp);
        addView(bullets, lp);
        counter = new TextView(context);
        counter.setVisibility(GONE);
        addView(counter, new LayoutParams(lp));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
    }

    /** The pager that holds the pages. */
    public ViewPager getViewPager() {
        return pager;
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refresh();
            }
        });
        refresh();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
        refresh();
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /** Colours of the current page's bullet (and the text) and of the other bullets. */
    public void setIndicatorTintColorScheme(int active, int normal) {
        activeColor = active;
        normalColor = normal;
        refresh();
    }

    /** With more pages than this, the "current/count" text is shown instead of the bullets. */
    public void setTextSeparatorOffset(int offset) {
        textOffset = offset;
        refresh();
    }

    /** Sets the page transition by the wrapper's ids (0 DEFAULT ... 16 ACCORDION). */
    public void setTransition(int id) {
        pager.setPageTransformer(true, id == 0 ? null : new Transition(id));
    }

    /** Rebuilds the indicator for the adapter's page count and the current page. */
    private void refresh() {
        PagerAdapter a = pager.getAdapter();
        int count = a == null ? 0 : a.getCount(), cur = pager.getCurrentItem();
        boolean text = count > textOffset;
        counter.setVisibility(text && count > 0 ? VISIBLE : GONE);
        bullets.setVisibility(text || count == 0 ? GONE : VISIBLE);
        counter.setTextColor(activeColor);
        counter.setText(count > 0 ? (cur + 1) + "/" + count : "");
        float dp = getResources().getDisplayMetrics().density;
        while (bullets.getChildCount() > count) bullets.removeViewAt(bullets.getChildCount() - 1);
        while (bullets.getChildCount() < count) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Math.round(8 * dp), Math.round(8 * dp));
            lp.leftMargin = lp.rightMargin = Math.round(4 * dp);
            bullets.addView(dot, lp);
        }
        for (int i = 0; i < count; i++) {
            View dot = bullets.getChildAt(i);
            GradientDrawable g = new GradientDrawable();
            g.setShape(GradientDrawable.OVAL);
            g.setColor(i == cur ? activeColor : normalColor);
            dot.setBackground(g);
            dot.setSelected(i == cur);
        }
    }

    /** The page transformations; position is the page's place relative to the current one (-1 left, 0 shown, 1 right). */
    static final class Transition implements ViewPager.PageTransformer {
        private final int id;

        Transition(int id) {
            this.id = id;
        }

        @Override
        public void transformPage(View page, float position) {
            float w = page.getWidth(), h = page.getHeight(), p = Math.max(-1f, Math.min(1f, position)), a = Math.abs(p);
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setRotation(0f);
            page.setRotationX(0f);
            page.setRotationY(0f);
            page.setPivotX(w / 2f);
            page.setPivotY(h / 2f);
            switch (id) {
                case 1: // FRONT_TO_BACK: the leaving page stays and sinks back
                    if (p < 0) { page.setTranslationX(-w * p); page.setScaleX(1 - a / 2); page.setScaleY(1 - a / 2); page.setAlpha(1 - a); }
                    break;
                case 2: // BACK_TO_FRONT: the coming page rises from behind
                    if (p > 0) { page.setTranslationX(-w * p); page.setScaleX(1 - a / 2); page.setScaleY(1 - a / 2); page.setAlpha(1 - a); }
                    break;
                case 3: // CUBE_DOWN: a cube turning inwards
                    page.setPivotX(p < 0 ? 0 : w);
                    page.setRotationY(-90 * p);
                    break;
                case 4: // CUBE_OUT
                    page.setPivotX(p < 0 ? w : 0);
                    page.setRotationY(90 * p);
                    break;
                case 5: // DEPTH_PAGE
                    if (p > 0) { page.setTranslationX(-w * p); page.setAlpha(1 - a); page.setScaleX(1 - a / 4); page.setScaleY(1 - a / 4); }
                    break;
                case 6: // FLIP_HORIZONTAL
                case 7: // FLIP_VERTICAL
                    page.setTranslationX(-w * p);
                    if (id == 6) page.setRotationY(180 * p); else page.setRotationX(180 * p);
                    page.setAlpha(a < 0.5f ? 1f : 0f);
                    break;
                case 8: // PARALLAX_PAGE: pages move at half speed
                    page.setTranslationX(-w * p / 2);
                    break;
                case 9: // ROTATE_DOWN
                    page.setPivotY(h);
                    page.setRotation(-15 * p);
                    break;
                case 10: // ROTATE_UP
                    page.setPivotY(0);
                    page.setRotation(15 * p);
                    break;
                case 11: // STACK: the coming page slides over the leaving one
                    if (p < 0) page.setTranslationX(-w * p);
                    break;
                case 12: // TABLET
                    page.setRotationY(-30 * p);
                    break;
                case 13: // ZOOM_IN: the leaving page grows and fades
                    page.setTranslationX(-w * p);
                    page.setScaleX(1 + a);
                    page.setScaleY(1 + a);
                    page.setAlpha(1 - a);
                    break;
                case 14: // ZOOM_OUT
                case 15: { // ZOOM_OUT_SIDE: also drawn towards the middle
                    float s = Math.max(0.85f, 1 - a);
                    page.setScaleX(s);
                    page.setScaleY(s);
                    page.setAlpha(0.5f + 0.5f * (s - 0.85f) / 0.15f);
                    if (id == 15) page.setTranslationX((p < 0 ? 1 : -1) * w * (1 - s) / 2);
                    break;
                }
                case 16: // ACCORDION: pages squeeze against their outer edge
                    page.setTranslationX(-w * p);
                    page.setPivotX(p < 0 ? 0 : w);
                    page.setScaleX(1 - a);
                    break;
                default:
                    break;
            }
        }
    }
}
