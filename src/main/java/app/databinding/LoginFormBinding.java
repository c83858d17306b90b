/*
 * Binds an inflated login_form tree and keeps typed references to sixteen of its views plus the
 * ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * searches the tree once per id, in the same order as the constructor parameters, and builds the
 * binding only if every view is found. All fields are final, so callers read the views straight
 * from the binding instead of searching the tree again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.cyvavan.app.R;

/**
 * Binds login_form: the email and password form, the social sign-in buttons and the links under it.
 */
public final class LoginFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applicationLogo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final LinearLayout loginContainer;

  /**
   * tilEmail and etEmail are resolved by distinct ids, with tilEmail first; the same pairing holds
   * for tilPassword and etPassword.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llDividers;

  /**
   * Each social sign-in option is held as both a Button and an ImageView, each with its own id.
   * Both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Button btnGoogleLogin;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final Button btnFbLogin;

  @NonNull
  public final ImageView ivFbLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * progressBar is looked up last, so it is reported missing only when every other view was found.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView applicationLogo, @NonNull TextView tvLanguage, @NonNull LinearLayout loginContainer, @NonNull TextInputLayout tilEmail, @NonNull TextInputEditText etEmail, @NonNull TextInputLayout tilPassword, @NonNull TextInputEditText etPassword, @NonNull TextView tvForgotPassword, @NonNull Button btnLogin, @NonNull LinearLayout llDividers, @NonNull Button btnGoogleLogin, @NonNull ImageView ivGoogleLogin, @NonNull Button btnFbLogin, @NonNull ImageView ivFbLogin, @NonNull TextView tvRegister, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.applicationLogo = applicationLogo;
    this.tvLanguage = tvLanguage;
    this.loginContainer = loginContainer;
    this.tilEmail = tilEmail;
    this.etEmail = etEmail;
    this.tilPassword = tilPassword;
    this.etPassword = etPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.btnLogin = btnLogin;
    this.llDividers = llDividers;
    this.btnGoogleLogin = btnGoogleLogin;
    this.ivGoogleLogin = ivGoogleLogin;
    this.btnFbLogin = btnFbLogin;
    this.ivFbLogin = ivFbLogin;
    this.tvRegister = tvRegister;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so the root gets layout params for
    // that parent. With attachToParent true, addView below attaches it, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same steps: set id, search, and break out on null. The first
    // failure ends the block with id naming that view. For example, a layout with no
    // tvForgotPassword reports it, and btnLogin and the views after it are never searched.
    missingId: {
      id = R.id.applicationLogo;
      // findChildViewById searches descendants of the root at any depth but does not match the
      // root itself.
      ImageView applicationLogo = ViewBindings.findChildViewById(rootView, id);
      if (applicationLogo == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.llDividers;
      LinearLayout llDividers = ViewBindings.findChildViewById(rootView, id);
      if (llDividers == null) {
        break missingId;
      }

      id = R.id.btnGoogleLogin;
      Button btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.ivGoogleLogin;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btnFbLogin;
      Button btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.ivFbLogin;
      ImageView ivFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivFbLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LoginFormBinding((ConstraintLayout) rootView, applicationLogo, tvLanguage, loginContainer, tilEmail, etEmail, tilPassword, etPassword, tvForgotPassword, btnLogin, llDividers, btnGoogleLogin, ivGoogleLogin, btnFbLogin, ivFbLogin, tvRegister, progressBar);
    }
    // getResourceName gives the full name of the failing id, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
