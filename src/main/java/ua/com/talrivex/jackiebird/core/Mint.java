/*
 * Keeps the live coins in pooled storage: addCoin takes one from the pool, update moves coins and
 * frees those below the view, and draw renders the rest.
 */
package ua.com.talrivex.jackiebird.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import ua.com.talrivex.jackiebird.core.objects.Coin;

public class Mint {
	
	Array<Coin> activeCoins = new Array<Coin>();
	private final Pool<Coin> coinPool = new Pool<Coin>() {
		@Override
		protected Coin newObject() {
			return new Coin();
		}
	};
	
	public void reset(){
		activeCoins.clear();
	}
	
	public void addCoin(Vector2 v, boolean moving) {
    	Coin item = coinPool.obtain();
    	item.init(v.x, v.y, moving);
    	activeCoins.add(item);
    }
    
    /**
     * The bird position and moving flag go to each coin; a coin is dropped 40 units below the
     * view's bottom edge.
     */
    public void update(float delta, float camPosY, Vector2 birdV, boolean moving){    	
    	for(Coin c : activeCoins){
    		c.update(delta, birdV, moving);
    		if(c.pos.y < (camPosY - Game.height / 2 - 40.0f))
    			c.alive = false;
    	}  
		// The loop runs backwards so removal does not skip elements, and freed coins go back to
		// the pool for reuse.
		for (int i = activeCoins.size; --i >= 0;) {
			Coin item = activeCoins.get(i);
			if (!item.alive) {
				activeCoins.removeIndex(i);
				coinPool.free(item);
			}
		}		
    }
    
    public void draw(SpriteBatch batch){
    	for(Coin c : activeCoins)
    		c.draw(batch);
    }
}
