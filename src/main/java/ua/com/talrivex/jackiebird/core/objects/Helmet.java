/*
 * Helmet bonus: a 46 by 50 sprite with the base circle pickup.
 */
package ua.com.talrivex.jackiebird.core.objects;

import ua.com.talrivex.jackiebird.core.Res;

public class Helmet extends Bonus {

	public Helmet() {
		w = 46;
		h = 50;
		alive = false;
		region = Res.getInstance().helmet;
	}

}
