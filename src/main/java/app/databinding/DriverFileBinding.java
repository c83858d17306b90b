/*
 * Binds an inflated driver_file row, keeping the ConstraintLayout root plus three TextViews and
 * one ImageView. bind finds each child by id in a fixed order and builds the binding only when all
 * four are present. The inflate methods inflate the layout and hand its root to bind.
 */
package app.databinding;

import com.cyvavan.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binds driver_file: a driver file row with its name, download and upload dates and a download icon.
 */
public final class DriverFileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView downloadDateText;

  @NonNull
  public final TextView uploadDateText;

  @NonNull
  public final ImageView downloadIcon;

  private DriverFileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileNameText, @NonNull TextView downloadDateText, @NonNull TextView uploadDateText, @NonNull ImageView downloadIcon) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
    this.downloadDateText = downloadDateText;
    this.uploadDateText = uploadDateText;
    this.downloadIcon = downloadIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching, if asked, is done by addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.driver_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverFileBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early by the first missing view, with id still holding that
    // view's id. For example, if file_name_text is found but download_date_text is not, the
    // exception names download_date_text, and the last two views are never searched.
    missingId: {
      id = R.id.file_name_text;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.download_date_text;
      TextView downloadDateText = ViewBindings.findChildViewById(rootView, id);
      if (downloadDateText == null) {
        break missingId;
      }

      id = R.id.upload_date_text;
      TextView uploadDateText = ViewBindings.findChildViewById(rootView, id);
      if (uploadDateText == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DriverFileBinding((ConstraintLayout) rootView, fileNameText, downloadDateText, uploadDateText, downloadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
