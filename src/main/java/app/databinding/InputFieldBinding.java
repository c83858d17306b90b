/*
 * Binds an inflated input_field layout: a FrameLayout root, a TextInputLayout, and an EditText
 * held in the field named dropdown. inflate hands the new root to bind. bind looks up both views
 * and builds the binding only if both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;

/**
 * A view binding for the {@code R.layout.input_field} layout file.
 */
public final class InputFieldBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText dropdown;

  @NonNull
  public final TextInputLayout inputLayout;

  private InputFieldBinding(@NonNull FrameLayout rootView, @NonNull EditText dropdown, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply layout params without attaching. Attachment
    // then happens only through the addView call below.
    View root = inflater.inflate(R.layout.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dropdown;
      // The EditText is searched first, so a layout lacking both views reports R.id.dropdown in
      // the exception.
      EditText dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Both references are final and are fixed here; binding a different view tree needs a new
      // call to bind.
      return new InputFieldBinding((FrameLayout) rootView, dropdown, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
