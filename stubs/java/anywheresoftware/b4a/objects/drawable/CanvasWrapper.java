// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.drawable.CanvasWrapper (written from this project's callers).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

/** Only its BitmapWrapper is used by the project. */
public class CanvasWrapper {
    /** Wraps an android.graphics.Bitmap loaded from a file (File.getDirAssets() reads the assets). */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void Initialize(String dir, String fileName) throws Exception {
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new RuntimeException("Not a bitmap: " + File.Combine(dir, fileName));
                setObject(b);
            } finally {
                in.close();
            }
        }

        public void Initialize2(InputStream in) {
            setObject(BitmapFactory.decodeStream(in));
        }

        /** Loads a down-sampled bitmap that is at least about maxWidth x maxHeight. */
        public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            InputStream in = File.OpenInput(dir, fileName).getObject();
            try { BitmapFactory.decodeStream(in, null, o); } finally { in.close(); }
            int sample = 1;
            while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight) sample *= 2;
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = sample;
            in = File.OpenInput(dir, fileName).getObject();
            try {
                Bitmap b = BitmapFactory.decodeStream(in, null, o2);
                if (b == null) throw new RuntimeException("Not a bitmap: " + File.Combine(dir, fileName));
                setObject(b);
            } finally {
                in.close();
            }
        }

        public int getWidth() { return getObject().getWidth(); }

        public int getHeight() { return getObject().getHeight(); }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) throws Exception {
            getObject().compress(format, quality, out);
            out.flush();
        }
    }
}
