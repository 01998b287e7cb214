/*
 * Spawns and tracks the enemies of a level. inicio sets the enemy quota and resets the counters,
 * AddMalos creates one Bad at a time until the quota is met, and Update advances the visible
 * enemies, sums their damage and spawns more on a timer. Entries are never removed: count only
 * grows until inicio resets it, and hidden enemies stay in the array.
 */
package com.me.snipervssniper;

public class AdminBad {
	private int enemigos;
	public int count=0;
	private final int MAX_MALOS= 1000;
	private Bad[] malos= new Bad[MAX_MALOS];
	private int nivel_actual=0;
	/**
	 * Countdown to the next spawn, reset to column [4] of the current level row whenever a spawn
	 * is attempted from Update.
	 */
	private float tiempootroMalo=10;
	
	/**
	 * Each level row works like this: [0]*[1] is the number of enemies to create, [3] bounds the
	 * random slot (at most the last row of Bad's table), and [4] is the delay between spawns.
	 * [2], [5] and [6] are passed on to Bad.
	 */
	public float stage[][]={{20,1,0.5f,10,6,10,8},
							{30,1,0.5f,10,6,7,4},
							{35,1,0.7f,10,6,6,3},
							{40,1,0.9f,10,6,5,3},
							{50,1,0.9f,10,6,4,2},
							{20,1,0.4f,10,6,7,4},
							{30,1,0.5f,11,6,6,4},
							{35,1,0.7f,11,6,5,3},
							{40,1,0.9f,12,6,4,3},
							{50,1,0.9f,13,6,3,2},};
	/**
	 * Counts the Bads created since inicio; AddMalos does nothing once it reaches the quota.
	 */
	private int contador_malos_creados=0;
	public AdminBad(){
	}
	public void inicio(int nivel){
		count=0;
		// Level 0 gives 20*1 = 20 enemies.
		setEnemigos((int)(stage[nivel][0]*stage[nivel][1]));
		contador_malos_creados=0;
	}
	public void AddMalos(int nivel,int matado){
		if(contador_malos_creados<(int)(stage[nivel][0]*stage[nivel][1])){
			tiempootroMalo=stage[nivel][4];
			int posicion=Rnd.GetInt(0,(int) stage[nivel][3]);
			// The first enemy takes the random slot directly; later ones retry until a slot is
			// found.
			if(count!=0){
			// busca una posicion libre que no sea la del ultimo malo matado
			while(true){
			// A candidate is accepted only when it differs from matado and from the slot of every
			// visible enemy.
			boolean salir=true;
			int posicion1=Rnd.GetInt(0,(int) stage[nivel][3]);
			if(posicion1==matado) salir=false;
			for (int nn = 0; nn < count; nn++) {
				if(malos[nn].getPosicion_malo()==posicion1 && malos[nn].isVisible()) salir=false;

				}
				if(salir){
					malos[count]=new Bad(nivel,stage[nivel][2],posicion1,stage[nivel][5],stage[nivel][6],tiempootroMalo);
					break;
				}
			}
			}else{
				malos[count]=new Bad(nivel,stage[nivel][2],posicion,stage[nivel][5],stage[nivel][6],tiempootroMalo);
			}
			count++;
			contador_malos_creados++;
		}
	}
	/**
	 * The level is stored so that Update spawns and resets the timer for the same level.
	 */
	public void AddMalo(int nivel, int matado){
		nivel_actual=nivel;
		AddMalos(nivel_actual,matado);
	}
	public float Update(float dt,int chaleco_player,int matado){
		float damage=0;
		boolean siguen_vivos=false;
		int total_vivos=0;
		for (int n = 0; n < count; n++) {
			if(malos[n].isVisible()){
				damage+=malos[n].Update(chaleco_player);
				siguen_vivos=true;
				total_vivos++;
			}
		}
		tiempootroMalo-=Core.dt;
		// With no visible enemy a spawn is tried at once; otherwise one is tried only after the
		// timer runs out and fewer than eight enemies are visible. On level 0 that means a new
		// enemy every 6 time units.
		if(siguen_vivos==false){
			AddMalos(nivel_actual,matado);
			tiempootroMalo=stage[nivel_actual][4];
		}else if(tiempootroMalo<=0 && total_vivos<8){
			tiempootroMalo=stage[nivel_actual][4];
			AddMalos(nivel_actual,matado);
		}
		return damage;
	}
	public void Draw(boolean infra) {
		for (int n = 0; n < count; n++) {
			if(malos[n].isVisible()){
				malos[n].Draw(infra);
			}
		}
	}
	public void DrawPuntos(boolean infra){
		// Walks the enemies from last to first and draws their points only while Core.zoom is set.
		for (int n = count-1; n > -1; n--) {
			if(Core.zoom &&malos[n].isVisible()){
				malos[n].DrawPuntos(infra);
			}
		}
	}
	//suma el total de dano, la potencia, y la distancia
	public float isOn(float x, float y, int potencia_arma,int cantidad_malos) {
		int disparo=0;
		for (int n = 0; n < count; n++) {
			if(malos[n].isVisible()){
				disparo+=malos[n].isOn(x,y,potencia_arma,cantidad_malos);
			}
		}
		return disparo;
	}
	public int getEnemigos() {
		return enemigos;
	}
	public void setEnemigos(int enemigos) {
		this.enemigos = enemigos;
	}
	/**
	 * Checks all created enemies, hidden ones included, and returns the posicion_nivel of the last
	 * one whose isOn2 is positive, or 0 when none is.
	 */
	public int isOn2(float x, float y, int potencia_arma) {
		int matado=0;
		for (int n = 0; n < count; n++) {
			if(malos[n].isOn2(x,y,potencia_arma)>0){
				matado=malos[n].posicion_nivel;
			}
		}
		return matado;
	}
	
}
