// Stand-in for the ad SDK's error type: the ad service is not rebuilt here.
package com.qq.e.comm.util;

public class AdError {
}
