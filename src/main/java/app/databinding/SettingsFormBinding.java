/*
 * Binds the settings_form layout, a FrameLayout root whose subtree holds three buttons, two radio
 * buttons, a radio group, three edit texts, five text input layouts, two images, a progress bar,
 * two dropdowns, a scroll view, a title, a check box and two labels. inflate passes the freshly
 * inflated root to bind, which fetches each of these 24 child views by ID through ViewFinder in a
 * fixed order. The first lookup that comes back null stops binding with a NullPointerException
 * naming that ID. Otherwise every field is non-null, and the root appears both as getRoot() and as
 * contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to settings' form contained views.
 */
public final class SettingsFormBinding {
    private final FrameLayout rootView;

    /**
     * Looked up from buttonSettingsFormFirst, Second and Third. These three are the first checks
     * in bind, so a layout lacking any of them is reported before anything else.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    /**
     * Found by radioButtonSettingsFormFirst, the fourth check in bind, while secondRadio is only
     * checked after the two images.
     */
    @NonNull
    public final AppCompatRadioButton firstRadio;

    /**
     * Same object as rootView, because bind casts the root itself rather than looking up a child.
     */
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * The three edit texts come from editTextFormFirst, Second and Third. These IDs lack the
     * SettingsForm infix that the other IDs in this class carry.
     */
    @NonNull
    public final TextInputEditText firstEdit;

    @NonNull
    public final TextInputEditText secondEdit;

    @NonNull
    public final TextInputEditText thirdEdit;

