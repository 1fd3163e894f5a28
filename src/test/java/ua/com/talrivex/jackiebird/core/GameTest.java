/*
 * Plays the game through taps in UI world units and frames on the harness clock, from the READY
 * state reached once the logo ends. Each test checks the game state, Settings, stored preferences
 * and calls on the mocked ads, share and link services, reading private fields through the
 * harness's reflection helper.
 */
package ua.com.talrivex.jackiebird.core;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import ua.com.talrivex.jackiebird.core.ScreenGame.GameState;

/** The screens and buttons, as a player meets them. */
class GameTest extends GameHarness {

	@Test
	void startLoadsEveryAssetAndOpensTheGameAfterTheLogo() throws Exception {
		// logoSeconds counts only the 16.67 ms frame steps added while the logo screen was up.
		assertTrue(logoSeconds > 2.4f, "logo shown for " + logoSeconds + " s");
		assertEquals(GameState.READY, sg.gameState);
		// Every public field of Res must hold a loaded value.
		for (Field f : Res.class.getFields())
			assertNotNull(f.get(Res.getInstance()), f.getName());
		for (TextureRegion frame : Res.getInstance().expl.getKeyFrames())
			assertNotNull(frame);
	}

	@Test
	void modeButtonAndSideAreasSwitchTheStoredModeAndTheGamePlaysIt() {
		// Arcade is the mode once the preferences are cleared in setup.
		assertTrue(Settings.arcade);
		toClassic();
		assertFalse(Settings.arcade);
		assertFalse(prefs().getBoolean("arcade"));
		// Here the side area at x 49 brings arcade back and the one at x 431 brings classic again.
		tap(49, Game.height - 190);
		assertTrue(prefs().getBoolean("arcade"));
		tap(431, Game.height - 190);
		assertFalse(Settings.arcade);
		// The mode object is built when play starts.
		tap(240, 100);
		assertInstanceOf(Classic.class, get(sg, "mode"));
	}

	@Test
	void musicAndSoundButtonsFlipAndStoreTheirSettings() {
		// The music, sound and no-ads buttons share the row at height - 200, at x 144, 240 and
		// 336.
		tap(144, Game.height - 200);
		assertFalse(Settings.music);
		assertFalse(prefs().getBoolean("music"));
		tap(144, Game.height - 200);
		assertTrue(prefs().getBoolean("music"));
		tap(240, Game.height - 200);
		assertFalse(Settings.sound);
		assertFalse(prefs().getBoolean("sound"));
		// Music was restored by the second tap, so only sound is off.
		assertTrue(Settings.music);
	}

	@Test
	void noAdsAreaOpensTheStorePage() {
		tap(336, Game.height - 200);
		verify(link).goToMarket();
		// Opening the store page does not start play.
		assertEquals(GameState.READY, sg.gameState);
	}

	@Test
	void firstTapStartsAndEachTapJumpsWhileTheCameraFollows() {
		tap(240, 100);
		assertEquals(GameState.RUNNING, sg.gameState);
		verify(ads).hideBannerAd();
		float y = sg.bird.wingPosition.y;
		// The bird rises after the start tap; 20 frames later its height is taken, and a tap lifts
		// it above that within five frames.
		frames(10);
		assertTrue(sg.bird.wingPosition.y > y);
		frames(20);
		float falling = sg.bird.wingPosition.y;
		tap(240, 100);
		frames(5);
		assertTrue(sg.bird.wingPosition.y > falling);
		// Five jumps 20 frames apart raise the camera centre more than 100 units above half the
		// screen height.
		for (int i = 0; i < 5; i++) {
			tap(240, 100);
			frames(20);
		}
		assertTrue(sg.camera.position.y > Game.height / 2 + 100);
	}

	@Test
	void pauseStopsPlayUntilTheNextTap() {
		// Pausing in READY changes nothing; only running play turns to PAUSE.
		game.pause();
		assertEquals(GameState.READY, sg.gameState);
		tap(240, 100);
		frames(10);
		game.pause();
		assertEquals(GameState.PAUSE, sg.gameState);
		assertSame(get(sg.ui, "pauseO"), get(sg.ui, "currentO"));
		Vector2 at = sg.bird.wingPosition.cpy();
		float rock = sg.factory.activeRocks.first().position.y;
		// Thirty paused frames move neither the bird nor the first rock, compared as exact floats.
		frames(30);
		assertEquals(at, sg.bird.wingPosition);
		assertEquals(rock, sg.factory.activeRocks.first().position.y);
		// A tap resumes at once; the bird moves on the next frame.
		tap(240, 100);
		assertEquals(GameState.RUNNING, sg.gameState);
		frames(1);
		assertNotEquals(at, sg.bird.wingPosition);
	}

	@Test
	void endScreenShowsTheScoreStoresABetterOneAndAsksForAds() {
		toClassic();
		tap(240, 100);
		passSecondRock();
		crash();
		assertEquals(GameState.END, sg.gameState);
		// The end screen is not up 1.25 s plus a frame after the crash, but is after a further
		// 1.32 s and a frame.
		wait(1.25f);
		frames(1);
		assertFalse(sg.ui.ended);
		endScreen();
		assertTrue(sg.ui.ended);
		assertEquals("new high score!", get(get(sg.ui, "highScore"), "highScore"));
		// A classic score is stored only under its own key, and Settings keeps it until a restart.
		assertEquals(2, prefs().getInteger("classicHighScore"));
		assertEquals(0, prefs().getInteger("arcadeHighScore"));
		assertEquals(2, Settings.getScore());
		verify(ads).showBannerAd();

		// The restart button sits at (315, height - 450); the tap at y 100 then starts the next
		// round.
		tap(315, Game.height - 450);
		tap(240, 100);
		passSecondRock();
		crash();
		endScreen();
		// An equal score does not replace the stored one, so the label shows the stored value.
		assertEquals("high score: 2", get(get(sg.ui, "highScore"), "highScore"));

		// No interstitial is asked for through the fifth end; the sixth asks once, and a banner is
		// shown at each of the six ends.
		for (int ends = 3; ends <= 6; ends++) {
			verify(ads, never()).showOrLoadInterstital();
			tap(315, Game.height - 450);
			tap(240, 100);
			crash();
			endScreen();
		}
		verify(ads).showOrLoadInterstital();
		verify(ads, times(6)).showBannerAd();

		// With no wifi the next crash shows no banner, so the count stays at six.
		when(ads.isWifiConnected()).thenReturn(false);
		tap(315, Game.height - 450);
		tap(240, 100);
		crash();
		verify(ads, times(6)).showBannerAd();
	}

	@Test
	void shareButtonHandsOnTheScoreAndMode() {
		tap(240, 100);
		Arcade arcade = get(sg, "mode");
		arcade.mint.addCoin(onBird(), false);
		frames(1);
		// With no taps the run goes on until END, for at most 600 frames.
		for (int i = 0; i < 600 && sg.gameState != GameState.END; i++)
			frames(1);
		endScreen();
		tap(165, Game.height - 450);
		verify(share).share("1 points in arcade");
	}

	@Test
	void restartWorksOnlyOnceTheEndScreenIsUp() {
		toClassic();
		tap(240, 100);
		passSecondRock();
		crash();
		// A restart tap before the end screen is up is ignored.
		tap(315, Game.height - 450);
		frames(1);
		assertEquals(GameState.END, sg.gameState);
		endScreen();
		tap(315, Game.height - 450);
		assertEquals(GameState.READY, sg.gameState);
		assertEquals(0, Settings.getScore());
		assertFalse(sg.ui.ended);
	}
}
