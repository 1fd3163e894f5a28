/*
 * Runs the classic mode, where any rock hit ends the game at once. The score is the number of the
 * highest rock whose centre is below the bird's wing. When the newest rock is one past the stored
 * classic high score, small flags are created at its height and drawn with the rocks.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.objects.Rock;
import ua.com.talrivex.jackiebird.core.objects.SmallFlags;

public class Classic extends Mode{
	boolean isSmallFlags;
	SmallFlags smallFlags;
	
	Classic(ScreenGame sg) {
		super(sg);
	}

	@Override
	public void reset() {
		factory.reset();
		isSmallFlags = false;
		smallFlags = null;
	}

	@Override
	public void update(float delta) {
		if(factory.update(delta,  sg.camera.position.y))
			newRockCreated();
		for(Rock r : factory.activeRocks)
			checkRock(r);
	}

	@Override
	public void updateEnd(float delta) {
		factory.update(delta,  sg.camera.position.y);
	}
	
	public void newRockCreated(){
		// For example, with classicHS = 10, flags appear when rock 11 is created; scores of 5 or
		// less and rocks up to 4 never get flags.
		if(sg.factory.activeRocks.peek().number > 4 && Settings.classicHS > 5 && sg.factory.activeRocks.peek().number - Settings.classicHS == 1){
			isSmallFlags = true;
			smallFlags = new SmallFlags(sg.factory.activeRocks.peek().cRock.y);
		}
	}
	
	private void checkRock(Rock r){
		if(checkCollision(r)){
			r.crash();
			end();
		}
		// Rock numbers rise by one per rock, so passing rock n below the wing raises the score to
		// n.
		if(r.cRock.y < sg.bird.wingPosition.y && r.number > Settings.getScore()){
			Settings.update(r.number);
		}
	}

	private boolean checkCollision(Rock r){
		if(r.rRock.overlaps(sg.bird.birdP.getBoundingRectangle()))
			for(int i = 0; i < sg.bird.birdP.getTransformedVertices().length; i += 2)
				if(r.cRock.contains(sg.bird.birdP.getTransformedVertices()[i], sg.bird.birdP.getTransformedVertices()[i + 1]))
					return true;
		return false;		
	}

	@Override
	public void draw(SpriteBatch batch) {
		factory.draw(batch);
		if(isSmallFlags)
			smallFlags.draw(batch);
	}
}
