/*
 * Declares one platform hook, goToMarket, that game code can call.
 */
package ua.com.talrivex.jackiebird.core;

public interface Link {
    public void goToMarket();
}
