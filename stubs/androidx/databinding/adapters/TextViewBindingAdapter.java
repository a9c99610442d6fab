// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters, which
// no registry here serves: the one member the app's bindings call.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Always sets the text; the library skips the call when the text is unchanged.
        view.setText(text);
    }
}
