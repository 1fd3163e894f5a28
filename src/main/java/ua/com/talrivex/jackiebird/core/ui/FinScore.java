/*
 * Shows the current score on the end screen. setString must refresh the cached layout before draw,
 * because draw only renders what the layout already holds.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.Settings;

public class FinScore extends UiO {
	BitmapFont font = Res.getInstance().font;
	GlyphLayout layout = new GlyphLayout();

	FinScore() {}

	void setString() {
		layout.setText(font, "" + Settings.getScore());
	}

	@Override
	void draw(SpriteBatch batch) {
		// Subtracting half the layout width centers the text on x = 240.
		Res.getInstance().font.draw(batch, layout, 240 - layout.width / 2, Game.height - 187);
	}
}
