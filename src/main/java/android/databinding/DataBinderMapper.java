/*
 * Maps layout resource ids to their generated binding classes, and layout tag strings back to
 * those ids. getDataBinder switches on the layout id and hands the view to that binding's static
 * bind. getLayoutId first switches on the tag's String.hashCode and then confirms the exact text
 * with equals. convertBrIdToString indexes a one-entry key table by BR id. Input that matches
 * nothing gives null for bindings and names, and 0 for layout ids.
 */
package android.databinding;

import android.view.View;

@SuppressWarnings("unchecked")
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 15;
    
    public DataBinderMapper() {
    }
    
    /**
     * Each of the seven known layout ids returns from its own case with a fresh binding for the
     * view. Any other id skips the switch and reaches the final return.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId) {
        ViewDataBinding binding = null;
        switch(layoutId) {
                case com.tallanix.app.R.layout.activity_main:
                    return com.tallanix.app.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.tallanix.app.R.layout.login_layout:
                    return com.tallanix.app.databinding.LoginLayoutBinding.bind(view, bindingComponent);
                case com.tallanix.app.R.layout.register_layout:
                    return com.tallanix.app.databinding.RegisterLayoutBinding.bind(view, bindingComponent);
                case com.tallanix.app.R.layout.reset_password_dialog:
                    return com.tallanix.app.databinding.ResetPasswordDialogBinding.bind(view, bindingComponent);
                case com.tallanix.app.R.layout.reset_password_layout:
                    return com.tallanix.app.databinding.ResetPasswordLayoutBinding.bind(view, bindingComponent);
                case com.tallanix.app.R.layout.splash_layout:
                    return com.tallanix.app.databinding.SplashLayoutBinding.bind(view, bindingComponent);
                case com.tallanix.app.R.layout.top_header_layout:
                    return com.tallanix.app.databinding.TopHeaderLayoutBinding.bind(view, bindingComponent);
        }
        // binding is never assigned, so an unknown layout id yields null.
        return binding;
    }
    
    /**
     * Always returns null, whatever views or layout id are passed.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        return null;
    }
    
    /**
     * A null tag gives 0 before hashCode could throw. Otherwise the hash picks a case and equals
     * confirms the text: "layout/login_layout_0" matches its case and returns
     * R.layout.login_layout.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case -2024756098: {
                // Two different strings can share a hash, so each case still compares the full
                // tag; a mismatch breaks out to the final return.
                if(tag.equals("layout/top_header_layout_0")) {
                    return com.tallanix.app.R.layout.top_header_layout;
                }
                break;
            }
            case -1923427762: {
                if(tag.equals("layout/splash_layout_0")) {
                    return com.tallanix.app.R.layout.splash_layout;
                }
                break;
            }
            case -1488258570: {
                if(tag.equals("layout/login_layout_0")) {
                    return com.tallanix.app.R.layout.login_layout;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.tallanix.app.R.layout.activity_main;
                }
                break;
            }
            case 704438954: {
                if(tag.equals("layout/reset_password_layout_0")) {
                    return com.tallanix.app.R.layout.reset_password_layout;
                }
                break;
            }
            case 873952978: {
                if(tag.equals("layout/register_layout_0")) {
                    return com.tallanix.app.R.layout.register_layout;
                }
                break;
            }
            case 1761858888: {
                if(tag.equals("layout/reset_password_dialog_0")) {
                    return com.tallanix.app.R.layout.reset_password_dialog;
                }
                break;
            }
        }
        // 0 is the not-found result, both for an unmatched hash and for a matched hash with
        // different text.
        return 0;
    }
    
    /**
     * Ids below 0 or at or past the table length return null rather than throwing. With one key,
     * only id 0 maps, to "_all", which agrees with BR._all.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    
    /**
     * The array index is the BR id. Java initializes this nested class on first use, so the table
     * is built on the first lookup.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }
}
