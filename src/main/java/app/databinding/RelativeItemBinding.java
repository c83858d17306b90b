/*
 * Holds a title, an icon and a detail view under a RelativeLayout root, and also exposes the root
 * as relativeLayout. Two inflate overloads create the tree from the relative_item layout and pass
 * it to bind; bind can also be used on an existing tree. It looks children up in order and throws,
 * naming the first missing id.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding class for {@link R.layout#relative_item}.
 */
public final class RelativeItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textTitle;

  private RelativeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView textTitle,
      @NonNull ImageView iconImage, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textDetail) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.iconImage = iconImage;
    this.relativeLayout = relativeLayout;
    this.textDetail = textDetail;
  }

  /**
   * Inflate the layout and create binding instance.
   *
   * @param inflater    The layout inflater
   * @param parent      Optional parent ViewGroup
   * @param attachToParent Whether to attach to parent
   * @return New binding instance
   */
  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies layout params for the root while attachToRoot stays false;
    // attaching, if requested, happens just after.
    View root = inflater.inflate(R.layout.relative_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Bind views to existing layout.
   *
   * @param rootView The root view of the layout
   * @return New binding instance
   */
  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relativeTitle;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast runs after the title and icon lookups and before the detail lookup, so a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout relativeLayout = (RelativeLayout)rootView;

      id = R.id.relativeDetail;
      TextView textDetail = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      // rootView and relativeLayout receive the same object.
      return new RelativeItemBinding((RelativeLayout) rootView, textTitle, iconImage, relativeLayout, textDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
