package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's express ad type (the SDK is not served): the banner handle the app
 * destroys. The ad stand-in never hands one out.
 */
public interface TTNativeExpressAd {
    void destroy();
}
