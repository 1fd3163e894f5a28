/*
 * Dynamite bonus that tests hits against a w-by-h rectangle centred on its drop point instead of
 * the base circle, and plays no sound when hit.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class Bomb extends Bonus {

	Rectangle rect;

	public Bomb() {
		w = 23;
		h = 50;
		alive = false;
		rect = new Rectangle();
		region = Res.getInstance().dynamite;
	}

	@Override
	public void use(Vector2 bombPosition) {
		circle.set(bombPosition, radius);
		// E.g. a drop at (100, 500) gives a 23 by 50 box from (88.5, 475).
		rect.set(circle.x - w / 2, circle.y - h / 2, w, h);
		alive = true;
	}

	@Override
	public boolean check(float camPos, Polygon p) {
		// Expires once it scrolls below the camera's lower edge; otherwise it hits when any vertex
		// of the transformed polygon lies inside rect.
		if (alive) {
			if (circle.y + radius < camPos - Game.height / 2.0f) {
				alive = false;
				return false;
			}

			for (int i = 0; i < p.getTransformedVertices().length; i = i + 2) {
				if (rect.contains(p.getTransformedVertices()[i],
						p.getTransformedVertices()[i + 1])) {
					alive = false;
					return true;
				}
			}

		}
		return false;
	}
}
