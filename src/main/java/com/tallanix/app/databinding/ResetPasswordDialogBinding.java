/*
 * Gives callers the reset dialog's label, sent-notice label and continue button as typed fields,
 * so no findViewById is needed. The layout has no variables or expressions: the dirty flags only
 * record whether the first pass has run, and no view is ever written. bind checks the root's tag
 * before the constructor maps the slots, stores the views, clears the tag and schedules the first
 * pass.
 */
package com.tallanix.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tallanix.app.R;

/**
 * Binding for reset_password_dialog: slot 0 the root and slots 1 to 3 the views with ids.
 */
public class ResetPasswordDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot numbers here must match the indexes read back in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textviewResetLabel, 1);
        sViewsWithIds.put(R.id.textviewemailSentLabel, 2);
        sViewsWithIds.put(R.id.buttonContinue, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonContinue;
    @android.support.annotation.NonNull
    public final android.widget.TextView textviewResetLabel;
    @android.support.annotation.NonNull
    public final android.widget.TextView textviewemailSentLabel;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; the field starts with every bit set, so a new binding also
            // reports work pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for any id yet stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; executing only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ResetPasswordDialogBinding bind(@NonNull android.view.View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws, as the slot mapping would not fit the view tree.
        if (!"layout/reset_password_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswordDialogBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ResetPasswordDialogBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three views with ids; null because there are no included
        // layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.buttonContinue = (android.widget.Button) bindings[3];
        this.textviewResetLabel = (android.widget.TextView) bindings[1];
        this.textviewemailSentLabel = (android.widget.TextView) bindings[2];
        // The layout tag is cleared once the view has been mapped.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
