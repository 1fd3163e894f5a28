/*
 * Magnet bonus: a 42 by 50 sprite with the base circle pickup.
 */
package ua.com.talrivex.jackiebird.core.objects;

import ua.com.talrivex.jackiebird.core.Res;

public class Magnet extends Bonus {

	public Magnet() {
		w = 42;
		h = 50;
		alive = false;
		region = Res.getInstance().magnet;
	}

}
