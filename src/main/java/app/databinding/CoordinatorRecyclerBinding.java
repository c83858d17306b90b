/*
 * Provides typed access to the views of the coordinator_recycler layout, a CoordinatorLayout root
 * holding a progress bar and a recycler view. Callers either use one of the two inflate methods,
 * which delegate to bind, or call bind on a view they inflated themselves. bind checks both
 * children by ID and throws if either is absent.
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
 * View binding giving access to coordinator's contained views.
 */
public final class CoordinatorRecyclerBinding {
    private final CoordinatorLayout rootView;

    /**
     * Alias of rootView, since both fields hold the cast root passed in to bind.
     */
    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private CoordinatorRecyclerBinding(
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

    /**
     * Convenience form with no parent, so the root gets no parent-derived layout parameters and is
     * never attached.
     */
    @NonNull
    public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false at the inflater, and the view is attached here with addView
     * only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.coordinator_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block used as a jump target. Each null lookup records its ID and breaks here,
        // so lookups run in source order and only the first missing one is reported.
        missingId: {
            // Casting first means a root that is not a CoordinatorLayout fails with
            // ClassCastException before any child is looked up.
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

            return new CoordinatorRecyclerBinding(contentLayout, contentLayout, progressBar,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
