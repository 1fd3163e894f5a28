/*
 * Sets a virtual height for the fixed 480-unit width, stores the platform hooks and opens the logo
 * screen.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.Gdx;

public class Game extends com.badlogic.gdx.Game {
    public static final float WIDTH = 480f;
    public static float height;
    public AdsController adsController;
    public Share share;
    public Link link;
    
    public Game(AdsController adsController, Share share, Link link){
    	this.adsController = adsController;
    	this.share = share;
    	this.link = link;
    }
    
	@Override
	public void create() {
		// For example, a 1080×1920 screen gives 1920 / 2.25 ≈ 853.3.
		height = Gdx.graphics.getHeight() / (Gdx.graphics.getWidth() / WIDTH);
		setScreen(new ScreenLogo(this));
	}
}
