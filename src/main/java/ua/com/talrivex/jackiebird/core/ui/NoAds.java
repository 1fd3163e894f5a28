/*
 * Invisible touch area whose release calls goToMarket on the link object taken from the screen.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.ScreenGame;

public class NoAds extends Button {

	NoAds(ScreenGame sg) {
		super(sg);
		rect.set(294, Game.height -259, 84, 115);
	}

	@Override
	public void doStuff() {
		sg.getLink().goToMarket();
	}

	@Override
	public void draw(SpriteBatch batch) {
	}
}
