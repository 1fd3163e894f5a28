/*
 * Draws six short strips around the centre of a polygon's bounding box, pulsing in scale. update
 * recentres them and moves scaling between about 1 and 1.2 at one unit per second; draw fans them
 * out on the side chosen by deployed.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Polygon;

import ua.com.talrivex.jackiebird.core.Res;

public class Strip {

	TextureRegion region;

	float x, y;
	float scaling;
	float step;

	float w, h;
	float radius;

	public Strip() {
		region = Res.getInstance().strip;
		scaling = 1;
		step = 1;
		w = 10;
		h = 3;
		radius = 36;
	}

	public void update(float delta, Polygon p) {
		x = p.getBoundingRectangle().x + p.getBoundingRectangle().width / 2;
		y = p.getBoundingRectangle().y + p.getBoundingRectangle().height / 2;

		// step flips to -1 above 1.2 and to +1 below 1, so one pulse cycle takes about 0.4 s.
		if (scaling > 1.2f) {
			step = -1;
		} else if (scaling < 1) {
			step = 1;
		}

		scaling += step * delta;
	}

	public void draw(SpriteBatch batch, boolean deployed) {
		if (deployed) {
			// Each strip is drawn at x + radius with its origin radius units back, so it rotates
			// around the centre point at distance 36; the two angle sets mirror each other about
			// the vertical, e.g. 20 and 160, 200 and 340.
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 20);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 45);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 70);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 200);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 225);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 250);
		} else {
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 110);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 135);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 160);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 290);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 315);
			batch.draw(region, radius + x, y, -radius, 0, w, h, scaling,
					scaling, 340);
		}
	}
}
