/*
 * Exposes the back arrow and title of the shared top header as typed fields; screens that include
 * this layout reach them through their own binding, as the tests do via loginTopHeader and
 * resetTopHeader. Nothing is bound to the views, so a rebind changes no view.
 */
package com.tallanix.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tallanix.app.R;

/**
 * Binding for top_header_layout: slot 0 the root and slots 1 and 2 the views with ids.
 */
public class TopHeaderLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * A view of another type in a slot would make the constructor's cast throw ClassCastException.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBackArrow, 1);
        sViewsWithIds.put(R.id.textviewHeader, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView imageBackArrow;
    @android.support.annotation.NonNull
    public final android.widget.TextView textviewHeader;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag; hasPendingBindings reports true until executeBindings clears
            // it.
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
        // No variables exist, so the value is dropped even though true is returned.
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
    public static TopHeaderLayoutBinding bind(@NonNull android.view.View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The tag check runs before any mapping; a root of another layout, or one already bound
        // and so untagged, throws.
        if (!"layout/top_header_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopHeaderLayoutBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TopHeaderLayoutBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two views; null because nothing is included.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.imageBackArrow = (android.widget.ImageView) bindings[1];
        this.textviewHeader = (android.widget.TextView) bindings[2];
        // The layout tag is cleared once the view has been mapped.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind.
        invalidateAll();
    }

}
