/*
 * Declares platform hooks for interstitial and banner ads and Wi-Fi status.
 */
package ua.com.talrivex.jackiebird.core;

public interface AdsController {
	void showOrLoadInterstital();

    void hideBannerAd();

    void showBannerAd();

    boolean isWifiConnected();
}
