/*
 * Binds the calendar_year layout into one object with six typed view fields on a ConstraintLayout
 * root. inflate creates the tree from that layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves the views by id in a set order and stops at the first one that is
 * absent. The resource name of that id becomes the message of a NullPointerException, so a layout
 * change that drops or renames a view fails at bind time rather than later in use.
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
import com.cyvavan.app.views.calendar.ui.pickers.year.CalendarYearPicker;

public final class CalendarYearBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final CalendarYearPicker yearPicker;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView headerText;

  private CalendarYearBinding(@NonNull ConstraintLayout rootView, @NonNull TextView startText,
      @NonNull TextView endText, @NonNull CalendarYearPicker yearPicker,
      @NonNull ImageView prevButton, @NonNull ImageView nextButton, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.startText = startText;
    this.endText = endText;
    this.yearPicker = yearPicker;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.headerText = headerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout parameters, but attachment is done separately
    // below. That way the object handed to bind is the layout's own root, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.calendar_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarYearBinding bind(@NonNull View rootView) {

    // id tracks the lookup in progress; the throw below relies on it still holding the failing id
    // after a break.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent:
      // only the first one found missing is named.
      id = R.id.start_text;
      TextView startText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.year_picker;
      CalendarYearPicker yearPicker = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      id = R.id.prev_button;
      ImageView prevButton = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // raises ClassCastException here instead of the missing-view error.
      return new CalendarYearBinding((ConstraintLayout) rootView, startText, endText, yearPicker,
          prevButton, nextButton, headerText);
    }
    // For example, if start_text and end_text resolve but year_picker does not, id holds the
    // year_picker id and getResourceName turns it into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
