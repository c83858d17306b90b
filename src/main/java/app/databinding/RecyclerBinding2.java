/*
 * Binds the recycler_list layout, whose root is a RelativeLayout wrapping a BaseRecyclerView.
 * inflate creates the tree and hands it to bind, which finds the recycler by R.id.list_wrapper and
 * stores it together with the cast root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

/**
 * View binding giving access to recycler view's contained views.
 */
public final class RecyclerBinding2 {
    /**
     * The root is the layout that wraps the recycler.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final BaseRecyclerView recyclerView;

    private RecyclerBinding2(@NonNull RelativeLayout rootView, @NonNull BaseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the view itself when attachToParent is true, which
     * needs a non-null parent.
     */
    @NonNull
    public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        @NonNull View view = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerBinding2 bind(@NonNull View rootView) {
        // A null root fails fast here with a NullPointerException whose message is just the word
        // rootView, before any cast or lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Uses the platform findViewById rather than ViewFinder, which matches the root itself or
        // any descendant carrying R.id.list_wrapper.
        @NonNull BaseRecyclerView recyclerView = rootView.findViewById(R.id.list_wrapper);

        // The RelativeLayout cast throws ClassCastException for a root of any other type.
        return new RecyclerBinding2((RelativeLayout) rootView, recyclerView);
    }
}
