/*
 * Binds a layout whose root is itself the RecyclerView, so no child lookup is needed. The holder's
 * rootView and recyclerView fields refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.app.R;

public final class RecyclerViewBinding2 {
    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private RecyclerViewBinding2(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRootView() {
        return rootView;
    }

    public static RecyclerViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the RecyclerView root. Attaching, when requested,
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.include_recycler_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only explicit check is for a null root, reported as NullPointerException with the
     * message rootView. A root of any other type fails the cast below with ClassCastException.
     */
    public static RecyclerViewBinding2 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView recyclerView = (RecyclerView)rootView;

        // Both constructor arguments are the same object.
        return new RecyclerViewBinding2((RecyclerView)rootView, recyclerView);
    }
}
