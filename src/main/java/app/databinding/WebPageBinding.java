/*
 * Wraps the web_page layout so callers reach the WebView, its ScrollView and the included
 * content_loading layout as fields. inflate creates the layout, attaches it when asked and passes
 * the root to bind. bind looks up the three required ids in order and throws with the resource
 * name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;


import com.cyvavan.app.R;

/**
 * Binds web_page: a WebView in a ScrollView, with the content_loading layout included over it.
 */
public final class WebPageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding of the included layout, built in bind from the view found under includedLayout.
   */
  @NonNull
  public final ContentLoadingBinding includedLayout;

  private WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView, @NonNull ScrollView scrollView, @NonNull ContentLoadingBinding includedLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.scrollView = scrollView;
    this.includedLayout = includedLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutView == null) {
        break missingId;
      }
      // The found view is treated as the root of the included layout and handed to that layout's
      // own binding.
      ContentLoadingBinding includedLayout = ContentLoadingBinding.bind(includedLayoutView);

      return new WebPageBinding((ConstraintLayout) rootView, webView, scrollView, includedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
