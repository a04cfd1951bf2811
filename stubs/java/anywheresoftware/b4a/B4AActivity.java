// Stand-in for the B4A runtime's anywheresoftware.b4a.B4AActivity (written from this project's callers).
package anywheresoftware.b4a;

/** Implemented by every generated activity; the menu items added from B4A code arrive here. */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
