/*
 * Binds the animation view, title and button of animated_dialog, so callers reach them through
 * typed fields rather than lookups. inflate creates the view without attaching it, adds it to the
 * parent when attachToParent is true, and passes it to bind. bind requires the three children in
 * the order animation, title, button. The first absent one ends the search and is reported by
 * resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.cyvavan.app.R;

/**
 * Binds animated_dialog: an animation above a title and one action button.
 */
public final class AnimatedDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button button;

  private AnimatedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleText, @NonNull Button button) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.button = button;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.animated_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      // ViewBindings.findChildViewById searches below the root for the id, not the root view
      // itself.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new AnimatedDialogBinding((ConstraintLayout) rootView, animationView, titleText, button);
    }
    // Resources.getResourceName turns the failed id into its full package, type and name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
