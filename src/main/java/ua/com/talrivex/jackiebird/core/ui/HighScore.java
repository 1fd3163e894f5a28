/*
 * Builds the end-screen high-score line: a new-record message when Settings.newBest() is true,
 * otherwise the stored best of the current mode.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;
import ua.com.talrivex.jackiebird.core.Settings;

public class HighScore extends UiO {
	String highScore;
	BitmapFont font = Res.getInstance().font;
	GlyphLayout layout = new GlyphLayout();

	HighScore() {}

	public void setString() {
		// Settings.arcade chooses between the arcade and classic best, so the text matches the
		// mode just played.
		highScore = Settings.newBest() ? "new high score!" : "high score: " + (Settings.arcade ? Settings.arcadeHS : Settings.classicHS);
		layout.setText(font, highScore);
	}

	@Override
	void draw(SpriteBatch batch) {
		// Centered on x = 240, 320 below the top.
		font.draw(batch, layout, 240 - layout.width / 2, Game.height - 320);
	}

}
