/*
 * Draws the sky image across the full game width, 537 units tall, from the origin.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class Sky {

	public void draw(SpriteBatch batch) {
		batch.draw(Res.getInstance().sky, 0, 0, Game.WIDTH, 537);

	}
}
