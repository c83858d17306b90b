/*
 * Holds references to a loading indicator layout: a nested ConstraintLayout, a progress bar and
 * two text views, all under a LinearLayout root. inflate creates the tree from the
 * loading_progress layout and passes it to bind, which can also be used on an existing tree. bind
 * looks up the four children in order and throws, naming the first one that is absent.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for {@link R.layout#loading_progress}.
 * <p>
 * Loading progress indicator layout with message.
 */
public final class LoadingProgressBinding {
  /**
   * Unlike the nested constraintLayout child, the root is a LinearLayout, and getRoot returns this
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textSubtitle;

  private LoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textMessage, @NonNull TextView textSubtitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.textMessage = textMessage;
    this.textSubtitle = textSubtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout and create binding instance.
   *
   * @param inflater    The layout inflater
   * @param parent      Optional parent ViewGroup
   * @param attachToParent Whether to attach to parent
   * @return New binding instance
   */
  @NonNull
  public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build the root's layout params from
    // the parent; the root is added below only on request.
    View root = inflater.inflate(R.layout.loading_progress, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views to existing layout.
   *
   * @param rootView The root view of the layout
   * @return New binding instance
   */
  @NonNull
  public static LoadingProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The constraintLayout child is found by id like any other view, not taken from the root. It
      // is checked first, so its absence is reported before any of the others.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed.
      return new LoadingProgressBinding((LinearLayout) rootView, constraintLayout, progressBar,
          textMessage, textSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
