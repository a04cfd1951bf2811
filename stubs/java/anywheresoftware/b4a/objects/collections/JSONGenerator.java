// Stand-in for the B4A JSON library's anywheresoftware.b4a.objects.collections.JSONGenerator (written from this project's callers).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.ObjectWrapper;

/** Writes a Map or List (nested java.util maps and lists, strings, numbers, booleans, null) as JSON. */
public class JSONGenerator {
    private Object root;

    public void Initialize(Map map) { root = map.getObject(); }

    public void Initialize2(List list) { root = list.getObject(); }

    public String ToString() {
        StringBuilder sb = new StringBuilder();
        write(sb, root, -1, 0);
        return sb.toString();
    }

    public String ToPrettyString(int indent) {
        StringBuilder sb = new StringBuilder();
        write(sb, root, indent, 0);
        return sb.toString();
    }

    private static void newline(StringBuilder sb, int indent, int level) {
        if (indent < 0) return;
        sb.append('\n');
        for (int i = 0; i < indent * level; i++) sb.append(' ');
    }

    @SuppressWarnings("rawtypes")
    private static void write(StringBuilder sb, Object o, int indent, int level) {
        if (o instanceof ObjectWrapper) o = ((ObjectWrapper) o).getObject();
        if (o == null) sb.append("null");
        else if (o instanceof java.util.Map) {
            sb.append('{');
            boolean first = true;
            for (Object e : ((java.util.Map) o).entrySet()) {
                java.util.Map.Entry en = (java.util.Map.Entry) e;
                if (!first) sb.append(',');
                first = false;
                newline(sb, indent, level + 1);
                quote(sb, String.valueOf(en.getKey()));
                sb.append(indent < 0 ? ":" : ": ");
                write(sb, en.getValue(), indent, level + 1);
            }
            if (!first) newline(sb, indent, level);
            sb.append('}');
        } else if (o instanceof java.util.List || o instanceof Object[]) {
            java.util.List l = o instanceof Object[] ? java.util.Arrays.asList((Object[]) o) : (java.util.List) o;
            sb.append('[');
            boolean first = true;
            for (Object e : l) {
                if (!first) sb.append(',');
                first = false;
                newline(sb, indent, level + 1);
                write(sb, e, indent, level + 1);
            }
            if (!first) newline(sb, indent, level);
            sb.append(']');
        } else if (o instanceof Boolean || o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            sb.append(o);
        } else if (o instanceof Number) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) sb.append((long) d);
            else sb.append(o);
        } else quote(sb, String.valueOf(o));
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
