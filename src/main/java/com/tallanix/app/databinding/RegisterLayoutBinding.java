/*
 * Binds register_layout. It maps the name, password, email, age and gender fields, the bottom
 * login layout, three text views and the submit button into typed fields, and embeds
 * top_header_layout as a child binding. The layout declares no variables, so the only tracked
 * state is a dirty-flag word. Bit 0 is set when the header binding changes, and bit 1 is set by
 * invalidateAll. executeBindings clears the word and rebinds the header. The static inflate and
 * bind overloads all end in the constructor, which checks nothing itself but expects a root
 * carrying this layout's tag.
 */
package com.tallanix.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tallanix.app.R;

public class RegisterLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the include at root slot 0: top_header_layout goes to binding slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array built by the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 12 slots in all: 0 root, 1 header, and 2 to 11 for the ten views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"top_header_layout"},
                new int[]{1},
                new int[]{R.layout.top_header_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 hold the name, password, email, age and gender fields, and slots 7 to 11
        // hold the bottom login layout, the login-here text, the terms text, the privacy text and
        // the submit button.
        sViewsWithIds.put(R.id.edittextRegisterName, 2);
        sViewsWithIds.put(R.id.edittextRegisterPassword, 3);
        sViewsWithIds.put(R.id.edittextRegisterEmail, 4);
        sViewsWithIds.put(R.id.edittextRegisterAge, 5);
        sViewsWithIds.put(R.id.edittextRegisterGender, 6);
        sViewsWithIds.put(R.id.layout_bottom_login, 7);
        sViewsWithIds.put(R.id.textviewLoginHere, 8);
        sViewsWithIds.put(R.id.textviewTeamCondition, 9);
        sViewsWithIds.put(R.id.textviewPrivacyPolicy, 10);
        sViewsWithIds.put(R.id.buttonLetsGo, 11);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonLetsGo;
    @android.support.annotation.NonNull
    public final android.widget.EditText edittextRegisterAge;
    @android.support.annotation.NonNull
    public final android.widget.EditText edittextRegisterEmail;
    @android.support.annotation.NonNull
    public final android.widget.EditText edittextRegisterGender;
    @android.support.annotation.NonNull
    public final android.widget.EditText edittextRegisterName;
    @android.support.annotation.NonNull
    public final android.widget.EditText edittextRegisterPassword;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout layoutBottomLogin;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout layoutMainRegister;
    @android.support.annotation.Nullable
    public final TopHeaderLayoutBinding registarionTopHeader;
    @android.support.annotation.NonNull
    public final android.widget.TextView textviewLoginHere;
    @android.support.annotation.NonNull
    public final android.widget.TextView textviewPrivacyPolicy;
    @android.support.annotation.NonNull
    public final android.widget.TextView textviewTeamCondition;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        registarionTopHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registarionTopHeader.hasPendingBindings()) {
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
                return onChangeRegistarionTopHeader((TopHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-binding change (field id 0) sets bit 0x1 and returns true, and any other field
     * id returns false without touching the flags.
     */
    private boolean onChangeRegistarionTopHeader(TopHeaderLayoutBinding RegistarionTopHeader, int fieldId) {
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
        // Reads and clears the flags together under the lock, so updates that arrive while the
        // header is rebinding are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds only the included header, since this layout binds no expressions of its own.
        executeBindingsOn(registarionTopHeader);
    }

    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater,
                                                @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater,
                                                @Nullable final android.view.ViewGroup root, final boolean attachToRoot,
                                                @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // With a parent and attach flag, inflation goes through DataBindingUtil, which creates
        // this binding from the inflated root.
        return android.databinding.DataBindingUtil.<RegisterLayoutBinding>inflate(inflater,
                R.layout.register_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull final android.view.LayoutInflater inflater,
                                                @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.register_layout, null, false), bindingComponent);
    }

    @NonNull
    public static RegisterLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterLayoutBinding bind(@NonNull android.view.View view,
                                             @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/register_layout_0", and any other tag, including
        // null, throws a RuntimeException that names the tag found.
        if (!"layout/register_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterLayoutBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): registarionTopHeader
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegisterLayoutBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent,
                                  @NonNull final android.view.View root) {
        // The count of 1 matches the single observed field handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree and fills the 12 slots using the static include and id tables, and
        // each cast below relies on that slot layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonLetsGo = (android.widget.Button) bindings[11];
        this.edittextRegisterAge = (android.widget.EditText) bindings[5];
        this.edittextRegisterEmail = (android.widget.EditText) bindings[4];
        this.edittextRegisterGender = (android.widget.EditText) bindings[6];
        this.edittextRegisterName = (android.widget.EditText) bindings[2];
        this.edittextRegisterPassword = (android.widget.EditText) bindings[3];
        // This field is filled from the view whose id is layout_bottom_login, slot 7.
        this.layoutBottomLogin = (android.widget.LinearLayout) bindings[7];
        this.layoutMainRegister = (android.widget.RelativeLayout) bindings[0];
        // Drops the layout tag from the root after mapping, and setRootTag below then attaches
        // this binding to it.
        this.layoutMainRegister.setTag(null);
        this.registarionTopHeader = (TopHeaderLayoutBinding) bindings[1];
        // Links the header as a child binding so that it rebinds together with this one.
        setContainedBinding(this.registarionTopHeader);
        this.textviewLoginHere = (android.widget.TextView) bindings[8];
        this.textviewPrivacyPolicy = (android.widget.TextView) bindings[10];
        this.textviewTeamCondition = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Runs after every field is set, because invalidateAll calls into the header field.
        invalidateAll();
    }

}
