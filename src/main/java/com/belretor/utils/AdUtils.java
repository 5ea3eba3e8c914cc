/*
 * Places ads in an activity. adInit takes the close button and banner container from the
 * activity's current layout, adds a new banner to the container, starts its load and then calls
 * popInit. popInit checks a stored counter, and popStart loads an interstitial that shows itself
 * once received. The constructor only stores its arguments, so adInit must run after the
 * activity's content view is set.
 */
package com.belretor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralberen.byzm.oppo.R;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdUtils {
    Activity activity;
    int bannerContainerId;
    ViewGroup bannerContainer;
    BannerView bv;
    UnifiedInterstitialAD iad;
    ImageView btn_tclose;
    String appId = "YOUR_APP_ID";
    String bannerId = "YOUR_BANNER_POS_ID";
    String popId = "YOUR_INTERSTITIAL_POS_ID";

    public AdUtils(Activity activity, int bannerContainerId) {
        this.activity = activity;
        this.bannerContainerId = bannerContainerId;
    }

    /**
     * Runs adInit again, which adds another banner to the container and repeats the interstitial
     * check.
     */
    public void belreTorClose() {
        adInit();
    }


    public void adInit() {
        btn_tclose = activity.findViewById(R.id.btn_tclose);
        bannerContainer = activity.findViewById(bannerContainerId);
        // A click on the close button goes through belreTorClose and back into adInit.
        btn_tclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                belreTorClose();
            }
        });

        this.bv = new BannerView(activity, ADSize.BANNER, appId, bannerId);
        bannerContainer.addView(this.bv);
        this.bv.loadAD();
        this.bv.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADReceiv() {

            }

            @Override
            public void onADExposure() {

            }
        });

        popInit();
    }

    public void popInit() {
        // Interstitial is only shown once the stored counter exceeds 3
        SharedPreferences settings = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // A missing key reads as 0, and this class never writes it, so a stored 4 brings an
        // interstitial while a stored 3 or no value does not.
        int hwTimes = settings.getInt("hwTimes",0);
        if (hwTimes > 3) {
            this.popStart();
        }
    }

    public void popStart() {

        try{
            this.iad = new UnifiedInterstitialAD(activity, appId, popId, new UnifiedInterstitialADListener() {
                @Override
                public void onNoAD(AdError adError) {

                }

                @Override
                public void onADReceive() {
                    // Shows the interstitial as soon as it is received. iad is assigned before
                    // loadAD starts, so the field is already set when this runs.
                    iad.show();
                }

                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADClosed() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADOpened() {

                }
            });
            this.iad.loadAD();
        }catch (Exception e){

        }

    }
}
