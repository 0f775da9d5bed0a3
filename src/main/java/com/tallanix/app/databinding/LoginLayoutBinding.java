/*
 * Binds login_layout. It maps the views that have ids into typed fields and embeds the included
 * top_header_layout as a child binding, and the layout declares no variables. Dirty-flag bits
 * record pending work: bit 0 is set when the header binding changes, and invalidateAll sets bit 1.
 * executeBindings clears the flags and rebinds only the header. The static inflate and bind
 * overloads all end in the constructor, which maps the views once and schedules the first rebind.
 */
package com.tallanix.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tallanix.app.R;

public class LoginLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the include at slot 0: top_header_layout fills binding slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 2 to 5, and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 6 slots in all: 0 root, 1 header, and 2 to 5 for the email, password,
        // forgot-password layout and login button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"top_header_layout"},
                new int[]{1},
                new int[]{R.layout.top_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edittextLoginEmail, 2);
        sViewsWithIds.put(R.id.edittextLoginPassword, 3);
        sViewsWithIds.put(R.id.layoutForgotPasswords, 4);
        sViewsWithIds.put(R.id.buttonLoginMe, 5);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonLoginMe;
    @android.support.annotation.NonNull
    public final android.widget.EditText edittextLoginEmail;
    @android.support.annotation.NonNull
    public final android.widget.EditText edittextLoginPassword;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutForgotPasswords;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutMainLogin;
    @android.support.annotation.Nullable
    public final TopHeaderLayoutBinding loginTopHeader;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        loginTopHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginTopHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginTopHeader((TopHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and reports a change, and any other field id is ignored with
     * false.
     */
    private boolean onChangeLoginTopHeader(TopHeaderLayoutBinding LoginTopHeader, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a change arriving during execution sets
        // fresh flags for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the header binding, since this layout has no expressions of its own.
        executeBindingsOn(loginTopHeader);
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LoginLayoutBinding>inflate(inflater, R.layout.login_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.login_layout, null, false), bindingComponent);
    }

    @NonNull
    public static LoginLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginLayoutBinding bind(@NonNull android.view.View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag "layout/login_layout_0", or a RuntimeException
        // names the tag it found instead.
        if (!"layout/login_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginLayoutBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): LoginTopHeader
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginLayoutBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // The count of 1 reserves one observed local field, the header, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills a 6-slot array using the include and id tables built in
        // the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.buttonLoginMe = (android.widget.Button) bindings[5];
        this.edittextLoginEmail = (android.widget.EditText) bindings[2];
        this.edittextLoginPassword = (android.widget.EditText) bindings[3];
        this.layoutForgotPasswords = (android.widget.LinearLayout) bindings[4];
        this.layoutMainLogin = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag once the views have been mapped, and setRootTag then attaches this
        // binding to the root.
        this.layoutMainLogin.setTag(null);
        this.loginTopHeader = (TopHeaderLayoutBinding) bindings[1];
        // Registers the header as a child binding so that it is linked to this binding's rebinds.
        setContainedBinding(this.loginTopHeader);
        setRootTag(root);
        // Runs last, once every field is assigned, because invalidateAll touches the header field.
        invalidateAll();
    }

}
