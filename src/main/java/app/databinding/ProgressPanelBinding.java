/*
 * Gives typed access to the progress_panel layout, a ConstraintLayout root holding a LinearLayout
 * container, two buttons, a progress bar, and title and message texts. Both inflate overloads
 * route through the three-argument one, which passes the new root to bind. bind looks up all six
 * children by ID via ViewFinder in a fixed order and throws a NullPointerException naming the
 * first that is absent. Only then does it cast the root and build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to a progress panel's contained views.
 */
public final class ProgressPanelBinding {
    private final ConstraintLayout rootView;

    /**
     * A child found by R.id.containerProgressPanel, distinct from the root, which is reached
     * through getRoot().
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private ProgressPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given parent-derived
     * layout parameters.
     */
    @NonNull
    public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false at the inflater. addView does the attaching here only when
     * attachToParent is true, and that path needs parent to be non-null.
     */
    @NonNull
    public static ProgressPanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View view = inflater.inflate(R.layout.progress_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProgressPanelBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup stores its ID and breaks out of this labelled block to the throw
        // below. The return is reached only when all six lookups succeed.
        missingId: {
            // Checks run in this order: container, first button, second button, progress bar,
            // title, message. With several views missing, the earliest in this order is the one
            // reported.
            @NonNull LinearLayout container =
                    (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.containerProgressPanel);
            if (container == null) {
                id = R.id.containerProgressPanel;
                break missingId;
            }

            @NonNull Button firstButton =
                    (Button) ViewFinder.findChildViewById(rootView, R.id.buttonProgressPanelFirst);
            if (firstButton == null) {
                id = R.id.buttonProgressPanelFirst;
                break missingId;
            }

            @NonNull Button secondButton =
                    (Button) ViewFinder.findChildViewById(rootView, R.id.buttonProgressPanelSecond);
            if (secondButton == null) {
                id = R.id.buttonProgressPanelSecond;
                break missingId;
            }

            @NonNull ProgressBar progressBar =
                    (ProgressBar) ViewFinder.findChildViewById(rootView, R.id.progressProgressPanel);
            if (progressBar == null) {
                id = R.id.progressProgressPanel;
                break missingId;
            }

            @NonNull TextView titleText =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textProgressPanelTitle);
            if (titleText == null) {
                id = R.id.textProgressPanelTitle;
                break missingId;
            }

            @NonNull TextView messageText =
                    (TextView) ViewFinder.findChildViewById(rootView, R.id.textProgressPanelMessage);
            if (messageText == null) {
                id = R.id.textProgressPanelMessage;
                break missingId;
            }

            // The root cast happens here, after all lookups, so a missing child is reported before
            // a root of the wrong type would raise ClassCastException.
            return new ProgressPanelBinding((ConstraintLayout) rootView, container, firstButton,
                    secondButton, progressBar, titleText, messageText);
        }
        // The integer ID becomes a full resource name such as package:id/textProgressPanelTitle
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
