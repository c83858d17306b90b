/*
 * Binds the info_card layout into typed fields for a title, two images and three text views on a
 * ConstraintLayout root. Two inflate overloads create the tree; both end in bind, which resolves
 * each child by id in a fixed order. A lookup that returns null stops binding with a
 * NullPointerException whose message is the resource name of that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvavan.app.R;

public final class InfoCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  private InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull ImageView actionIcon, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.actionIcon = actionIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and gets no layout parameters from
   * any parent.
   */
  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps parent-derived layout parameters while
    // bind still receives the card root itself.
    View root = inflater.inflate(R.layout.info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {

    // id holds the id being searched at each step and survives a break, so the code after the
    // block can name the failing view.
    int id;
    missingId: {
      // These ids are camel-case, unlike most others in this package; the lookups must match the
      // names exactly as defined.
      id = R.id.titleText;
      TextView titleText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // All six views have resolved by this point. Only the root cast can still fail, with
      // ClassCastException.
      return new InfoCardBinding((ConstraintLayout) rootView, titleText, iconView, actionIcon,
          labelText, valueText, detailText);
    }
    // For example, if titleText and iconView resolve but actionIcon does not, id holds the
    // actionIcon id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
