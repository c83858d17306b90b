/*
 * Holds typed references to the views of the calendar_picker layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout, adds it to a parent if
 * asked, and hands the root to bind. bind looks up five child views by id in a fixed order and
 * returns an instance whose fields never change afterwards. If any lookup returns null, binding
 * stops with a NullPointerException that names the missing resource.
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
import com.cyvavan.app.views.calendar.ui.pickers.date.CalendarPicker;

public final class CalendarPickerBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CalendarPicker calendarPicker;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView monthText;

  private CalendarPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull CalendarPicker calendarPicker, @NonNull ImageView prevButton,
      @NonNull ImageView nextButton, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.calendarPicker = calendarPicker;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.monthText = monthText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
    // Attaching is then done by hand, so bind always gets the inflated root rather than the parent
    // that inflate would otherwise return.
    View root = inflater.inflate(R.layout.calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPickerBinding bind(@NonNull View rootView) {

    // id is set before each lookup, so it always holds the id being tried when a null check breaks
    // out of the missingId block.
    int id;
    missingId: {
      id = R.id.calendar_title_text;
      TextView titleText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.calendar_picker;
      CalendarPicker calendarPicker = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (calendarPicker == null) {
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
      TextView monthText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another type therefore fails
      // with ClassCastException, not with the missing-view error.
      return new CalendarPickerBinding((ConstraintLayout) rootView, titleText, calendarPicker,
          prevButton, nextButton, monthText);
    }
    // Reached only through a break. For example, if the title and picker are found but prev_button
    // is not, id still holds the prev_button id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
