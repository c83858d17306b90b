package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvavan.app.R;

/**
 * A view binding for the {@code R.layout.card_form} layout file,
 * which provides access to all views with IDs inside.
 *
 */
public final class CardFormBinding {
	private final LinearLayout rootView;
	public final CardView cardView;
	public final TextInputEditText inputEdit;
	public final TextInputLayout inputLayout;
	public final RecyclerView recyclerView;

	private CardFormBinding(
			LinearLayout rootView,
			CardView cardView,
			TextInputEditText inputEdit,
			TextInputLayout inputLayout,
			RecyclerView recyclerView) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.inputEdit = inputEdit;
		this.inputLayout = inputLayout;
		this.recyclerView = recyclerView;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static CardFormBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.card_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static CardFormBinding bind(View root) {
		// Four required lookups run in order. The root itself is cast only after all four succeed,
		// so a missing view is reported before a wrong root type.
		int id;
		missingId: {
			id = R.id.card_view;
			// The cast needs the androidx CardView. A different card class under card_view throws
			// a ClassCastException.
			CardView cardView = (CardView) ViewBindingHelper.ViewFinder.findView(root, R.id.card_view);
			if (cardView == null) {
				break missingId;
			}

			id = R.id.edit_input;
			TextInputEditText inputEdit = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_input);
			if (inputEdit == null) {
				break missingId;
			}

			id = R.id.layout_input;
			TextInputLayout inputLayout = (TextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_input);
			if (inputLayout == null) {
				break missingId;
			}

			id = R.id.recycler_numbers;
			RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.ViewFinder.findView(root, R.id.recycler_numbers);
			if (recyclerView == null) {
				break missingId;
			}

			return new CardFormBinding((LinearLayout) root, cardView, inputEdit, inputLayout,
					recyclerView);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The root view of this binding.
	 */
	public LinearLayout getRootView() {
		return rootView;
	}

}
