/*
 * Generates the endless column of rocks from a pool. reset fills the screen starting at 70% of the
 * height, and each update moves rocks and frees those below the view. update adds one rock
 * whenever the top of the view passes the second-newest rock. Rocks are numbered from 1 upward,
 * and modes read the newest rock through activeRocks.peek().
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import ua.com.talrivex.jackiebird.core.objects.Rock;

public class Factory {
	private int number, overTopRock, inLine;
	private boolean notNear;
	Array<Rock> activeRocks = new Array<Rock>();
	private float hyp2 = (float) Math.pow(90.0, 2.0);
	private final Pool<Rock> rockPool = new Pool<Rock>() {
		@Override
		protected Rock newObject() {
			return new Rock();
		}
	};
	
	public Factory() {
	}
	
    public void reset() {
    	notNear = false;
    	inLine = 0;
    	activeRocks.clear();
		Rock item = rockPool.obtain();
		number = 1;
		item.init(MathUtils.random(420.0f), Game.height * 0.7f, number);
		activeRocks.add(item);
		overTopRock = (int) activeRocks.peek().position.y;
		while (Game.height > (int) activeRocks.peek().position.y + 60) {
			addRock();
		}
	}
    
    private void addRock() {	
		Rock item = rockPool.obtain();
		float posY, posX;
		// A close placement needs the previous placement to have been a far one (notNear), so two
		// close rocks never follow each other.
		boolean newRock = MathUtils.randomBoolean() & notNear & activeRocks.peek().position.x > 90.0f;
		if (activeRocks.peek().position.x < 330 & newRock) {
			// place the new rock close to the previous one
			float rand = MathUtils.random(15.0f, 90.0f);
			posY = activeRocks.peek().position.y + rand;
			if (MathUtils.randomBoolean())
				posX = activeRocks.peek().position.x
						+ (float) Math.sqrt(hyp2 - Math.pow(rand, 2));
			else
				posX = activeRocks.peek().position.x
						- (float) Math.sqrt(hyp2 - Math.pow(rand, 2));
			notNear = false;
			inLine++;
		} else {
			if (notNear)
				posX = MathUtils.random(420.0f);
			else if (activeRocks.peek().position.x < 180.0f)
				posX = MathUtils.random(activeRocks.peek().position.x
						+ 180.0f, 420.0f);
			else if (activeRocks.peek().position.x > 240)
				posX = MathUtils.random(activeRocks.peek().position.x - 180.0f);
			else
				posX = MathUtils.random(420.0f);
			float diff;
			if (posX > activeRocks.peek().position.x)
				diff = posX - activeRocks.peek().position.x;
			else
				diff = activeRocks.peek().position.x - posX;

			// inLine counts consecutive rocks less than 90 apart horizontally.
			if (diff < 90.0f)
				inLine++;
			else
				inLine = 0;
			// too many rocks in a vertical line: mirror horizontally
			if (inLine > 2) {
				// This mirrors across the playfield (WIDTH - 60 - posX); for example, posX = 100
				// becomes 320.
				posX = -(60.0f + posX - Game.WIDTH);
				inLine = 0;
			}
			posY = activeRocks.peek().position.y + 180.0f;
			notNear = true;
		}
		number++;
		item.init(posX, posY, number);
		activeRocks.add(item);
		// Tracking the second-newest rock makes update add rocks before the newest one scrolls
		// into view.
		overTopRock = (int) activeRocks.get(activeRocks.size - 2).position.y;
	}
	
    public boolean update(float delta, float camPosY) {
    	boolean added = false;
		for(Rock r : activeRocks){
			r.update(delta);
			if(r.position.y < (camPosY - Game.height / 2 - 60.0f))
				r.alive = false;
		}
		// The loop runs backwards so removing an index does not skip the next rock; removed rocks
		// return to the pool.
		for (int i = activeRocks.size; --i >= 0;) {
			Rock item = activeRocks.get(i);
			if (!item.alive) {
				activeRocks.removeIndex(i);
				rockPool.free(item);
			}
		}
		if(Game.height / 2 + camPosY > overTopRock){
			addRock();
			added = true;
		}
		return added;
	}

    public void draw(SpriteBatch batch){
    	for (Rock r : activeRocks)
			r.draw(batch);
    }
}
