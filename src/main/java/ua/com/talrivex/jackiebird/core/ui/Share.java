/*
 * Button left of center on the end screen that shares the score and current mode through the
 * screen's share handler.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.ScreenGame;
import ua.com.talrivex.jackiebird.core.Settings;

public class Share extends Button {
	
	Share(ScreenGame sg) {
		super(sg);
		rect.setSize(75);
		// 240 - 112.5 = 127.5 puts its right edge 37.5 left of center, mirroring Restart.
		rect.setPosition(240 - rect.width * 1.5f, Game.height - 487);
		region = Res.getInstance().share;
	}

	@Override
	public void doStuff() {
		// A score of 42 in arcade mode yields "42 points in arcade".
		sg.getShare().share("" + Settings.getScore() + " points in " + (Settings.arcade ? "arcade" : "classic"));
	}

	@Override
	public void draw(SpriteBatch batch) {
		// The pressed look shrinks the image to 90% about its center, as in Restart.
		if (touched) batch.draw(region, 
								rect.getX() + rect.width / 20, rect.getY() + rect.height / 20,
								rect.width * 0.9f, 0.9f * rect.height);
		else batch.draw(region, rect.getX(), rect.getY(), rect.width, rect.height);
	}
	
}
