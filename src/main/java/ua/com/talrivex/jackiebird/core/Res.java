/*
 * Holds every texture region, texture, animation, font, music track and sound the game uses, all
 * taken from an AssetManager. The AssetManager must already have loaded them, because get only
 * returns assets it has finished loading. The constructor publishes the object as a static
 * instance that other classes reach through getInstance. The play methods honour the music and
 * sound settings, and dispose releases all managed assets and clears the instance.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Res {

    //Atlas
    public TextureAtlas atlas;
    public TextureRegion birdUp;
    public TextureRegion birdDown;
    public TextureRegion birdBlink;
    public TextureRegion birdUpHelmet;
    public TextureRegion birdDownHelmet;
    public TextureRegion strip;
    public TextureRegion dynamite;
    public TextureRegion magnet;
    public TextureRegion helmet;
    public TextureRegion heart;
    public TextureRegion coin;
    public TextureRegion wood;
    public TextureRegion woodBroken;
    public TextureRegion woodPart1;
    public TextureRegion woodPart2;
    public TextureRegion woodPart3;
    public TextureRegion woodPart4;
    public TextureRegion classic;
    public TextureRegion arcade;
    public TextureRegion title;
    public TextureRegion flags;
	public TextureRegion stopMusic;
	public TextureRegion soundOn;
	public TextureRegion heartUi;
	public TextureRegion smallFlags;
	public TextureRegion scoreFlag;
	public TextureRegion restart;
	public TextureRegion share;
    public Texture sky;
    public Texture black;
    public Animation<TextureRegion> expl; 
    
    public BitmapFont font;
    public Music music;
    public Sound bonusSound;
    public Sound boomSound; 
    public Sound coinSound; 
    public Sound endGameSound;
    public Sound wingSound;
    public Sound woodSound; 
       
    private AssetManager manager;
    private static Res instance;
    
	/**
	 * Each region is looked up by name in the atlas, and a missing name leaves its field null.
	 */
	public Res(AssetManager manager) {
		this.manager = manager;
        atlas = this.manager.get("atlas.txt", TextureAtlas.class);
        birdUp = atlas.findRegion("birdUp");
        birdDown = atlas.findRegion("birdDown");
        birdBlink = atlas.findRegion("birdBlink");
        birdUpHelmet = atlas.findRegion("birdUpHelmet");
        birdDownHelmet = atlas.findRegion("birdDownHelmet");
        strip = atlas.findRegion("strip");
        dynamite = atlas.findRegion("dynamite");
        magnet = atlas.findRegion("magnet");
        helmet = atlas.findRegion("helmet");
        heart = atlas.findRegion("heart");
        coin = atlas.findRegion("coin");
        wood = atlas.findRegion("wood");
        woodBroken = atlas.findRegion("woodBroken");
        woodPart1 = atlas.findRegion("woodPart1");
        woodPart2 = atlas.findRegion("woodPart2");
        woodPart3 = atlas.findRegion("woodPart3");
        woodPart4 = atlas.findRegion("woodPart4");
        classic = atlas.findRegion("classic");
        arcade = atlas.findRegion("arcade");
        title = atlas.findRegion("title");
        flags = atlas.findRegion("flags");
    	stopMusic = atlas.findRegion("stopMusic");
    	soundOn = atlas.findRegion("soundOn");
    	heartUi = atlas.findRegion("heartUi");
    	smallFlags = atlas.findRegion("smallFlags");
    	scoreFlag = atlas.findRegion("scoreFlag");
    	restart = atlas.findRegion("restart");
    	share = atlas.findRegion("share");
        
        sky = this.manager.get("sky.jpg", Texture.class);
        black = this.manager.get("black.png", Texture.class);        
        // The sky uses linear filtering so it scales smoothly, while black keeps nearest
        // filtering.
        sky.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        black.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        // Nine frames at 0.07 s each make the explosion last 0.63 s. NORMAL mode plays it once and
        // holds the last frame.
        expl = new Animation<TextureRegion>(0.07f, atlas.findRegion("expl1"), atlas.findRegion("expl2"), atlas.findRegion("expl3"),
                atlas.findRegion("expl4"), atlas.findRegion("expl5"), atlas.findRegion("expl6"), atlas.findRegion("expl7"),
                atlas.findRegion("expl8"), atlas.findRegion("expl9"));
        expl.setPlayMode(Animation.PlayMode.NORMAL);
        
    	font = this.manager.get("JFont.fnt", BitmapFont.class);
    	font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	
        music = this.manager.get("mainTheme.ogg", Music.class);
        music.setLooping(true);
        music.setVolume(1f);
        
        //set sound
        bonusSound = this.manager.get("bonus.ogg", Sound.class);
        boomSound = this.manager.get("boom.ogg", Sound.class);
        coinSound = this.manager.get("coin.ogg", Sound.class);
        endGameSound = this.manager.get("endGame.ogg", Sound.class);
        wingSound = this.manager.get("wing.ogg", Sound.class);
        woodSound = this.manager.get("wood.ogg", Sound.class);
        
        // The instance is set only after every field is filled, so getInstance returns null until
        // construction finishes and again after dispose.
        instance = this;
	}

	public static Res getInstance(){
		return instance;
	}
	
	public void playSound(Sound sound){
		if(Settings.sound)
			sound.play(1f);
	}
	
	/**
	 * The end-of-game sound is stopped first so it does not overlap the restarted theme.
	 */
	public void playStart(){
		endGameSound.stop();
		if(Settings.music)
			music.play();
	}
	
	/**
	 * The end sound plays if either music or sound is enabled, so it still plays when only music
	 * is on.
	 */
	public void playEnd(){
		if(Settings.music) 
			music.stop();
		if(Settings.music || Settings.sound)
			endGameSound.play(1f);
	}
	
	public void dispose(){
		// Disposing the manager frees every asset fetched above, so no field may be used
		// afterwards.
		manager.dispose();
		instance = null;
	}
}
