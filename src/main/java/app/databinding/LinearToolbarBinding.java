/*
 * Binds a layout with a LinearLayout root that holds a MaterialToolbar and a
 * FragmentContainerView. Both inflate overloads end in bind. bind finds the two children by id and
 * throws NullPointerException naming the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.cyvavan.app.R;

public final class LinearToolbarBinding {
    private final LinearLayout rootView;

    public final FragmentContainerView fragmentContainer;

    public final MaterialToolbar toolbar;

    private LinearToolbarBinding(LinearLayout rootView, FragmentContainerView fragmentContainer,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the returned
     * root.
     */
    public static LinearToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LinearToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout root. A requested attach is then done
        // with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_linear_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            // The fragment container is checked first, so the error names it when both views are
            // missing.
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException after both
            // lookups have succeeded.
            return new LinearToolbarBinding((LinearLayout) rootView, fragmentContainer, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
