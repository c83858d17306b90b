/*
 * Binds a layout whose root is a CoordinatorLayout holding a progress bar and a RecyclerView.
 * inflate creates the tree, adds it to a parent only on request, and passes the root to bind. bind
 * casts the root and requires both children by id, throwing NullPointerException that names the
 * first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressRecyclerBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private ProgressRecyclerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is never attached and gets no layout parameters from
     * a container.
     */
    @NonNull
    public static ProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly
     * after inflating with attachToRoot false.
     */
    @NonNull
    public static ProgressRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131492908, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressRecyclerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException before any missing-view check.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = 2131297060;
            ProgressBar progressBar = app.databinding.ViewFinder.find(rootView, 2131297060);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131297074;
            RecyclerView recyclerView = app.databinding.ViewFinder.find(rootView, 2131297074);
            if (recyclerView == null) {
                break missingId;
            }

            return new ProgressRecyclerBinding((CoordinatorLayout) rootView, coordinatorLayout,
                    progressBar, recyclerView);
        }
        // id holds the progress bar's or the recycler's id, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
