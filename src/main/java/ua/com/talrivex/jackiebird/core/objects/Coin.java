/*
 * Poolable coin tracked by a corner position, a circle and a square kept in step; init places it
 * by its centre, and update can steer it toward a target point with rising speed.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

import ua.com.talrivex.jackiebird.core.Res;

public class Coin implements Pool.Poolable {

	public static final float COIN_RADIUS = 20;
	private static final float FORCE = 2000;

	public Vector2 pos;
	public Circle cCoin;
	public Rectangle rCoin;

	TextureRegion region;

	public boolean alive;
	public boolean moving;

	private float vel;

	public Coin() {
		pos = new Vector2();
		cCoin = new Circle();
		rCoin = new Rectangle();
		region = Res.getInstance().coin;
	}

	/**
	 * Initialize new coin
	 * 
	 * @param x
	 *            - x position of coin
	 * @param y
	 *            - y position of coin
	 * @param moving
	 *            - if true, coin moves to bird
	 */
	public void init(float x, float y, boolean moving) {
		// pos is the lower-left corner used by draw and rCoin, while the circle keeps the centre.
		pos.set(x - COIN_RADIUS, y - COIN_RADIUS);
		cCoin.set(x, y, COIN_RADIUS);
		rCoin.set(pos.x, pos.y, COIN_RADIUS * 2, COIN_RADIUS * 2);
		this.moving = moving;
		alive = true;
		vel = 0;
	}

	@Override
	public void reset() {
		alive = false;
	}

	public void update(float delta, Vector2 birdV, boolean magnet) {

		// v points from the coin centre to the target; with the magnet on, a vertical gap under
		// 240 starts the pull, and moving stays set until the next init.
		Vector2 v = new Vector2(birdV.x - cCoin.x, birdV.y - cCoin.y);
		if (magnet && v.y < 240 && v.y > -240) {
			this.moving = true;
		}

		if (moving) {
			// Speed grows by FORCE times delta, 32 per step at delta 0.016, so after about 19
			// steps it reaches or just passes 600 and is then clamped to 600.
			if (vel < 600) {
				vel += FORCE * delta;
			} else {
				vel = 600;
			}

			// Moving the corner along the unit direction and rebuilding the circle and square from
			// it keeps all three shapes aligned.
			pos.mulAdd(v.nor(), vel * delta);
			cCoin.set(pos.x + COIN_RADIUS, pos.y + COIN_RADIUS, COIN_RADIUS);
			rCoin.set(pos.x, pos.y, COIN_RADIUS * 2, COIN_RADIUS * 2);
		}
	}

	public void draw(SpriteBatch batch) {
		batch.draw(region, pos.x, pos.y, COIN_RADIUS * 2, COIN_RADIUS * 2);
	}

}
