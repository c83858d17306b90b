/*
 * Binds a LinearLayout root holding a progress bar and a BaseRecyclerView. inflate inflates the
 * layout, attaches it to parent only on request, and passes the root to bind, which requires both
 * children and throws NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvavan.app.base.BaseRecyclerView;

public final class ProgressRecyclerLinearBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BaseRecyclerView recyclerView;

    private ProgressRecyclerLinearBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull BaseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate variant here; parent must be non-null when attachToParent is true, or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ProgressRecyclerLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493025, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The progress bar is checked first, so when both children are missing the message names the
     * progress bar.
     */
    @NonNull
    public static ProgressRecyclerLinearBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131297035;
            ProgressBar progressBar = app.databinding.ViewFinder.find(rootView, 2131297035);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131297121;
            BaseRecyclerView recyclerView = app.databinding.ViewFinder.find(rootView, 2131297121);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for any other type, and
            // this happens only after both lookups pass.
            return new ProgressRecyclerLinearBinding((LinearLayout) rootView, progressBar,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
