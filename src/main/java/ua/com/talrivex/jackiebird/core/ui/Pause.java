/*
 * Draws the fixed "touch to continue" prompt, its layout measured once. Adding half the height
 * centers the text vertically around 350 below the top.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class Pause extends UiO {
	private BitmapFont font = Res.getInstance().font;
	private GlyphLayout layout = new GlyphLayout(font, "touch to continue");

	Pause() {}

	@Override
	void draw(SpriteBatch batch) {
		font.draw(batch, layout, 240 - layout.width / 2, Game.height - 350 + layout.height / 2);
	}

}
