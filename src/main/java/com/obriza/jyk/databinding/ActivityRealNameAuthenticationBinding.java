/*
 * Binds the real-name verification layout, a LinearLayout root holding an avatar image and its
 * container, front and back card images, name and card number inputs, two gender radio buttons, a
 * confirm button, a row layout and a nested title bar binding. inflate builds the tree from
 * activity_real_name_authentication and delegates to bind, which can also be called on an existing
 * tree. bind walks eleven lookups in a fixed order and either returns a complete instance or
 * throws for the first id it cannot resolve. Every public field is final, so a binding always
 * points at the views found when it was created.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

/**
 * 实名认证页
 */

public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
    /**
     * Private root, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the third-party RoundedImageView, so the view with id avatarImage must be of that
     * class or a subclass.
     */
    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final ImageView backIdCardImage;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView frontIDCardImage;

    @NonNull
    public final EditText idCardEdit;

    @NonNull
    public final LinearLayout lineLayout;

    @NonNull
    public final RadioButton manRadio;

    @NonNull
    public final EditText nameEdit;

    /**
     * Nested binding for the title bar, built from the view found under the titleLayout id.
     */
    @NonNull
    public final LayoutTitleWhiteBinding titleLayout;

    @NonNull
    public final RadioButton womenRadio;

    /**
     * Only bind calls this, once all eleven lookups have succeeded.
     */
    private ActivityRealNameAuthenticationBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView avatarImage, @NonNull RelativeLayout avatarLayout,
            @NonNull ImageView backIdCardImage, @NonNull Button confirmButton, @NonNull ImageView frontIDCardImage,
            @NonNull EditText idCardEdit, @NonNull LinearLayout lineLayout, @NonNull RadioButton manRadio,
            @NonNull EditText nameEdit, @NonNull LayoutTitleWhiteBinding titleLayout,
            @NonNull RadioButton womenRadio) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.backIdCardImage = backIdCardImage;
        this.confirmButton = confirmButton;
        this.frontIDCardImage = frontIDCardImage;
        this.idCardEdit = idCardEdit;
        this.lineLayout = lineLayout;
        this.manRadio = manRadio;
        this.nameEdit = nameEdit;
        this.titleLayout = titleLayout;
        this.womenRadio = womenRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; when requested, it happens through addView on
        // the next lines.
        View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
        // Tracks which id is being looked up so the error after the block can name it.
        int id;
        // A null from any lookup jumps past the return to the error path; for example, if
        // avatarImage is found but avatarLayout is not, id still holds R.id.avatarLayout and no
        // later views are looked up.
        missingId: {
            id = R.id.avatarImage;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.avatarLayout;
            RelativeLayout avatarLayout = rootView.findViewById(id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.backIdCardImage;
            ImageView backIdCardImage = rootView.findViewById(id);
            if (backIdCardImage == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.frontIDCardImage;
            ImageView frontIDCardImage = rootView.findViewById(id);
            if (frontIDCardImage == null) {
                break missingId;
            }

            id = R.id.idCardEdit;
            EditText idCardEdit = rootView.findViewById(id);
            if (idCardEdit == null) {
                break missingId;
            }

            id = R.id.lineLayout;
            LinearLayout lineLayout = rootView.findViewById(id);
            if (lineLayout == null) {
                break missingId;
            }

            id = R.id.manRadio;
            RadioButton manRadio = rootView.findViewById(id);
            if (manRadio == null) {
                break missingId;
            }

            id = R.id.nameEdit;
            EditText nameEdit = rootView.findViewById(id);
            if (nameEdit == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title view is wrapped at once, before womenRadio is looked up.
            LayoutTitleWhiteBinding binding_titleLayout = LayoutTitleWhiteBinding.bind(titleLayout);

            id = R.id.womenRadio;
            RadioButton womenRadio = rootView.findViewById(id);
            if (womenRadio == null) {
                break missingId;
            }

            // The cast requires the given root to be a LinearLayout; otherwise this throws a
            // ClassCastException.
            return new ActivityRealNameAuthenticationBinding((LinearLayout) rootView, avatarImage, avatarLayout,
                    backIdCardImage, confirmButton, frontIDCardImage, idCardEdit, lineLayout, manRadio, nameEdit,
                    binding_titleLayout, womenRadio);
        }
        // Turns the stored id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message names the id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
