/*
 * Holds typed references to the views of an inflated phone_login_form layout, whose root is a
 * ScrollView, so callers use fields instead of repeated lookups. inflate inflates the layout
 * without attaching it, adds it to the parent if asked, then hands the root to bind. bind looks up
 * each required ID in a fixed order and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that resource. Otherwise it passes every view to the private
 * constructor. The root ScrollView is stored three times, as rootView, scrollView and
 * svPersonData, and getRootView and getRoot both return that same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvavan.app.R;
import com.cyvavan.app.views.custom.PhoneTextInputLayout;

/**
 * A view binding for the {@code R.layout.phone_login_form} layout file,
 * which provides access to all views with IDs inside.
 *
 */
public final class PhoneLoginFormBinding {
	/**
	 * Set only in the constructor from the root that bind cast to ScrollView.
	 */
	private final ScrollView rootView;

	/**
	 * The view which represents the {@code submit_button} tag of the layout.
	 */
	public final Button submitButton;
	public final TextInputEditText emailEdit;
	public final TextInputLayout emailLayout;
	/**
	 * Bound from the footer_group ID, so a layout change to that Group is what this field follows.
	 */
	public final Group formGroup;
	public final MaterialAutoCompleteTextView dropdown;
	public final ImageView dropdownIcon;
	public final TextView hintText;
	public final TextInputLayout passwordLayout;
	public final LinearLayout firstLinearBlock;
	public final LinearLayout secondLinearBlock;
	public final TextInputEditText passwordEdit;
	/**
	 * The cast in bind requires the view with ID layout_phone to be a PhoneTextInputLayout or a
	 * subclass, or bind throws ClassCastException.
	 */
	public final PhoneTextInputLayout phoneLayout;
	public final ProgressBar progressBar;

	/**
	 * The root view itself.
	 */
	public final ScrollView scrollView;
	public final TextView footerText;
	/**
	 * confirmLayout and confirmEdit come before phoneLayout in the constructor's parameter list
	 * though they are declared after it here, so a new field must be added to the parameter list,
	 * the assignments and the call in bind in matching positions.
	 */
	public final TextInputLayout confirmLayout;
	public final TextInputEditText confirmEdit;

	// The person data form's fields, in the same layout.
	public final TextInputEditText name;
	/**
	 * These person data fields are required like the login fields, so bind fails unless the layout
	 * contains both sets of views.
	 */
	public final TextInputLayout nameLayout;
	public final TextInputEditText address;
	public final TextInputLayout addressLayout;
	public final TextInputEditText country;
	public final TextInputLayout countryLayout;
	public final TextInputEditText phone;
	public final LinearLayout phoneContainer;
	public final LinearLayout phoneCodeSelector;
	public final ImageView phoneCodeFlag;
	public final TextView phoneCodeText;
	public final LinearLayout contentContainer;

	/**
	 * The root view itself, under the name the person data screen uses.
	 */
	public final ScrollView svPersonData;

	/**
	 * Private, so instances come only from bind, which passes a non-null view for every parameter.
	 */
	private PhoneLoginFormBinding(
			ScrollView rootView,
			Button submitButton,
			TextInputEditText emailEdit,
			TextInputLayout emailLayout,
			Group formGroup,
			MaterialAutoCompleteTextView dropdown,
			ImageView dropdownIcon,
			TextView hintText,
			TextInputLayout passwordLayout,
			LinearLayout firstLinearBlock,
			LinearLayout secondLinearBlock,
			TextInputEditText passwordEdit,
			TextInputLayout confirmLayout,
			TextInputEditText confirmEdit,
			PhoneTextInputLayout phoneLayout,
			ProgressBar progressBar,
			ScrollView scrollView,
			TextView footerText,
			TextInputEditText name,
			TextInputLayout nameLayout,
			TextInputEditText address,
			TextInputLayout addressLayout,
			TextInputEditText country,
			TextInputLayout countryLayout,
			TextInputEditText phone,
			LinearLayout phoneContainer,
			LinearLayout phoneCodeSelector,
			ImageView phoneCodeFlag,
			TextView phoneCodeText,
			LinearLayout contentContainer) {
		this.rootView = rootView;
		this.submitButton = submitButton;
		this.emailEdit = emailEdit;
		this.emailLayout = emailLayout;
		this.formGroup = formGroup;
		this.dropdown = dropdown;
		this.dropdownIcon = dropdownIcon;
		this.hintText = hintText;
		this.passwordLayout = passwordLayout;
		this.firstLinearBlock = firstLinearBlock;
		this.secondLinearBlock = secondLinearBlock;
		this.passwordEdit = passwordEdit;
		this.phoneLayout = phoneLayout;
		this.progressBar = progressBar;
		this.scrollView = scrollView;
		this.footerText = footerText;
		this.confirmLayout = confirmLayout;
		this.confirmEdit = confirmEdit;
		this.name = name;
		this.nameLayout = nameLayout;
		this.address = address;
		this.addressLayout = addressLayout;
		this.country = country;
		this.countryLayout = countryLayout;
		this.phone = phone;
		this.phoneContainer = phoneContainer;
		this.phoneCodeSelector = phoneCodeSelector;
		this.phoneCodeFlag = phoneCodeFlag;
		this.phoneCodeText = phoneCodeText;
		this.contentContainer = contentContainer;
		// No parameter of its own: svPersonData takes rootView, so it is the same ScrollView as
		// rootView and scrollView.
		this.svPersonData = rootView;
	}

