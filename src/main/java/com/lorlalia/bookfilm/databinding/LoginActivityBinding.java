/*
 * Holds typed references to the views of the login layout. inflate loads the layout and passes its
 * root to bind, which looks up each required child by ID and throws an exception naming the first
 * one it cannot find. bind also wraps the nested tip panel in its own binding. The root view is
 * stored twice: as the private root that getRoot returns and as the public rootContainer field.
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
package com.lorlalia.bookfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlalia.bookfilm.R;

/** Login dialog layout with password and WeChat login entries. */
public final class LoginActivityBinding implements ViewBinding {

    /**
     * Returned by getRoot; this is the same object as rootContainer.
     */
    private final ConstraintLayout rootView;

    /** Account/phone input for password login. */
    public final EditText accountEditText;

    /** Centered tip panel. */
    public final CenterTipLayoutBinding centerTipView;

    /** Agreement confirmation row. */
    public final LinearLayout checkAgreeView;

    public final CheckBox checkBox;

    public final ImageView imageView2;

    public final ConstraintLayout loginDialog;

    /** Login entry type parent. */
    public final ConstraintLayout loginTypeParent;

    /** Password login panel. */
    public final ConstraintLayout pwdLoginView;

    /** Password input. */
    public final EditText pwdCodeEditText;

    /** Main account submit button. */
    public final Button pwdConfirmLogin;

    /** Go to account password login mode. */
    public final TextView pwdLoginBtn;

    /** Same view as the root. */
    public final ConstraintLayout rootContainer;

    public final TextView textView12;

    public final TextView toPrivacy;

    public final TextView toUserProtocol;

    /** Go to WeChat login mode. */
    public final TextView wxBtn;

    /**
     * The constructor is private, so bind is the only way to get an instance. It stores each
     * argument as given, and the root arrives twice.
     */
    private LoginActivityBinding(
        ConstraintLayout rootView,
        EditText accountEditText,
        CenterTipLayoutBinding centerTipView,
        LinearLayout checkAgreeView,
        CheckBox checkBox,
        ImageView imageView2,
        ConstraintLayout loginDialog,
        ConstraintLayout loginTypeParent,
        ConstraintLayout pwdLoginView,
        EditText pwdCodeEditText,
        Button pwdConfirmLogin,
        TextView pwdLoginBtn,
        ConstraintLayout rootContainer,
        TextView textView12,
        TextView toPrivacy,
        TextView toUserProtocol,
        TextView wxBtn
    ) {
        this.rootView = rootView;
        this.accountEditText = accountEditText;
        this.centerTipView = centerTipView;
        this.checkAgreeView = checkAgreeView;
        this.checkBox = checkBox;
        this.imageView2 = imageView2;
        this.loginDialog = loginDialog;
        this.loginTypeParent = loginTypeParent;
        this.pwdLoginView = pwdLoginView;
        this.pwdCodeEditText = pwdCodeEditText;
        this.pwdConfirmLogin = pwdConfirmLogin;
        this.pwdLoginBtn = pwdLoginBtn;
        this.rootContainer = rootContainer;
        this.textView12 = textView12;
        this.toPrivacy = toPrivacy;
        this.toUserProtocol = toUserProtocol;
        this.wxBtn = wxBtn;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root without
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so any layout parameters declared on the
     * layout's root element are not resolved against a container.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates with attachToRoot false, so the returned view is the inflated layout
        // itself rather than the parent. When a parent is given, it still supplies the layout
        // parameters.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        // Attaching requires a non-null parent; with attachToParent true and a null parent,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // The single id variable is reused for every lookup, so a failed check reports whichever
        // ID was being searched at that moment.
        int id = R.id.account_edit_text;
        EditText accountEditText = ViewBindings.findChildViewById(rootView, id);
        if (accountEditText == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.center_tip_view;
        // The tip panel is found as a plain View and handed to CenterTipLayoutBinding.bind, which
        // resolves that panel's own children.
        View centerTip = ViewBindings.findChildViewById(rootView, id);
        if (centerTip == null) {
            throw nullViewError(rootView, id);
        }
        CenterTipLayoutBinding centerTipView = CenterTipLayoutBinding.bind(centerTip);

        id = R.id.check_agree_view;
        LinearLayout checkAgreeView = ViewBindings.findChildViewById(rootView, id);
        if (checkAgreeView == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.checkBox;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.imageView2;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.login_dialog;
        ConstraintLayout loginDialog = ViewBindings.findChildViewById(rootView, id);
        if (loginDialog == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.login_type_parent;
        ConstraintLayout loginTypeParent = ViewBindings.findChildViewById(rootView, id);
        if (loginTypeParent == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.pwd_code_edit_text;
        EditText pwdCodeEditText = ViewBindings.findChildViewById(rootView, id);
        if (pwdCodeEditText == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.pwd_confirm_login;
        Button pwdConfirmLogin = ViewBindings.findChildViewById(rootView, id);
        if (pwdConfirmLogin == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.pwd_login_btn;
        TextView pwdLoginBtn = ViewBindings.findChildViewById(rootView, id);
        if (pwdLoginBtn == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.pwd_login_view;
        ConstraintLayout pwdLoginView = ViewBindings.findChildViewById(rootView, id);
        if (pwdLoginView == null) {
            throw nullViewError(rootView, id);
        }

        // The root gets no lookup and is cast directly. A root of any other type throws
        // ClassCastException here, but only after all the earlier lookups have succeeded.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        id = R.id.textView12;
        TextView textView12 = ViewBindings.findChildViewById(rootView, id);
        if (textView12 == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.to_privacy;
        TextView toPrivacy = ViewBindings.findChildViewById(rootView, id);
        if (toPrivacy == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.to_user_protocol;
        TextView toUserProtocol = ViewBindings.findChildViewById(rootView, id);
        if (toUserProtocol == null) {
            throw nullViewError(rootView, id);
        }

        id = R.id.wx_btn;
        TextView wxBtn = ViewBindings.findChildViewById(rootView, id);
        if (wxBtn == null) {
            throw nullViewError(rootView, id);
        }

        // rootContainer fills both the root parameter and the rootContainer parameter, so
        // getRoot() and the public field hold the same view.
        return new LoginActivityBinding(
            rootContainer,
            accountEditText,
            centerTipView,
            checkAgreeView,
            checkBox,
            imageView2,
            loginDialog,
            loginTypeParent,
            pwdLoginView,
            pwdCodeEditText,
            pwdConfirmLogin,
            pwdLoginBtn,
            rootContainer,
            textView12,
            toPrivacy,
            toUserProtocol,
            wxBtn
        );
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw and the compiler
     * can see that bind stops there. getResourceName yields a package:type/entry name, so a
     * missing wx_btn produces a message ending in ":id/wx_btn".
     */
    private static NullPointerException nullViewError(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
