/*
 * Runs the arcade mode. Each update moves rocks through the shared Factory and coins through a
 * Mint, tests the bird against both, and checks the four bonus pickups. A rock hit costs one of
 * three starting lives, except during a one-second grace after a hit or while a helmet is on. A
 * bomb pickup blows up every standing rock and leaves a moving coin in its place. Each
 * even-numbered new rock from the fourth on may spawn a coin or a bonus beside the rock before it,
 * and after the game ends updateEnd only keeps rocks and the strip moving.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

import ua.com.talrivex.jackiebird.core.objects.Bomb;
import ua.com.talrivex.jackiebird.core.objects.Coin;
import ua.com.talrivex.jackiebird.core.objects.Heart;
import ua.com.talrivex.jackiebird.core.objects.Helmet;
import ua.com.talrivex.jackiebird.core.objects.Magnet;
import ua.com.talrivex.jackiebird.core.objects.Rock;
import ua.com.talrivex.jackiebird.core.objects.Strip;

public class Arcade extends Mode{
	Mint mint;
	Bomb bomb;
	Heart heart;
	Magnet magnet;
	Helmet helmet;
	Strip strip;
	
	/**
	 * Time of the last hit that cost a life; it drives the one-second grace period in checkRock.
	 */
	private long crashTime;
	private long magnetTime;
	private long helmetTime;
	/**
	 * 90² = 8100, the squared radius of the circle around a rock on which coins and bonuses are
	 * placed.
	 */
	private float hyp2 = (float) Math.pow(90.0, 2.0);
	int randomer;
	private int lifes;
	private boolean helmetOn;
	private boolean magnetOn;
	
	Arcade(ScreenGame sg) {
		super(sg);
		mint = new Mint();
		bomb = new Bomb();
		heart = new Heart();
		magnet = new Magnet();
		helmet = new Helmet();
		strip = new Strip();
		lifes = 3;
		sg.ui.hearts.update(lifes);
	}

	@Override
	public void reset() {
		factory.reset();
		mint.reset();
		lifes = 3;
		sg.ui.hearts.update(lifes);
		bomb.alive = false;
		heart.alive = false;
		magnet.alive = false;
		helmet.alive = false;
		magnetOn = false;
		helmetOn = false;
	}

	@Override
	public void update(float delta) {
		// Factory.update returns true only when it added a rock this frame, so the newest rock is
		// read only then.
		if(factory.update(delta,  sg.camera.position.y) && factory.activeRocks.peek().number >3)
			newRockCreated();
		
		// The magnet state is passed on to every coin together with the bird's wing position.
		mint.update(delta, sg.camera.position.y, sg.bird.wingPosition, magnetOn);
				
		for(Rock r : factory.activeRocks)
			checkRock(r);
		
		for(Coin c : mint.activeCoins)
			checkCoin(c);
		
		if(bomb.check(sg.camera.position.y, sg.bird.birdP)){
			Res.getInstance().playSound(Res.getInstance().boomSound);
			for(Rock r : factory.activeRocks){
				if(!r.crashed){
					r.explose();
					// Passing true creates the coin in its moving form.
					mint.addCoin(new Vector2(r.cRock.x, r.cRock.y), true);				
				}
			}
		}
		
		if(magnet.check(sg.camera.position.y, sg.bird.birdP)){
			magnetOn = true;
			magnetTime = TimeUtils.nanoTime();
		}
		
		if(heart.check(sg.camera.position.y, sg.bird.birdP)){
			lifes++;
			sg.ui.hearts.update(lifes);
		}
		
		if(helmet.check(sg.camera.position.y, sg.bird.birdP)){
			sg.bird.setHelmet(true);
			helmetOn = true;
			helmetTime = TimeUtils.nanoTime();
		}
		
		if(magnetOn){
			strip.update(delta, sg.bird.birdP);
			// 9,000,000,000 ns is 9 seconds of magnet, counted from the last pickup.
			if(TimeUtils.timeSinceNanos(magnetTime) > 9000000000L)
				magnetOn = false;
		}
		if(helmetOn){
			long diff = TimeUtils.timeSinceNanos(helmetTime);
			// The helmet lasts 7 s. Between 5.5 s and 7 s it toggles every 0.25 s across six
			// phases and ends visible until the else branch removes it.
			if(diff < 7000000000L){
				// helmet blinks shortly before it wears off
				if(diff > 5500000000L)
					if(diff < 5750000000L)
						sg.bird.setHelmet(false);
					else if(diff < 6000000000L)
						sg.bird.setHelmet(true);
					else if(diff < 6250000000L)
						sg.bird.setHelmet(false);
					else if(diff < 6500000000L)
						sg.bird.setHelmet(true);
					else if(diff < 6750000000L)
						sg.bird.setHelmet(false);
					else sg.bird.setHelmet(true);
			}			
			else {
				sg.bird.setHelmet(false);
				helmetOn = false;				
			}
		}
	}

	@Override
	public void updateEnd(float delta) {
		// The return value is ignored, so no coins or bonuses spawn and no collisions are checked
		// after the end.
		factory.update(delta,  sg.camera.position.y);
		strip.update(delta, sg.bird.birdP);
	}
	
	private void newRockCreated(){
		// The roll is 0–99 inclusive: 0–91 (92%) gives a coin, 92–93 a helmet, 94–95 a bomb, 96–97
		// a magnet and 98–99 a heart. A bonus that is already alive means nothing spawns for that
		// roll.
		if(factory.activeRocks.peek().number % 2 == 0){
			randomer = MathUtils.random(99);
			if(randomer < 92){
				mint.addCoin(setPlace(), false);
			}else if(randomer < 94){
				if(!helmet.alive)
					helmet.use(setPlace());
			}else if(randomer < 96){
				if(!bomb.alive)
					bomb.use(setPlace());
			}else if(randomer <98){
				if(!magnet.alive)
					magnet.use(setPlace());
			}else if(!heart.alive)
				heart.use(setPlace());
		}
	}
	
	private Vector2 setPlace(){
		// The second-to-last rock is the one before the rock just added. Together with the size -
		// 3 lookup below, this needs at least three active rocks.
		Rock currentRock = factory.activeRocks.get(factory.activeRocks.size - 2);
		float rand = MathUtils.random(-90.0f, 90.0f);
		float y = currentRock.cRock.y + rand;
		float x;
		// Near the left edge only the right side is used, and past x + 150 > WIDTH only the left.
		// For example, rand = 54 gives sqrt(8100 - 2916) = 72, so x = position.x ± 72 + 30.
		if(currentRock.position.x - 90.0f < 0.0f){
			x = currentRock.position.x + (float)Math.sqrt(hyp2 - Math.pow(rand, 2)) + 30.0f;
		} else if(currentRock.position.x + 150.0f > Game.WIDTH){
			x = currentRock.position.x - (float)Math.sqrt(hyp2 - Math.pow(rand, 2)) + 30.0f; 
		} else {
			if(MathUtils.randomBoolean())
				x = currentRock.position.x + (float)Math.sqrt(hyp2 - Math.pow(rand, 2)) + 30.0f;
			else
				x = currentRock.position.x - (float)Math.sqrt(hyp2 - Math.pow(rand, 2)) + 30.0f;
		}
		// A radius-60 test circle stands for the new item; if it overlaps the previous or newest
		// rock, the item is rotated away from that rock instead.
		Circle c = new Circle(x, y, 60.0f);
		if(factory.activeRocks.get(factory.activeRocks.size - 3).cRock.overlaps(c)){
			return setPlaceBetween(currentRock, factory.activeRocks.get(factory.activeRocks.size - 3));
		}else if(factory.activeRocks.get(factory.activeRocks.size - 1).cRock.overlaps(c)){
			return setPlaceBetween(currentRock, factory.activeRocks.get(factory.activeRocks.size - 1));
		}else 
		return new Vector2(x, y);
	}
	
	/**
	 * Rotates the other rock's centre by ±60° around currentRock's centre. The result is the same
	 * distance from currentRock but turned away from the other rock.
	 */
	private Vector2 setPlaceBetween(Rock currentRock, Rock otherRock){
		float originX = currentRock.cRock.x;
		float originY = currentRock.cRock.y;		
		float rotation = MathUtils.randomBoolean() ? 60 : -60; // degrees
		float cos = MathUtils.cosDeg(rotation);
		float sin = MathUtils.sinDeg(rotation);
		float newX = otherRock.cRock.x - originX;
		float newY = otherRock.cRock.y - originY;
		// oldX keeps the original offset, because newX is overwritten before newY is computed from
		// it.
		float oldX = newX;
		newX = cos * newX - sin * newY;
		newY = sin * oldX + cos * newY;		
		return new Vector2(newX + originX, newY + originY);
	}
		
	private void checkRock(Rock r){
		if(checkRockCollision(r) && !r.crashed){
			// A helmet or a hit within 1 s of the last costly one breaks the rock without taking a
			// life.
			if(helmetOn || TimeUtils.timeSinceNanos(crashTime) < 1000000000L)
				r.crash();
			else{
				crashTime = TimeUtils.nanoTime();
				lifes--;
				sg.ui.hearts.update(lifes);
				r.crash();
				sg.bird.fall();
				if(lifes < 1)
					end();
			}
		}
	}
	
	private boolean checkRockCollision(Rock r){
		// The cheap rectangle test runs first. Then each bird polygon vertex, stored as x,y pairs
		// (hence i += 2), is tested inside the rock circle.
		if(r.rRock.overlaps(sg.bird.birdP.getBoundingRectangle()))
			for(int i = 0; i < sg.bird.birdP.getTransformedVertices().length; i += 2)
				if(r.cRock.contains(sg.bird.birdP.getTransformedVertices()[i], sg.bird.birdP.getTransformedVertices()[i + 1]))
					return true;
		return false;		
	}
	
	private void checkCoin(Coin c){ 
		if(checkCoinCollision(c)){
			Res.getInstance().playSound(Res.getInstance().coinSound);
			c.reset();
			Settings.plusOne();
		}
	}
	
	private boolean checkCoinCollision(Coin c){
		if(c.rCoin.overlaps(sg.bird.birdP.getBoundingRectangle()))
			for(int i = 0; i < sg.bird.birdP.getTransformedVertices().length; i += 2)
				if(c.cCoin.contains(sg.bird.birdP.getTransformedVertices()[i], sg.bird.birdP.getTransformedVertices()[i + 1]))
					return true;
		return false;		
	}

	@Override
	public void draw(SpriteBatch batch) {
		// The strip is drawn first so rocks and pickups appear over it.
		if(magnetOn)
			strip.draw(batch, sg.bird.deployed);
		factory.draw(batch);
		mint.draw(batch);
		bomb.draw(batch);
		heart.draw(batch);
		helmet.draw(batch);
		magnet.draw(batch);
	}
}
