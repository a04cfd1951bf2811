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

    public Object GetDefault(Object key, Object defaultValue) {
        java.util.Map<Object, Object> m = getObject();
        return m.containsKey(key) ? m.get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }

    public Object Remove(Object key) { return getObject().remove(key); }

    public void Clear() { getObject().clear(); }

    public int getSize() { return getObject().size(); }

    public Object GetKeyAt(int index) { return at(index, true); }

    public Object GetValueAt(int index) { return at(index, false); }

    private Object at(int index, boolean key) {
        Iterator<java.util.Map.Entry<Object, Object>> it = getObject().entrySet().iterator();
        for (int i = 0; i < index; i++) it.next();
        java.util.Map.Entry<Object, Object> e = it.next();
        return key ? e.getKey() : e.getValue();
    }

    public List Keys() {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(getObject().keySet());
        return l;
    }

    public List Values() {
        List l = new List();
        l.Initialize();
        l.getObject().addAll(getObject().values());
        return l;
    }
}
