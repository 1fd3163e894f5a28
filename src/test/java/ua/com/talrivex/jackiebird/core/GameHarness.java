package ua.com.talrivex.jackiebird.core;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.MockedStatic;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;

import ua.com.talrivex.jackiebird.core.objects.Rock;

/**
 * Runs the game as the desktop launcher joins it, on the headless backend, with a mocked GL, a
 * 480 x 800 screen, captured touch input and a clock that moves only with the test.
 */
abstract class GameHarness {
	static final long FRAME = 16_666_667L;
	static InputProcessor input;
	static long now;

	MockedStatic<TimeUtils> clock;
	AdsController ads = mock(AdsController.class);
	Share share = mock(Share.class);
	Link link = mock(Link.class);
	Game game;
	ScreenGame sg;
	float logoSeconds;

	@BeforeAll
	static void application() {
		if (Gdx.app != null) return;
		System.setProperty("user.home", new File("target/test-home").getAbsolutePath());
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, (int) i.getArgument(1) == GL20.GL_LINK_STATUS ? 1 : 0))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Input in = mock(Input.class, withSettings().stubOnly());
		doAnswer(i -> input = i.getArgument(0)).when(in).setInputProcessor(any());
		Gdx.input = in;
	}

	@BeforeEach
	void start() {
		MathUtils.random.setSeed(7);
		now = 1_000_000_000L;
		clock = mockStatic(TimeUtils.class, withSettings().stubOnly().defaultAnswer(CALLS_REAL_METHODS));
		clock.when(TimeUtils::nanoTime).thenAnswer(i -> now);
		prefs().clear();
		prefs().flush();
		when(ads.isWifiConnected()).thenReturn(true);
		game = new Game(ads, share, link);
		game.create();
		long limit = System.nanoTime() + 20_000_000_000L;
		while (!(game.getScreen() instanceof ScreenGame)) {
			assertTrue(System.nanoTime() < limit, "the logo screen never ended");
			frames(1);
		}
		logoSeconds = (now - 1_000_000_000L) / 1e9f;
		sg = (ScreenGame) game.getScreen();
	}

	@AfterEach
	void stopClock() {
		clock.close();
	}

	static Preferences prefs() {
		return Gdx.app.getPreferences("JumpUp");
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			now += FRAME;
			game.render();
		}
	}

	/** Lets time pass with no frame drawn, so nothing moves. */
	static void wait(float seconds) {
		now += (long) (seconds * 1e9);
	}

	/** A touch and release at a point in the UI's world units. */
	static void tap(float x, float y) {
		input.touchDown((int) x, (int) (Game.height - y), 0, 0);
		input.touchUp((int) x, (int) (Game.height - y), 0, 0);
	}

	void toClassic() {
		tap(240, Game.height - 47);
	}

	/** A vertex of the bird's polygon near its wing point. */
	Vector2 onBird() {
		float[] v = sg.bird.birdP.getTransformedVertices();
		return new Vector2(v[4], v[5]);
	}

	/** Moves the second rock below the bird, clear of it, and plays a frame. */
	void passSecondRock() {
		Rock second = sg.factory.activeRocks.get(1);
		second.init(0, sg.bird.wingPosition.y - 100, second.number);
		frames(1);
	}

	/** Moves a rock so that it covers a vertex of the bird. */
	Rock putOnBird(Rock r) {
		Vector2 at = onBird();
		r.init(at.x - Rock.ROCK_RADIUS, at.y - Rock.ROCK_RADIUS, r.number);
		return r;
	}

	/** Puts the first rock on the bird and plays a frame. */
	Rock crash() {
		Rock r = putOnBird(sg.factory.activeRocks.first());
		frames(1);
		return r;
	}

	/** Lets the end screen come up after a crash. */
	void endScreen() {
		wait(1.32f);
		frames(1);
	}

	int hearts() {
		SpriteBatch batch = mock(SpriteBatch.class);
		sg.ui.hearts.draw(batch);
		return mockingDetails(batch).getInvocations().size();
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object owner, String name) {
		boolean type = owner instanceof Class;
		for (Class<?> c = type ? (Class<?>) owner : owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(type ? null : owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
