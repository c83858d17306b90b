/*
 * Binds an existing stats row whose RelativeLayout root holds a header layout, an icon, a footer
 * layout and four text views. bind resolves seven children by id in a fixed order, casts the root
 * partway through, and throws NullPointerException naming the first child not found. There is no
 * inflate or getRoot, so the caller inflates the layout and keeps the root. Every field is final
 * and set once by the private constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RelativeStatsBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * The root itself, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout rowLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * The four TextView parameters share a type, so their order must match the call in bind; a
     * swap would compile but mislabel the views.
     */
    private RelativeStatsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull ImageView iconImage,
            @NonNull RelativeLayout rowLayout, @NonNull LinearLayout footerLayout,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.footerLayout = footerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * For example, if the header and the icon are found but the footer layout is missing, id holds
     * the footer's id and none of the four text views is checked.
     */
    @NonNull
    public static RelativeStatsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing required view.
        int id;
        missingId: {
            id = 2131296685;
            LinearLayout headerLayout = app.databinding.ViewFinder.find(rootView, 2131296685);
            if (headerLayout == null) {
                break missingId;
            }

            id = 2131296834;
            ImageView iconImage = app.databinding.ViewFinder.find(rootView, 2131296834);
            if (iconImage == null) {
                break missingId;
            }

            // The cast runs after two lookups and leaves id untouched; a root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout rowLayout = (RelativeLayout) rootView;

            id = 2131297156;
            LinearLayout footerLayout = app.databinding.ViewFinder.find(rootView, 2131297156);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131297517;
            TextView firstText = app.databinding.ViewFinder.find(rootView, 2131297517);
            if (firstText == null) {
                break missingId;
            }

            id = 2131297518;
            TextView secondText = app.databinding.ViewFinder.find(rootView, 2131297518);
            if (secondText == null) {
                break missingId;
            }

            id = 2131297519;
            TextView thirdText = app.databinding.ViewFinder.find(rootView, 2131297519);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131297524;
            TextView fourthText = app.databinding.ViewFinder.find(rootView, 2131297524);
            if (fourthText == null) {
                break missingId;
            }

            return new RelativeStatsBinding((RelativeLayout) rootView, headerLayout, iconImage,
                    rowLayout, footerLayout, firstText, secondText, thirdText, fourthText);
        }
        // id is the last value assigned before the break, so the message names the first missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
