/*
 * Shows a splash screen that fades the logo in while an AssetManager loads the textures, font,
 * music and sounds queued by loadAssets. Once loading finishes and at least two seconds have
 * passed since show, the logo fades out. It then builds Res from the loaded manager and hands the
 * game over to a new ScreenGame.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.TimeUtils;

public class ScreenLogo implements Screen {
    OrthographicCamera camera;
    SpriteBatch batch;
    private Texture logo;
    private AssetManager manager;
    private float x;
    private float y;
    private float transparency;
    private long time;
    private long timeShow;
    Game game;

    public ScreenLogo(Game game) {
        this.game = game;
    }

    @Override
    public void show() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, Game.WIDTH, Game.height);
        batch = new SpriteBatch();
        time = TimeUtils.nanoTime();
        // 2000000000 ns is the minimum 2 s display time, counted from time.
        timeShow = 2000000000;
        logo = new Texture(Gdx.files.internal("logo.gif"));
        logo.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        x = 145f;
        // The logo's bottom-left corner sits at x 145, 60 units below the vertical centre.
        y = Game.height/2.0f - 60;
        transparency = 0f;
        loadAssets();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        draw();
        // fade out once assets are loaded and the logo has been shown long enough, otherwise fade in
        if (manager.update() && TimeUtils.timeSinceNanos(time) > timeShow) {
            // Fade-out runs at twice the fade-in rate: from full opacity it takes 0.5 s, against 1
            // s to fade in.
            if (transparency - delta * 2f > 0) {
                transparency -= delta * 2f;
            } else {
                transparency = 0f;
                // The screen switches only after Res.getInstance returns the instance built from
                // this manager.
                new Res(manager);
                if (Res.getInstance() != null) {
                    game.setScreen(new ScreenGame(game.adsController, game.share, game.link));
                }
            }
        } else {
            // Opacity is clamped at 1.0 so the alpha passed to the batch never exceeds full.
            if (transparency + delta < 1.0f) transparency += delta;
            else transparency = 1.0f;
        }
    }

    private void loadAssets() {
        manager = new AssetManager();
        manager.load("atlas.txt", TextureAtlas.class);
        manager.load("sky.jpg", Texture.class);
        manager.load("black.png", Texture.class);
        manager.load("JFont.fnt", BitmapFont.class);
        manager.load("mainTheme.ogg", Music.class);
        manager.load("bonus.ogg", Sound.class);
        manager.load("boom.ogg", Sound.class);
        manager.load("coin.ogg", Sound.class);
        manager.load("endGame.ogg", Sound.class);
        manager.load("wing.ogg", Sound.class);
        manager.load("wood.ogg", Sound.class);
    }

    private void draw(){
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // The batch colour's alpha fades the logo texture.
        batch.setColor(1,1,1, transparency);
        batch.draw(logo, x, y);
        batch.end();
    }
    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        Gdx.app.debug("Jackie Bird", "dispose logo screen");
        batch.dispose();
        logo.dispose();
    }

    @Override
    public void dispose() {
        Gdx.app.debug("Jackie Bird", "dispose logo screen");
        batch.dispose();
        logo.dispose();
    }
}
