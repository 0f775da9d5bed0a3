/*
 * Binding for a layout with no bound views and no expressions. bind checks the root's layout tag,
 * the constructor clears it and queues one rebind, and the flag methods only record whether that
 * rebind has run.
 */
package com.tallanix.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Binding for splash_layout: only the root, which has no views with ids.
 */
public class SplashLayoutBinding extends android.databinding.ViewDataBinding {


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is flag 0 (0x1), standing for the whole layout; the field's all-ones start value
            // is replaced here during construction.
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
    public static SplashLayoutBinding bind(@NonNull android.view.View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/splash_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashLayoutBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SplashLayoutBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        // Zero observed fields, and no mapBindings call, because the root is the only view to
        // hold.
        super(bindingComponent, root, 0);
        // The tag is cleared only after bind has checked it; setRootTag then stores this binding
        // on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
