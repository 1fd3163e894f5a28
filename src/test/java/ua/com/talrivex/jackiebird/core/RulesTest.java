/*
 * Checks the scoring and lives of the classic and arcade modes, the arcade power-ups, the speed
 * steps, the rock factory's numbering and its retire and add thresholds, and the bird's turn at
 * the screen edges. Each test starts from READY; wait moves the clock without drawing, so timers
 * run out while nothing moves.
 */
package ua.com.talrivex.jackiebird.core;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.verify;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import ua.com.talrivex.jackiebird.core.ScreenGame.GameState;
import ua.com.talrivex.jackiebird.core.objects.Bird;
import ua.com.talrivex.jackiebird.core.objects.Coin;
import ua.com.talrivex.jackiebird.core.objects.Rock;
import ua.com.talrivex.jackiebird.core.ui.HurryUp;

/** The rules of the two modes, the speed steps, the rock factory and the bird's flight. */
class RulesTest extends GameHarness {

	@Test
	void classicScoresThePassedRockAndEndsOnAHitOrAFall() {
		toClassic();
		tap(240, 100);
		passSecondRock();
		// Once the second rock lies below the bird the classic score is 2.
		assertEquals(2, Settings.getScore());
		// two rocks hit in the same frame end the game once
		Rock third = putOnBird(sg.factory.activeRocks.get(2));
		assertTrue(crash().crashed);
		assertTrue(third.crashed);
		assertEquals(GameState.END, sg.gameState);
		// One banner call shows that the two hits in one frame ended the game a single time.
		verify(ads).showBannerAd();

		endScreen();
		tap(315, Game.height - 450);
		tap(240, 100);
		// With no taps the bird only falls; no rock is crashed, so the end came from the fall.
		for (int i = 0; i < 600 && sg.gameState == GameState.RUNNING; i++)
			frames(1);
		assertEquals(GameState.END, sg.gameState);
		for (Rock r : sg.factory.activeRocks)
			assertFalse(r.crashed);
	}

	@Test
	void arcadeHasThreeLivesAndASecondOfGraceAfterEachLoss() {
		tap(240, 100);
		// hearts counts the draw calls on a mocked batch, one for each heart.
		assertEquals(3, hearts());
		crash();
		assertEquals(2, hearts());
		// A hit right after a loss costs nothing; after 1.1 s of waiting the grace is over.
		crash();
		assertEquals(2, hearts());
		wait(1.1f);
		crash();
		assertEquals(1, hearts());
		assertEquals(GameState.RUNNING, sg.gameState);
		wait(1.1f);
		crash();
		assertEquals(0, hearts());
		assertEquals(GameState.END, sg.gameState);
	}

	@Test
	void arcadeCoinScoresHeartAddsALifeAndHelmetGuardsForSevenSeconds() {
		tap(240, 100);
		Arcade arcade = get(sg, "mode");
		arcade.mint.addCoin(onBird(), false);
		frames(1);
		// A coin placed on the bird scores one point.
		assertEquals(1, Settings.getScore());
		arcade.heart.use(onBird());
		frames(1);
		// The heart power-up adds a fourth life above the starting three.
		assertEquals(4, hearts());
		arcade.helmet.use(onBird());
		frames(1);
		// Under the helmet the rock is marked crashed but no heart is lost; 7.1 s later a hit
		// costs one.
		assertTrue(crash().crashed);
		assertEquals(4, hearts());
		wait(7.1f);
		frames(1);
		crash();
		assertEquals(3, hearts());
	}

	@Test
	void arcadeBombBreaksEveryRockIntoACoinAndMagnetDrawsCoinsForNineSeconds() {
		tap(240, 100);
		Arcade arcade = get(sg, "mode");
		arcade.bomb.use(onBird());
		frames(1);
		int moving = 0;
		// The bomb gives each active rock one moving coin, so the counts match.
		for (Coin c : arcade.mint.activeCoins)
			if (c.moving) moving++;
		assertEquals(sg.factory.activeRocks.size, moving);
		for (Rock r : sg.factory.activeRocks)
			assertTrue(r.crashed && r.explosed);

		arcade.magnet.use(onBird());
		frames(1);
		// Under the magnet a coin 200 units above the bird moves closer within a frame; after 9.1
		// s a new coin stays still.
		Coin coin = addCoinAbove(arcade);
		float distance = coin.pos.dst(sg.bird.wingPosition);
		frames(1);
		assertTrue(coin.moving);
		assertTrue(coin.pos.dst(sg.bird.wingPosition) < distance);
		wait(9.1f);
		frames(1);
		assertFalse(addCoinAbove(arcade).moving);
	}

