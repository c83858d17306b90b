/*
 * Binds the icon_text layout: an icon image and a label on a ConstraintLayout root, which is also
 * stored as container. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind resolves both children by id and fails with a NullPointerException naming the
 * first one absent.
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

public final class IconTextBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  private IconTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView iconView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters here; attaching is done separately so
    // bind gets the inflated root.
    View root = inflater.inflate(R.layout.icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits inside the labeled block but is not a null check. A wrong root type throws
      // ClassCastException, which leaves the method directly and skips the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icon_image;
      ImageView iconView = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.icon_label_text;
      TextView labelText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView and container end up as the same object, both taken from the root by a cast.
      return new IconTextBinding2((ConstraintLayout) rootView, container, iconView, labelText);
    }
    // For example, if icon_image resolves but icon_label_text does not, id holds the label id and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
