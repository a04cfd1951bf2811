// Stand-in for the B4A runtime's anywheresoftware.b4a.ObjectWrapper (written from this project's callers).
package anywheresoftware.b4a;

/** A B4A type that wraps a native object. */
public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