	private Coin addCoinAbove(Arcade arcade) {
		arcade.mint.addCoin(new Vector2(sg.bird.wingPosition.x, sg.bird.wingPosition.y + 200), false);
		// peek returns the coin just added; the frame lets the magnet act on it.
		Coin coin = arcade.mint.activeCoins.peek();
		frames(1);
		return coin;
	}

	@Test
	void speedStepsUpWithHurryUpAtTwentyFiftyAndAHundred() {
		tap(240, 100);
		Arcade arcade = get(sg, "mode");
		// The score is set one below each threshold and a coin adds the last point, so 20, 50 and
		// 100 give speeds 1.1, 1.2 and 1.3 and raise the HurryUp flag.
		float[] speeds = {1.1f, 1.2f, 1.3f};
		int[] scores = {20, 50, 100};
		for (int i = 0; i < 3; i++) {
			// Waiting 2.1 s and a frame lets the previous HurryUp end, so the flag is down before
			// each step.
			wait(2.1f);
			frames(1);
			assertFalse((Boolean) get(HurryUp.class, "alive"));
			Settings.update(scores[i] - 1);
			arcade.mint.addCoin(onBird(), false);
			frames(1);
			assertEquals(scores[i], Settings.getScore());
			assertEquals(speeds[i], Settings.speed);
			assertTrue((Boolean) get(HurryUp.class, "alive"));
		}
	}

	@Test
	void factoryNumbersRocksRetiresThemBelowTheViewAndAddsOneAsTheViewRises() {
		Factory factory = sg.factory;
		// After reset rocks are numbered from 1, the first at 0.7 of the screen height and the
		// last within 60 units of the top or above it.
		factory.reset();
		for (int i = 0; i < factory.activeRocks.size; i++)
			assertEquals(i + 1, factory.activeRocks.get(i).number);
		assertEquals(Game.height * 0.7f, factory.activeRocks.first().position.y);
		assertTrue(factory.activeRocks.peek().position.y + 60 >= Game.height);

		int size = factory.activeRocks.size;
		// A rock is added once the second argument passes the next-to-last rock's y less half the
		// screen height; it gets number size + 1.
		float trigger = factory.activeRocks.get(size - 2).position.y - Game.height / 2;
		assertFalse(factory.update(0, trigger - 1));
		assertTrue(factory.update(0, trigger + 1));
		assertEquals(size + 1, factory.activeRocks.peek().number);

		Rock first = factory.activeRocks.first();
		// The first rock is retired only past its y plus half the screen height plus 60: 59 keeps
		// it, 61 leaves rock 2 first.
		factory.update(0, first.position.y + Game.height / 2 + 59);
		assertSame(first, factory.activeRocks.first());
		factory.update(0, first.position.y + Game.height / 2 + 61);
		assertEquals(2, factory.activeRocks.first().number);
	}

	@Test
	void birdTurnsAtEachEdgeOfTheScreen() {
		Bird bird = sg.bird;
		boolean turned = false;
		// Jumping every 20 steps, the loop stops once deployed has been true and is false again,
		// or after 300 steps; the bounding box must stay between x -10 and 490.
		for (int i = 0; i < 300 && !(turned && !bird.deployed); i++) {
			if (i % 20 == 0) bird.jump();
			bird.update(1 / 60f, sg.camera);
			turned |= bird.deployed;
			Rectangle box = bird.birdP.getBoundingRectangle();
			assertTrue(box.x > -10 && box.x + box.width < 490, "bird left the screen at x " + box.x);
		}
		assertTrue(turned);
		assertFalse(bird.deployed);
	}
}
