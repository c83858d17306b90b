/*
 * Binds the form layout: three TextInputLayouts, three MaterialAutoCompleteTextView fields, a
 * footer text, a FragmentContainerView and an optional divider, all on a ConstraintLayout root.
 * inflate creates the tree and passes the root to bind. bind casts the root, looks up the divider
 * without checking it, and then requires every other view in turn. The first required view that is
 * absent ends binding with a NullPointerException naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvavan.app.R;

public final class FormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since both come from the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The only nullable field. bind stores whatever the divider lookup returned, so callers must
   * check it before use.
   */
  @Nullable
  public final MaterialDivider divider;

  @NonNull
  public final TextInputLayout firstLayout;

  @NonNull
  public final TextInputLayout secondLayout;

  @NonNull
  public final TextInputLayout thirdLayout;

  /**
   * The fields are resolved by their own ids, separately from the layouts above. The code does not
   * rely on any nesting between a layout and its field.
   */
  @NonNull
  public final MaterialAutoCompleteTextView firstField;

  @NonNull
  public final MaterialAutoCompleteTextView secondField;

  @NonNull
  public final MaterialAutoCompleteTextView thirdField;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @Nullable MaterialDivider divider, @NonNull TextInputLayout firstLayout,
      @NonNull TextInputLayout secondLayout, @NonNull TextInputLayout thirdLayout,
      @NonNull MaterialAutoCompleteTextView firstField,
      @NonNull MaterialAutoCompleteTextView secondField,
      @NonNull MaterialAutoCompleteTextView thirdField, @NonNull TextView footerText,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.footerText = footerText;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {

    // Cast before the labeled block, so a root of the wrong type fails with ClassCastException
    // before any lookup.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The divider is optional, so a missing one is not an error.
      id = R.id.divider;
      MaterialDivider divider = ViewBindingHelper.ViewFinder.findChild(rootView, id);

      // Reassigning id here means the divider's id can never appear in the missing-view message;
      // reporting starts with first_layout.
      id = R.id.first_layout;
      TextInputLayout firstLayout = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      TextInputLayout secondLayout = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.third_layout;
      TextInputLayout thirdLayout = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.first_field;
      MaterialAutoCompleteTextView firstField = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.second_field;
      MaterialAutoCompleteTextView secondField = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.third_field;
      MaterialAutoCompleteTextView thirdField = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindingHelper.ViewFinder.findChild(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // divider is passed through even when null, which is why the constructor parameter and the
      // field are both nullable.
      return new FormBinding((ConstraintLayout) rootView, container, divider, firstLayout,
          secondLayout, thirdLayout, firstField, secondField, thirdField, footerText,
          fragmentContainer);
    }
    // For example, if the three layouts resolve but first_field does not, id holds the first_field
    // id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared after bind; the order of members does not matter, and this method still delegates to
   * bind for every lookup.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the parent only for layout parameters and attaches by hand, so bind always receives the
    // inflated form root.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
