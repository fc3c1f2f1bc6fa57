/*
 * Base TextWatcher that debounces edits: each change cancels the pending message and posts the
 * trimmed text again, so subclasses get only the last value through onDebouncedTextChanged.
 */
package com.zaldevel.agmnexus.ui.region;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Delivers the trimmed text 100 ms after the last change.
 */
public abstract class TextWatcherImpl implements TextWatcher {

    /**
     * Bound to the main looper, so the callback always runs on the UI thread; messages other than
     * 153 are ignored.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 153:
                    onDebouncedTextChanged(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Dropping the pending message first means typing "a" then "b" 50 ms apart yields one
        // callback with "ab".
        handler.removeMessages(153);
        Message message = handler.obtainMessage(153, editable.toString().trim());
        handler.sendMessageDelayed(message, 100);
    }

    /**
     * Empty by default; subclasses override it to react to the settled text.
     */
    public void onDebouncedTextChanged(String kw) {

    }

}
