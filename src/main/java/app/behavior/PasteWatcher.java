/*
 * Classifies each text change in a field and publishes a TextEvent to Observers. Each event
 * carries the watcher's sourceId, a type code and the uptime in milliseconds. Multi-character
 * inserts are compared with the first clipboard item to tell a paste from other bulk input. When
 * ignoreInput is true, events are still sent, but with type 0.
 */
package app.behavior;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

public final class PasteWatcher extends Observable implements TextWatcher {
    public boolean pasteDetected    = false;
    public boolean clipboardMismatch = false;

    public final int     sourceId;
    public final boolean ignoreInput;
    public final Context context;

    public PasteWatcher(Context ctx, int sourceId, boolean ignoreInput) {
        this.context   = ctx;
        this.sourceId  = sourceId;
        this.ignoreInput = ignoreInput;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void afterTextChanged(Editable s) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Both flags are reset on every change, so they describe only the latest edit.
            pasteDetected = false;
            clipboardMismatch = false;

            String inserted = "";
            if (count > 0 && start >= 0) {
                // The end index is clamped to the text length. A start past the end leaves
                // inserted empty.
                try { if (start < s.length()) inserted = s.subSequence(start, Math.min(start + count, s.length())).toString(); }
                catch (Exception ignored) {}
            }

            // 1: pasted from clipboard, 2: multi-character insert not from clipboard,
            // 3: space, 4: characters replaced or removed, 5: upper-case letter
            int eventType = 0;
            // Any insert longer than one character sets exactly one of the two flags. This makes
            // -1 a placeholder that the lines below always overwrite with 1 or 2. For example,
            // pasting "abc" while the clipboard holds "abc" gives type 1, while an autocompleted
            // "abc" with "xyz" on the clipboard gives type 2.
            if (count > 1) {
                ClipboardManager cb = (ClipboardManager) context.getSystemService(Strings.decode(""));
                CharSequence clip = null;
                if (cb != null && cb.hasPrimaryClip()) {
                    ClipData data = cb.getPrimaryClip();
                    if (data != null && data.getItemCount() > 0)
                        clip = data.getItemAt(0).getText();
                }
                if (clip != null && inserted.equals(clip.toString())) pasteDetected = true;
                else clipboardMismatch = true;
                eventType = -1;
            } else if (count == 1 && " ".equals(inserted)) eventType = 3;
            else if (before >= 1) eventType = 4;
            else if (count == 1 && inserted.length() > 0 && Character.isUpperCase(inserted.charAt(0))) eventType = 5;

            if (pasteDetected)     eventType = 1;
            if (clipboardMismatch) eventType = 2;

            // Ignored fields still emit an event with a timestamp; only the type is hidden.
            int source = ignoreInput ? 0 : eventType;
            setChanged();
            notifyObservers(new TextEvent(sourceId, source, SystemClock.uptimeMillis(), ""));

        } catch (Exception ignored) {}
    }
}
