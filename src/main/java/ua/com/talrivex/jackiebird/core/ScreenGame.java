/*
 * Runs one round of play as a state machine: READY waits for the first touch, RUNNING moves the
 * bird and the active mode, an optional PAUSE freezes updates, and END plays out the crash before
 * a touch restarts. Each frame render clears the screen, runs the update branch for the current
 * state with a capped delta, then draws the sky and UI with the UI camera and the world with the
 * game camera. show must run before any other call because it builds every object the other
 * methods use.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.TimeUtils;

import ua.com.talrivex.jackiebird.core.objects.Bird;
import ua.com.talrivex.jackiebird.core.objects.Sky;
import ua.com.talrivex.jackiebird.core.ui.Ui;

public class ScreenGame implements Screen {
    public enum GameState {READY, RUNNING, PAUSE, END}
    public GameState gameState;
    public Bird bird;
    public Factory factory;
    public Ui ui;

    OrthographicCamera camera;
    private SpriteBatch batch;

    private Sky sky;
    private Mode mode;
    private Classic classic;
    private Arcade arcade;

    private Share share;
    private Link link;
    private AdsController adsController;

    private long crashTime;
    /**
     * Static, so the count of ends reached while Wi-Fi is connected carries across instances until
     * show or resetEnded zeroes it.
     */
    private static int ended;

    public ScreenGame(AdsController adsController, Share share, Link link) {
        this.adsController = adsController;
        this.share = share;
        this.link = link;
    }

    @Override
    public void show() {
        ended = 0;
        Settings.load();
        camera = new OrthographicCamera();
        camera.setToOrtho(false, Game.WIDTH, Game.height);
        batch = new SpriteBatch();
        sky = new Sky();
        ui = new Ui(this);
        factory = new Factory();
        arcade = new Arcade(this);
        classic = new Classic(this);
        // Both mode objects are kept alive so modeTouch can swap between them without rebuilding
        // either.
        mode = Settings.arcade ? arcade : classic;
        bird = new Bird();
        // reset relies on mode, bird, camera and ui all being built above.
        reset();
    }

    private void reset() {
        Res.getInstance().playStart();
        Settings.resetScore();
        gameState = GameState.READY;
        mode.reset();
        bird.reset();
        // Centres the camera on the starting height, so at first the fall check in updateRunning
        // compares the bird against Game.height/2 - Game.height/2 = 0.
        camera.position.y = Game.height / 2.0f;
        ui.start();
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.55f, 0.765f, 1.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        update(delta);
        batch.begin();
        draw(batch);
        batch.end();
    }

    private void update(float delta) {
        // A 0.5 s stall advances the world by only 0.1 s.
        if (delta > 0.1f) delta = 0.1f;
        // PAUSE has no case, so a paused game is still drawn but nothing moves.
        switch (gameState) {
            case READY:
                updateReady(delta);
                break;
            case RUNNING:
                updateRunning(delta);
                break;
            case END:
                updateEnd(delta);
                break;
        }
    }

    private void updateReady(float delta) {
        bird.readyUpdate(delta);
    }

    private void updateRunning(float delta) {
        // The bird step is scaled by Settings.speed; at speed 1.2 a 0.016 s frame becomes 0.0192.
        bird.update(Settings.speed * delta, camera);
        mode.update(delta);
        // the bird fell below the bottom edge of the view
        if(bird.birdP.getBoundingRectangle().y < camera.position.y - Game.height/2.0f) mode.end();
    }

    private void updateEnd(float delta) {
        bird.update(delta, camera);
        mode.updateEnd(delta);
        // 1312000000 ns is 1.312 s after end() stamped crashTime; ui.end keeps being called each
        // frame until ui.ended turns true.
        if (TimeUtils.timeSinceNanos(crashTime) > 1312000000L && !ui.ended) {
            ui.end();
        }
    }

    private void draw(SpriteBatch batch) {
        // The sky uses the UI camera, so it stays fixed while the world camera moves;
        // camera.update runs before its combined matrix is read so this frame's position applies.
        batch.setProjectionMatrix(ui.uiCamera.combined);
        sky.draw(batch);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        mode.draw(batch);
        bird.draw(batch);
        batch.setProjectionMatrix(ui.uiCamera.combined);
        ui.draw(batch);
    }

    public void downTouch() {
        switch (gameState) {
            case READY:
                ui.playing();
                gameState = GameState.RUNNING;
                bird.jump();
                adsController.hideBannerAd();
                break;
            case RUNNING:
                bird.jump();
                break;
            case PAUSE:
                gameState = GameState.RUNNING;
                ui.playing();
                break;
            case END:
                // Touches are ignored after a crash until the end screen is up.
                if (ui.ended) {
                    ui.start();
                    reset();
                }
                break;
        }
    }

    public void upTouch() {
        bird.wingUp();
    }

    public void modeTouch() {
        // Settings flips and stores the mode flag, and the new mode takes effect from the next
        // frame.
        mode = Settings.changeMode() ? arcade : classic;
    }

    public void end() {
        gameState = GameState.END;
        crashTime = TimeUtils.nanoTime();
        // Ads run only on Wi-Fi; from the sixth such end onward an interstitial is also requested.
        if (adsController.isWifiConnected()) {
            ended++;
            if (ended > 5) {
                adsController.showOrLoadInterstital();
            }
            adsController.showBannerAd();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide(){
    }

    @Override
    public void pause() {
        // Only a running game pauses; READY and END are left as they are.
        if(gameState == GameState.RUNNING) {
            ui.pause();
            gameState = GameState.PAUSE;
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose(){
        batch.dispose();
        Res.getInstance().dispose();
    }

    public static void resetEnded(){
        ended = 0;
    }

    public Share getShare() {
        return share;
    }
    public Link getLink(){
        return link;
    }
}
