// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.DateTime (written from this project's callers).
package anywheresoftware.b4a.keywords;

/** Date and time keywords (Common.DateTime); ticks are milliseconds since the epoch. */
public class DateTime {
    public static final long TicksPerSecond = 1000L;
    public static final long TicksPerMinute = 60 * TicksPerSecond;
    public static final long TicksPerHour = 60 * TicksPerMinute;

    public static long getNow() {
        return System.currentTimeMillis();
    }
}
