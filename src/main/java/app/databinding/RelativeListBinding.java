/*
 * Binds a list layout with a RelativeLayout root that contains an included sub-layout and a
 * BaseRecyclerView. bind finds the include's root by the innerBinding id and delegates to
 * PlainRelativeBinding.bind for its children. It then looks up the list by the listRecycler id and
 * throws NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

public final class RelativeListBinding {
    private final RelativeLayout rootView;

    /**
     * Nested holder built from the included sub-layout's root, not a raw view.
     */
    public final PlainRelativeBinding innerBinding;

    public final BaseRecyclerView recyclerView;

    private RelativeListBinding(RelativeLayout rootView, PlainRelativeBinding innerBinding,
            BaseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.innerBinding = innerBinding;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static RelativeListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_podcast_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelativeListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.innerBinding;
            View innerBinding = ViewBindings.findChildViewById(rootView, R.id.innerBinding);
            if (innerBinding == null) {
                break missingId;
            }
            // The nested bind runs before the recycler lookup. If it throws, that exception
            // propagates and the recycler is never checked.
            PlainRelativeBinding innerBinding1 = PlainRelativeBinding.bind(innerBinding);

            id = R.id.listRecycler;
            BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.listRecycler);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast after both parts were resolved.
            return new RelativeListBinding((RelativeLayout) rootView, innerBinding1, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
