/*
 * Starts the game on the LWJGL3 desktop backend in a 480 by 800 window at 60 frames per second,
 * handing one DesktopServices object to the game as its ads, share and store-page services.
 */
package ua.com.talrivex.jackiebird.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import ua.com.talrivex.jackiebird.core.Game;

/**
 * Opens the game in a portrait desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Jackie Bird");
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		DesktopServices services = new DesktopServices();
		new Lwjgl3Application(new Game(services, services, services), config);
	}
}
