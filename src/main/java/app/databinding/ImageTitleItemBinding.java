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
public final class ImageTitleItemBinding {
	private final RelativeLayout rootView;

	/**
	 * The view which represents the {@code title_icon} tag of the layout.
	 */
	public final ImageView icon;

	/**
	 * The view which represents the {@code title_label} tag of the layout.
	 */
	public final TextView titleText;
	public final TextView subtitleText;

	private ImageTitleItemBinding(
			RelativeLayout rootView,
			ImageView icon,
			TextView titleText,
			TextView subtitleText) {
		this.rootView = rootView;
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static ImageTitleItemBinding bind(View root) {
		// The lookup order is icon, title, subtitle. The first missing id is the one named in the
		// exception.
		int id;
		missingId: {
			id = R.id.title_icon;
			ImageView icon = (ImageView) ViewBindingHelper.ViewFinder.findView(root, R.id.title_icon);
			if (icon == null) {
				break missingId;
			}

			id = R.id.title_label;
			TextView titleText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.title_label);
			if (titleText == null) {
				break missingId;
			}

			// subtitleText is bound from the plain label id, the same id that
			// SingleTextItemBinding uses.
			id = R.id.label;
			TextView subtitleText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.label);
			if (subtitleText == null) {
				break missingId;
			}

			return new ImageTitleItemBinding((RelativeLayout) root, icon, titleText, subtitleText);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
