/*
 * Wraps an already-inflated FrameLayout root and its single TextView, found under the detailText
 * id and exposed as textView. With no inflate method, callers must supply the root, and bind
 * throws NullPointerException naming detailText when that view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;

public final class FrameTextBinding {
    private final FrameLayout rootView;

    public final TextView textView;

    private FrameTextBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static FrameTextBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.detailText;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.detailText);
            if (textView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new FrameTextBinding((FrameLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
