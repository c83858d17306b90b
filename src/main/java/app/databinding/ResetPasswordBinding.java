/*
 * Wraps the views of the reset_password layout so callers reach them as typed fields instead of
 * looking each one up. Either inflate creates the layout and hands its root to bind, or a caller
 * passes an already inflated root straight to bind. bind looks up each required id under that root
 * in a fixed order and binds the included progress layout through LoadingProgressBinding. If any
 * id cannot be found, bind throws with the name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.cyvavan.app.R;

/**
 * Binds reset_password: the email form for a password reset, with the loading_progress layout included.
 */
public final class ResetPasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resetPasswordHint;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final Button submitButton;

  /**
   * The included loading layout, wrapped in its own binding so its child views are reached through
   * it.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final LinearLayout contentContainer;

  private ResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView resetPasswordHint, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput, @NonNull Button submitButton, @NonNull LoadingProgressBinding progress, @NonNull LinearLayout contentContainer) {
    this.rootView = rootView;
    this.resetPasswordHint = resetPasswordHint;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.submitButton = submitButton;
    this.progress = progress;
    this.contentContainer = contentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only supplies layout parameters.
    // Attaching happens below through addView, and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view, which the code after the block turns into a name.
    missingId: {
      id = R.id.resetPasswordHint;
      TextView resetPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordHint == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.progress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The progress id names the include's root, so that view becomes the root handed to the
      // included binding.
      LoadingProgressBinding progress = LoadingProgressBinding.bind(progressView);

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type fails here with a
      // ClassCastException.
      return new ResetPasswordBinding((ConstraintLayout) rootView, resetPasswordHint, emailLayout, emailInput, submitButton, progress, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
