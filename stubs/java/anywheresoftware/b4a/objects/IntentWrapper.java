// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.IntentWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android.content.Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String ACTION_SEND = Intent.ACTION_SEND;
    public static final String ACTION_MAIN = Intent.ACTION_MAIN;
    public static final String ACTION_GET_CONTENT = Intent.ACTION_GET_CONTENT;

    /** An empty uri means no data. */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri == null || uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void Initialize2(String uri, int flags) throws Exception {
        setObject(Intent.parseUri(uri, flags));
    }

    public String getAction() { return getObject().getAction(); }

    public void setAction(String action) { getObject().setAction(action); }

    public int getFlags() { return getObject().getFlags(); }

    public void setFlags(int flags) { getObject().setFlags(flags); }

    public void SetType(String type) {
        Intent i = getObject();
        if (i.getData() != null) i.setDataAndType(i.getData(), type);
        else i.setType(type);
    }

    /** "package/.Class" or "package/package.Class". */
    public void SetComponent(String component) {
        getObject().setComponent(ComponentName.unflattenFromString(component));
    }

    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value == null) i.putExtra(name, (String) null);
        else if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
        else if (value instanceof Integer) i.putExtra(name, (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (Long) value);
        else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else if (value instanceof Double) i.putExtra(name, (Double) value);
        else if (value instanceof Float) i.putExtra(name, (Float) value);
        else if (value instanceof Short) i.putExtra(name, (Short) value);
        else if (value instanceof Byte) i.putExtra(name, (Byte) value);
        else if (value instanceof Bundle) i.putExtra(name, (Bundle) value);
        else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
        else i.putExtra(name, String.valueOf(value));
    }

    public Object GetExtra(String name) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(name);
    }

    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(getObject(), title));
    }
}
