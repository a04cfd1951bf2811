// Stand-in for the B4A JavaObject library class anywheresoftware.b4j.object.JavaObject (written from this project's callers).
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

/**
 * Reflection over any Java object. After InitializeStatic the wrapped object is a Class and
 * methods/fields are looked up as static members of it.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    public static Class<?> classFor(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> cls = classFor(className);
        args = unwrap(args);
        for (Constructor<?> c : cls.getConstructors()) {
            Object[] conv = fit(c.getParameterTypes(), args);
            if (conv != null) {
                try {
                    setObject(c.newInstance(conv));
                } catch (InvocationTargetException e) {
                    throw rethrow(e);
                }
                return this;
            }
        }
        throw new RuntimeException("Constructor not found: " + className + " with " + args.length + " arguments");
    }

    /** The current activity (or the BA's context when no activity exists). */
    public JavaObject InitializeContext(BA ba) {
        Object ctx = ba.currentActivity();
        setObject(ctx != null ? ctx : ba.context);
        return this;
    }

    private Class<?> targetClass() {
        Object o = getObject();
        return o instanceof Class ? (Class<?>) o : o.getClass();
    }

    private Object targetInstance() {
        Object o = getObject();
        return o instanceof Class ? null : o;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = unwrap(args);
        Class<?> cls = targetClass();
        Object inst = targetInstance();
        java.util.ArrayList<Method> candidates = new java.util.ArrayList<Method>(java.util.Arrays.asList(cls.getMethods()));
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            candidates.addAll(java.util.Arrays.asList(c.getDeclaredMethods()));
        for (Method m : candidates) {
            if (!m.getName().equals(name) || (inst == null && !Modifier.isStatic(m.getModifiers())))
                continue;
            Object[] conv = fit(m.getParameterTypes(), args);
            if (conv == null)
                continue;
            try {
                m.setAccessible(true);
            } catch (RuntimeException ignored) {
                // not opened for reflection: try invoking as is
            }
            try {
                return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : inst, conv);
            } catch (InvocationTargetException e) {
                throw rethrow(e);
            }
        }
        throw new RuntimeException("Method not found: " + name + " (" + args.length + " arguments) in " + cls.getName());
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return targetClass().getField(name);
    }

    public Object GetField(String name) throws Exception {
        return field(name).get(targetInstance());
    }

    /**
     * An object implementing the interface; each call raises <prefix>_event(methodName, args) on ba.
     * The sub's return value is the call's result (defaultReturn when the sub returns nothing).
     */
    public Object CreateEvent(final BA ba, String interfaceName, String eventPrefix, final Object defaultReturn) throws ClassNotFoundException {
        Class<?> intf = classFor(interfaceName);
        final String event = eventPrefix.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(intf.getClassLoader(), new Class<?>[]{intf}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    if (method.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    return "JavaObject event proxy (" + event + ")";
                }
                Object r = ba.raiseEvent(proxy, event, method.getName(), args == null ? new Object[0] : args);
                if (r == null || (r instanceof String && ((String) r).length() == 0 && method.getReturnType() != String.class))
                    r = defaultReturn;
                Class<?> rt = method.getReturnType();
                if (rt == void.class)
                    return null;
                if (rt.isPrimitive())
                    return BA.toPrimitive(rt, r);
                return r;
            }
        });
    }

    @SuppressWarnings("rawtypes")
    private static Object[] unwrap(Object[] args) {
        if (args == null)
            return new Object[0];
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof AbsObjectWrapper)
                a = ((AbsObjectWrapper) a).getObjectOrNull();
            else if (a instanceof ObjectWrapper)
                a = ((ObjectWrapper) a).getObject();
            out[i] = a;
        }
        return out;
    }

    private static Class<?> boxed(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == double.class) return Double.class;
        if (t == float.class) return Float.class;
        if (t == boolean.class) return Boolean.class;
        if (t == char.class) return Character.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return t;
    }

    /** The arguments converted to the parameter types, or null when they do not fit. */
    private static Object[] fit(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return null;
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a == null) {
                if (t.isPrimitive())
                    return null;
                out[i] = null;
            } else if (boxed(t).isInstance(a)) {
                out[i] = a;
            } else if (a instanceof Number && boxed(t) != t && t != boolean.class && t != char.class) {
                out[i] = BA.toPrimitive(t, a);
            } else {
                return null;
            }
        }
        return out;
    }

    private static Exception rethrow(InvocationTargetException e) {
        Throwable c = e.getCause();
        if (c instanceof Exception)
            return (Exception) c;
        if (c instanceof Error)
            throw (Error) c;
        return e;
    }
}
