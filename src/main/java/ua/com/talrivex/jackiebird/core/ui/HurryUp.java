/*
 * Shows an animated "hurry up!" banner for two seconds after activate. activate is static, so it
 * runs without the instance: it stamps the start time and resets the scale. draw then grows,
 * shrinks and fades the font scale, and hides the banner once the time has passed.
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.Res;

public class HurryUp extends UiO {
	BitmapFont font;
	GlyphLayout layout;
	/**
	 * These are static and shared by every instance, so constructing a new one cancels any banner
	 * that is running.
	 */
	private static boolean alive;
	private static long time;
	private long diff;
	private static float scale;

	HurryUp() {
		alive = false;
		font = Res.getInstance().font;
		layout = new GlyphLayout();
	}

	public static void activate() {
		alive = true;
		time = TimeUtils.nanoTime();
		scale = 0;
	}

	@Override
	void draw(SpriteBatch batch) {
		if (alive) {
			diff = TimeUtils.timeSinceNanos(time);

			if (diff < 2000000000L) {

				// Scale changes by a fixed step per drawn frame, not per elapsed time: at 60 fps
				// the first 0.25 s adds about 15 * 0.06 = 0.9.
				if (diff < 250000000L) scale += 0.06f;
				else if (diff < 1500000000L) scale -= 0.003f;
				else if (diff < 1750000000L) scale += 0.015f;
				else scale -= 0.06f;

				font.getData().setScale(scale);
				layout.setText(font, "hurry up!");
				font.draw(batch, layout, 240 - layout.width / 2, Game.height * 0.72f);
				// Restores the scale because the same font draws other UI text.
				font.getData().setScale(1);
			} else alive = false;
		}
	}
}
