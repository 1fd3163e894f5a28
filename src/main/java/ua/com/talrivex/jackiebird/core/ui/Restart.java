/*
 * 75-pixel button right of center on the end screen; its release calls sg.downTouch.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.ScreenGame;

public class Restart extends Button {

	Restart(ScreenGame sg) {
		super(sg);
		rect.setSize(75);
		// x = 240 + 37.5 = 277.5, leaving a 75 gap from Share, which ends at 202.5.
		rect.setPosition(240 + rect.width / 2, Game.height - 487);
		region = Res.getInstance().restart;
	}

	@Override
	public void doStuff() {
		sg.downTouch();
	}

	@Override
	public void draw(SpriteBatch batch) {
		// While pressed it draws at 90% and shifts by 1/20 of its size, so it shrinks about its
		// center: size 75 gives an offset of 3.75 and a size of 67.5.
		if (touched) batch.draw(region, 
								rect.getX() + rect.width / 20, rect.getY() + rect.height / 20,
								rect.width * 0.9f, 0.9f * rect.height);
		else batch.draw(region, rect.getX(), rect.getY(), rect.width, rect.height);
	}
	
}
