package com.torderia.children;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the backend stand-in on this machine, then `main` launched as the launcher
 * would, run as a phone would until the app rests; each screen's texts printed and its screenshot
 * written under target/. Run with `mvn -B -ntp test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.newProcess();
        Host.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(Host.app(), main.class), 0);
        // Each screen is shown as it last stood before the next one covered it.
        Activity shown = null;
        java.util.List<String> texts = null;
        Bitmap shot = null;
        int n = 0;
        // 48 steps of 250 ms of simulated time, so the app gets 12 s to reach the screen it rests
        // on.
        for (int t = 0; t < 12000; t += 250) {
            Host.run(250);
            Activity a = Host.top();
            // A screen is printed only once another screen has replaced it on top. The texts and
            // shot still held are those of its last laid-out step.
            if (a != shown && shown != null)
                show(shown, ++n, texts, shot);
            shown = a;
            View v = a.getWindow().getDecorView();
            // A window that is not laid out yet has width 0. It is skipped so that the last good
            // capture is kept.
            if (v.getWidth() > 0) {
                texts = Host.texts();
                shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(shot));
            }
        }
        // The screen still on top when time runs out is never covered, so it is printed here.
        show(shown, ++n, texts, shot);
        Host.server.stop();
    }

    private static void show(Activity a, int n, java.util.List<String> texts, Bitmap shot) throws Exception {
        System.out.println("=== screen " + n + ": " + a.getClass().getSimpleName() + " ===");
        for (String s : texts)
            System.out.println("  " + s);
        // The path is relative to the working directory, so the target folder must already exist.
        // The number n keeps two visits to the same activity apart.
        File out = new File("target/screen-" + n + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("  screenshot: " + out);
    }
}
