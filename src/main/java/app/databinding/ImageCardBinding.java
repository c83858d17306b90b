/*
 * Binds an inflated image_card row, keeping its ConstraintLayout root, two ImageViews and a
 * TextView. The binding is created either by inflating with an explicit parent and attach flag, or
 * from an existing view through bind. Both paths run the same three lookups.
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

/**
 * Binds image_card, a flag-list row: a flag icon, a label and a check mark image.
 */
public final class ImageCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  private ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView textView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      // Uses the root's own findViewById, which also matches the root itself if it carries the id.
      // This differs from the child-only ViewBindings search used elsewhere in this package.
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageCardBinding((ConstraintLayout) rootView, iconView, textView, imageView);
    }
    // Reached with id set to whichever of icon_view, text_view or image_view was searched last and
    // not found. getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
