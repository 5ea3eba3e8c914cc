// Stand-in for the ad mediation SDK: it only keeps the context it is handed.
package com.tradplus.ads.base;

import android.content.Context;

public class GlobalTradPlus {
    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();
    private Context context;

    public static GlobalTradPlus getInstance() {
        return INSTANCE;
    }

    public void refreshContext(Context context) {
        this.context = context;
    }
}