	/**
	 * Inflates a new view hierarchy from the specified xml resource. Throws
	 * {@link android.view.InflateException} if there is an error.
	 */
	public static PhoneLoginFormBinding inflate(
			LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with false and adding the view afterwards lets the parent supply layout params
		// without the inflater attaching it. With attachToParent true, parent must be non-null or
		// addView throws a NullPointerException.
		View root = inflater.inflate(R.layout.phone_login_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// bind runs on every inflate, so a layout missing any required ID fails here rather than
		// later at first use of a field.
		return bind(root);
	}

	/**
	 * Creates a binding for {@code root}, a view of the layout file.
	 */
	public static PhoneLoginFormBinding bind(View root) {
		// Holds the ID of the lookup in progress, so after a break it names the view that was
		// missing.
		int id;
		// The labeled block gives a single failure exit: any null lookup breaks to the throw
		// below, and only a complete set of views reaches the return.
		missingId: {
			// Lookups run in this fixed order and the first null wins; if both edit_email and
			// edit_name are absent, the message names edit_email because it is checked first.
			id = R.id.submit_button;
			Button submitButton = (Button) ViewBindingHelper.ViewFinder.findView(root, R.id.submit_button);
			if (submitButton == null) {
				break missingId;
			}

			id = R.id.edit_email;
			TextInputEditText emailEdit = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_email);
			if (emailEdit == null) {
				break missingId;
			}

			id = R.id.layout_email;
			TextInputLayout emailLayout = (TextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_email);
			if (emailLayout == null) {
				break missingId;
			}

			id = R.id.footer_group;
			Group formGroup = (Group) ViewBindingHelper.ViewFinder.findView(root, R.id.footer_group);
			if (formGroup == null) {
				break missingId;
			}

			id = R.id.text_dropdown;
			MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) ViewBindingHelper.ViewFinder.findView(root, R.id.text_dropdown);
			if (dropdown == null) {
				break missingId;
			}

			id = R.id.arrow_dropdown;
			ImageView dropdownIcon = (ImageView) ViewBindingHelper.ViewFinder.findView(root, R.id.arrow_dropdown);
			if (dropdownIcon == null) {
				break missingId;
			}

			id = R.id.hint_text;
			TextView hintText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.hint_text);
			if (hintText == null) {
				break missingId;
			}

			id = R.id.layout_pass;
			TextInputLayout passwordLayout = (TextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_pass);
			if (passwordLayout == null) {
				break missingId;
			}

			id = R.id.first_block;
			LinearLayout firstLinearBlock = (LinearLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.first_block);
			if (firstLinearBlock == null) {
				break missingId;
			}

			id = R.id.second_block;
			LinearLayout secondLinearBlock = (LinearLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.second_block);
			if (secondLinearBlock == null) {
				break missingId;
			}

