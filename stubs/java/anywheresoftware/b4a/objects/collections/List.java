// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.collections.List (written from this project's callers).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** A list (an ArrayList unless it wraps another java.util.List). */
public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() { setObject(new ArrayList<Object>()); }

    public void Initialize2(List other) { setObject(other.getObject()); }

    public void Add(Object item) { getObject().add(item); }

    public void InsertAt(int index, Object item) { getObject().add(index, item); }

    public Object Get(int index) { return getObject().get(index); }

    public void Set(int index, Object item) { getObject().set(index, item); }

    public void RemoveAt(int index) { getObject().remove(index); }

    public void Clear() { getObject().clear(); }

    public int getSize() { return getObject().size(); }
}
