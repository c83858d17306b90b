/*
 * Binds an inflated radio_settings layout with a LinearLayout root. bind resolves nine views in a
 * fixed order: the included layout first, then two LinearLayouts, the RadioGroup, three
 * RadioButtons and two TextViews. It constructs the binding only when all are found. The included
 * layout is not kept as a raw view but wrapped in its own LoadingProgressBinding, so its inner
 * views are reached through includedLayout. Both inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.cyvavan.app.R;

/**
 * Binding for {@code R.layout.radio_settings}: a radio group of three choices with a cancel and a
 * save action, and an included progress view shown while saving.
 */
public final class RadioSettingsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingProgressBinding includedLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The three buttons are separate fields, each found by its own id. The binding keeps no
   * selection state, so the checked choice has to be read from the RadioButtons or the RadioGroup.
   */
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private RadioSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingProgressBinding includedLayout, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioButton, @NonNull RadioButton secondRadioButton,
      @NonNull RadioButton thirdRadioButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.radioGroup = radioGroup;
    this.radioButton = radioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the addView call below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includedLayout;
      // Looked up as a plain View and then passed to LoadingProgressBinding.bind before any other
      // view of this layout is searched.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Because the include is bound right away, the nested binding is created even when a later
      // lookup in this method fails and throws.
      LoadingProgressBinding binding_includedLayout = LoadingProgressBinding.bind(includedLayout);

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.secondRadioButton;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.thirdRadioButton;
      RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast needs the layout root to be a LinearLayout.
      return new RadioSettingsBinding((LinearLayout) rootView, binding_includedLayout, leftLayout,
          rightLayout, radioGroup, radioButton, secondRadioButton, thirdRadioButton, titleText,
          subtitleText);
    }
    // id holds whichever id was searched last. For example, a layout missing only thirdRadioButton
    // reports R.id.thirdRadioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
