/*
 * Places the 238 by 48 title image at x 121, 120 below a third of the screen height.
 */
package ua.com.talrivex.jackiebird.core.ui;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class Title extends UiGO {
	
	/*
	 * size 238*48
	 */
	
	Title() {
		region = Res.getInstance().title;
		rect.set(121, Game.height / 3f - 120, 238, 48);
	}

}
