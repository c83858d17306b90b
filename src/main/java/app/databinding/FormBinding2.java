/*
 * Binds the form layout, whose root is a ConstraintLayout with two text input layouts, two
 * dropdowns, a status text, a fragment container and an optional divider. inflate creates the view
 * tree and passes its root to bind, which looks up every child by ID through ViewFinder. Every
 * required child must be found, or bind throws a NullPointerException naming the first missing ID.
 * Only the divider may be absent, in which case it is stored as null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to form's contained views.
 */
public final class FormBinding2 {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind hands the cast root to both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Null when the layout holds no view with R.id.dividerForm, so callers must check it before
     * use, unlike every other field here.
     */
    @Nullable
    public final MaterialDivider divider;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final MaterialAutoCompleteTextView firstDropdown;

    @NonNull
    public final MaterialAutoCompleteTextView secondDropdown;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private FormBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @Nullable MaterialDivider divider,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull MaterialAutoCompleteTextView firstDropdown,
            @NonNull MaterialAutoCompleteTextView secondDropdown,
            @NonNull TextView statusText,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.statusText = statusText;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is given attachToRoot false, so the parent only shapes layout parameters. The
     * root is added to the parent by hand when attachToParent is true, which then requires parent
     * to be non-null.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        int id;
        // Each required lookup that returns null stores its ID and breaks out of this block. The
        // return at the block's end runs only when all six required views were found.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even if every child exists.
            @NonNull ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The divider is optional in this layout
            @Nullable MaterialDivider divider =
                    (MaterialDivider) ViewFinder.findChildViewById(rootView, R.id.dividerForm);

            // Checks run in this order: input layouts, dropdowns, status text, fragment container.
            // If several views are missing, only the first in this order appears in the error.
            @NonNull TextInputLayout firstInputLayout =
                    (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.inputLayoutFormFirst);
            if (firstInputLayout == null) {
                id = R.id.inputLayoutFormFirst;
                break missingId;
            }

            @NonNull TextInputLayout secondInputLayout =
                    (TextInputLayout) ViewFinder.findChildViewById(rootView, R.id.inputLayoutFormSecond);
            if (secondInputLayout == null) {
                id = R.id.inputLayoutFormSecond;
                break missingId;
            }

            @NonNull MaterialAutoCompleteTextView firstDropdown =
                    (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(rootView,
                            R.id.autoCompleteTextViewFormFirst);
            if (firstDropdown == null) {
                id = R.id.autoCompleteTextViewFormFirst;
                break missingId;
            }

            @NonNull MaterialAutoCompleteTextView secondDropdown =
                    (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(rootView,
                            R.id.autoCompleteTextViewFormSecond);
            if (secondDropdown == null) {
                id = R.id.autoCompleteTextViewFormSecond;
                break missingId;
            }

            @NonNull TextView statusText =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textFormStatus);
            if (statusText == null) {
                id = R.id.textFormStatus;
                break missingId;
            }

            @NonNull FragmentContainerView fragmentContainer =
                    (FragmentContainerView) ViewFinder.findChildViewById(rootView, R.id.fragmentContainerForm);
            if (fragmentContainer == null) {
                id = R.id.fragmentContainerForm;
                break missingId;
            }

            // Constructor arguments are positional and several share a type, so the two input
            // layouts or the two dropdowns could be swapped without a compile error. Keep this
            // order aligned with the constructor.
            return new FormBinding2(contentLayout, contentLayout, divider, firstInputLayout, secondInputLayout,
                    firstDropdown, secondDropdown, statusText, fragmentContainer);
        }
        // getResourceName turns the int ID into a readable name such as package:id/textFormStatus
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
