/*
 * Callback the game screen holds for sharing, given a nickname string.
 */
package ua.com.talrivex.jackiebird.core;

public interface Share {
    void share(String nick);
}
