/*
 * Holds the views of activity_main: the constructor finds them once through mapBindings. The
 * dirty-flag methods only track whether a rebind is pending, because the layout binds no
 * expressions. A view must come through bind, whose tag check rejects any other layout; the
 * constructor then clears that tag and queues the first rebind.
 */
package com.tallanix.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.tallanix.app.R;

/**
 * Binding for activity_main: slot 0 the root, slot 1 the header include, bound by its id as a plain view, and slot 2 the WebView.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slot indexes into the array mapBindings fills, so the header lands in
        // bindings[1] and the WebView in bindings[2].
        sViewsWithIds.put(R.id.mainTopHeaderLayout, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final android.view.View mainTopHeaderLayout;
    @android.support.annotation.NonNull
    public final android.webkit.WebView webView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is flag 0 (0x1), the only flag, meaning rebind everything; hasPendingBindings
            // stays true until executeBindings sets it back to 0.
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
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots, 0 for the root and 1 and 2 for the ids above; there are no includes, so the
        // header comes back as a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.mainTopHeaderLayout = (android.view.View) bindings[1];
        this.webView = (android.webkit.WebView) bindings[2];
        // Clears the layout tag that bind checked, once the views are found; setRootTag then
        // stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
