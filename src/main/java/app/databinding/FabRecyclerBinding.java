/*
 * Binds a layout that holds a floating action button and a RecyclerView under a ConstraintLayout
 * root. inflate creates the root, optionally attaches it, and then calls bind. bind finds both
 * children by id and returns a holder, or throws NullPointerException naming whichever child was
 * missing first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvavan.app.R;

public final class FabRecyclerBinding {
    private final ConstraintLayout rootView;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    private FabRecyclerBinding(ConstraintLayout rootView, FloatingActionButton fab,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists here, so callers always pass a parent, which may be
     * null, and an attach flag. parent must be non-null when the flag is true.
     */
    public static FabRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_fab_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FabRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            // fab is checked before recyclerView, so if both are absent the message names fab.
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
            if (fab == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast only after both lookups have
            // succeeded.
            return new FabRecyclerBinding((ConstraintLayout) rootView, fab, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
