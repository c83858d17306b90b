package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

/**
 * View binding giving access to recycler view's contained views.
 */
public final class RecyclerBinding2 {
    /**
     * The root is the recycler itself. This layout has no children to look up.
     */
    private final BaseRecyclerView rootView;

    @NonNull
    public final BaseRecyclerView recyclerView;

    private RecyclerBinding2(@NonNull BaseRecyclerView rootView, @NonNull BaseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public BaseRecyclerView getRoot() {
        return rootView;
    }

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
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        @NonNull BaseRecyclerView recyclerView = (BaseRecyclerView) rootView;

        // Both fields hold the same view.
        return new RecyclerBinding2((BaseRecyclerView) rootView, recyclerView);
    }
}
