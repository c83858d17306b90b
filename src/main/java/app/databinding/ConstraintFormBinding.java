/*
 * Collects the views of one inflated form layout into a holder whose public final fields give
 * typed access to nineteen children of a ConstraintLayout root. A caller can inflate the layout
 * through inflate, which then calls bind, or can pass an already-inflated root straight to bind.
 * bind looks up every child by resource id in a fixed order and builds the holder only when all of
 * them are found. The first absent child aborts the bind with an exception that names its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvavan.app.R;

public final class ConstraintFormBinding {
    /**
     * Root of the inflated layout. bind fills it by casting the passed view, so a layout with any
     * other root type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final Button cancelButton;

    public final Button saveButton;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final TextView titleText;

    public final Guideline guideline;

    public final ImageView logoImage;

    public final ImageView closeIcon;

    public final ImageView editIcon;

    public final LinearLayout buttonRow;

    public final Button deleteButton;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final ProgressBar progressBar;

    public final Button confirmButton;

    public final TextView hintText;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view,
     * so no public field of a built holder is null.
     */
    private ConstraintFormBinding(ConstraintLayout rootView, ImageView avatarImage,
            ImageView coverImage, Button cancelButton, Button saveButton,
            TextInputEditText nameInput, TextInputLayout nameLayout, TextView titleText,
            Guideline guideline, ImageView logoImage, ImageView closeIcon, ImageView editIcon,
            LinearLayout buttonRow, Button deleteButton, ConstraintLayout contentLayout,
            TextInputEditText emailInput, TextInputLayout emailLayout, ProgressBar progressBar,
            Button confirmButton, TextView hintText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.titleText = titleText;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.closeIcon = closeIcon;
        this.editIcon = editIcon;
        this.buttonRow = buttonRow;
        this.deleteButton = deleteButton;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates the form layout and binds it. When attachToParent is true, parent must be non-null,
     * because it receives addView.
     */
    public static ConstraintFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout's own root rather
        // than parent, which is what bind needs. A non-null parent still supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.llayout_constraint_form, parent, false);
        // The root is attached by hand after inflation, so the returned view stays the layout
        // root. Because bind runs afterwards, a bind failure leaves the root already added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child under rootView through ViewBindings.findChildViewById, which searches the
     * descendants of rootView and returns null when rootView is not a ViewGroup. Each typed
     * assignment casts the found view, so a view of the wrong class under a correct id throws
     * ClassCastException rather than the missing-view error.
     */
    public static ConstraintFormBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below. The block
        // itself can only end in a return.
        missingId: {
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.avatarImage);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.coverImage);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, R.id.nameInput);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, R.id.nameLayout);
            if (nameLayout == null) {
                break missingId;
            }

            // The titleText field is filled from the formTitleText id.
            id = R.id.formTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.formTitleText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, R.id.logoImage);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.closeIcon);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.editIcon;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, R.id.editIcon);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.buttonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, R.id.buttonRow);
            if (buttonRow == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            Button deleteButton = ViewBindings.findChildViewById(rootView, R.id.deleteButton);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
            if (contentLayout == null) {
                break missingId;
            }

            // emailInput and emailLayout are looked up by the formEmail-prefixed ids, and
            // progressBar two steps later by formProgressBar.
            id = R.id.formEmailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.formEmailInput);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.formEmailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.formEmailLayout);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.formProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.formProgressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirmButton);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
            if (hintText == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups succeeded. The root cast happens here, last,
            // so a wrong root type surfaces only after every child was found.
            return new ConstraintFormBinding((ConstraintLayout) rootView, avatarImage, coverImage, cancelButton, saveButton, nameInput, nameLayout, titleText, guideline, logoImage, closeIcon, editIcon, buttonRow, deleteButton, contentLayout, emailInput, emailLayout, progressBar, confirmButton, hintText);
        }
        // getResourceName gives the full package:type/entry name of the failed id. For example, if
        // the first lookup finds nothing, the name ends in id/avatarImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
