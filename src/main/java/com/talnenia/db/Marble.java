/*
 * Moves a point at fixed speed through a 320 by 480 area, bouncing off each edge.
 */
package com.talnenia.db;

import java.util.Random;

public class Marble 
{
	static final Random rand = new Random();
	public float x = rand.nextFloat() * 320;
	public float y = rand.nextFloat() * 480;
	float dirX = 100;
	float dirY = 100;
	
	public void update( float deltaTime )
	{
		x += dirX * deltaTime;
		y += dirY * deltaTime;
		// Clamping back to the edge keeps a large deltaTime from leaving the point outside, where
		// it would flip direction again next update.
		if( x < 0 ) { dirX = -dirX; x = 0; }
		if( x > 320 ) { dirX = -dirX; x = 320; }
		if( y < 0 ) { dirY = -dirY; y = 0; }
		if( y > 480 ) { dirY = -dirY; y = 480; }
	}
}
