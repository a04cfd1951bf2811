// Stand-in for the B4A JSON library's anywheresoftware.b4a.objects.collections.JSONParser (written from this project's callers).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

/**
 * A small recursive-descent JSON parser. Objects become Map.MyMap, arrays ArrayList, null null, true/false Boolean,
 * integers Integer (Long when out of int range), other numbers Double.
 */
public class JSONParser {
    private String s;
    private int pos;

    public void Initialize(String text) {
        s = text;
        pos = 0;
    }

    public Map NextObject() {
        skipWs();
        if (peek() != '{') throw error("expected an object");
        Map m = new Map();
        m.setObject(parseObject());
        return m;
    }

    private RuntimeException error(String what) {
        return new RuntimeException("JSON: " + what + " at position " + pos);
    }

    private char peek() { return pos < s.length() ? s.charAt(pos) : '\0'; }

    private void skipWs() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
    }

    private void expect(char c) {
        skipWs();
        if (peek() != c) throw error("expected '" + c + "'");
        pos++;
    }

    private Object value() {
        skipWs();
        char c = peek();
        switch (c) {
            case '{': return parseObject();
            case '[': return parseArray();
            case '"': return parseString();
            case 't': word("true"); return Boolean.TRUE;
            case 'f': word("false"); return Boolean.FALSE;
            case 'n': word("null"); return null;
            default:
                if (c == '-' || (c >= '0' && c <= '9')) return parseNumber();
                throw error("unexpected character '" + c + "'");
        }
    }

    private void word(String w) {
        if (!s.startsWith(w, pos)) throw error("expected " + w);
        pos += w.length();
    }

    private Map.MyMap parseObject() {
        expect('{');
        Map.MyMap m = new Map.MyMap();
        skipWs();
        if (peek() == '}') { pos++; return m; }
        while (true) {
            skipWs();
            // Keys must be double-quoted here, so any other key fails with "expected a key"; B4A's
            // parser is built on Android's org.json tokener, which also reads single-quoted and
            // unquoted names.
            if (peek() != '"') throw error("expected a key");
            String k = parseString();
            expect(':');
            m.put(k, value());
            skipWs();
            char c = peek();
            pos++;
            if (c == '}') return m;
            if (c != ',') throw error("expected ',' or '}'");
        }
    }

    private ArrayList<Object> parseArray() {
        expect('[');
        ArrayList<Object> l = new ArrayList<Object>();
        skipWs();
        if (peek() == ']') { pos++; return l; }
        while (true) {
            l.add(value());
            skipWs();
            char c = peek();
            pos++;
            if (c == ']') return l;
            if (c != ',') throw error("expected ',' or ']'");
        }
    }

    private String parseString() {
        pos++; // opening quote
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (pos >= s.length()) throw error("unterminated string");
            char c = s.charAt(pos++);
            if (c == '"') return sb.toString();
            if (c != '\\') { sb.append(c); continue; }
            char e = s.charAt(pos++);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u': sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16)); pos += 4; break;
                default: sb.append(e);
            }
        }
    }

    private Object parseNumber() {
        int start = pos;
        boolean integral = true;
        if (peek() == '-') pos++;
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (c >= '0' && c <= '9') pos++;
            else if (c == '.' || c == 'e' || c == 'E' || c == '+' || c == '-') { integral = false; pos++; }
            else break;
        }
        String n = s.substring(start, pos);
        if (integral) {
            long v = Long.parseLong(n);
            if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) return (int) v;
            return v;
        }
        return Double.parseDouble(n);
    }
}
