/*
 * Invisible touch area that toggles music through Settings; when music is off it draws a 38-pixel
 * stop mark at offset (36, 30) inside its rect.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.ScreenGame;
import ua.com.talrivex.jackiebird.core.Settings;

public class Music extends Button {

	Music(ScreenGame sg) {
		super(sg);
		rect.set(102, Game.height -259, 84, 115);
	}

	@Override
	public void doStuff() {
		Settings.changeMusic();
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (!Settings.music)
			batch.draw(Res.getInstance().stopMusic, 36 + rect.x, 30 + rect.y, 38, 38);
	}
}
