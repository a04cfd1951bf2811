// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.Timer (written from this project's callers).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises <event>_tick on the main thread every interval ms while enabled (ticks are dropped while the activity is paused). */
public class Timer {
    private BA ba;
    private String tickEvent;
    private long interval;
    private boolean enabled;
    private Runnable ticker;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled)
            return;
        if (value && ba == null)
            throw new RuntimeException("Timer should first be initialized.");
        enabled = value;
        if (ticker != null) {
            BA.handler.removeCallbacks(ticker);
            ticker = null;
        }
        if (value) {
            ticker = new Runnable() {
                public void run() {
                    if (!enabled || ticker != this)
                        return;
                    BA.handler.postDelayed(this, interval);
                    ba.raiseEvent2(Timer.this, false, tickEvent, false);
                }
            };
            BA.handler.postDelayed(ticker, interval);
        }
    }
}
