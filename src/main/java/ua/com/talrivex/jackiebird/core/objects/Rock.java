/*
 * Poolable breakable wood block with a random rotation; init places it by its lower-left corner,
 * crash swaps to the broken texture and spawns WoodParts, and explose also plays an explosion
 * animation for its length. update advances the parts and explosion timer; draw layers block,
 * explosion and parts.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import ua.com.talrivex.jackiebird.core.Res;

public class Rock implements Pool.Poolable {

	/**
	 * A radius of 30 makes a 60 by 60 block whose circle centre is the corner plus 30 on each
	 * axis.
	 */
	public static final float ROCK_RADIUS = 30;
	private WoodParts woodParts;

	public Vector2 position;
	public Circle cRock;
	public Rectangle rRock;
	public boolean alive;
	public boolean crashed;
	public boolean explosed;
	public int number;

	private float expTime;

	public int angle;

	TextureRegion wood, woodBroken, currentRegion;

	public Rock() {
		position = new Vector2();
		wood = Res.getInstance().wood;
		woodBroken = Res.getInstance().woodBroken;
		cRock = new Circle();
		rRock = new Rectangle();
	}

	/**
	 * Initialize new rock
	 * 
	 * @param x
	 *            - x coordinate of the lower left corner
	 * @param y
	 *            - y coordinate of the lower left corner
	 * @param number - object number
	 */
	public void init(float x, float y, int number) {
		this.number = number;
		// A whole-degree angle from 0 to 359, shared by drawing, the explosion and the parts.
		angle = MathUtils.random(359);
		position.set(x, y);
		cRock.set(x + ROCK_RADIUS, y + ROCK_RADIUS, ROCK_RADIUS);
		rRock.set(x, y, ROCK_RADIUS * 2, ROCK_RADIUS * 2);
		alive = true;
		crashed = false;
		explosed = false;
		currentRegion = wood;
		// woodParts is created only by crash, and update and draw touch it only while crashed is
		// set.
		woodParts = null;
	}

	@Override
	public void reset() {
		alive = false;
	}

	public void update(float delta) {
		if (crashed) {
			woodParts.update(delta);
		}
		if (explosed) {
			expTime += delta;
			// The explosion ends once its elapsed time passes the animation's duration.
			if (expTime > Res.getInstance().expl.getAnimationDuration()) {
				explosed = false;
			}
		}
	}

	public void crash() {
		// explose sets explosed before calling crash, so an explosion skips the wood sound;
		// expTime is zeroed after crash.
		if (!explosed) {
			Res.getInstance().playSound(Res.getInstance().woodSound);
		}
		crashed = true;
		currentRegion = woodBroken;
		woodParts = new WoodParts(position.x, position.y, angle);
	}

	public void explose() {
		explosed = true;
		crash();
		expTime = 0;
		currentRegion = woodBroken;
	}

	public void draw(SpriteBatch batch) {

		batch.draw(currentRegion, position.x, position.y, ROCK_RADIUS,
				ROCK_RADIUS, ROCK_RADIUS * 2, ROCK_RADIUS * 2, 1, 1, angle);
		if (explosed) {
			// A 94 by 100 frame offset by 46 and 42 from the circle centre, rotated by the block's
			// angle.
			batch.draw(Res.getInstance().expl.getKeyFrame(expTime), cRock.x - 46, cRock.y - 42,
					46, 42, 94, 100, 1, 1, angle);
		}

		if (crashed) {
			woodParts.draw(batch);
		}
	}

}
