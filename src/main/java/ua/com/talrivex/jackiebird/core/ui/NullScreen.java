/*
 * Button spanning the whole screen: checkDown returns true for any point, and a release does
 * nothing.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.ScreenGame;

public class NullScreen extends Button {

	NullScreen(ScreenGame sg) {
		super(sg);
		rect.set(0, 0, Game.WIDTH, Game.height);
	}

	@Override
	public void doStuff() {
		
	}

	@Override
	public void draw(SpriteBatch batch) {
	}
}
