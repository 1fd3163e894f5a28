/*
 * Static image of the flags texture in a full-width strip 143 tall, placed 265 below the top.
 */
package ua.com.talrivex.jackiebird.core.ui;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class Flags extends UiGO {

	public Flags() {
		region = Res.getInstance().flags;
		rect.set(0, Game.height - 265, Game.WIDTH, 143);
	}
}
