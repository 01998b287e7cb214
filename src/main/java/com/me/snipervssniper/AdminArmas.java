/*
 * Holds up to five Arma objects; AddArmas fills every slot, creating Arma(n) for each index n from
 * 0 to 4.
 */
package com.me.snipervssniper;

public class AdminArmas {
	public int count=0;
	private final int MAX_ARMAS= 5;
	private Arma[] armas= new Arma[MAX_ARMAS];
	public float stage[][]={{400,5},{800,4},{1000,3},{1400,2},{2000,2}};
	public AdminArmas(){
		
	}
	public void AddArmas(int nivel){
		for (int n = 0; n < MAX_ARMAS; n++) {
			armas[n]=new Arma(n);
		}
	}
}
