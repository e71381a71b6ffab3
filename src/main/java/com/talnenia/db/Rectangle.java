/*
 * Axis-aligned rectangle stored as a lower-left corner plus size, with a strict overlap test
 * between two rectangles.
 */
package com.talnenia.db;

public class Rectangle {
        public final Vector2 lowerLeft;
        public float width, height;
        
        public Rectangle (float x,float y,float width, float height){
                this.lowerLeft = new Vector2(x, y);
                this.width = width;
                this.height = height;
        }
        /**
         * Reads only its two arguments, not this instance; strict comparisons mean a shared edge
         * is no overlap, e.g. (0,0,10,10) and (10,0,5,5) give 10 > 10, false.
         */
        public boolean overlapRectangles (Rectangle r1, Rectangle r2) {
                return r1.lowerLeft.x < r2.lowerLeft.x + r2.width && r1.lowerLeft.x + r1.width > r2.lowerLeft.x &&
                        r1.lowerLeft.y < r2.lowerLeft.y + r2.height && r1.lowerLeft.y + r1.height > r2.lowerLeft.y;
        }

}
