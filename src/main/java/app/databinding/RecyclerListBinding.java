package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

/**
 * A view binding for the {@code R.layout.recycler_list} layout file,
 * which provides access to all views with IDs inside.
 * 
 */
public final class RecyclerListBinding {
	private final RelativeLayout rootView;

	/**
	 * The view which represents the {@code list_wrapper} tag of the layout.
	 */
	public final BaseRecyclerView recyclerView;

	private RecyclerListBinding(
			RelativeLayout rootView,
			BaseRecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.RecyclerListBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.RecyclerListBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.recycler_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static app.databinding.RecyclerListBinding bind(View root) {
		// list_wrapper is the only required view. When it is absent, the exception names that id.
		int id;
		missingId: {
			id = R.id.list_wrapper;
			// The cast needs the view under list_wrapper to be a BaseRecyclerView. Other recycler
			// types fail with a ClassCastException.
			BaseRecyclerView list_wrapper = (BaseRecyclerView) ViewBindingHelper.ViewFinder.findView(root,R.id.list_wrapper) ;
			if (list_wrapper == null) {
				break missingId;
			}

			// The root is cast unchecked to RelativeLayout, and getRootView returns it as that
			// type.
			return new RecyclerListBinding((RelativeLayout) root, list_wrapper);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The root view of this binding.
	 */
	public RelativeLayout getRootView() {
		return rootView;
	}

}
