/*
 * Binds the registration layout, a RelativeLayout root with phone, code and two password inputs,
 * an agreement checkbox with two agreement texts, back and logo texts, a delete icon, an SMS code
 * text, a register button and two container layouts. inflate builds the tree from
 * activity_register and passes it to bind; bind can also wrap a tree inflated elsewhere. bind
 * resolves fourteen ids in a fixed order and stops at the first one missing, throwing with that
 * id's resource name. Unlike the other screen bindings, this one has no nested title bar binding.
 */
package com.obriza.jyk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obriza.jyk.R;

/**
 * 注册页
 */

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Private root, a RelativeLayout in this layout, exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field name is the camel-case form of the resource id account_password_layout; error messages
     * use the resource id, not this name.
     */
    @NonNull
    public final LinearLayout accountPasswordLayout;

    @NonNull
    public final CheckBox agreeBox;

    @NonNull
    public final TextView agreeOneText;

    @NonNull
    public final TextView agreeTwoText;

    @NonNull
    public final TextView backText;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final TextView logoText;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText pwdAgainEdit;

    @NonNull
    public final EditText pwdEdit;

    @NonNull
    public final Button registerButton;

    /**
     * Bound from the resource id tv_get_sms_code.
     */
    @NonNull
    public final TextView tvGetSmsCode;

    /**
     * Private; the only caller is bind, after all fourteen views have been found.
     */
    private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout accountPasswordLayout,
            @NonNull CheckBox agreeBox, @NonNull TextView agreeOneText, @NonNull TextView agreeTwoText,
            @NonNull TextView backText, @NonNull EditText codeEdit, @NonNull LinearLayout codeLayout,
            @NonNull ImageView deleteImage, @NonNull TextView logoText, @NonNull EditText phoneEdit,
            @NonNull EditText pwdAgainEdit, @NonNull EditText pwdEdit, @NonNull Button registerButton,
            @NonNull TextView tvGetSmsCode) {
        this.rootView = rootView;
        this.accountPasswordLayout = accountPasswordLayout;
        this.agreeBox = agreeBox;
        this.agreeOneText = agreeOneText;
        this.agreeTwoText = agreeTwoText;
        this.backText = backText;
        this.codeEdit = codeEdit;
        this.codeLayout = codeLayout;
        this.deleteImage = deleteImage;
        this.logoText = logoText;
        this.phoneEdit = phoneEdit;
        this.pwdAgainEdit = pwdAgainEdit;
        this.pwdEdit = pwdEdit;
        this.registerButton = registerButton;
        this.tvGetSmsCode = tvGetSmsCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached; parent is only used for layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // attachToParent true with a null parent leads to a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path serves both inflate overloads and direct callers, so all lookups and
        // checks stay in one place.
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the error path can report it once the labeled
        // block is left.
        int id;
        // Lookups run in the order below; the first null breaks out, so only the first missing
        // view is ever reported.
        missingId: {
            // Resource id in underscore form; if this view is missing the message ends in
            // id/account_password_layout.
            id = R.id.account_password_layout;
            LinearLayout accountPasswordLayout = rootView.findViewById(id);
            if (accountPasswordLayout == null) {
                break missingId;
            }

            id = R.id.agreeBox;
            CheckBox agreeBox = rootView.findViewById(id);
            if (agreeBox == null) {
                break missingId;
            }

            id = R.id.agreeOneText;
            TextView agreeOneText = rootView.findViewById(id);
            if (agreeOneText == null) {
                break missingId;
            }

            id = R.id.agreeTwoText;
            TextView agreeTwoText = rootView.findViewById(id);
            if (agreeTwoText == null) {
                break missingId;
            }

            id = R.id.backText;
            TextView backText = rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.codeEdit;
            EditText codeEdit = rootView.findViewById(id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.codeLayout;
            LinearLayout codeLayout = rootView.findViewById(id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.deleteImage;
            ImageView deleteImage = rootView.findViewById(id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.logoText;
            TextView logoText = rootView.findViewById(id);
            if (logoText == null) {
                break missingId;
            }

            id = R.id.phoneEdit;
            EditText phoneEdit = rootView.findViewById(id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.pwdAgainEdit;
            EditText pwdAgainEdit = rootView.findViewById(id);
            if (pwdAgainEdit == null) {
                break missingId;
            }

            id = R.id.pwdEdit;
            EditText pwdEdit = rootView.findViewById(id);
            if (pwdEdit == null) {
                break missingId;
            }

            id = R.id.registerButton;
            Button registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }

            // Last lookup; if only this view is missing, the other thirteen were found and id
            // holds R.id.tv_get_sms_code.
            id = R.id.tv_get_sms_code;
            TextView tvGetSmsCode = rootView.findViewById(id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a root of another type throws a ClassCastException
            // here.
            return new ActivityRegisterBinding((RelativeLayout) rootView, accountPasswordLayout, agreeBox,
                    agreeOneText, agreeTwoText, backText, codeEdit, codeLayout, deleteImage, logoText, phoneEdit,
                    pwdAgainEdit, pwdEdit, registerButton, tvGetSmsCode);
        }
        // Only reached after a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
