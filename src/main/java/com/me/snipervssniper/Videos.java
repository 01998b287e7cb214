/*
 * Asks the platform to play a video named by a string.
 */
package com.me.snipervssniper;

public interface Videos
{
    public void muestraVideo (String video);
}
