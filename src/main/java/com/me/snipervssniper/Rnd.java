/*
 * Wraps one shared java.util.Random with range helpers used across the game.
 */
package com.me.snipervssniper;

import java.util.Random;

	public class Rnd {
	    static Random _rnd = new Random();
	 
	    public static int GetInt(int min, int max) { // min and max both reachable
	        double d = _rnd.nextDouble();
	        // Rounding gives each end half the chance of an inner value, so GetInt(0,3) returns 0
	        // or 3 with 1/6 each.
	        return (int)Math.round((max - min) * d) + min;
	    }
	 
	    public static boolean GetBinary() {
	        return (_rnd.nextDouble() >= 0.5);
	    }
	 
	    public static double GetDouble() {
	        return _rnd.nextDouble();
	    }
	 
	    public static double GetDouble(double min, double max) { // min inclusive exclusive max
	        return ((max - min) * _rnd.nextDouble()) + min;
	    }
	 
	}
