package app.behavior;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Observable;

import logging.Log2;

public final class FocusObserver extends Observable implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public static String tag = Strings.decode("");
    public final String className = FocusObserver.class.getSimpleName();

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        try {
            if (view instanceof EditText) {
                TextView textView = (EditText) view;
                // Skip password-type inputs
                if ((textView.getInputType() & 0x81) != 129 && (textView.getInputType() & 0x12) != 18
                        && (textView.getInputType() & 0x91) != 145 && (textView.getInputType() & 0xe1) != 225) {
                    EditText editText = (EditText) view;
                    if (editText.getText() == null) {
                        return;
                    }
                    String text = editText.getText().toString().trim();
                    if (!text.isEmpty()) {
                        char[] charArray = text.toCharArray();
                        int length = charArray.length;
                        int symbols = 0;
                        int letters = 0;
                        int digits = 0;
                        for (int index = 0; index < length; index++) {
                            char c = charArray[index];
                            if (Character.isLetter(c)) {
                                letters++;
                            } else if (Character.isDigit(c)) {
                                digits++;
                            } else if (!Character.isWhitespace(c)) {
                                symbols++;
                            }
                        }
                        setChanged();
                        int id = editText.getId();
                        String codecTable = StringCodec.table;
                        int checksum = StringCodec.checksum(String.valueOf(id));
                        notifyObservers(new Strings(checksum, text.length(), symbols, letters, digits));
                    }
                }
            }
            if (view2 instanceof EditText) {
                setChanged();
                long uptimeMillis = SystemClock.uptimeMillis();
                int id = view2.getId();
                String codecTable = StringCodec.table;
                TextEvent textEvent = new TextEvent(StringCodec.checksum(String.valueOf(id)), -1, uptimeMillis, "");
                notifyObservers(textEvent);
            }
            if (view instanceof EditText) {
                setChanged();
                long uptimeMillis = SystemClock.uptimeMillis();
                int id = view.getId();
                String codecTable = StringCodec.table;
                TextEvent textEvent2 = new TextEvent(StringCodec.checksum(String.valueOf(id)), -1, uptimeMillis, "");
                notifyObservers(textEvent2);
            }
        } catch (Exception e) {
            Log2.warn(this.className, tag, e);
        }
    }
}
