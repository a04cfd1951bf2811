package ir.torrovik.arucrop;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/**
 * Opens the system's picture picker (ACTION_GET_CONTENT image/* in a chooser) for a result and raises
 * {@code <event>_pickresult(resultCode, reqCode, intent)}; parsePath turns the picked Uri into a file path.
 */
public class ARImagePicker {
    private BA ba;
    private String eventName;
    private BA.IOnActivityResult pending; // held here so the result callback lives until it is called

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        // The name is lowercased with Locale.ROOT, as ARBitmapLoader does.
        this.eventName = eventName.toLowerCase(Locale.ROOT);
    }

    public void pick(String title, final int reqCode) {
        Intent get = new Intent(Intent.ACTION_GET_CONTENT);
        get.setType("image/*");
        get.addCategory(Intent.CATEGORY_OPENABLE);
        pending = new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                IntentWrapper result = new IntentWrapper();
                // A cancelled pick can bring null data. An empty intent is passed instead, so the
                // handler always gets an initialized wrapper.
                result.setObject(data != null ? data : new Intent());
                ba.raiseEventFromDifferentThread(ARImagePicker.this, null, 0, eventName + "_pickresult", false,
                        new Object[]{resultCode, reqCode, result});
            }
        };
        ba.startActivityForResult(pending, Intent.createChooser(get, title));
    }

    /**
     * A readable file path for the picked picture: the path of a file:// Uri, the file behind a
     * content:// Uri when there is a readable one, otherwise a copy of the content in the cache folder.
     * "" when the intent holds no Uri.
     */
    public String parsePath(Intent data) throws IOException {
        Uri uri = data == null ? null : data.getData();
        // Some pickers put the Uri only in ClipData; the first item is taken.
        if (uri == null && data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0)
            uri = data.getClipData().getItemAt(0).getUri();
        if (uri == null) return "";
        // A Uri with no scheme is treated as a plain file path.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = ba.context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String p = c.getString(0);
                // A DATA path that cannot be read falls through to copying the content.
                if (p != null && new File(p).canRead()) return p;
            }
        } catch (RuntimeException e) {
            // no file column: copy the content below
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(ba.context.getContentResolver().getType(uri));
        // The extension comes from the MIME type, with jpg when it is unknown. For example,
        // image/png gives picked_<millis>.png. Each copy stays in the cache folder.
        File out = new File(ba.context.getCacheDir(), "picked_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = ARBitmapLoader.open(ba.context, uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out.getAbsolutePath();
    }
}
