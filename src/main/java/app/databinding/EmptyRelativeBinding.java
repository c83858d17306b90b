/*
 * Wraps a RelativeLayout root with no child lookups; bind casts the given view and stores it as
 * both the root and content.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class EmptyRelativeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  private EmptyRelativeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public static EmptyRelativeBinding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException with the message
    // rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootView0 = (RelativeLayout) rootView;
    RelativeLayout content = (RelativeLayout) rootView;

    return new EmptyRelativeBinding(rootView0, content);
  }
}
