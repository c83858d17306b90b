/*
 * Binds a detail panel with an action button, three images, four text views and a Guideline that
 * may be absent. inflate builds the tree from the layout resource and hands its root to bind,
 * which checks each required child in turn and throws, naming the first one missing. The guideline
 * lookup touches neither id nor the failure exit, so its absence never stops binding and only
 * leaves that field null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  /**
   * Callers must null-check this field; it is the only member that bind allows to be missing.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  private DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView titleText, @Nullable Guideline guideline, @NonNull ImageView startIcon,
      @NonNull ImageView endIcon, @NonNull TextView summaryText, @NonNull ImageView badgeImage,
      @NonNull TextView timeText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.guideline = guideline;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.summaryText = summaryText;
    this.badgeImage = badgeImage;
    this.timeText = timeText;
    this.valueText = valueText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root itself, which bind needs; the
    // parent only supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(2131492917, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296567;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296719;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Not required; may be null
      Guideline guideline = ViewBindings.findChildViewById(rootView, 2131296730);

      // The optional guideline lookup above neither assigns id nor breaks. A missing guideline
      // therefore does not end binding, and id keeps the title's ID until it is reassigned here.
      id = 2131296790;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = 2131296806;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = 2131296807;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131296890;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131296891;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297273;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // guideline may still be null at this point, while every other argument has passed its null
      // check.
      return new DetailPanelBinding((ConstraintLayout) rootView, actionButton, titleText, guideline,
          startIcon, endIcon, summaryText, badgeImage, timeText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
