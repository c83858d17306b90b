/*
 * Binds a view tree that the caller supplies into typed fields for an image, a guideline and seven
 * text views on a ConstraintLayout root. The class offers only bind, so the caller must already
 * hold the inflated root. bind casts the root first and then resolves each child by id in a fixed
 * order. A null result stops binding with a NullPointerException naming the id that failed, and
 * the constructor is private, so bind is the only way to obtain an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cyvavan.app.R;

public final class DetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; both come from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView titleText,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull TextView noteText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.imageView = imageView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {

    // Cast before any lookup, so a root of the wrong type fails with ClassCastException before a
    // single child is searched for.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Updated before every lookup so that, after a break, it names the view that was just found
    // missing.
    int id;
    missingId: {
      id = R.id.detail_guideline;
      Guideline guideline = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView imageView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView titleText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The shorter ids from here on, date_text through status_text, carry no detail_ prefix; the
      // lookups use the names exactly as the resources define them.
      id = R.id.date_text;
      TextView dateText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.detail_value_text;
      TextView valueText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as container.
      return new DetailBinding((ConstraintLayout) rootView, container, guideline, imageView,
          titleText, dateText, timeText, valueText, unitText, noteText, statusText);
    }
    // For example, if the guideline, image and title resolve but date_text does not, id holds the
    // date_text id and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
