// Stand-in for the ad SDK's banner size: the ad service is not rebuilt here.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
