/*
 * Sets up the five treasure chests of a level from the stage table, reading whether each one is
 * opened from the pref_sniper preferences under the key cofre<level>_<index>. isOn adds up the
 * money the chests return for a shot, while Update and Draw pass the frame on to them. AddCofres
 * must run first, because the other methods read the cofres array and nivel_actual that it fills.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class AdminCofres {
	public int count=0;
	private final int MAX_COFRES= 100;
	public Cofres[] cofres= new Cofres[MAX_COFRES];
	// nivel | cofre | pos x | pos y | valor del cofre | dinero
	public float stage[][]={{0,0,176,268,20,1000},
							{0,1,480,184,20,1000},
							{0,2,291,229,15,1000},
							{0,3,400,100,5,1000},
							{0,4,100,100,5,1000},
							{1,0,333,254,23,1000},
							{1,1,120,169,28,1000},
							{1,2,603,273,32,1000},
							{1,3,100,100,5,1000},
							{1,4,100,100,5,1000},
							{2,0,301,220,20,1000},
							{2,1,540,240,10,1000},
							{2,2,616,201,1,1000},
							{2,3,100,100,5,1000},
							{2,4,100,100,5,1000},
							{3,0,250,191,25,1000},
							{3,1,390,384,5,1000},
							{3,2,648,208,38,1000},
							{3,3,100,100,5,1000},
							{3,4,100,100,5,1000},
							{4,0,117,205,2,1000},
							{4,1,419,147,50,1000},
							{4,2,572,103,25,1000},
							{4,3,100,100,5,1000},
							{4,4,100,100,5,1000},
							{5,0,176,268,10,1000},
							{5,1,480,184,50,1000},
							{5,2,291,229,78,1000},
							{5,3,400,100,5,1000},
							{5,4,100,100,5,1000},
							{6,0,333,254,15,1000},
							{6,1,120,169,61,1000},
							{6,2,603,273,88,1000},
							{6,3,100,100,5,1000},
							{6,4,100,100,5,1000},
							{7,0,301,220,20,1000},
							{7,1,540,240,110,1000},
							{7,2,616,201,50,1000},
							{7,3,100,100,5,1000},
							{7,4,100,100,5,1000},
							{8,0,250,191,25,1000},
							{8,1,390,384,135,1000},
							{8,2,648,208,75,1000},
							{8,3,100,100,5,1000},
							{8,4,100,100,5,1000},
							{9,0,117,205,30,1000},
							{9,1,419,147,145,1000},
							{9,2,572,103,85,1000},
							{9,3,100,100,5,1000},
							{9,4,100,100,5,1000}};

	public float dinero;
	private int nivel_actual;
	private Preferences pref;
	public AdminCofres(){
	}
	public void AddCofres(int nivel){
		pref = Gdx.app.getPreferences("pref_sniper");
		count=0;
		this.nivel_actual=nivel;
			for (int n = 0; n < 5; n++) {
				// The row is nivel*5+n, so level 2 chest 1 reads row 11: position (540,240) and
				// value 10. A missing preference key reads as false.
				cofres[n]=new Cofres(stage[nivel*5+n][2],stage[nivel*5+n][3],pref.getBoolean("cofre"+nivel+"_"+n),stage[nivel*5+n][4]);
			}
		// count ends at 1 after each call, not at the number of chests loaded.
		count++;
	}
	public float isOn(float x, float y, float potencia_arma){
		float dinero=0;
		for (int n = 0; n < 5; n++) {
				// The money argument comes from row nivel_actual rather than the chest's own row;
				// it is 1000 in every row.
				dinero+=cofres[n].isOn(x, y, potencia_arma, stage[nivel_actual][5]);
		}
		return dinero;
	}
	public void Update(int nivel){
		// Only the first three chests are updated and drawn; chests 3 and 4 take part only in
		// isOn.
		for (int n = 0; n < 3; n++) {
			cofres[n].Update(nivel);
		}
	}
	public void Draw(boolean infra) {
		for (int n = 0; n < 3; n++) {
			cofres[n].Draw(infra);
		}
	}
}
