package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding class for {@link R.layout#title_detail}.
 * <p>
 * Simple title/detail layout using ConstraintLayout.
 */
public final class TitleDetailBinding {
  /**
   * Binds the title/detail layout, whose root must be a ConstraintLayout with three required text
   * views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private TitleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textDetail,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDetail = textDetail;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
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
  public static TitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind receives the layout root itself.
    View root = inflater.inflate(R.layout.title_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind views to existing layout.
   *
   * @param rootView The root view of the layout
   * @return New binding instance
   */
  @NonNull
  public static TitleDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message if that view is absent.
    int id;
    missingId: {
      id = R.id.textDetail;
      TextView textDetail = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      // The textSubtitle field is filled from the detailSubtitle id, so renaming either one
      // requires updating this lookup.
      id = R.id.detailSubtitle;
      TextView textSubtitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindingHelper.ViewFinder.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups are non-null. The root must be a ConstraintLayout or
      // the cast throws.
      return new TitleDetailBinding((ConstraintLayout) rootView, textDetail, textSubtitle,
          textTitle);
    }
    // Names the id whose lookup returned null before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
