package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvavan.app.R;

/**
 * A view binding for the {@code R.layout.detail_rows} layout file,
 * which provides access to all views with IDs inside.
 *
 */
public final class DetailRowsBinding {
	private final RelativeLayout rootView;

	/**
	 * The view which represents the {@code item_header} tag of the layout.
	 */
	public final RelativeLayout headerLayout;

	/**
	 * The root view itself.
	 */
	public final RelativeLayout contentLayout;

	/**
	 * The view which represents the {@code first_val} tag of the layout.
	 */
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;
	public final TextView fourthText;
	public final TextView fifthText;
	public final TextView sixthText;
	public final TextView seventhText;

	private DetailRowsBinding(
			RelativeLayout rootView,
			RelativeLayout headerLayout,
			RelativeLayout contentLayout,
			TextView firstText,
			TextView secondText,
			TextView thirdText,
			TextView fourthText,
			TextView fifthText,
			TextView sixthText,
			TextView seventhText) {
		this.rootView = rootView;
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
		this.sixthText = sixthText;
		this.seventhText = seventhText;
	}

	/**
	 * Inflates a new view hierarchy from the specified XML resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.DetailRowsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static app.databinding.DetailRowsBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The view is inflated with attachToParent false and added separately, so the layout
		// parameters come from parent while the binding decides on attaching. parent must be
		// non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.detail_rows, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static DetailRowsBinding bind(View root) {
		// The lookups run in a fixed order and stop at the first missing view. The exception names
		// only that one, even if later views are missing too.
		int id;
		missingId: {
			id = R.id.item_header;
			RelativeLayout headerLayout = (RelativeLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.item_header);
			if (headerLayout == null) {
				break missingId;
			}

			// The root must be a RelativeLayout. It is passed as both rootView and contentLayout,
			// so those two fields always refer to the same view.
			RelativeLayout rootLayout = (RelativeLayout) root;

			id = R.id.first_val;
			TextView firstText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.first_val);
			if (firstText == null) {
				break missingId;
			}

			id = R.id.second_val;
			TextView secondText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.second_val);
			if (secondText == null) {
				break missingId;
			}

			id = R.id.third_val;
			TextView thirdText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.third_val);
			if (thirdText == null) {
				break missingId;
			}

			id = R.id.fourth_val;
			TextView fourthText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.fourth_val);
			if (fourthText == null) {
				break missingId;
			}

			id = R.id.fifth_val;
			TextView fifthText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.fifth_val);
			if (fifthText == null) {
				break missingId;
			}

			id = R.id.sixth_val;
			TextView sixthText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.sixth_val);
			if (sixthText == null) {
				break missingId;
			}

			id = R.id.seventh_val;
			TextView seventhText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.seventh_val);
			if (seventhText == null) {
				break missingId;
			}

			// The root is passed twice on purpose: once as rootView and once as contentLayout.
			return new DetailRowsBinding(rootLayout, headerLayout, rootLayout,
					firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public RelativeLayout getRootView() {
		return rootView;
	}

}
