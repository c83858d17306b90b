/*
 * Binds a bare RelativeLayout root with no child views; bind only casts the given view and keeps
 * it as both rootView and content.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class PlainRelativeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  private PlainRelativeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public static PlainRelativeBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the message rootView, before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootView0 = (RelativeLayout) rootView;
    RelativeLayout content = (RelativeLayout) rootView;

    return new PlainRelativeBinding(rootView0, content);
  }
}
