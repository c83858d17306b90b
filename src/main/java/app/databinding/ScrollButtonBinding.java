/*
 * Binds a ScrollView layout holding a content LinearLayout and an action button. Both inflate
 * variants inflate the layout, attach it on request and call bind. bind requires both children and
 * throws NullPointerException naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScrollButtonBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final Button actionButton;

    private ScrollButtonBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout contentLayout, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so nothing is attached and the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492909, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The content layout is checked first, so when both children are missing the message names the
     * content layout.
     */
    @NonNull
    public static ScrollButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131296565;
            LinearLayout contentLayout = app.databinding.ViewFinder.find(rootView, 2131296565);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131297090;
            Button actionButton = app.databinding.ViewFinder.find(rootView, 2131297090);
            if (actionButton == null) {
                break missingId;
            }

            // Casting the root to ScrollView throws ClassCastException for any other type, and
            // this happens only after both lookups pass.
            return new ScrollButtonBinding((ScrollView) rootView, contentLayout, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
