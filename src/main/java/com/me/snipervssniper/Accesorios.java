/*
 * Declares an empty public class with no fields or methods.
 */
package com.me.snipervssniper;

public class Accesorios {
}