    /**
     * The five input layouts map to inputLayoutSettingsFormFirst through Fifth and are checked in
     * that order, right after the edit texts.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final TextInputLayout fifthInputLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final AppCompatRadioButton secondRadio;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialAutoCompleteTextView firstDropdown;

    @NonNull
    public final MaterialAutoCompleteTextView secondDropdown;

    /**
     * Unlike contentLayout, this is a child of the root found by scrollViewSettingsForm, not the
     * root itself.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    /**
     * Found by radioGroupSettingsForm. It is the last lookup in bind, so it is only reached when
     * every other required view exists.
     */
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * All 26 parameters are positional and many share a type, so swapping two Buttons,
     * TextInputEditTexts or TextInputLayouts in a call compiles silently. The order must match the
     * call at the end of bind.
     */
    private SettingsFormBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull AppCompatRadioButton firstRadio,
            @NonNull FrameLayout contentLayout,
            @NonNull TextInputEditText firstEdit,
            @NonNull TextInputEditText secondEdit,
            @NonNull TextInputEditText thirdEdit,
            @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputLayout thirdInputLayout,
            @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputLayout fifthInputLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull AppCompatRadioButton secondRadio,
            @NonNull ProgressBar progressBar,
            @NonNull MaterialAutoCompleteTextView firstDropdown,
            @NonNull MaterialAutoCompleteTextView secondDropdown,
            @NonNull ScrollView scrollView,
            @NonNull TextView titleText,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstRadio = firstRadio;
        this.contentLayout = contentLayout;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.secondRadio = secondRadio;
        this.progressBar = progressBar;
        this.firstDropdown = firstDropdown;
        this.secondDropdown = secondDropdown;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.radioGroup = radioGroup;
    }

    /**
     * Returns the FrameLayout that bind received, the same object as contentLayout.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets attachToRoot false, so the parent only contributes layout parameters. The
     * root is then added with addView when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.settings_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree carries these IDs, so a caller may inflate settings_form
     * itself and pass its root here.
     */
    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup writes its ID to id and breaks out of this labelled block. The throw
        // after the block then runs with the ID of the first missing view, and the later views are
        // never looked up.
        missingId: {
            // Check order follows the statements below: buttons, first radio, edit texts, input
            // layouts, images, second radio, progress bar, dropdowns, scroll view, title, check
            // box, labels, radio group.
            @NonNull Button firstButton =
                    (Button) ViewFinder.findChildViewById(rootView, R.id.buttonSettingsFormFirst);
            if (firstButton == null) {
                id = R.id.buttonSettingsFormFirst;
                break missingId;
            }

            @NonNull Button secondButton =
                    (Button) ViewFinder.findChildViewById(rootView, R.id.buttonSettingsFormSecond);
            if (secondButton == null) {
                id = R.id.buttonSettingsFormSecond;
                break missingId;
            }

            @NonNull Button thirdButton =
                    (Button) ViewFinder.findChildViewById(rootView, R.id.buttonSettingsFormThird);
            if (thirdButton == null) {
                id = R.id.buttonSettingsFormThird;
                break missingId;
            }

            @NonNull AppCompatRadioButton firstRadio =
                    (AppCompatRadioButton) ViewFinder.findChildViewById(rootView,
                            R.id.radioButtonSettingsFormFirst);
            if (firstRadio == null) {
                id = R.id.radioButtonSettingsFormFirst;
                break missingId;
            }

            // The root cast sits after the first four checks. If one of those views is missing,
            // the NullPointerException comes first. If they exist but the root is not a
            // FrameLayout, ClassCastException is thrown before the remaining lookups.
            @NonNull FrameLayout contentLayout = (FrameLayout) rootView;

            @NonNull TextInputEditText firstEdit =
                    (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.editTextFormFirst);
            if (firstEdit == null) {
                id = R.id.editTextFormFirst;
                break missingId;
            }

            @NonNull TextInputEditText secondEdit =
                    (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.editTextFormSecond);
            if (secondEdit == null) {
                id = R.id.editTextFormSecond;
                break missingId;
            }

            @NonNull TextInputEditText thirdEdit =
                    (TextInputEditText) ViewFinder.findChildViewById(rootView, R.id.editTextFormThird);
            if (thirdEdit == null) {
                id = R.id.editTextFormThird;
                break missingId;
            }

            // Input layouts are looked up by their own IDs, separate from the edit texts' IDs, so
            // both sets must be present for binding to succeed.
            @NonNull TextInputLayout firstInputLayout =
                    (TextInputLayout) ViewFinder.findChildViewById(rootView,
                            R.id.inputLayoutSettingsFormFirst);
            if (firstInputLayout == null) {
                id = R.id.inputLayoutSettingsFormFirst;
                break missingId;
            }

            @NonNull TextInputLayout secondInputLayout =
                    (TextInputLayout) ViewFinder.findChildViewById(rootView,
                            R.id.inputLayoutSettingsFormSecond);
            if (secondInputLayout == null) {
                id = R.id.inputLayoutSettingsFormSecond;
                break missingId;
            }

            @NonNull TextInputLayout thirdInputLayout =
                    (TextInputLayout) ViewFinder.findChildViewById(rootView,
                            R.id.inputLayoutSettingsFormThird);
            if (thirdInputLayout == null) {
                id = R.id.inputLayoutSettingsFormThird;
                break missingId;
            }

            @NonNull TextInputLayout fourthInputLayout =
                    (TextInputLayout) ViewFinder.findChildViewById(rootView,
                            R.id.inputLayoutSettingsFormFourth);
            if (fourthInputLayout == null) {
                id = R.id.inputLayoutSettingsFormFourth;
                break missingId;
            }

            @NonNull TextInputLayout fifthInputLayout =
                    (TextInputLayout) ViewFinder.findChildViewById(rootView,
                            R.id.inputLayoutSettingsFormFifth);
            if (fifthInputLayout == null) {
                id = R.id.inputLayoutSettingsFormFifth;
                break missingId;
            }

            // Both images are required, so a layout that drops either one fails here rather than
            // binding with a null ImageView.
            @NonNull ImageView firstImage =
                    (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageViewSettingsFormFirst);
            if (firstImage == null) {
                id = R.id.imageViewSettingsFormFirst;
                break missingId;
            }

            @NonNull ImageView secondImage =
                    (ImageView) ViewFinder.findChildViewById(rootView, R.id.imageViewSettingsFormSecond);
            if (secondImage == null) {
                id = R.id.imageViewSettingsFormSecond;
                break missingId;
            }

            @NonNull AppCompatRadioButton secondRadio =
                    (AppCompatRadioButton) ViewFinder.findChildViewById(rootView,
                            R.id.radioButtonSettingsFormSecond);
            if (secondRadio == null) {
                id = R.id.radioButtonSettingsFormSecond;
                break missingId;
            }

            // Required like the rest, so the layout must declare progressSettingsForm for binding
            // to succeed.
            @NonNull ProgressBar progressBar =
                    (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressSettingsForm);
            if (progressBar == null) {
                id = R.id.progressSettingsForm;
                break missingId;
            }

            // Dropdowns come from autoCompleteTextViewSettingsFormFirst and Second, checked in
            // that order after the progress bar.
            @NonNull MaterialAutoCompleteTextView firstDropdown =
                    (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(rootView,
                            R.id.autoCompleteTextViewSettingsFormFirst);
            if (firstDropdown == null) {
                id = R.id.autoCompleteTextViewSettingsFormFirst;
                break missingId;
            }

            @NonNull MaterialAutoCompleteTextView secondDropdown =
                    (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(rootView,
                            R.id.autoCompleteTextViewSettingsFormSecond);
            if (secondDropdown == null) {
                id = R.id.autoCompleteTextViewSettingsFormSecond;
                break missingId;
            }

            // The scroll view is a required child looked up by ID, so a layout whose scroll view
            // lacks scrollViewSettingsForm fails here.
            @NonNull ScrollView scrollView =
                    (ScrollView) ViewFinder.findChildViewById(rootView, R.id.scrollViewSettingsForm);
            if (scrollView == null) {
                id = R.id.scrollViewSettingsForm;
                break missingId;
            }

            @NonNull TextView titleText =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textSettingsFormTitle);
            if (titleText == null) {
                id = R.id.textSettingsFormTitle;
                break missingId;
            }

            @NonNull AppCompatCheckBox checkBox =
                    (AppCompatCheckBox) ViewFinder.findChildViewById(rootView, R.id.checkBoxSettingsForm);
            if (checkBox == null) {
                id = R.id.checkBoxSettingsForm;
                break missingId;
            }

            // The two labels follow the check box in check order, with textSettingsFormLabelFirst
            // before Second.
            @NonNull TextView firstLabel =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textSettingsFormLabelFirst);
            if (firstLabel == null) {
                id = R.id.textSettingsFormLabelFirst;
                break missingId;
            }

            @NonNull TextView secondLabel =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textSettingsFormLabelSecond);
            if (secondLabel == null) {
                id = R.id.textSettingsFormLabelSecond;
                break missingId;
            }

            @NonNull RadioGroup radioGroup =
                    (RadioGroup) ViewFinder.findChildViewById(rootView, R.id.radioGroupSettingsForm);
            if (radioGroup == null) {
                id = R.id.radioGroupSettingsForm;
                break missingId;
            }

            // rootView is cast again for the first argument, so rootView and contentLayout receive
            // the same FrameLayout. The remaining arguments follow the constructor's parameter
            // order exactly.
            return new SettingsFormBinding((FrameLayout) rootView, firstButton, secondButton,
                    thirdButton, firstRadio, contentLayout, firstEdit, secondEdit, thirdEdit,
                    firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout,
                    fifthInputLayout, firstImage, secondImage, secondRadio, progressBar,
                    firstDropdown, secondDropdown, scrollView, titleText, checkBox, firstLabel,
                    secondLabel, radioGroup);
        }
        // getResourceName turns the int into package:id/entry form, for example ending in
        // id/checkBoxSettingsForm when the check box is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
