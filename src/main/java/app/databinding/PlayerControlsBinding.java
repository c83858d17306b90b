/*
 * Binds player controls: close and share images, two buttons, a thumbnail, an animation view, and
 * text views for title, subtitle, time and duration. inflate builds the tree from the layout
 * resource and passes its root to bind. The animation and the title text are optional, because
 * their lookups skip both the id bookkeeping and the null check, so they come back null when the
 * layout lacks them. Each of the other children must exist, or bind throws naming the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class PlayerControlsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null when the layout has no matching view; check before use.
   */
  @Nullable
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Like animation, this may be null; the other text fields are always set once bind returns.
   */
  @Nullable
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  private PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @Nullable LottieAnimationView animation, @NonNull ImageView closeButton,
      @NonNull ImageView shareIcon, @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull ImageView thumbnail, @Nullable TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.animation = animation;
    this.closeButton = closeButton;
    this.shareIcon = shareIcon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so inflate returns it rather than parent; attaching is done
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493030, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    // The optional animation lookup sets no id, so id first gets a value at the close button.
    // Every break comes after an assignment, which Java's definite-assignment rule requires for
    // the read of id after the block.
    missingId: {
      // Not required; may be null
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, 2131296376);

      id = 2131296379;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296380;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131296475;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131296478;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131296819;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Not required; may be null
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131297330);

      // The optional title lookup above leaves id at the thumbnail's ID, which is overwritten here
      // before any later break can use it.
      id = 2131297362;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297428;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297457;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // animation and titleText may be null here, and every other argument has passed its null
      // check. The root cast needs a ConstraintLayout.
      return new PlayerControlsBinding((ConstraintLayout) rootView, animation, closeButton,
          shareIcon, primaryButton, secondaryButton, thumbnail, titleText, subtitleText, timeText,
          durationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
