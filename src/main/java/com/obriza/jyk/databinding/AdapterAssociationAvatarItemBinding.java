/*
 * Wraps an avatar item whose FrameLayout root contains one rounded image view. Both inflate
 * overloads end in bind, which looks up that single child and throws if it is absent; otherwise
 * the private constructor stores it.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;
import com.rishabhharit.roundedimageview.RoundedImageView;

@SuppressWarnings("all")
public final class AdapterAssociationAvatarItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    private AdapterAssociationAvatarItemBinding(@NonNull FrameLayout rootView,
            @NonNull RoundedImageView avatarImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterAssociationAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from its XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterAssociationAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned View as the FrameLayout root; attaching, which
        // needs a non-null parent, happens just after.
        View root = inflater.inflate(R.layout.adapter_association_avatar_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterAssociationAvatarItemBinding bind(@NonNull View rootView) {
        // With only one view to check, the error is thrown inline rather than through a labeled
        // block.
        int id = R.id.avatarImage;
        RoundedImageView avatarImage = rootView.findViewById(id);
        if (avatarImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting to FrameLayout throws ClassCastException if the layout root is of another type.
        return new AdapterAssociationAvatarItemBinding((FrameLayout) rootView, avatarImage);
    }
}
