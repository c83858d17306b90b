package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

/**
 * A view binding for the {@code R.layout.main_content} layout file,
 * which provides access to all views with IDs inside.
 * 
 */
public final class MainContentBinding {
	private final RelativeLayout rootView;

	/**
	 * The view which represents the {@code left_frame} tag of the layout.
	 */
	public final FrameLayout leftFrame;
	public final FrameLayout rightFrame;
	public final RelativeLayout topLayout;
	public final RelativeTextPairBinding panel;
	public final RelativeLayout bottomLayout;
	public final BaseRecyclerView recyclerView;

	private MainContentBinding(
			RelativeLayout rootView,
			FrameLayout leftFrame,
			FrameLayout rightFrame,
			RelativeLayout topLayout,
			RelativeTextPairBinding panel,
			RelativeLayout bottomLayout,
			BaseRecyclerView recyclerView) {
		this.rootView = rootView;
		this.leftFrame = leftFrame;
		this.rightFrame = rightFrame;
		this.topLayout = topLayout;
		this.panel = panel;
		this.bottomLayout = bottomLayout;
		this.recyclerView = recyclerView;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.MainContentBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.MainContentBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.main_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static app.databinding.MainContentBinding bind(View root) {
		// There are six required lookups. The first one that returns null stops binding and names
		// its id in the exception.
		int id;
		missingId: {
			id = R.id.left_frame;
			FrameLayout leftFrame = (FrameLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.left_frame);
			if (leftFrame == null) {
				break missingId;
			}

			id = R.id.right_frame;
			FrameLayout rightFrame = (FrameLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.right_frame);
			if (rightFrame == null) {
				break missingId;
			}

			// The field named topLayout is filled from the root_layout id and not from the root
			// view. It is a child found by lookup.
			id = R.id.root_layout;
			RelativeLayout topLayout = (RelativeLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.root_layout);
			if (topLayout == null) {
				break missingId;
			}

			id = R.id.text_panel;
			// text_panel is an included layout. It is found as a plain View and then bound to its
			// own binding.
			View view = ViewBindingHelper.ViewFinder.findView(root, R.id.text_panel);
			if (view == null) {
				break missingId;
			}

			// Any view missing inside the panel makes RelativeTextPairBinding.bind throw before
			// bottomLayout and recyclerView are looked up.
			RelativeTextPairBinding panel = RelativeTextPairBinding.bind(view);

			id = R.id.item_wrapper;
			RelativeLayout bottomLayout = (RelativeLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.item_wrapper);
			if (bottomLayout == null) {
				break missingId;
			}

			id = R.id.list_wrapper;
			BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindingHelper.ViewFinder.findView(root, R.id.list_wrapper);
			if (recyclerView == null) {
				break missingId;
			}

			return new MainContentBinding((RelativeLayout) root, leftFrame, rightFrame, topLayout, panel, bottomLayout, recyclerView);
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
