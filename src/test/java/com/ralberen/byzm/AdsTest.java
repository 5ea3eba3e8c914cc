/*
 * Robolectric tests of the ad slots: banners on both screens, and whether an interstitial appears
 * for a given hwTimes count stored in the setting preferences.
 */
package com.ralberen.byzm;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.banner.BannerView;
import com.ralberen.byzm.oppo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void bothScreensShowABannerAndClosingAddsANewOne() throws Exception {
        MainActivity main = MainActivityTest.start();
        ViewGroup container = main.findViewById(R.id.bannerContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerView);
        // Clicking the close button leaves the first banner and adds a second, so the container
        // then holds two children.
        main.findViewById(R.id.btn_tclose).performClick();
        assertEquals(2, container.getChildCount());

        MiyuActivity miyu = MiyuActivityTest.open(MiyuActivityTest.tapFirstType());
        ViewGroup miyuContainer = miyu.findViewById(R.id.bannerContainer);
        assertTrue(miyuContainer.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void interstitialShowsOnlyPastThreeTimes() throws Exception {
        assertFalse(interstitialShownAt(3));
        assertTrue(interstitialShownAt(4));
    }

    /**
     * Commits the count synchronously before MainActivity starts and clears the shadow's dialog
     * record, so the newest alert dialog, where the interstitial shows, comes from this start
     * only; a count of 3 gives false and 4 gives true.
     */
    private static boolean interstitialShownAt(int hwTimes) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putInt("hwTimes", hwTimes).commit();
        ShadowAlertDialog.reset();
        MainActivityTest.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing();
    }
}
