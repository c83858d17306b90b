package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.app.R;

/**
 * A view binding for the {@code R.layout.coordinator_list} layout file,
 * which provides access to all views with IDs inside.
 *
 */
public final class CoordinatorListBinding {
	private final CoordinatorLayout rootView;

	/**
	 * The root view itself.
	 */
	public final CoordinatorLayout rootLayout;

	/**
	 * The view which represents the {@code progress_bar} tag of the layout.
	 */
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;

	private CoordinatorListBinding(
			CoordinatorLayout rootView,
			CoordinatorLayout rootLayout,
			ProgressBar progressBar,
			RecyclerView recyclerView) {
		this.rootView = rootView;
		this.rootLayout = rootLayout;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.CoordinatorListBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.CoordinatorListBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.coordinator_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static app.databinding.CoordinatorListBinding bind(View root) {
		int id;
		missingId: {
			// The root is cast to CoordinatorLayout before any lookup, so a wrong root type fails
			// before a missing view could be reported.
			CoordinatorLayout rootLayout = (CoordinatorLayout) root;

			id = R.id.progress_bar;
			ProgressBar progressBar = (ProgressBar) ViewBindingHelper.ViewFinder.findView(root, R.id.progress_bar);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.recycler_events;
			RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.ViewFinder.findView(root, R.id.recycler_events);
			if (recyclerView == null) {
				break missingId;
			}

			// The root is passed as both rootView and rootLayout, so getRootView and rootLayout
			// return the same object.
			return new app.databinding.CoordinatorListBinding((CoordinatorLayout) root, rootLayout, progressBar,
					recyclerView);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The root view of this binding.
	 */
	public CoordinatorLayout getRootView() {
		return rootView;
	}

}
