/*
 * Holds up to nine Ammo objects in a fixed array: AddAmmo refills it, BorrarAmmo hides the last
 * visible bullet, and Draw renders the visible ones.
 */
package com.me.snipervssniper;

public class AdminAmmo {
	public int count=0;
	private Ammo[] cargador = new Ammo[9];
	/**
	 * Bullets stack downward 25 units apart, so three bullets sit at y, y+25 and y+50;
	 * cantidad_balas must not exceed nine.
	 */
	public void AddAmmo(int cantidad_balas,float x,float y){
		count=0;
		for (int n = 0; n < cantidad_balas; n++) {
			cargador[count]=new Ammo(x,n*25+y);
			count++;
		}
	}
	public void BorrarAmmo(){
		for (int n = count-1; n > -1; n--) {
			if(cargador[n].isVisible()){
				cargador[n].setVisible(false);
				break;
			}
		}
	}
	public void Draw(){
		for (int i = 0; i < count; i++) {
			if(cargador[i].isVisible()){
				cargador[i].Draw();
			}
		}
	}
}
