// Stand-in for the B4A runtime's anywheresoftware.b4a.objects.EditTextWrapper (written from this project's callers).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** An EditText raising _textchanged(old, new), _enterpressed and _focuschanged(hasFocus). */
public class EditTextWrapper extends TextViewWrapper<EditText> {
    public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

    @Override
    protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            EditText et = new EditText(ba.context);
            et.setSingleLine(true);
            setObject(et);
        }
        super.innerInitialize(ba, eventName, true);
        final EditText et = getObject();
        if (eventName.length() == 0) return;
        if (ba.subExists(eventName + "_textchanged")) {
            et.addTextChangedListener(new TextWatcher() {
                String old = "";
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { old = s.toString(); }
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
                }
                public void afterTextChanged(Editable s) { }
            });
        }
        if (ba.subExists(eventName + "_enterpressed")) {
            et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    ba.raiseEvent(et, eventName + "_enterpressed");
                    return false;
                }
            });
        }
        if (ba.subExists(eventName + "_focuschanged")) {
            et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    ba.raiseEvent(et, eventName + "_focuschanged", hasFocus);
                }
            });
        }
    }

    @Override
    public void setText(CharSequence text) {
        getObject().setText(text);
        getObject().setSelection(getObject().getText().length());
    }

    public void setHint(String hint) { getObject().setHint(hint); }

    public String getHint() { return String.valueOf(getObject().getHint()); }

    public void setHintColor(int color) { getObject().setHintTextColor(color); }

    public void setInputType(int type) { getObject().setInputType(type); }

    public int getInputType() { return getObject().getInputType(); }

    @Override
    public void setSingleLine(boolean singleLine) { getObject().setSingleLine(singleLine); }

    public void setForceDoneButton(boolean force) {
        getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_UNSPECIFIED);
    }

    public int getSelectionStart() { return getObject().getSelectionStart(); }
}
