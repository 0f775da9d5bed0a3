package com.tallanix.app.Activity;

import com.tallanix.app.Utils.Global;

/**
 * Shows the privacy policy page shipped in the assets, as the terms screen shows its page.
 */
public class PrivacyPolicyActivity extends TermsAndConditionsActivity {

    @Override
    protected String getPageUrl() {
        return Global.PrivacyPolicy_URL;
    }
}
