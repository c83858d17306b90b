/*
 * Wraps an already-inflated FrameLayout root and its single ImageView, found by the imageView id.
 * There is no inflate here, so callers inflate the layout themselves and pass its root to bind,
 * which throws NullPointerException if the image view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;

public final class FrameImageBinding {
    private final FrameLayout rootView;

    public final ImageView imageView;

    private FrameImageBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    public static FrameImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException.
            return new FrameImageBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
