/*
 * Holds game-wide settings as static fields backed by the "JumpUp" preferences store. load reads
 * the sound, music and mode toggles and both stored best scores, falling back to defaults. Each
 * toggle writes the flipped value, flushes, then re-reads it into memory. Per-round score and
 * speed start at 0 and 1.0 in resetScore, and plusOne or update raise the speed at set scores.
 * newBest checks the score against the active mode's stored best and saves it when it is higher.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import ua.com.talrivex.jackiebird.core.ui.HurryUp;

public class Settings {
    /**
     * Fetched at class load, so Settings must not be touched before Gdx.app exists.
     */
    private final static Preferences prefs = Gdx.app.getPreferences("JumpUp");
    public static boolean music;
    public static boolean sound;
    public static boolean arcade;
    public static int classicHS;
    public static int arcadeHS;
    private static int score;
    public static float speed;

    public static void resetScore() {
        Settings.score = 0;
        speed = 1.0f;
    }

    public static void plusOne() {
        score++;
        setSpeed();
    }

    public static void update(int score){
        Settings.score = score;
        setSpeed();
    }

    public static int getScore(){
        return score;
    }

    private static void setSpeed() {
        // Checks are exact: update(55) jumps from 10 past 50 and leaves speed unchanged, while
        // stepping to 20 with plusOne sets 1.1.
        if (score == 20) {
            speed = 1.1f;
            HurryUp.activate();
        }
        if (score == 50) {
            speed = 1.2f;
            HurryUp.activate();
        }
        if (score == 100) {
            speed = 1.3f;
            HurryUp.activate();
        }
    }

    public static void load() {
        music = prefs.getBoolean("music", true);
        sound = prefs.getBoolean("sound", true);
        // First run defaults to music and sound on in arcade mode.
        arcade = prefs.getBoolean("arcade", true);
        arcadeHS = prefs.getInteger("arcadeHighScore", 0);
        classicHS = prefs.getInteger("classicHighScore", 0);
    }

    public static boolean changeMode() {
        prefs.putBoolean("arcade", !arcade);
        prefs.flush();
        arcade = prefs.getBoolean("arcade");
        return arcade;
    }

    public static void changeMusic() {
        prefs.putBoolean("music", !music);
        prefs.flush();
        music = prefs.getBoolean("music");
        // Res.getInstance must already exist when music is toggled.
        if (music) Res.getInstance().music.play();
        else Res.getInstance().music.stop();
    }

    public static void changeSound() {
        prefs.putBoolean("sound", !sound);
        prefs.flush();
        sound = prefs.getBoolean("sound");
    }

    public static boolean newBest() {
        return arcade ? newBest4arcade() : newBest4classic();
    }

    private static boolean newBest4arcade() {
        boolean isNewBest;
        // The score must be strictly higher: 12 against a best of 12 returns false and writes
        // nothing.
        if (score > arcadeHS) {
            prefs.putInteger("arcadeHighScore", score);
            prefs.flush();
            arcadeHS = prefs.getInteger("arcadeHighScore");
            isNewBest = true;
        } else {
            isNewBest = false;
        }
        return isNewBest;
    }

    private static boolean newBest4classic() {
        boolean isNewBest;
        if (score > classicHS) {
            prefs.putInteger("classicHighScore", score);
            prefs.flush();
            classicHS = prefs.getInteger("classicHighScore");
            isNewBest = true;
        } else {
            isNewBest = false;
        }
        return isNewBest;
    }
}
