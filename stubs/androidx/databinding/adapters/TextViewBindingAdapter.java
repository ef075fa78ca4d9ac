/*
 * Stand-in for the AndroidX data-binding runtime (not served): hands a text view's changes to a
 * binding's AfterTextChanged listener.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /**
     * Each call adds one more watcher, unlike the library, which removes the watcher it set before
     * and also takes before and on-change listeners.
     */
    public static void setTextWatcher(TextView view, final AfterTextChanged after) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                after.afterTextChanged(s);
            }
        });
    }
}
