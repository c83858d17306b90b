/*
 * Binds an inflated dropdown_field layout: a FrameLayout root, a TextInputLayout and a
 * MaterialAutoCompleteTextView. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up both views and fails with a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;

/**
 * A view binding for the {@code R.layout.dropdown_field} layout file.
 */
public final class DropdownFieldBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  private DropdownFieldBinding(@NonNull FrameLayout rootView, @NonNull MaterialAutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The auto-complete view is looked up before the input layout, so if both are absent the
      // message names R.id.autoCompleteTextView. The search covers descendants at any depth below
      // the root, so the view is found however deeply it sits.
      id = R.id.autoCompleteTextView;
      MaterialAutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the cast requires a FrameLayout
      // root.
      return new DropdownFieldBinding((FrameLayout) rootView, autoCompleteTextView, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
