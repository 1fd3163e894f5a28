/*
 * Common contract: each interface element renders itself into the shared batch.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class UiO {
	
	abstract void draw(SpriteBatch batch);
	
}