			id = R.id.edit_pass;
			TextInputEditText passwordEdit = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_pass);
			if (passwordEdit == null) {
				break missingId;
			}

			id = R.id.layout_confirm;
			TextInputLayout confirmLayout = (TextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_confirm);
			if (confirmLayout == null) {
				break missingId;
			}

			id = R.id.edit_confirm;
			TextInputEditText confirmEdit = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_confirm);
			if (confirmEdit == null) {
				break missingId;
			}

			id = R.id.layout_phone;
			PhoneTextInputLayout phoneLayout = (PhoneTextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_phone);
			if (phoneLayout == null) {
				break missingId;
			}

			id = R.id.progress_bar_layout;
			ProgressBar progressBar = (ProgressBar) ViewBindingHelper.ViewFinder.findView(root, R.id.progress_bar_layout);
			if (progressBar == null) {
				break missingId;
			}

			// The root is not looked up but cast directly, so a root that is not a ScrollView
			// throws ClassCastException here even though the earlier lookups succeeded. id is left
			// at progress_bar_layout, which is harmless because no break happens here.
			ScrollView scrollView = (ScrollView) root;

			id = R.id.footer_text;
			TextView footerText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.footer_text);
			if (footerText == null) {
				break missingId;
			}

			id = R.id.edit_name;
			TextInputEditText name = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_name);
			if (name == null) {
				break missingId;
			}

			id = R.id.layout_name;
			TextInputLayout nameLayout = (TextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_name);
			if (nameLayout == null) {
				break missingId;
			}

			id = R.id.edit_address;
			TextInputEditText address = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_address);
			if (address == null) {
				break missingId;
			}

			id = R.id.layout_address;
			TextInputLayout addressLayout = (TextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_address);
			if (addressLayout == null) {
				break missingId;
			}

			id = R.id.edit_country;
			TextInputEditText country = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_country);
			if (country == null) {
				break missingId;
			}

			id = R.id.layout_country;
			TextInputLayout countryLayout = (TextInputLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.layout_country);
			if (countryLayout == null) {
				break missingId;
			}

			id = R.id.edit_phone;
			TextInputEditText phone = (TextInputEditText) ViewBindingHelper.ViewFinder.findView(root, R.id.edit_phone);
			if (phone == null) {
				break missingId;
			}

			id = R.id.phone_container;
			LinearLayout phoneContainer = (LinearLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.phone_container);
			if (phoneContainer == null) {
				break missingId;
			}

			id = R.id.phone_code_selector;
			LinearLayout phoneCodeSelector = (LinearLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.phone_code_selector);
			if (phoneCodeSelector == null) {
				break missingId;
			}

			id = R.id.phone_code_flag;
			ImageView phoneCodeFlag = (ImageView) ViewBindingHelper.ViewFinder.findView(root, R.id.phone_code_flag);
			if (phoneCodeFlag == null) {
				break missingId;
			}

			id = R.id.phone_code_text;
			TextView phoneCodeText = (TextView) ViewBindingHelper.ViewFinder.findView(root, R.id.phone_code_text);
			if (phoneCodeText == null) {
				break missingId;
			}

			// Last lookup; reaching the return below means every required view was found.
			id = R.id.content_container;
			LinearLayout contentContainer = (LinearLayout) ViewBindingHelper.ViewFinder.findView(root, R.id.content_container);
			if (contentContainer == null) {
				break missingId;
			}

			// Arguments follow the constructor's parameter order, not the field order:
			// confirmLayout and confirmEdit sit before phoneLayout. scrollView is the same object
			// as the cast root in the first argument.
			return new PhoneLoginFormBinding((ScrollView) root, submitButton, emailEdit, emailLayout,
					formGroup, dropdown, dropdownIcon, hintText, passwordLayout, firstLinearBlock,
					secondLinearBlock, passwordEdit, confirmLayout, confirmEdit, phoneLayout,
					progressBar, scrollView, footerText, name, nameLayout, address, addressLayout, country, countryLayout, phone, phoneContainer, phoneCodeSelector, phoneCodeFlag, phoneCodeText, contentContainer);
		}
		// getResourceName turns the integer ID saved in id into its package:type/name form for the
		// message.
		String missingId = root.getResources().getResourceName(id);
		// A NullPointerException here reports a layout without a required view, not a null
		// argument.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The root view of this binding.
	 */
	public ScrollView getRootView() {
		// Returns the ScrollView given to the constructor, the same object held by scrollView and
		// svPersonData.
		return rootView;
	}

	/**
	 * Same object as getRootView; callers can use either accessor.
	 */
	public ScrollView getRoot() {
		return rootView;
	}

}
