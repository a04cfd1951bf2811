// Stand-in for the B4A RandomAccessFile library's anywheresoftware.b4a.randomaccessfile.RandomAccessFile (written from this project's callers).
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Random access to a file. WriteB4XObject stores a record at a position: a 4-byte big-endian length n, the byte 0x01,
 * then n bytes of a typed serialization (maps come back as Map.MyMap, lists as ArrayList, numbers, strings, booleans,
 * byte arrays and null as themselves). ReadB4XObject reads such a record back.
 */
public class RandomAccessFile {
    private java.io.RandomAccessFile raf;
    public long CurrentPosition;

    public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
        java.io.File f = new java.io.File(dir, fileName);
        if (!readOnly && f.getParentFile() != null) f.getParentFile().mkdirs();
        raf = new java.io.RandomAccessFile(f, readOnly ? "r" : "rw");
        CurrentPosition = 0;
    }

    public long getSize() throws IOException { return raf.length(); }

    public void Close() throws IOException {
        if (raf != null) raf.close();
        raf = null;
    }

    /**
     * The bytes after the 0x01 marker are this stub's own tagged encoding, while the library's
     * WriteB4XObject stores B4XSerializator output, which is compressed, so a record written by
     * one cannot be read by the other.
     */
    public void WriteB4XObject(Object obj, long position) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        write(out, obj);
        out.flush();
        byte[] b = bytes.toByteArray();
        raf.seek(position);
        raf.writeInt(b.length);
        raf.write(1);
        raf.write(b);
        CurrentPosition = position + 5 + b.length;
    }

    public Object ReadB4XObject(long position) throws IOException {
        raf.seek(position);
        int n = raf.readInt();
        int marker = raf.read();
        if (marker != 1) throw new IOException("Not a B4X object record at " + position);
        byte[] b = new byte[n];
        raf.readFully(b);
        CurrentPosition = position + 5 + n;
        return read(new DataInputStream(new ByteArrayInputStream(b)));
    }

    private static final int T_NULL = 0, T_STRING = 1, T_INT = 2, T_LONG = 3, T_DOUBLE = 4, T_FLOAT = 5, T_BOOL = 6,
            T_MAP = 7, T_LIST = 8, T_BYTES = 9, T_SHORT = 10, T_BYTE = 11, T_CHAR = 12, T_ARRAY = 13;

    @SuppressWarnings("rawtypes")
    private static void write(DataOutputStream out, Object o) throws IOException {
        // Only the types below are handled here; the library's serializator also stores
        // user-defined B4X types, which make this stub throw IOException.
        if (o instanceof ObjectWrapper) o = ((ObjectWrapper) o).getObject();
        if (o == null) out.writeByte(T_NULL);
        else if (o instanceof String) { out.writeByte(T_STRING); writeString(out, (String) o); }
        else if (o instanceof Integer) { out.writeByte(T_INT); out.writeInt((Integer) o); }
        else if (o instanceof Long) { out.writeByte(T_LONG); out.writeLong((Long) o); }
        else if (o instanceof Double) { out.writeByte(T_DOUBLE); out.writeDouble((Double) o); }
        else if (o instanceof Float) { out.writeByte(T_FLOAT); out.writeFloat((Float) o); }
        else if (o instanceof Boolean) { out.writeByte(T_BOOL); out.writeBoolean((Boolean) o); }
        else if (o instanceof Short) { out.writeByte(T_SHORT); out.writeShort((Short) o); }
        else if (o instanceof Byte) { out.writeByte(T_BYTE); out.writeByte((Byte) o); }
        else if (o instanceof Character) { out.writeByte(T_CHAR); out.writeChar((Character) o); }
        else if (o instanceof byte[]) { out.writeByte(T_BYTES); out.writeInt(((byte[]) o).length); out.write((byte[]) o); }
        else if (o instanceof java.util.Map) {
            java.util.Map m = (java.util.Map) o;
            out.writeByte(T_MAP);
            out.writeInt(m.size());
            for (Object e : m.entrySet()) {
                write(out, ((java.util.Map.Entry) e).getKey());
                write(out, ((java.util.Map.Entry) e).getValue());
            }
        } else if (o instanceof java.util.List) {
            java.util.List l = (java.util.List) o;
            out.writeByte(T_LIST);
            out.writeInt(l.size());
            for (Object e : l) write(out, e);
        } else if (o instanceof Object[]) {
            Object[] a = (Object[]) o;
            out.writeByte(T_ARRAY);
            out.writeInt(a.length);
            for (Object e : a) write(out, e);
        } else throw new IOException("Type not supported by WriteB4XObject: " + o.getClass().getName());
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes("UTF-8");
        out.writeInt(b.length);
        out.write(b);
    }

    private static Object read(DataInputStream in) throws IOException {
        int t = in.readByte();
        switch (t) {
            case T_NULL: return null;
            case T_STRING: { byte[] b = new byte[in.readInt()]; in.readFully(b); return new String(b, "UTF-8"); }
            case T_INT: return in.readInt();
            case T_LONG: return in.readLong();
            case T_DOUBLE: return in.readDouble();
            case T_FLOAT: return in.readFloat();
            case T_BOOL: return in.readBoolean();
            case T_SHORT: return in.readShort();
            case T_BYTE: return in.readByte();
            case T_CHAR: return in.readChar();
            case T_BYTES: { byte[] b = new byte[in.readInt()]; in.readFully(b); return b; }
            case T_MAP: {
                int n = in.readInt();
                Map.MyMap m = new Map.MyMap();
                for (int i = 0; i < n; i++) {
                    Object k = read(in);
                    m.put(k, read(in));
                }
                return m;
            }
            case T_LIST: {
                int n = in.readInt();
                java.util.ArrayList<Object> l = new java.util.ArrayList<Object>(n);
                for (int i = 0; i < n; i++) l.add(read(in));
                return l;
            }
            case T_ARRAY: {
                Object[] a = new Object[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = read(in);
                return a;
            }
            default: throw new IOException("Unknown type tag " + t);
        }
    }
}
