/*
 * Binds an authentication form layout with a FrameLayout root. It gives typed access to four text
 * inputs with their TextInputLayout wrappers, a submit button, a progress bar, a scroll view and a
 * message text. inflate creates the root and passes it to bind. bind resolves twelve children by
 * id, takes formContainer from the root itself, and either returns the holder or throws naming the
 * first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvavan.app.R;

public final class FrameFormBinding {
    private final FrameLayout rootView;

    public final Button submitButton;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final TextInputEditText confirmInput;

    public final TextInputEditText phoneInput;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputLayout confirmLayout;

    public final TextInputLayout phoneLayout;

    /**
     * Refers to the same object as rootView. bind fills it by casting the root rather than by an
     * id lookup.
     */
    public final FrameLayout formContainer;

    public final ProgressBar progressBar;

    public final ScrollView scrollView;

    public final TextView messageText;

    private FrameFormBinding(FrameLayout rootView, Button submitButton,
            TextInputEditText emailInput, TextInputEditText passwordInput,
            TextInputEditText confirmInput, TextInputEditText phoneInput,
            TextInputLayout emailLayout, TextInputLayout passwordLayout,
            TextInputLayout confirmLayout, TextInputLayout phoneLayout,
            FrameLayout formContainer, ProgressBar progressBar, ScrollView scrollView,
            TextView messageText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.phoneLayout = phoneLayout;
        this.formContainer = formContainer;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching. The caller decides where the returned
     * root goes.
     */
    public static FrameFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FrameFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the return value is the layout root rather than parent. A
        // requested attach is done by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_auth_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameFormBinding bind(View rootView) {
        int id;
        missingId: {
            // Each input is looked up before its TextInputLayout wrapper, so when both are absent
            // the error names the input.
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, R.id.submitButton);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, R.id.emailInput);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, R.id.passwordInput);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.confirmInput;
            TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, R.id.confirmInput);
            if (confirmInput == null) {
                break missingId;
            }

            id = R.id.phoneInput;
            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, R.id.phoneInput);
            if (phoneInput == null) {
                break missingId;
            }

            // The wrappers follow in the same email, password, confirm, phone order as the inputs.
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, R.id.emailLayout);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.passwordLayout);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.confirmLayout;
            TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, R.id.confirmLayout);
            if (confirmLayout == null) {
                break missingId;
            }

            id = R.id.phoneLayout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, R.id.phoneLayout);
            if (phoneLayout == null) {
                break missingId;
            }

            // findChildViewById scans descendants only, so the container that is the root itself
            // is taken by a direct cast. A non-FrameLayout root throws ClassCastException here,
            // before the remaining three lookups run.
            FrameLayout formContainer = (FrameLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
            if (messageText == null) {
                break missingId;
            }

            // rootView and formContainer receive the same reference.
            return new FrameFormBinding((FrameLayout) rootView, submitButton, emailInput, passwordInput, confirmInput, phoneInput, emailLayout, passwordLayout, confirmLayout, phoneLayout, formContainer, progressBar, scrollView, messageText);
        }
        // The cast above never sets id, so id still holds the last lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
