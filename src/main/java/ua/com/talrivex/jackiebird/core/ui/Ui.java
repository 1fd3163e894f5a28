/*
 * Keeps the game screen's interface layers and routes touches. The start(), playing(), pause() and
 * end() methods each choose which list of drawables (currentO) is painted and whether buttons get
 * touches. Where a method does not set a list, the earlier one stays. Touches are unprojected
 * through uiCamera and offered to the active buttons, last entry first. If buttons are off or none
 * claims the touch, it goes to sg.downTouch(). A release goes to the button that claimed the
 * press, or otherwise to sg.upTouch().
 */
package ua.com.talrivex.jackiebird.core.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import ua.com.talrivex.jackiebird.core.Game;
import ua.com.talrivex.jackiebird.core.ScreenGame;
import ua.com.talrivex.jackiebird.core.Settings;

public class Ui {

	ScreenGame sg;
	public boolean ended;
	/**
	 * Spans Game.WIDTH by Game.height with y pointing up, so buttons are tested in those units.
	 */
	public OrthographicCamera uiCamera; 
	public Mode mode;
		
	private Title title;
	private Flags flags;
	private Left left;
	private Right right;
	private Music music;
	private Sound sound;
	private NoAds noAds;	
	private Score score;
	private HurryUp hurryUp;
	public Hearts hearts;
	private WhiteScreen whiteScreen;
	private Pause pause;
	
	private ScoreFlag scoreFlag;
	private FinScore finScore;
	private Share share;
	
	private Restart restart;
	
	private NullScreen nullScreen;
	private HighScore highScore;

	private Button[] currentB;
	private UiO[] currentO;
	private Button isTouched;
	/**
	 * When false, every press skips the buttons and goes to sg.
	 */
	private boolean touchable;
	
	private UiO[] startO;
	private Button[] startB;
	
	private UiO[] arcadeO;
	private UiO[] classicO;
	private UiO[] pauseO;
	
	private UiO[] endO;
	private Button[] endB;
	
	/**
	 * Shared by both handlers, which reset all three components before unprojecting.
	 */
	private Vector3 touchPos;

	public Ui(ScreenGame sg) {
		this.sg = sg;
				
		uiCamera = new OrthographicCamera();
		uiCamera.setToOrtho(false, Game.WIDTH, Game.height);
		
		mode = new Mode(sg);
		title = new Title();
		flags = new Flags();
		left = new Left(sg);
		right = new Right(sg);
		music = new Music(sg);
		sound = new Sound(sg);
		noAds = new NoAds(sg);
		score = new Score();
		hurryUp = new HurryUp();
		hearts = new Hearts();
		pause = new Pause();
		
		scoreFlag = new ScoreFlag();
		finScore = new FinScore();
		nullScreen = new NullScreen(sg);
		whiteScreen = new WhiteScreen(sg);
		highScore = new HighScore();
				
		share = new Share(sg);
		restart = new Restart(sg);

		touchPos = new Vector3();
		
		// Array order is draw order, so later entries paint over earlier ones.
		startO = new UiO[]{mode, title, flags, music, sound};
		startB = new Button[]{mode, left, music, sound, noAds, right};
		
		arcadeO = new UiO[]{score, hearts, hurryUp};
		classicO = new UiO[]{score, hurryUp};
		pauseO = new UiO[]{score, whiteScreen, pause};
		
		endO = new UiO[]{whiteScreen, highScore, scoreFlag, finScore, share, restart};
		// nullScreen comes first, so it is the last button tested.
		endB = new Button[]{nullScreen, share, restart};
		
		// Replaces any earlier global input processor; returning true marks each event as
		// consumed.
		Gdx.input.setInputProcessor(new InputAdapter() {
            @Override public boolean touchDown (int x, int y, int pointer, int button) {
                touchPos.set(x, y, 0);
                uiCamera.unproject(touchPos);
                reactionDown(touchPos.x, touchPos.y);                                
                
                return true; 
            }
            
            @Override public boolean touchUp (int x, int y, int pointer, int button) {
                touchPos.set(x, y, 0);
                uiCamera.unproject(touchPos);
                reactionUp(touchPos.x, touchPos.y);
                
                return true; 
            }
        });
	}
	
	private void reactionDown(float x, float y) {
		if (touchable) {
        	// A press only reaches sg when no active button claims it.
        	if (!checkButtons(x, y)) sg.downTouch();
        } else sg.downTouch();
    }
	
	private boolean checkButtons(float x, float y) {
		// Tests from the last entry down; the first checkDown that returns true wins. In startB,
		// right (index 5) is tested before mode (index 0).
		for (int i = currentB.length - 1; i > -1; i--) {
            if (currentB[i].checkDown(x, y)) {
            	isTouched = currentB[i];
            	return true;
            }
        }
		return false;
	}

	private void reactionUp(float x, float y) {
        // The claiming button gets checkUp with the release point, wherever that is, and is then
        // cleared.
        if (isTouched == null) sg.upTouch(); else {
            isTouched.checkUp(x, y);
            isTouched = null;
        }
    }

	public void start() {
		ended = false;
		touchable = true;
		
		currentO = startO;
		currentB = startB;
	}

	public void playing() {
		// currentB keeps its previous list, but it is not consulted while touchable is false.
		touchable = false;
		currentO = Settings.arcade ? arcadeO : classicO;
	}

	public void pause() {
		touchable = false;
		currentO = pauseO;
	}

	public void end() {
		ended = true;
		touchable = true;
		
		// Runs before the end lists are installed, so both texts are set by the next draw.
		highScore.setString();
		finScore.setString();
		
		currentO = endO;
		currentB = endB;
	}

	/**
	 * start(), playing(), pause() or end() must run first, because currentO is unset until then.
	 */
	public void draw(SpriteBatch batch) {
		for (int i = 0; i < currentO.length; i++) {
			currentO[i].draw(batch);
		}
	}
}
