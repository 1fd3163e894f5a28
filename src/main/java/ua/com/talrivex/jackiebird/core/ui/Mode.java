/*
 * Button at top center that shows the current game mode and toggles it.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.ScreenGame;
import ua.com.talrivex.jackiebird.core.Settings;

public class Mode extends Button {
	TextureRegion arcade = Res.getInstance().arcade, classic = Res.getInstance().classic;

	Mode(ScreenGame sg) {
		super(sg);
		region = Settings.arcade ? arcade : classic;
		rect.setSize(154, 94);
		rect.setPosition(240 - rect.width / 2, Game.height - rect.height);
	}

	@Override
	public void doStuff() {
		// The region is read again after modeTouch so the image follows whatever Settings.arcade
		// that call leaves.
		sg.modeTouch();
		region = Settings.arcade ? arcade : classic;
	}
}
