/*
 * Binds a LinearLayout root that holds one BaseRecyclerView. inflate inflates the layout and
 * attaches it on request, then bind requires the recycler by id and throws NullPointerException
 * naming it if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvavan.app.base.BaseRecyclerView;

public final class RecyclerContainerBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseRecyclerView recyclerView;

    private RecyclerContainerBinding(@NonNull LinearLayout rootView,
            @NonNull BaseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching happens only through addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(2131493024, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerContainerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            BaseRecyclerView recyclerView = app.databinding.ViewFinder.find(rootView, 2131297121);
            if (recyclerView == null) {
                // id is assigned only on the failure path, which satisfies Java's definite
                // assignment because this break is the only way to reach the code after the block.
                id = 2131297121;
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the root is of another
            // type.
            return new RecyclerContainerBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
