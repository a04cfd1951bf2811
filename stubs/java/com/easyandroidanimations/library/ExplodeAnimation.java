// Stand-in for the easyandroidanimations library's ExplodeAnimation (written from ir.brarero.animation.SAnimation's calls).
package com.easyandroidanimations.library;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroupOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Explodes the view: it is hidden, its picture is cut into a rows x columns grid (matrix code 23 =
 * 2 rows, 3 columns) drawn on the parent's overlay, and the pieces fly away from the centre while
 * fading out. It ends INVISIBLE; the pieces are removed at the end.
 */
public class ExplodeAnimation extends Animation<ExplodeAnimation> {
    private int rows = 3, cols = 3;

    public ExplodeAnimation(View view) {
        super(view);
    }

    public ExplodeAnimation setExplodeMatrix(int matrix) {
        rows = Math.max(1, matrix / 10);
        cols = Math.max(1, matrix % 10);
        return this;
    }

    @Override
    public void animate() {
        final Bitmap snap = snapshot();
        final ViewGroupOverlay overlay = overlay();
        final List<BitmapDrawable> pieces = new ArrayList<>();
        final List<Rect> places = new ArrayList<>();
        final List<float[]> moves = new ArrayList<>();
        if (snap != null && overlay != null) {
            int w = view.getWidth(), h = view.getHeight();
            int left = view.getLeft() + Math.round(view.getTranslationX()), top = view.getTop() + Math.round(view.getTranslationY());
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < cols; c++) {
                    int x0 = c * w / cols, x1 = (c + 1) * w / cols, y0 = r * h / rows, y1 = (r + 1) * h / rows;
                    if (x1 <= x0 || y1 <= y0) continue;
                    BitmapDrawable d = new BitmapDrawable(view.getResources(), Bitmap.createBitmap(snap, x0, y0, x1 - x0, y1 - y0));
                    Rect place = new Rect(left + x0, top + y0, left + x1, top + y1);
                    d.setBounds(place);
                    overlay.add(d);
                    pieces.add(d);
                    places.add(place);
                    moves.add(new float[]{((x0 + x1) / 2f - w / 2f) * 2, ((y0 + y1) / 2f - h / 2f) * 2});
                }
            }
        }
        view.setVisibility(View.INVISIBLE);
        play(frames(new Frame() {
            public void at(float t) {
                for (int i = 0; i < pieces.size(); i++) {
                    Rect p = new Rect(places.get(i));
                    p.offset(Math.round(moves.get(i)[0] * t), Math.round(moves.get(i)[1] * t));
                    pieces.get(i).setBounds(p);
                    pieces.get(i).setAlpha(Math.round(255 * (1 - t)));
                }
            }
        }), new Runnable() {
            public void run() {
                for (BitmapDrawable d : pieces) overlay.remove(d);
            }
        });
    }
}
