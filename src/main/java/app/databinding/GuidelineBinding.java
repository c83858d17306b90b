/*
 * Binds an already-inflated tree with a guideline, an image and three text views under a
 * ConstraintLayout root. The class offers only bind, which searches for each child by id in a
 * fixed order and keeps the results in final fields. If a lookup yields null, the id being
 * searched is turned into a resource name and thrown in a NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cyvavan.app.R;

public final class GuidelineBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private GuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull TextView labelText, @NonNull TextView subtitleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  public static GuidelineBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; the code after the block reads it to name
    // the missing view.
    int id;
    missingId: {
      // The order of lookups decides which view is reported when several are absent, because
      // binding stops at the first null.
      id = R.id.guideline;
      Guideline guideline = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a non-ConstraintLayout root fails
      // here with ClassCastException rather than the missing-view error.
      return new GuidelineBinding((ConstraintLayout) rootView, guideline, imageView, labelText,
          subtitleText, valueText);
    }
    // For example, if guideline and image_view resolve but label_text does not, id still holds the
    // label_text id, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
