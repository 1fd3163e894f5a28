/*
 * Heart bonus: a 50 by 45 sprite with the base circle pickup.
 */
package ua.com.talrivex.jackiebird.core.objects;

import ua.com.talrivex.jackiebird.core.Res;

public class Heart extends Bonus {

	public Heart() {
		w = 50;
		h = 45;
		alive = false;
		region = Res.getInstance().heart;
	}

}
