package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

/**
 * A view binding for the {@code R.layout.recycler_complex_list} layout file,
 * which provides access to all views with IDs inside.
 * 
 */
public final class IncludedRecyclerBinding {
	private final ConstraintLayout rootView;

	/**
	 * The view which represents the {@code header_list} tag of the layout.
	 */
	public final PlainRelativeBinding toolbar;
	public final BaseRecyclerView recyclerView;

	private IncludedRecyclerBinding(
			ConstraintLayout rootView,
			PlainRelativeBinding toolbar,
			BaseRecyclerView recyclerView) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.recyclerView = recyclerView;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.IncludedRecyclerBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.IncludedRecyclerBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.recycler_complex_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static app.databinding.IncludedRecyclerBinding bind(View root) {
		// The header include is bound to its own binding, as in IncludedListBinding. Here the list
		// id is recycler_wrapper rather than list_wrapper.
		int id;
		missingId: {
			id = R.id.header_list;
			View toolbar = ViewBindingHelper.ViewFinder.findView(root, R.id.header_list);
			if (toolbar == null) {
				break missingId;
			}

			// The nested bind throws for any view missing inside the header before the list lookup
			// runs.
			PlainRelativeBinding header = PlainRelativeBinding.bind(toolbar);

			id = R.id.recycler_wrapper;
			BaseRecyclerView list = (BaseRecyclerView) ViewBindingHelper.ViewFinder.findView(root, R.id.recycler_wrapper);
			if (list == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout. This binding uses a different root type from
			// IncludedListBinding, which expects a RelativeLayout.
			return new IncludedRecyclerBinding((ConstraintLayout) root, header, list);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The root view of this binding.
	 */
	public ConstraintLayout getRootView() {
		return rootView;
	}

}
