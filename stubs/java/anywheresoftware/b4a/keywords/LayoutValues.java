// Stand-in for the B4A runtime's anywheresoftware.b4a.keywords.LayoutValues (written from this project's callers).
package anywheresoftware.b4a.keywords;

/** The size and scale a layout was loaded with (returned by LoadLayout). */
public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    @Override
    public String toString() {
        return Width + " x " + Height + ", scale = " + Scale;
    }
}
