/*
 * Invisible touch area that toggles sound through Settings; while sound is on it draws the 25 by
 * 50 icon at offset (48, 46) in its rect.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.ScreenGame;
import ua.com.talrivex.jackiebird.core.Settings;

public class Sound extends Button {

	Sound(ScreenGame sg) {
		super(sg);
		rect.set(198, Game.height -265, 84, 115);
	}

	@Override
	public void doStuff() {
		Settings.changeSound();
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (Settings.sound) batch.draw(Res.getInstance().soundOn, 48 + rect.x, 46 + rect.y, 25, 50);
	}

}
