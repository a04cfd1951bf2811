// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.collections.Map (written from this project's callers).
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** An insertion-ordered map (Map.MyMap, a LinkedHashMap). */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    /** The map class B4A collections and the JSON parser create; callers cast nested values to it. */
    public static class MyMap extends LinkedHashMap<Object, Object> {
        private static final long serialVersionUID = 1L;
    }

    public void Initialize() { setObject(new MyMap()); }

    public Object Put(Object key, Object value) { return getObject().put(key, value); }

    public Object Get(Object key) { return getObject().get(key); }

    public void Clear() { getObject().clear(); }

    public int getSize() { return getObject().size(); }

    public Object GetKeyAt(int index) {
        Iterator<Object> it = getObject().keySet().iterator();
        for (int i = 0; i < index; i++) it.next();
        return it.next();
    }
}
