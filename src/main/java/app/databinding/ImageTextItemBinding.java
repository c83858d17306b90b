package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvavan.app.R;

/**
 * A view binding for an item layout,
 * which provides access to all views with IDs inside.
 * 
 */
public final class ImageTextItemBinding {
	private final RelativeLayout rootView;

	/**
	 * The view which represents the {@code image_container} tag of the layout.
	 */
	public final ImageView icon;

	/**
	 * The view which represents the {@code text_container} tag of the layout.
	 */
	public final TextView label;

	private ImageTextItemBinding(
			RelativeLayout rootView,
			ImageView icon,
			TextView label) {
		this.rootView = rootView;
		this.icon = icon;
		this.label = label;
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static ImageTextItemBinding bind(View root) {
		// The order is icon, then label. The first view that is not found decides which id the
		// exception reports.
		int id;
		missingId: {
			id = R.id.image_container;
			ImageView icon = (ImageView) ViewBindingHelper.ViewFinder.findView(root, R.id.image_container);
			if (icon == null) {
				break missingId;
			}

			id = R.id.text_container;
			TextView label = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.text_container);
			if (label == null) {
				break missingId;
			}

			// The root is cast unchecked, so the item layout must have a RelativeLayout root.
			return new ImageTextItemBinding((RelativeLayout) root, icon, label);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
