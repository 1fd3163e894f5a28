/*
 * Draws one heart per remaining life in a row running leftward from the top right; update sets the
 * count.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class Hearts extends UiGO {
	private int lifes;
	private final int DISTANCE = 3;
	private float indent;

	Hearts() {
		region = Res.getInstance().heartUi;
		rect.setSize(40, 36);
		rect.setPosition(Game.WIDTH - rect.width - Res.getInstance().font.getCapHeight() + rect.height, Game.height
				- Res.getInstance().font.getCapHeight());
		// Step between hearts: 40 wide plus 3 gap is 43, so heart i is drawn 43 * i left of the
		// first.
		indent = rect.width + DISTANCE;
	}

	public void update(int lifes) {
		this.lifes = lifes;
	}

	@Override
	public void draw(SpriteBatch batch) {
		// A count of zero or less draws nothing.
		for (int i = 0; i < lifes; i++)
			batch.draw(region, rect.x - indent * i, rect.y, rect.width, rect.height);
	}
	
}
