/*
 * Static banner image 244 by 117, centered on x = 240 and placed 300 below the top.
 */
package ua.com.talrivex.jackiebird.core.ui;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class ScoreFlag extends UiGO {

	public ScoreFlag() {
		region = Res.getInstance().scoreFlag;
		rect.setSize(244, 117);
		rect.setPosition(240 - rect.width / 2, Game.height - 300);
	}

}
