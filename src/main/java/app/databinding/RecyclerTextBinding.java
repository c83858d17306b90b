/*
 * Binds an already inflated view holding a recycler view and a text view. bind finds both by ID
 * through ViewFinder and returns them with the root cast to ConstraintLayout. bind is the only
 * factory here, so callers inflate the layout themselves and pass in its root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to recycler and text fields' contained views.
 */
public final class RecyclerTextBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    private RecyclerTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static RecyclerTextBinding bind(@NonNull View rootView) {
        int id;
        // The recycler is checked first, so if both views are missing the message names
        // recyclerViewRecycler. Any null lookup breaks here and goes to the throw.
        missingId: {
            @NonNull RecyclerView recyclerView =
                    (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.recyclerViewRecycler);
            if (recyclerView == null) {
                id = R.id.recyclerViewRecycler;
                break missingId;
            }

            @NonNull TextView emptyText =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textRecyclerEmpty);
            if (emptyText == null) {
                id = R.id.textRecyclerEmpty;
                break missingId;
            }

            // The root is cast only after both lookups pass, so a missing child is reported before
            // a wrong root type could raise ClassCastException.
            return new RecyclerTextBinding((ConstraintLayout) rootView, recyclerView, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
