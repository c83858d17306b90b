/*
 * Inflates or binds the coordinator_list layout and hands out typed references to its root,
 * progress bar and recycler view. Both inflate overloads end in bind. bind casts the root and
 * looks up each required child by ID through ViewFinder. It then either returns a binding whose
 * non-null fields are all filled or throws a NullPointerException that names the first missing ID.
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

import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to coordinator's with a single recycler view contained views.
 */
public final class CoordinatorListBinding2 {
    private final CoordinatorLayout rootView;

    /**
     * Same instance as rootView, because bind passes the one cast root for both, so getRoot() and
     * contentLayout are interchangeable.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private CoordinatorListBinding2(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout contentLayout,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoordinatorListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout parameters without adding
     * the view. The view is added afterwards only when attachToParent is true, and that path needs
     * a non-null parent.
     */
    @NonNull
    public static CoordinatorListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.coordinator_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorListBinding2 bind(@NonNull View rootView) {
        int id;
        // A failed lookup sets id and breaks out of this labelled block, which skips the return
        // and falls through to the throw. Checking stops at the first missing view, so
        // progressCoordinator is reported even when both views are absent.
        missingId: {
            // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails
            // with ClassCastException rather than the missing-ID error.
            @NonNull CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

            @NonNull ProgressBar progressBar =
                    (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressCoordinator);
            if (progressBar == null) {
                id = R.id.progressCoordinator;
                break missingId;
            }

            @NonNull RecyclerView recyclerView =
                    (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recyclerViewCoordinator);
            if (recyclerView == null) {
                id = R.id.recyclerViewCoordinator;
                break missingId;
            }

            return new CoordinatorListBinding2(contentLayout, contentLayout, progressBar,
                    recyclerView);
        }
        // getResourceName gives the full name in the form package:id/entry, so the message names
        // the view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
