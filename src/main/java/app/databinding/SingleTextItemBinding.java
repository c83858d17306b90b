package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvavan.app.R;

/**
 * A view binding for an item layout,
 * which provides access to all views with IDs inside.
 * 
 */
public final class SingleTextItemBinding {
	private final FrameLayout rootView;

	/**
	 * The view which represents the {@code label} tag of the layout.
	 */
	public final TextView label;

	private SingleTextItemBinding(
			FrameLayout rootView,
			TextView label) {
		this.rootView = rootView;
		this.label = label;
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static SingleTextItemBinding bind(View root) {
		// The id of each view is recorded before its lookup, so when a lookup fails the thrown
		// message names the exact view that was missing.
		int id;
		missingId: {
			id = R.id.label;
			TextView label = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.label);
			if (label == null) {
				break missingId;
			}
			// The root is cast with no check, so a root that is not a FrameLayout fails here with
			// a ClassCastException rather than the missing-view error.
			return new SingleTextItemBinding((FrameLayout) root, label);
		}
		// This point is reached only through a break, so id always holds the id of the lookup that
		// returned null.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
