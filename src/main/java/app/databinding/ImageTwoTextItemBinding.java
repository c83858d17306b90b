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
public final class ImageTwoTextItemBinding {
	private final RelativeLayout rootView;

	/**
	 * The view which represents the {@code image_container} tag of the layout.
	 */
	public final ImageView icon;

	/**
	 * The view which represents the {@code title_text} tag of the layout.
	 */
	public final TextView titleText;
	public final TextView subtitleText;

	private ImageTwoTextItemBinding(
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
	public static ImageTwoTextItemBinding bind(View root) {
		// The views are checked as image, then title, then subtitle. Only the first missing one is
		// reported.
		int id;
		missingId: {
			id = R.id.image_container;
			ImageView icon = (ImageView) ViewBindingHelper.ViewFinder.findView(root, R.id.image_container);
			if (icon == null) {
				break missingId;
			}

			id = R.id.title_text;
			TextView titleText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.title_text);
			if (titleText == null) {
				break missingId;
			}

			// subtitleText is bound from the text_container id, the same id that
			// ImageTextItemBinding uses for its label.
			id = R.id.text_container;
			TextView subtitleText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.text_container);
			if (subtitleText == null) {
				break missingId;
			}

			return new ImageTwoTextItemBinding((RelativeLayout) root, icon, titleText, subtitleText);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
