/*
 * Paints the shared black texture as a fixed 500-by-200 band placed 10 units left of the origin.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.ScreenGame;

public class WhiteScreen extends UiO {
	
	private Rectangle rect;
	
	WhiteScreen(ScreenGame sg) {
		// Game.height is read once here. For example, a height of 800 puts the band at y 350.
		rect = new Rectangle(-10, Game.height - 450, 500, 200);
	}

	@Override
	public void draw(SpriteBatch batch) {		
		batch.draw(Res.getInstance().black, rect.x, rect.y, rect.width, rect.height);
	}
}
