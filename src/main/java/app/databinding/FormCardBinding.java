/*
 * Holds typed references to the views of one form card layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from a layout resource, optionally adds it to a
 * parent, and then hands the root to bind. bind fetches seven required children by id, stops at
 * the first absent one, and also picks up two optional text views. Every field is final and set
 * once by the private constructor, so each inflated tree needs its own binding, and getRoot
 * returns the same root that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormCardBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; it is reachable from outside only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null when bind found no view with its id, since bind does not require it; callers must check
     * before use.
     */
    @Nullable
    public final TextView headerText;

    /**
     * Null under the same condition as headerText; bind never fails because of either optional
     * view.
     */
    @Nullable
    public final TextView footerText;

    private FormCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
            @NonNull CardView cardView, @NonNull ProgressBar progressBar,
            @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout,
            @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
            @Nullable TextView headerText, @Nullable TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent, if given, only supplies layout parameters, and
     * the root is added by addView only when attachToParent is true. parent must be non-null in
     * that case, because addView is called on it directly. bind runs after attaching, so if a
     * required view is missing, the exception is thrown while the inflated root is already inside
     * parent.
     */
    @NonNull
    public static FormCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131493026, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the required children in a fixed order and assigns id just before each lookup, so
     * on a break id names the view that was not found. For example, if the button and card are
     * found but the progress bar is not, id holds the progress bar's id, and the message names
     * that resource even if later views are also missing.
     */
    @NonNull
    public static FormCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131296466;
            Button button = app.databinding.ViewFinder.find(rootView, 2131296466);
            if (button == null) {
                break missingId;
            }

            id = 2131296588;
            CardView cardView = app.databinding.ViewFinder.find(rootView, 2131296588);
            if (cardView == null) {
                break missingId;
            }

            id = 2131296643;
            ProgressBar progressBar = app.databinding.ViewFinder.find(rootView, 2131296643);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131296770;
            TextInputEditText inputText = app.databinding.ViewFinder.find(rootView, 2131296770);
            if (inputText == null) {
                break missingId;
            }

            id = 2131296781;
            TextInputLayout inputLayout = app.databinding.ViewFinder.find(rootView, 2131296781);
            if (inputLayout == null) {
                break missingId;
            }

            id = 2131296873;
            LinearLayout listLayout = app.databinding.ViewFinder.find(rootView, 2131296873);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131297123;
            RecyclerView recyclerView = app.databinding.ViewFinder.find(rootView, 2131297123);
            if (recyclerView == null) {
                break missingId;
            }

            // These two views are optional and may be absent.
            TextView headerText = app.databinding.ViewFinder.find(rootView, 2131297408);

            TextView footerText = app.databinding.ViewFinder.find(rootView, 2131297430);

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout, and
            // it is reached only after all seven required lookups succeed.
            return new FormCardBinding((ConstraintLayout) rootView, button, cardView, progressBar,
                    inputText, inputLayout, listLayout, recyclerView, headerText, footerText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and it throws Resources.NotFoundException
        // itself if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly built binding is ever returned; a layout that does not match this class always
        // ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
