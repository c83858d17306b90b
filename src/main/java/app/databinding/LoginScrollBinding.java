/*
 * Binds the login_scroll layout, whose root is a ScrollView containing a login button and a
 * fragment container. inflate delegates to bind, which finds both children by ID and throws a
 * NullPointerException naming the first missing one. Otherwise it returns a binding whose root and
 * scrollView are the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.facebook.login.widget.LoginButton;
import com.cyvavan.app.R;

import app.databinding.ViewFinder;

/**
 * View binding giving access to login's scroll view contained views.
 */
public final class LoginScrollBinding {
    private final ScrollView rootView;

    @NonNull
    public final LoginButton loginButton;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Same instance as rootView, since it is the cast root rather than a separately looked-up
     * child.
     */
    @NonNull
    public final ScrollView scrollView;

    private LoginScrollBinding(
            @NonNull ScrollView rootView,
            @NonNull LoginButton loginButton,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.fragmentContainer = fragmentContainer;
        this.scrollView = scrollView;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself. addView attaches it here only when
     * attachToParent is true, and that path needs a non-null parent.
     */
    @NonNull
    public static LoginScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        @NonNull View root = inflater.inflate(R.layout.login_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The login button is checked before the fragment container, so when both are missing
            // the button's ID is the one reported.
            @NonNull LoginButton loginButton =
                    (LoginButton) ViewFinder.findChildViewById(rootView, R.id.loginButtonLoginScroll);
            if (loginButton == null) {
                id = R.id.loginButtonLoginScroll;
                break missingId;
            }

            @NonNull FragmentContainerView fragmentContainer =
                    (FragmentContainerView) ViewFinder.findChildViewById(rootView,
                            R.id.fragmentContainerLoginScroll);
            if (fragmentContainer == null) {
                id = R.id.fragmentContainerLoginScroll;
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a missing child is reported as
            // a NullPointerException before a wrong root type could raise ClassCastException.
            @NonNull ScrollView scrollView = (ScrollView) rootView;

            // Casts the same root a second time for the rootView parameter, so rootView and
            // scrollView end up holding one object.
            return new LoginScrollBinding((ScrollView) rootView, loginButton, fragmentContainer,
                    scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
