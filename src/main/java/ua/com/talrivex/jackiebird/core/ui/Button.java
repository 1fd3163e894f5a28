/*
 * Base for touch buttons: a press inside rect sets touched, and the release runs doStuff only if
 * it also lands inside.
 */
package ua.com.talrivex.jackiebird.core.ui;

import ua.com.talrivex.jackiebird.core.ScreenGame;

public abstract class Button extends UiGO {
	ScreenGame sg;
	boolean touched;

	Button(ScreenGame sg) {
		this.sg = sg;
		touched = false;
	}

	public boolean checkDown(float screenX, float screenY) {
		if (rect.contains(screenX, screenY)) {
			touched = true;
			return true;
		}
		else return false;
	}

	public void checkUp(float screenX, float screenY) {

		if (rect.contains(screenX, screenY)) doStuff();

		// Cleared on every release, even outside rect, so a drag-off cancels the pressed look.
		touched = false;
	}

	public abstract void doStuff();

	
}
