/*
 * Binds a ScrollView layout that holds two buttons and a RecyclerView. Only the three-argument
 * inflate exists; it inflates the layout, attaches it to parent when asked, and calls bind. bind
 * requires all three children and throws NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTwoButtonBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both Button parameters share a type, so their order must match the lookup order in bind.
     */
    private ScrollTwoButtonBinding(@NonNull ScrollView rootView, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added with addView
     * after inflating with attachToRoot false.
     */
    @NonNull
    public static ScrollTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493027, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order is first button, second button, then recycler. For example, if only the second
     * button is missing, the message names it and the recycler is never looked up.
     */
    @NonNull
    public static ScrollTwoButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131296461;
            Button firstButton = app.databinding.ViewFinder.find(rootView, 2131296461);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296479;
            Button secondButton = app.databinding.ViewFinder.find(rootView, 2131296479);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131297129;
            RecyclerView recyclerView = app.databinding.ViewFinder.find(rootView, 2131297129);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root to ScrollView throws ClassCastException for any other type, and
            // this happens only after all three lookups pass.
            return new ScrollTwoButtonBinding((ScrollView) rootView, firstButton, secondButton,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
