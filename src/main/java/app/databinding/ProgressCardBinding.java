/*
 * Binds a MaterialCardView card holding an icon, a RoundCornerProgressBar and three text views to
 * typed fields. bind looks up the five children by id in a fixed order and throws a
 * NullPointerException naming the first that is absent. Only when all five are found does it cast
 * the root and build the binding. The card itself is kept in a private field.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;

public final class ProgressCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The ImageView and RoundCornerProgressBar come first, then the three TextViews in subtitle,
   * title, value order; since those three share a type, bind must keep that order.
   */
  private ProgressCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconImage,
      @NonNull RoundCornerProgressBar progressBar, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static ProgressCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order is icon, progress bar, subtitle, title, value; the first null ends the search.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new ProgressCardBinding((MaterialCardView) rootView, iconImage, progressBar,
          subtitleText, titleText, valueText);
    }
    // Example: with the icon and progress bar present but progressSubtitle missing, id is
    // R.id.progressSubtitle here and the message ends with id/progressSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
