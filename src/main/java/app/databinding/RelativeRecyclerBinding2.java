/*
 * Binds a RelativeLayout root holding a BaseRecyclerView, and container names the root itself. The
 * one-argument inflate forwards with no parent. The three-argument inflate inflates the layout,
 * attaches it on request and calls bind, which casts the root and requires the recycler by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvavan.app.base.BaseRecyclerView;

public final class RelativeRecyclerBinding2 {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final BaseRecyclerView recyclerView;

    private RelativeRecyclerBinding2(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull BaseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate means only the addView below attaches the root, and that call
        // needs a non-null parent.
        View root = inflater.inflate(2131492910, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeRecyclerBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            // The cast runs first, so a non-RelativeLayout root throws ClassCastException before
            // the recycler is even looked up.
            RelativeLayout container = (RelativeLayout) rootView;

            id = 2131297127;
            BaseRecyclerView recyclerView = app.databinding.ViewFinder.find(rootView, 2131297127);
            if (recyclerView == null) {
                break missingId;
            }

            return new RelativeRecyclerBinding2((RelativeLayout) rootView, container, recyclerView);
        }
        // Only the recycler can be missing, so this message always names its resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
