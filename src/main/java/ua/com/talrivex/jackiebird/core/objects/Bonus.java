/*
 * Base for collectable items: each is a circle of radius 25 that use places and arms, check tests
 * against a polygon and the camera position, and draw renders while alive. Subclasses set w, h and
 * region.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public abstract class Bonus {

	float radius = 25;
	float w, h;

	Circle circle;

	TextureRegion region;

	public boolean alive;

	public Bonus() {
		circle = new Circle();
	}

	public void reset() {
		alive = false;
	}

	public void use(Vector2 bonPosition) {
		circle.set(bonPosition, radius);
		alive = true;
	}

	public boolean check(float camPos, Polygon p) {
		if (alive) {
			// An item whose top has fallen below the camera's lower edge, camPos minus half the
			// screen height, is retired without a hit.
			if (circle.y + radius < camPos - Game.height / 2.0f) {
				alive = false;
				return false;
			}

			// Only polygon vertices are tested, so contact counts when a vertex enters the circle;
			// a hit plays the bonus sound and retires the item.
			for (int i = 0; i < p.getTransformedVertices().length; i = i + 2) {
				if (circle.contains(p.getTransformedVertices()[i], p.getTransformedVertices()[i + 1])) {
					Res.getInstance().playSound(Res.getInstance().bonusSound);
					alive = false;
					return true;
				}
			}

		}
		return false;
	}

	public void draw(SpriteBatch batch) {
		if (alive) {
			// Drawn centred horizontally, with its bottom at the circle's lowest point.
			batch.draw(region, circle.x - w / 2, circle.y - radius, w, h);
		}
	}

}
