package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvavan.app.R;
import com.cyvavan.app.views.custom.SwipeRefreshLayoutWithRecyclerViewOverscroll;

/**
 * A view binding for the {@code R.layout.refresh_list} layout file,
 * which provides access to all views with IDs inside.
 * 
 */
public final class RefreshListBinding {
	private final ConstraintLayout rootView;

	/**
	 * The root view itself.
	 */
	public final ConstraintLayout paymentOverviewContainer;
	public final RecyclerView recyclerView;
	public final SwipeRefreshLayoutWithRecyclerViewOverscroll paymentsSwipeRefresh;
	public final ProgressBar progressBar;

	private RefreshListBinding(
			ConstraintLayout rootView,
			ConstraintLayout paymentOverviewContainer,
			RecyclerView recyclerView,
			SwipeRefreshLayoutWithRecyclerViewOverscroll paymentsSwipeRefresh,
			ProgressBar progressBar) {
		this.rootView = rootView;
		this.paymentOverviewContainer = paymentOverviewContainer;
		this.recyclerView = recyclerView;
		this.paymentsSwipeRefresh = paymentsSwipeRefresh;
		this.progressBar = progressBar;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static RefreshListBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.refresh_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static RefreshListBinding bind(View root) {
		// The root cast happens before any lookup. A root that is not a ConstraintLayout therefore
		// fails at once, even if all the child views are present.
		int id;
		missingId: {
			// The root is both rootView and paymentOverviewContainer, and getRootView returns the same object
			// as paymentOverviewContainer.
			ConstraintLayout paymentOverviewContainer = (ConstraintLayout) root;

			id = R.id.my_recycler_view;
			RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.ViewFinder.findView(root, R.id.my_recycler_view);
			if (recyclerView == null) {
				break missingId;
			}

			// The cast must match the custom swipe-refresh class exactly. A plain
			// SwipeRefreshLayout under this id would throw a ClassCastException, not the
			// missing-view error.
			id = R.id.refresh_collabs_all;
			SwipeRefreshLayoutWithRecyclerViewOverscroll paymentsSwipeRefresh = (SwipeRefreshLayoutWithRecyclerViewOverscroll) ViewBindingHelper.ViewFinder.findView(root, R.id.refresh_collabs_all);
			if (paymentsSwipeRefresh == null) {
				break missingId;
			}

			id = R.id.progress_bar_layout;
			ProgressBar progressBar = (ProgressBar) ViewBindingHelper.ViewFinder.findView(root, R.id.progress_bar_layout);
			if (progressBar == null) {
				break missingId;
			}

			return new RefreshListBinding(paymentOverviewContainer, paymentOverviewContainer, recyclerView, paymentsSwipeRefresh, progressBar);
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

	public ConstraintLayout getRoot() {
		return rootView;
	}

}
