/*
 * Invisible touch area at the left of the flags strip; releasing on it runs the mode button's
 * action, switching the game mode.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.ScreenGame;

public class Left extends Button {

	Left(ScreenGame sg) {
		super(sg);
		rect.set(7, Game.height -247, 84, 115);
	}

	@Override
	public void doStuff() {
		sg.ui.mode.doStuff();
	}

	@Override
	public void draw(SpriteBatch batch) {
	}
}
