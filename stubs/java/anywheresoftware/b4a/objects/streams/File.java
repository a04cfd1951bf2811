// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.streams.File (written from this project's callers).
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Files by folder and name. getDirAssets() is the marker "AssetsDir": such files are read through the app's
 * AssetManager (read only). The other folders are real directories of the app's context.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    private static Context ctx() { return BA.applicationContext; }

    public static String getDirAssets() { return ASSETS; }

    public static String getDirInternal() { return ctx().getFilesDir().toString(); }

    public static String getDirDefaultExternal() {
        java.io.File f = ctx().getExternalFilesDir(null);
        if (f == null) f = new java.io.File(ctx().getFilesDir(), "external");
        f.mkdirs();
        return f.toString();
    }

    public static String getDirRootExternal() {
        java.io.File f = Environment.getExternalStorageDirectory();
        if (f == null) f = new java.io.File(getDirDefaultExternal());
        f.mkdirs();
        return f.toString();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    /** The asset's name as stored: as given, else lower-cased (B4A keeps asset names lower case). */
    private static String assetName(String fileName) throws IOException {
        try {
            ctx().getAssets().open(fileName).close();
            return fileName;
        } catch (IOException e) {
            String l = fileName.toLowerCase(BA.cul);
            ctx().getAssets().open(l).close();
            return l;
        }
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try {
                assetName(fileName);
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        if (ASSETS.equals(dir)) return false;
        return new java.io.File(dir, fileName).delete();
    }

    public static long Size(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) {
            InputStream in = OpenInput(dir, fileName).getObject();
            try {
                long n = 0;
                byte[] b = new byte[8192];
                int r;
                while ((r = in.read(b)) > 0) n += r;
                return n;
            } finally {
                in.close();
            }
        }
        return new java.io.File(dir, fileName).length();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** File names in a folder; for the assets, the names at the assets root. */
    public static List ListFiles(String dir) throws IOException {
        List l = new List();
        l.Initialize();
        if (ASSETS.equals(dir)) {
            for (String s : ctx().getAssets().list("")) l.Add(s);
            return l;
        }
        String[] names = new java.io.File(dir).list();
        if (names == null) throw new FileNotFoundException(dir);
        for (String s : names) l.Add(s);
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        if (ASSETS.equals(dir)) w.setObject(ctx().getAssets().open(assetName(fileName)));
        else w.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    /** Opens a file for writing (the folders on the way are created). */
    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        if (ASSETS.equals(dir)) throw new IOException("The assets folder is read only.");
        java.io.File f = new java.io.File(dir, fileName);
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(f, append));
        return w;
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = OpenInput(dirSource, fileSource).getObject();
        OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject();
        try {
            copy(in, out);
        } finally {
            in.close();
            out.close();
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[8192];
        int r;
        while ((r = in.read(b)) > 0) out.write(b, 0, r);
    }

    public static byte[] ReadBytes(String dir, String fileName) throws IOException {
        InputStream in = OpenInput(dir, fileName).getObject();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        return new String(ReadBytes(dir, fileName), StandardCharsets.UTF_8);
    }

    /** Wraps an OutputStream (a file). */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    /** Wraps an InputStream (a file or an asset). */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public int ReadBytes(byte[] buffer, int start, int length) throws IOException { return getObject().read(buffer, start, length); }

        public void Close() throws IOException { getObject().close(); }
    }
}
