// Stand-in for the B4A runtime's anywheresoftware.b4a.AbsObjectWrapper (written from this project's callers).
package anywheresoftware.b4a;

/** Base of the wrappers: holds the native object; equality and text follow the wrapped object. */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts o (unwrapped first if it is itself a wrapper) into w and returns w. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper w, Object o) {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper) o).getObjectOrNull();
        else if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper) o).getObject();
        w.setObject(o);
        return w;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        Object other = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o;
        return object == null ? other == null : object.equals(other);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
