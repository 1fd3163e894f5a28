/*
 * Draws a 52-unit-high flag strip across the full width, its top edge at the given screen height.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class SmallFlags {

	float h = 52;

	float y;

	public SmallFlags(float heightScreen) {
		y = heightScreen - h;
	}

	public void draw(SpriteBatch batch) {
		batch.draw(Res.getInstance().smallFlags, 0, y, Game.WIDTH, h);
	}
}
