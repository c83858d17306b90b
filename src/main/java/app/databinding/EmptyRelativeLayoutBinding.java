/*
 * Binding for a bare RelativeLayout root: bind performs no id lookups, only a cast, and stores the
 * same view as both rootView and content.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class EmptyRelativeLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  private EmptyRelativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public static EmptyRelativeLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView. A non-null view of another type fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootView0 = (RelativeLayout) rootView;
    RelativeLayout content = (RelativeLayout) rootView;

    return new EmptyRelativeLayoutBinding(rootView0, content);
  }
}
