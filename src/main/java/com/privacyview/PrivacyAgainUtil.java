/*
 * Opens a titled dialog whose message is the privacy_policy string; the close button has no
 * listener, so it only dismisses the dialog.
 */
package com.privacyview;

import android.app.Activity;
import android.app.AlertDialog;

import com.ralberen.byzm.oppo.R;

/**
 * Shows the privacy policy again on request.
 */
public class PrivacyAgainUtil {
    public static void showPrivacy(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage(R.string.privacy_policy)
                .setPositiveButton("关闭", null)
                .show();
    }
}
