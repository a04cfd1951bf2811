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
        Activity shown = null;
        int n = 0;
        for (int t = 0; t < 12000; t += 250) {
            Host.run(250);
            Activity a = Host.top();
            if (a != null && a != shown && a.getWindow().getDecorView().getWidth() > 0) {
                Host.run(2500);
                shown = Host.top();
                show(shown, ++n);
            }
        }
        Host.server.stop();
    }

    private static void show(Activity a, int n) throws Exception {
        System.out.println("=== screen " + n + ": " + a.getClass().getSimpleName() + " ===");
        for (String s : Host.texts())
            System.out.println("  " + s);
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        File out = new File("target/screen-" + n + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("  screenshot: " + out);
    }
}
