// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.ServiceHelper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/** Service support; StarterHelper runs the app's starter service before any activity lays out. */
public class ServiceHelper {
    public static class StarterHelper {
        private static boolean starterRan;
        private static boolean starterStarted;
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();

        /**
         * Returns true when the starter service has already run (the caller proceeds). Otherwise
         * starts <package>.starter, keeps wl until the starter calls runWaitForLayouts and returns false.
         */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean isService) {
            if (starterRan)
                return true;
            Class<?> starter;
            try {
                starter = Class.forName(activity.getPackageName() + ".starter");
            } catch (ClassNotFoundException e) {
                try {
                    starter = Class.forName(BA.packageName + ".starter");
                } catch (Exception e2) {
                    starterRan = true;
                    return true;
                }
            }
            waitForLayouts.add(wl);
            if (!starterStarted) {
                starterStarted = true;
                activity.startService(new Intent(activity, starter));
            }
            return false;
        }

        /** Called by the starter service after Service_Create: releases the held activities. */
        public static void runWaitForLayouts() {
            starterRan = true;
            for (Runnable r : waitForLayouts)
                BA.handler.post(r);
            waitForLayouts.clear();
        }
    }
}
