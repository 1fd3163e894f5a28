/*
 * Simulates and draws the player bird: velocity under a gravity vector moves a wing anchor point,
 * and a collision polygon is positioned and rotated around that anchor on every step. update runs
 * the flying stage, turns the bird at the screen's side edges by mirroring the polygon and
 * flipping its horizontal velocity, and pulls the camera toward the highest point reached, while
 * readyUpdate bobs the bird before play. jump, wingUp, fall and setHelmet change state flags, and
 * each calls updateRegion so the texture region and draw rectangle match those flags. The
 * constructor sets no region or start position; reset supplies them.
 */
package ua.com.talrivex.jackiebird.core.objects;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.TimeUtils;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class Bird {

	/**
	 * IMPULSE is both the upward speed a jump sets and the fall speed past which update stops
	 * adding gravity.
	 */
	private static final float IMPULSE = 576;
	private static final float VELOCITY = 300;

	/**
	 * GRAVITY applies after wingUp, LOW_GRAVITY after wingDown (called by jump and reset), so the
	 * bird sinks more slowly right after a flap.
	 */
	private static final float GRAVITY = -1500;
	private static final float LOW_GRAVITY = -1000;

	/**
	 * Offset of the wing anchor in the polygon's local space; it is both the rotation origin and
	 * the shift between wingPosition and the polygon position.
	 */
	private Vector2 wingPoint = new Vector2(44, 20);
	/**
	 * Outline as x,y pairs: 12 points spanning 0..75 wide and 0..53 high.
	 */
	private float[] vertices = new float[] { 0, 19, 12, 25, 28, 22, 36, 36,
			39, 46, 47, 53, 57, 53, 66, 46, 67, 39, 75, 34, 45, 0, 30, 0 };
	public Polygon birdP;

	/**
	 * True while the bird faces left; it selects mirrored drawing, the 180-degree angle shift and
	 * which screen edge triggers the next turn.
	 */
	public boolean deployed;
	private boolean wingUp;
	private boolean falling;

	private boolean helmet;
	private boolean blink;

	/**
	 * nanoTime when the current blink began; blink compares it against 0.12 s.
	 */
	private long blinkTime;

	public Vector2 wingPosition; // координаты крыла
	private float topPosition; // самая верхняя точка полёта

	private TextureRegion region;

	private Vector2 birdVelocity;
	private Vector2 gravity;

	/**
	 * x and y hold the draw origin inside the region, measured from wingPosition; width and height
	 * give the drawn size.
	 */
	private Rectangle rect4Draw;

	public Bird() {
		createPolygon();

		wingPosition = new Vector2();
		birdVelocity = new Vector2();
		gravity = new Vector2();
		rect4Draw = new Rectangle();
	}

	/**
	 * Update bird parameters in fly stage
	 * 
	 * @param delta
	 *            - physics delta
	 * @param cam
	 *            - camera to set the highest position on screen
	 */
	public void update(float delta, OrthographicCamera cam) {

		// Falling speed stops growing past -IMPULSE; e.g. with GRAVITY -1500 and delta 0.016 each
		// step adds -24 until then.
		if (birdVelocity.y > -IMPULSE) {
			birdVelocity.mulAdd(gravity, delta);
		}
		wingPosition.mulAdd(birdVelocity, delta);
		// The polygon position is its local corner, so subtracting wingPoint keeps the anchor
		// exactly at wingPosition.
		birdP.setPosition(wingPosition.x - wingPoint.x, wingPosition.y
				- wingPoint.y);
		birdP.setRotation(createAngle());

		// When the bounding box reaches Game.WIDTH while facing right, the bird turns left, is
		// mirrored with scale -1, and its rotation is negated so the tilt keeps its look.
		if (!deployed && birdP.getBoundingRectangle().x + birdP.getBoundingRectangle().width >= Game.WIDTH) {
			birdVelocity.x = -VELOCITY;
			wingPosition.x = 960
					- wingPoint.x
					- birdP.getBoundingRectangle().x
					- birdP.getBoundingRectangle().width;
			birdP.setOrigin(birdP.getBoundingRectangle().x / 2,
					birdP.getBoundingRectangle().y / 2);
			birdP.setScale(-1, 1);
			// The origin goes back to the anchor so later rotations and the mirror pivot around
			// the wing point.
			birdP.setOrigin(wingPoint.x, wingPoint.y);
			birdP.setPosition(wingPosition.x - wingPoint.x, wingPosition.y
					- wingPoint.y);
			birdP.setRotation(-birdP.getRotation());

			deployed = true;
			updateRegion();

		} else if (deployed && birdP.getBoundingRectangle().x <= 0) {
			birdVelocity.x = VELOCITY;
			wingPosition.x = birdP.getBoundingRectangle().width - wingPosition.x;
			birdP.setOrigin(birdP.getBoundingRectangle().x / 2,
					birdP.getBoundingRectangle().y / 2);
			birdP.setScale(1, 1);
			birdP.setOrigin(wingPoint.x, wingPoint.y);
			birdP.setPosition(wingPosition.x - wingPoint.x, wingPosition.y
					- wingPoint.y);
			birdP.setRotation(-birdP.getRotation());

			deployed = false;
			updateRegion();
		}

		// Blinking runs only in the wing-up pose without a helmet and while not falling, the one
		// pose with a blink texture.
		if (wingUp && !helmet && !falling) {
			blink();
		}

		if (wingPosition.y > topPosition)
			topPosition = wingPosition.y;
		// cam moves by player
		cam.position.mulAdd(
				new Vector3(0, topPosition - (cam.position.y - Game.height * 0.38f), 0),
				delta);
	}

	/**
	 * Update bird parameters in ready stage
	 * 
	 * @param delta
	 *            - physics delta
	 */
	public void readyUpdate(float delta) {
		// Below a third of the screen height the extra push outweighs gravity, netting +|g|/10 of
		// acceleration, while above it the net is -|g|/10, so the bird bobs around that height.
		if (wingPosition.y < Game.height / 3.0f) {
			birdVelocity.y -= 2 * gravity.y * (delta / 10);
		}
		birdVelocity.mulAdd(gravity, delta / 10);
		wingPosition.mulAdd(birdVelocity, delta);
		birdP.setPosition(wingPosition.x - wingPoint.x, wingPosition.y
				- wingPoint.y);

		// The wing pose follows the motion: up while sinking, down while rising.
		if (birdVelocity.y < 0) {
			wingUp = true;
			updateRegion();
		} else {
			wingUp = false;
			updateRegion();
		}

		if (wingUp) {
			blink();
		}
	}

	/**
	 * Create angle and check to smooth up/down curving
	 * 
	 * @return angle for wings
	 */
	private float createAngle() {
		// The raw angle is the velocity direction; when deployed it is shifted by 180 so the
		// mirrored polygon tilts correctly, e.g. velocity (-300, 0) gives 180, which becomes 0.
		float newAngle = MathUtils.atan2(birdVelocity.y, birdVelocity.x)
				* MathUtils.radiansToDegrees;
		// angle logics for deployed
		float oldAngle = birdP.getRotation();

		if (deployed) {
			if (newAngle < 0) {
				newAngle += 180;
			} else {
				newAngle -= 180;
			}
		}

		// Maximum change in degrees per call: 1 when pitching further nose-up for the facing side,
		// otherwise 2 while falling and 7 normally; e.g. old 10, new 30, facing right returns 11.
		int speed = (deployed ? oldAngle < 0 && newAngle < oldAngle
				: oldAngle > 0 && newAngle > oldAngle) ? 1
				: falling ? 2 : 7;

		if (newAngle > oldAngle) {
			if (newAngle > oldAngle + speed)
				newAngle = oldAngle + speed;
		} else {
			if (newAngle < oldAngle) {
				if (newAngle < oldAngle - speed)
					newAngle = oldAngle - speed;
			}
		}
		return newAngle;

	}

	/**
	 * Update texture region according to states
	 */
	private void updateRegion() {
		// Picks one of five regions; the down-wing textures are taller and their draw origin is
		// raised by 17.
		if (wingUp) {
			if (helmet) {
				region = Res.getInstance().birdUpHelmet;
				rect4Draw.set(wingPoint.x, wingPoint.y, 75, 55);
			} else if (blink) {
				region = Res.getInstance().birdBlink;
				rect4Draw.set(wingPoint.x, wingPoint.y, 75, 60);
			} else {
				region = Res.getInstance().birdUp;
				rect4Draw.set(wingPoint.x, wingPoint.y, 75, 60);
			}
		} else {
			if (helmet) {
				region = Res.getInstance().birdDownHelmet;
				rect4Draw.set(wingPoint.x, wingPoint.y + 17, 75, 72);
			} else {
				region = Res.getInstance().birdDown;
				rect4Draw.set(wingPoint.x, wingPoint.y + 17, 75, 77);
			}
		}
	}

	/**
	 * Random blinking of the bird
	 */
	private void blink() {
		// A blink lasts just over 0.12 s; otherwise each call starts one with 1% chance, about
		// every 1.7 s at 60 calls per second.
		if (blink) {
			if (TimeUtils.timeSinceNanos(blinkTime) > 120000000) {
				blink = false;
				updateRegion();
			}
		} else {
			if (MathUtils.randomBoolean(0.01f)) {
				blinkTime = TimeUtils.nanoTime();
				blink = true;
				updateRegion();
			}
		}
	}

	/**
	 * Reset bird to start
	 */
	public void reset() {
		// topPosition starts at the start height, so the camera follows only once the bird climbs
		// above it.
		topPosition = Game.height / 3.0f;
		wingPosition.set(240, Game.height / 3.0f);
		birdVelocity.set(0, 57.6f);
		birdP.setPosition(wingPosition.x - wingPoint.x, wingPosition.y
				- wingPoint.y);
		// wingDown sets LOW_GRAVITY, but wingUp is then forced true, so updateRegion runs again at
		// the end to match the final flags.
		wingDown();
		birdP.setScale(1, 1);
		birdP.setRotation(0);
		deployed = false;
		falling = false;
		wingUp = true;
		blink = false;
		helmet = false;
		updateRegion();
	}

	/**
	 * Handle the bird after jump
	 */
	public void jump() {
		// Horizontal speed is set only when it is zero, as after reset or fall, using the facing
		// direction.
		Res.getInstance().playSound(Res.getInstance().wingSound);
		wingDown();
		birdVelocity.y = IMPULSE;
		if (birdVelocity.x == 0) {
			birdVelocity.x = deployed ? -VELOCITY : VELOCITY;
		}
		if (falling) {
			falling = false;
		}

	}

	public void wingUp() {
		gravity.y = GRAVITY;
		wingUp = true;
		updateRegion();
	}

	private void wingDown() {
		gravity.y = LOW_GRAVITY;
		wingUp = false;
		updateRegion();
	}

	/**
	 * Motion stops but update still applies gravity; falling stays set until the next jump and
	 * slows rotation to 2 degrees per step.
	 */
	public void fall() {
		birdVelocity.set(0, 0);
		falling = true;
		blink = true;
		updateRegion();
	}

	/*
	 * Create bird polygon
	 */
	private void createPolygon() {
		birdP = new Polygon(vertices);
		birdP.setOrigin(wingPoint.x, wingPoint.y);
	}

	public void setHelmet(boolean use) {
		helmet = use;
		updateRegion();
	}

	/**
	 * Draw bird
	 */
	public void draw(SpriteBatch batch) {
		// Mirroring uses a negative width and origin, with the x offset added instead of
		// subtracted, so the sprite flips around wingPosition.
		if (deployed) {
			batch.draw(region, rect4Draw.x + wingPosition.x, wingPosition.y - rect4Draw.y,
					-rect4Draw.x, rect4Draw.y, -rect4Draw.width, rect4Draw.height,
					1, 1, birdP.getRotation());
		} else {
			batch.draw(region, wingPosition.x - rect4Draw.x, wingPosition.y
					- rect4Draw.y, rect4Draw.x, rect4Draw.y, rect4Draw.width,
					rect4Draw.height, 1, 1, birdP.getRotation());
		}
	}

}
