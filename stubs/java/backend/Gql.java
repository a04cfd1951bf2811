// Stand-in for the app's backend server: the small GraphQL reader it needs (the root field, its
// arguments as inline literals or $variables, and the selection set used to shape the reply).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gql {
    /** A selected field and its own selection (empty for a scalar). */
    static final class Sel {
        final String name;
        final List<Sel> sub;
        Sel(String name, List<Sel> sub) { this.name = name; this.sub = sub; }
    }

    static final class SyntaxError extends RuntimeException {
        SyntaxError(String m) { super(m); }
    }

    final String root;
    final Map<String, Object> args = new LinkedHashMap<>();
    final List<Sel> selection;

    private final String s;
    private final Map<String, Object> vars;
    private int p;

    private Gql(String text, Map<String, Object> vars) {
        this.s = text;
        this.vars = vars;
        skip();
        if (peekName()) {
            String kw = name();
            if (!kw.equals("query") && !kw.equals("mutation")) throw new SyntaxError("Unexpected Name \"" + kw + "\"");
            skip();
            if (peekName()) { name(); skip(); }
            // A named operation's variable definitions are skipped whole, so no default value is
            // ever applied. A $variable missing from the request reads as null here, where GraphQL
            // would use its default or report the undefined variable.
            if (at('(')) skipBalanced('(', ')');
            skip();
        }
        expect('{');
        skip();
        // Only the first root field is read; any further root fields in the operation are ignored
        // instead of each being run as GraphQL does.
        root = name();
        skip();
        if (at('(')) {
            p++;
            skip();
            while (!at(')')) {
                String n = name();
                skip();
                expect(':');
                skip();
                args.put(n, value());
                skip();
            }
            p++;
            skip();
        }
        selection = at('{') ? selSet() : new ArrayList<>();
    }

    static Gql parse(String text, Map<String, Object> vars) {
        if (text == null) throw new SyntaxError("Syntax Error: no query");
        return new Gql(text, vars == null ? new LinkedHashMap<>() : vars);
    }

    /** Keeps only the selected fields of a reply value (maps and lists of maps), in selection order. */
    static Object project(Object v, List<Sel> sels) {
        if (sels == null || sels.isEmpty() || v == null) return v;
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(project(o, sels));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            // A selected field missing from the reply map comes back as null here, where a GraphQL
            // server would reject the query for asking for an unknown field.
            for (Sel sel : sels) out.put(sel.name, project(((Map<?, ?>) v).get(sel.name), sel.sub));
            return out;
        }
        return v;
    }

    private List<Sel> selSet() {
        expect('{');
        List<Sel> out = new ArrayList<>();
        skip();
        while (!at('}')) {
            String n = name();
            skip();
            // Arguments on nested fields are dropped. An alias (alias: field) or a fragment
            // spread, both valid GraphQL, fails at the next name() as a syntax error.
            if (at('(')) { skipBalanced('(', ')'); skip(); }
            out.add(new Sel(n, at('{') ? selSet() : new ArrayList<>()));
            skip();
        }
        p++;
        return out;
    }

    private Object value() {
        if (p >= s.length()) throw new SyntaxError("Syntax Error: Unexpected <EOF>");
        char c = s.charAt(p);
        if (c == '$') { p++; return vars.get(name()); }
        if (c == '"') return string();
        if (c == '-' || Character.isDigit(c)) {
            int b = p++;
            boolean real = false;
            while (p < s.length() && ("0123456789.eE+-".indexOf(s.charAt(p)) >= 0)) {
                if ("eE.".indexOf(s.charAt(p)) >= 0) real = true;
                p++;
            }
            String num = s.substring(b, p);
            if (real) return Double.parseDouble(num);
            long l = Long.parseLong(num);
            return (l == (int) l) ? (Object) (int) l : (Object) l;
        }
        if (c == '[') {
            p++;
            List<Object> l = new ArrayList<>();
            skip();
            while (!at(']')) { l.add(value()); skip(); }
            p++;
            return l;
        }
        if (c == '{') {
            p++;
            Map<String, Object> m = new LinkedHashMap<>();
            skip();
            while (!at('}')) {
                String n = name();
                skip();
                expect(':');
                skip();
                m.put(n, value());
                skip();
            }
            p++;
            return m;
        }
        String n = name();
        switch (n) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            case "null": return null;
            default: return n; // enum value
        }
    }

    private String string() {
        StringBuilder b = new StringBuilder();
        p++;
        while (true) {
            if (p >= s.length()) throw new SyntaxError("Syntax Error: Unterminated string.");
            char c = s.charAt(p++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(p++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(p, p + 4), 16)); p += 4; break;
                default: b.append(e);
            }
        }
    }

    private boolean peekName() {
        return p < s.length() && (Character.isLetter(s.charAt(p)) || s.charAt(p) == '_');
    }

    private String name() {
        if (!peekName()) throw new SyntaxError("Syntax Error: Expected Name, found " + (p < s.length() ? "\"" + s.charAt(p) + "\"" : "<EOF>"));
        int b = p;
        while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || s.charAt(p) == '_')) p++;
        return s.substring(b, p);
    }

    private boolean at(char c) {
        if (p >= s.length()) throw new SyntaxError("Syntax Error: Unexpected <EOF>");
        return s.charAt(p) == c;
    }

    private void expect(char c) {
        if (!at(c)) throw new SyntaxError("Syntax Error: Expected \"" + c + "\", found \"" + s.charAt(p) + "\"");
        p++;
    }

    private void skipBalanced(char open, char close) {
        int depth = 0;
        do {
            if (p >= s.length()) throw new SyntaxError("Syntax Error: Unexpected <EOF>");
            char c = s.charAt(p++);
            if (c == '"') { p--; string(); continue; }
            if (c == open) depth++;
            else if (c == close) depth--;
        } while (depth > 0);
    }

    /** Whitespace, commas (insignificant in GraphQL) and # comments. */
    private void skip() {
        while (p < s.length()) {
            char c = s.charAt(p);
            if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') p++;
            else if (c == '#') { while (p < s.length() && s.charAt(p) != '\n') p++; }
            else break;
        }
    }
}
