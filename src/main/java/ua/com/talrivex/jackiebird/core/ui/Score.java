/*
 * Draws the live score in the top left corner, 12 from the edge, building the string again on
 * every draw.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.Settings;

public class Score extends UiO {
	private final int DISTANCE = 12;

	public Score() {}

	@Override
	void draw(SpriteBatch batch) {
		Res.getInstance().font.draw(batch, "" + Settings.getScore(), DISTANCE, Game.height);
	}
}
