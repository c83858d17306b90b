/*
 * Binds a supplied view tree with an icon, four text views and its ConstraintLayout root, which is
 * also kept as container. bind, the only way to obtain an instance, resolves each child by id in a
 * set order and stores the results in final fields. The first lookup that returns null ends
 * binding with a NullPointerException naming that resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvavan.app.R;

public final class ImageTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView valueText;

  private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.valueText = valueText;
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The cast comes after the icon lookup. A missing icon is therefore reported before a wrong
      // root type, and a wrong root type throws ClassCastException before the text views are
      // searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.item_title_text;
      TextView titleText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text;
      TextView subtitleText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_date_text;
      TextView dateText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_value_text;
      TextView valueText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; the result is the same object as container.
      return new ImageTextBinding((ConstraintLayout) rootView, iconView, container, titleText,
          subtitleText, dateText, valueText);
    }
    // For example, if icon_view and item_title_text resolve but item_subtitle_text does not, id
    // holds the subtitle id and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
