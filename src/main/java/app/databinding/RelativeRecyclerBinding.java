/*
 * Binds a layout with a RelativeLayout root that holds a header include, a footer include, a
 * divider view and a BaseRecyclerView. Each include is found by id and handed to its own binding
 * class's bind, so the holder exposes nested holders rather than raw views. Lookups run in the
 * order header, footer, divider, recycler. The first missing id aborts with NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

public final class RelativeRecyclerBinding {
    private final RelativeLayout rootView;

    /**
     * Nested holder for the header include, built by RelativeTextPairBinding.bind.
     */
    public final RelativeTextPairBinding headerBinding;

    /**
     * Nested holder for the footer include, built by EmptyRelativeBinding.bind.
     */
    public final EmptyRelativeBinding footerBinding;

    public final View divider;

    public final BaseRecyclerView recyclerView;

    private RelativeRecyclerBinding(RelativeLayout rootView,
            RelativeTextPairBinding headerBinding, EmptyRelativeBinding footerBinding,
            View divider, BaseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static RelativeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_relative_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeRecyclerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.headerBinding;
            View headerBinding = ViewBindings.findChildViewById(rootView, R.id.headerBinding);
            if (headerBinding == null) {
                break missingId;
            }
            // The header's nested bind runs before the footer lookup, so any failure inside the
            // header surfaces before the footer, divider or recycler are checked.
            RelativeTextPairBinding headerBinding1 = RelativeTextPairBinding.bind(headerBinding);

            id = R.id.footerBinding;
            View footerBinding = ViewBindings.findChildViewById(rootView, R.id.footerBinding);
            if (footerBinding == null) {
                break missingId;
            }
            EmptyRelativeBinding footerBinding1 = EmptyRelativeBinding.bind(footerBinding);

            // divider is typed as a plain View, so a view of any class under this id satisfies the
            // lookup.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            // The recycler is found by the relativeRecycler id. It must be a BaseRecyclerView, or
            // the typed assignment throws ClassCastException.
            id = R.id.relativeRecycler;
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.relativeRecycler);
            if (recyclerView == null) {
                break missingId;
            }

            // The RelativeLayout cast happens after every nested bind and lookup has succeeded.
            return new RelativeRecyclerBinding((RelativeLayout) rootView, headerBinding1, footerBinding1, divider, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
