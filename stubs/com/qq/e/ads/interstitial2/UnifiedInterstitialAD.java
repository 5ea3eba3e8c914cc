// Stand-in for the ad SDK's interstitial: "loads" at once and shows a plain placeholder dialog.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.AlertDialog;

public class UnifiedInterstitialAD {
    private Activity activity;
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Reports onADReceive without fetching; the SDK requests an ad and may call onNoAD.
     */
    public void loadAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onADReceive();
            }
        });
    }

    public void show() {
        new AlertDialog.Builder(activity).setMessage("广告").setPositiveButton("关闭", null).show();
    }
}
