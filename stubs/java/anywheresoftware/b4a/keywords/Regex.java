// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.Regex (written from this project's callers).
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/** Regular expressions (Common.Regex). */
public class Regex {
    /** Splits text around matches of pattern; trailing empty strings are dropped. */
    public static String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
