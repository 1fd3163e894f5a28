package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base class for the game modes. Every mode uses the same Factory instance as ScreenGame.
 */
public abstract class Mode {
	ScreenGame sg;
	Factory factory;
	
	public Mode(final ScreenGame sg) {
		this.sg = sg;
		factory = sg.factory;
	}
	
	abstract void update(float delta);
	
	abstract void updateEnd(float delta);
	
	abstract void draw(final SpriteBatch batch);
	
	abstract void reset();
	
	/**
	 * The order is: end sound, then bird falls, then the screen ends the game. A game ends once,
	 * even when two rocks, or a rock and the bottom edge, are hit in the same frame.
	 */
	void end(){
		if(sg.gameState == ScreenGame.GameState.END) return;
		Res.getInstance().playEnd();
		sg.bird.fall();
		sg.end();
	}
}
