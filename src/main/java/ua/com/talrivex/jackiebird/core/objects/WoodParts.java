/*
 * Breaks an object into four rectangular wood fragments that fly apart under gravity while
 * spinning. Each fragment is a Part that wraps its own Polygon. The constructor places all four at
 * one shared position and angle. update moves each fragment by the frame delta. draw renders each
 * fragment's texture centered on its polygon's bounding box, rotated by the part's accumulated
 * rotation.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;

import ua.com.talrivex.jackiebird.core.Res;

public class WoodParts {
	/**
	 * Texture sizes in pixels, matching the vertex rectangles below (v1 is 5 wide and 23 tall);
	 * integer division halves them downward, so p1W / 2 is 2.
	 */
	private int p1W = 5, p1H = 23, p2W = 15, p2H = 7, p3W = 8, p3H = 11, p4W = 21, p4H = 16;

	/**
	 * Each array lists four x,y corners of one rectangle in the local frame whose rotation origin
	 * Part sets at (ROCK_RADIUS, ROCK_RADIUS).
	 */
	private float[] v1 = { 25, 36, 25, 59, 25 + 5, 59, 25 + 5, 36 },
					v2 = { 29, 52, 29, 59, 29 + 15, 59, 29 + 15, 52 },
					v3 = { 43, 5, 43, 16, 43 + 8, 16, 43 + 8, 5 },
					v4 = { 3, 12, 3, 28, 3 + 21, 28, 3 + 21, 12 };
	/**
	 * Field initializers run before the constructor, so these instance polygons exist when each
	 * Part receives and mutates one.
	 */
	private Polygon pol1 = createPolygon(v1), pol2 = createPolygon(v2), pol3 = createPolygon(v3), pol4 = createPolygon(v4);
	private Part p1, p2, p3, p4;

	public WoodParts(float x, float y, int angle) {
		p1 = new Part(pol1, x, y, angle);
		p2 = new Part(pol2, x, y, angle);
		p3 = new Part(pol3, x, y, angle);
		p4 = new Part(pol4, x, y, angle);
	}

	private Polygon createPolygon(float[] v) {
		return new Polygon(v);
	}

	public void update(float delta) {
		p1.update(delta);
		p2.update(delta);
		p3.update(delta);
		p4.update(delta);
	}

	public void draw(SpriteBatch batch) {
		// Centers the texture on the bounding box: a box at x 100 and width 10 gives 100 + 5 - 2 =
		// 103; the origin at half size spins it about its middle.
		batch.draw(
				Res.getInstance().woodPart1,
				p1.polygon.getBoundingRectangle().x + p1.polygon.getBoundingRectangle().width / 2 - p1W / 2,
				p1.polygon.getBoundingRectangle().y + p1.polygon.getBoundingRectangle().height / 2 - p1H / 2, p1W / 2,
				p1H / 2, p1W, p1H, 1, 1, p1.rotation);
		batch.draw(
				Res.getInstance().woodPart2,
				p2.polygon.getBoundingRectangle().x + p2.polygon.getBoundingRectangle().width / 2 - p2W / 2,
				p2.polygon.getBoundingRectangle().y + p2.polygon.getBoundingRectangle().height / 2 - p2H / 2, p2W / 2,
				p2H / 2, p2W, p2H, 1, 1, p2.rotation);
		batch.draw(
				Res.getInstance().woodPart3,
				p3.polygon.getBoundingRectangle().x + p3.polygon.getBoundingRectangle().width / 2 - p3W / 2,
				p3.polygon.getBoundingRectangle().y + p3.polygon.getBoundingRectangle().height / 2 - p3H / 2, p3W / 2,
				p3H / 2, p3W, p3H, 1, 1, p3.rotation);
		batch.draw(
				Res.getInstance().woodPart4,
				p4.polygon.getBoundingRectangle().x + p4.polygon.getBoundingRectangle().width / 2 - p4W / 2,
				p4.polygon.getBoundingRectangle().y + p4.polygon.getBoundingRectangle().height / 2 - p4H / 2, p4W / 2,
				p4H / 2, p4W, p4H, 1, 1, p4.rotation);
	}

	private class Part {
		private static final float GRAVITY = -180;

		private Polygon polygon;
		private Vector2 pos, gravity, velocity;
		private float rotation;
		private int addRotation;

		/**
		 * Rotates the polygon about (ROCK_RADIUS, ROCK_RADIUS), offsets it by (x, y) and seeds pos
		 * from that offset.
		 */
		Part(Polygon pol, float x, float y, int angle) {
			polygon = pol;
			polygon.setOrigin(Rock.ROCK_RADIUS, Rock.ROCK_RADIUS);
			polygon.setRotation(angle);
			polygon.translate(x, y);
			pos = new Vector2(polygon.getX(), polygon.getY());
			// The pol2 fragment spins 90 to 360 degrees per second, the others 10 to 90; the
			// comparison reads the outer field because Part is an inner class.
			addRotation = polygon == pol2 ? MathUtils.random(90, 360) : MathUtils.random(10, 90);
			rotation = polygon.getRotation();
			gravity = new Vector2(0, GRAVITY);
			// Velocity is three times the vector from the center (x + R, y + R) to the fragment's
			// box center, so a fragment 10 right of center starts at 30 per second outward.
			velocity = new Vector2(
					-(x + Rock.ROCK_RADIUS - polygon.getBoundingRectangle().x - polygon.getBoundingRectangle().width / 2) * 3,
					-(y + Rock.ROCK_RADIUS - polygon.getBoundingRectangle().y - polygon.getBoundingRectangle().height / 2) * 3);
		}

		/**
		 * Velocity is updated before position, so the step uses the new velocity; with delta 0.5,
		 * y velocity drops by 90. Only the drawn rotation changes, while the polygon keeps its
		 * initial angle.
		 */
		void update(float delta) {
			velocity.mulAdd(gravity, delta);
			pos.mulAdd(velocity, delta);
			polygon.setPosition(pos.x, pos.y);
			rotation += addRotation * delta;
		}
	}
}
