/*
 * Draws region stretched over rect. The constructor only creates an empty rect, so subclasses set
 * region and bounds first.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class UiGO extends UiO {
	
	TextureRegion region;	
	Rectangle rect;
	
	public UiGO() {
		rect = new Rectangle();
	}
	
	@Override
	public void draw(SpriteBatch batch) {
		batch.draw(region, rect.getX(), rect.getY(), rect.width, rect.height);
	}
	
}
