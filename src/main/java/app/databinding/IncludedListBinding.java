package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyvavan.app.R;
import com.cyvavan.app.base.BaseRecyclerView;

/**
 * A view binding for the {@code R.layout.complex_list} layout file,
 * which provides access to all views with IDs inside.
 * 
 */
public final class IncludedListBinding {
	private final RelativeLayout rootView;

	/**
	 * The view which represents the {@code header_list} tag of the layout.
	 */
	public final PlainRelativeBinding toolbar;
	public final View contentView;
	public final BaseRecyclerView recyclerView;

	private IncludedListBinding(
			RelativeLayout rootView,
			PlainRelativeBinding toolbar,
			View contentView,
			BaseRecyclerView recyclerView) {
		this.rootView = rootView;
		this.toolbar = toolbar;
		this.contentView = contentView;
		this.recyclerView = recyclerView;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.IncludedListBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// parent is used only to build layout parameters. Adding the view is left to the
		// attachToParent branch below.
		View root = inflater.inflate(R.layout.complex_list,
				parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static app.databinding.IncludedListBinding bind(View root) {
		// The included header is found first and then bound as its own binding, so a header
		// missing one of its inner views fails inside PlainRelativeBinding.bind.
		int id;
		missingId: {
			id = R.id.header_list;
			View toolbar = ViewBindingHelper.ViewFinder.findView(root, R.id.header_list);
			if (toolbar == null) {
				break missingId;
			}

			// The nested bind throws for the header's own views before the later lookups run. The
			// error then names an id from the header layout.
			PlainRelativeBinding header = PlainRelativeBinding.bind(toolbar);

			// contentView is kept as a plain View, so any view type under this id is accepted.
			id = R.id.no_content_list_view;
			View contentView = ViewBindingHelper.ViewFinder.findView(root, R.id.no_content_list_view);
			if (contentView == null) {
				break missingId;
			}

			id = R.id.list_wrapper;
			BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindingHelper.ViewFinder.findView(root, R.id.list_wrapper);
			if (recyclerView == null) {
				break missingId;
			}

			return new IncludedListBinding((RelativeLayout) root, header, contentView, recyclerView);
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
