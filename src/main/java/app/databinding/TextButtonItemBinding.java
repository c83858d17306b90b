/*
 * Wraps the text_button_item layout, whose root is a FrameLayout holding one Button. inflate
 * creates the layout, attaches it to the parent only when asked, and hands the root to bind. bind
 * finds the button, or throws with the id's resource name when it is absent.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binds text_button_item: one borderless text button.
 */
public final class TextButtonItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the id text_button, not under a name matching this field.
   */
  @NonNull
  public final Button button;

  private TextButtonItemBinding(@NonNull FrameLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type fails here with a ClassCastException.
      return new TextButtonItemBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
