/*
 * Binds a section made of a header and a footer, each wrapped by its own binding class, plus a
 * divider view and a BaseRecyclerView, all under a RelativeLayout root. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds each child in order and wraps
 * the header and footer views before moving on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.base.BaseRecyclerView;

public final class RecyclerSectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyRelativeBinding header;

  @NonNull
  public final RelativeTextPairBinding footer;

  @NonNull
  public final View divider;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private RecyclerSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyRelativeBinding header, @NonNull RelativeTextPairBinding footer,
      @NonNull View divider, @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.divider = divider;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the layout root for bind; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(2131493029, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296795;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs right after the header is found, so any exception it throws leaves
      // this method before the footer is looked up.
      EmptyRelativeBinding headerBinding = EmptyRelativeBinding.bind(header);

      id = 2131296796;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer gets the same treatment: it is wrapped by RelativeTextPairBinding.bind before
      // the divider lookup.
      RelativeTextPairBinding footerBinding = RelativeTextPairBinding.bind(footer);

      id = 2131297008;
      // The divider is kept as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297121;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerSectionBinding((RelativeLayout) rootView, headerBinding, footerBinding,
          divider, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
