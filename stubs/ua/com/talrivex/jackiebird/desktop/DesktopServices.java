package ua.com.talrivex.jackiebird.desktop;

import com.badlogic.gdx.Gdx;

import ua.com.talrivex.jackiebird.core.AdsController;
import ua.com.talrivex.jackiebird.core.Link;
import ua.com.talrivex.jackiebird.core.ScreenGame;
import ua.com.talrivex.jackiebird.core.Share;

/**
 * Stand-in for the ads service, the share sheet and the store page, which a desktop lacks. Each
 * call only writes a line to the log.
 */
public class DesktopServices implements AdsController, Share, Link {
	private static final String TAG = "Jackie Bird";

	@Override
	public void showOrLoadInterstital() {
		Gdx.app.log(TAG, "interstitial ad shown");
		// A platform clears the end count once an interstitial has been shown.
		ScreenGame.resetEnded();
	}

	@Override
	public void hideBannerAd() {
		Gdx.app.log(TAG, "banner ad hidden");
	}

	@Override
	public void showBannerAd() {
		Gdx.app.log(TAG, "banner ad shown");
	}

	@Override
	public boolean isWifiConnected() {
		return true;
	}

	@Override
	public void share(String nick) {
		Gdx.app.log(TAG, "share: " + nick);
	}

	@Override
	public void goToMarket() {
		Gdx.app.log(TAG, "store page would open");
	}
}
