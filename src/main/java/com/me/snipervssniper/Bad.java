/*
 * Models one enemy sniper. The constructor places it at a row of a per-scenario position table and
 * sizes its sprite from that row's distance. Update counts down its appearance delay, its warning
 * time and its firing interval, and returns the damage dealt to the player. isOn scores a player
 * shot against it. When Update fires it sets ataque, and Draw plays the shot sound and clears the
 * flag; if Update fires again before any Draw, Update plays the sound itself.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Bad {
	/**
	 * Static, so flashes and glows from every enemy land in one list, and each instance's Draw
	 * call updates and draws that whole list.
	 */
	public static AnimCreator efectos = new AnimCreator();
	public boolean ataque = false;
	private float intervalAttack = 0.4f;
	private float attack = intervalAttack;
	private boolean visible = false;
	
	private final String[] malitos = {"malo0","malo1","malo2","malo3","malo4","malo_infra"};
	private float danio_recibido = 0;
	
	/**
	 * Indexed by level (0–9). Column 0 is the upper bound passed to Rnd.GetInt when rolling a hit
	 * on the player; column 1 is the damage a hit deals when the player wears a vest.
	 */
	private float[][] azar_escenario = {
				//disparos de los malos
				{8, 2.5f}, {6, 3.3f}, {5, 5}, {4, 5}, {3, 7.5f},//malos0
				{20, 2f}, {15, 3f}, {12, 4}, {8, 5}, {4, 6}//malos1
	};
	/**
	 * Rows for scenarios 0 and 5; columns 0–2 are the enemy's x, y and distance, which set its
	 * position, its size and its score.
	 */
	private float[][] posmalos0 = {
			{104,250, 1000,10, .005f},
			{209,130, 800,5, .005f},
			{225,295, 1200,5, .005f},
			{238,344, 1800,5, .005f},
			{331,157, 800,5, .005f},
			{369,278, 1100,5, .005f},
			{414,204, 800,5, .005f},
			{478,278, 1100,5, .005f},
			{550,248, 1000,5, .005f},
			{581,340, 1800,5, .005f},
			{608,188, 900,5, .005f},
	};
	private float[][] posmalos1 = {
			{93,162, 800,10, .5f},
			{166,305, 1200,5, .5f},
			{285,287, 1100,5, .5f},			
			{251,366, 1900,5, .5f},
			{270,332, 1900,5, .5f},
			{400,258, 900,5, .5f},
			{512,281, 1100,5, .5f},
			{491,337, 2100,5, .5f},
			{561,240, 1000,5, .5f},
			{614,318, 1200,5, .5f},
			{695,300, 1000,5, .5f},
			
			{337,308,2300,4, .5f},
	};
	private float[][] posmalos2 = {
			{171,259, 1200,10, .5f},
			{238,242, 1100,5, .5f},
			{235,323, 1800,5, .5f},
			{294,264, 1200,5, .5f},
			{338,241, 1100,5, .5f},
			{389,211, 1300,5, .5f},
			{428,210, 1500,5, .5f},
			{461,215, 2000,5, .5f},
			{525,195, 1100,5, .5f},
			{564,239, 1200,5, .5f},
			{672,250, 1200,5, .5f},
			{100,362,1200, 4, .5f},
	};
	private float[][] posmalos3 = {
			{104,135, 1000,10, .5f},
			{127,295, 1200,5, .5f},
			{186,337, 1100,5, .5f},
			{187,186, 1100,5, .5f},
			{259,127, 1000,5, .5f},
			{354,129, 1000,5, .5f},
			{339,185, 1100,5, .5f},
			{342,263, 1100,5, .5f},
			{393,192, 1100,5, .5f},
			{557,158, 1100,5, .5f},
			{539,197, 1100,5, .5f},
			{539,323, 1100,5, .5f},			
			{727,158,1000, 5, .5f},
			{691,248,1100, 5, .5f},
	};
	private float[][] posmalos4 = {
			{158,334, 1400, 5, .5f},
			{167,357, 1500, 5, .5f},
			{169,311, 1500, 5, .5f},
			{169,377, 1500, 5, .5f},
			{373,146, 1700, 5, .5f},
			{380,171, 1620, 5, .5f},
			{410,301, 2200, 5, .5f},
			{411,360, 2250,5, .5f},
			{486,378, 2250,5, .5f},
			{474,340, 2250,5, .5f},
			{466,250, 2200,5, .5f},
			{476,141, 2200,5, .5f},
			{545,244, 2100, 5, .5f},
			{518,287, 2000, 4, .5f},
	}; 
	
	/**
	 * Set by the constructor to one of the five tables; it stays empty if escenario is outside
	 * 0–9, and then indexing it by posicion fails.
	 */
	public float[][] posmalos = new float[][]{};
	/**
	 * Seconds left until the enemy appears; on the appearance frame it is set to -2 and keeps
	 * falling, so the appearance branch runs once.
	 */
	public float sehacever;
	/**
	 * Seconds between appearing and opening fire; this count runs down faster when the vest check
	 * in Update is true.
	 */
	private float avisovisto;
	public float level;
	public Sprite fondo_infra;
	private int posicion_malo;
	private int numerodemalo;
	public int posicion_nivel;
	public float x;
	public float y;
	private float distancia, viento;
	public Sprite texture;
	private float pixeles_size;
	public Circulo circulo_vida;
	
	public Bad(int escenario,float ataque,int posicion,float time_wait_attack,float timeattack,float tiempootroMalo){
		intervalAttack = timeattack;
		attack = intervalAttack;
		sehacever = tiempootroMalo;
		avisovisto = time_wait_attack;
		visible = true;
		level = escenario;
		String textureName = "";
		// Scenarios 5–9 reuse the tables of 0–4; the block after this swaps in the infrared
		// texture and background.
		if(escenario==0||escenario==5){posmalos=posmalos0; textureName = malitos[0];}
		if(escenario==1||escenario==6){posmalos=posmalos1;textureName = malitos[1];}
		if(escenario==2||escenario==7){posmalos=posmalos2;textureName = malitos[2];}
		if(escenario==3||escenario==8){posmalos=posmalos3;textureName = malitos[3];}
		if(escenario==4||escenario==9){posmalos=posmalos4;textureName = malitos[4];}
		
		if(escenario>4){
			textureName = malitos[5];
			fondo_infra = Textures.createSprite("fondo1"+(escenario-5));
		}
		
		posicion_malo = posicion;
		numerodemalo = posicion;
		posicion_nivel = posicion;
		
		// posicion must be a valid row of the chosen table.
		x = posmalos[posicion][0];
		y = posmalos[posicion][1];
		distancia = posmalos[posicion][2];
		// Fixed at -1, so the wind drift in isOn always lowers the y that is tested.
		viento = -1;
		texture = Textures.createSprite(textureName);
		texture.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		float basesize = 10;
		// Size falls as distance grows: distance 1000 gives 20 px and 2000 gives 10 px; infrared
		// scenarios halve that.
		pixeles_size = (2000*basesize)/distancia;
		if(escenario>4){
			pixeles_size = pixeles_size/2;
		}
		texture.setSize(pixeles_size,pixeles_size);
		texture.setPosition(x, y);
		texture.setOrigin(texture.getWidth()/2,texture.getHeight()/2);
		circulo_vida = new Circulo(60, 400);
	}
	/**
	 * comprobar si el disparo en (x, y) alcanza al malo
	 * @return 0 si falla; si acierta, puntos según la distancia del malo
	 */
	public float isOn(float x,float y,float potencia_arma, int cantidad_malos)
	{
		// Drift counts the multiples of potencia_arma below distancia. With distancia 1000 and
		// potencia 100 it counts n = 0, 100, …, 900, so the point tested is 10 left of and 10
		// below the shot. A potencia of 0 makes the float remainder NaN, and then no drift
		// applies.
		float desviacion_distancia= 0;
		float desviacion_viento= 0;
		for ( int n = 0; n < distancia; n++ )
		{
			if ( n % potencia_arma == 0 ) //a mas potencia menos desviación
			{
				desviacion_distancia++;
				if ( viento > 0 )
				{
					desviacion_viento++;
				}
				if ( viento < 0 )
				{
					desviacion_viento--;
				}
			}
		}
		float f = 0;
		// Only this hit test uses the drifted point; the head/body split below measures the
		// undrifted shot from the sprite's lower-left corner.
		if(texture.getBoundingRectangle().contains(x-desviacion_distancia,y+desviacion_viento)){
			float total = texture.getHeight();
			float disparo = y - this.y; // medida sobre el cuadrante 0,0 de la imagen
			float porcentaje = 100*disparo/total;
			// A shot above 65% of the height counts as the head, which scores only between 30% and
			// 70% of the width; head shots outside that band return 0.
			if(porcentaje>65){//parte alta
				total = texture.getWidth();
				disparo = x - this.x;
				porcentaje = 100*disparo/total;
				if(porcentaje<70&&porcentaje>30){
					float escalita = 2;
					// A head shot kills at once and scores distancia plus 10000; for example 1000
					// gives 11000. A still-positive sehacever adds 10 per second left; otherwise
					// any remaining avisovisto adds 5 per second.
					float calculo = (posmalos[numerodemalo][2]*2)/escalita;
					visible = false;
					if(sehacever>0){
						calculo+=(sehacever*10);
					}else if(avisovisto>0){
						calculo+=(avisovisto*5);
					}
					if(cantidad_malos>1){
						Sonidos.createSound("Muerte").play(0.5f);
					}
					f = calculo + 10000;
				}
			}else{//parte baja
				// A body hit scores distancia/5 (1000 gives 200), and the hits add up in
				// danio_recibido.
				float escalita = 10f;
				float calculo = (posmalos[numerodemalo][2]*2)/escalita;
				f = calculo;
				// Only a hit after an earlier body hit kills, and only then the death sound plays.
				if(cantidad_malos>1 && danio_recibido>0){
					Sonidos.createSound("Muerte").play(0.5f);
				}
				danio_recibido += calculo;
				// After the first body hit danio_recibido equals calculo, so only a second body
				// hit exceeds it. That hit hides the enemy and returns calculo + 5000 plus the
				// same time bonus, e.g. 5200.
				if(danio_recibido>calculo){
					visible = false;
					f = calculo + 5000;
					if(sehacever>0){
						f+=(sehacever*10);
					}else if(avisovisto>0){
						f+=(avisovisto*5);
					}
				}
			}
		}
		return f;
	}
	/**
	 * Uses the same drift and bounding test as isOn, but returns a flat 10 with no head/body split
	 * and without touching visible or danio_recibido.
	 */
	public float isOn2(float x,float y,float potencia_arma)
	{
		float f = 0;
		float desviacion_distancia= 0;
		float desviacion_viento= 0;
		for ( int n = 0; n < distancia; n++ )
		{
			if ( n % potencia_arma == 0 ) //a mas potencia menos desviación
			{
				desviacion_distancia++;
				if ( viento > 0 )
				{
					desviacion_viento++;
				}
				if ( viento < 0 )
				{
					desviacion_viento--;
				}
			}
		}
		
		if(texture.getBoundingRectangle().contains(x-desviacion_distancia,y+desviacion_viento)){				
			f = 10;
			
		}
		return f;
	}
	public float getX() {
		return x;
	}
	public float getY() {
		return y;
	}
	/**
	 * Returns 0 unless a shot fires this frame and the roll hits.
	 */
	public float Update(int chaleco_player) {
		float lesion = 0;
		sehacever -= Core.dt;
		if(sehacever>0){//espera
		}
		else{
			// The first frame on which sehacever lies in (-1, 0) starts the glow and the life
			// circle. A start value at or below -1 never enters this range, so those effects never
			// start.
			if( sehacever<0&&sehacever>-1 ){
				sehacever = -2;
				brillo = new AnimCreator.AnimBrillo(pixeles_size);
				efectos.addAnim(brillo, texture.getX(), texture.getY(), 60f);
				circulo_vida.setActivar(true);
			}
			avisovisto -= Core.dt;
			// When the check is true, avisovisto falls by three dt per frame instead of one.
			if(control_chaleco_escenario(chaleco_player)){
				avisovisto-= Core.dt;
				avisovisto-= Core.dt;
			}
			if(avisovisto>0){
				//espera
			}
			else{				
				attack -= Core.dt;
				if(attack>0){
					//espera usual
				}
				else{
					// If ataque is still true, Draw has not yet consumed the previous shot, so the
					// sound plays here at volume 0.3.
					if(ataque){
						Sonidos.createSound("disparobad").play(0.3f);
					}
					attack = intervalAttack;
					ataque = true;
					
					if(chaleco_player == 0){
						// With no vest (0), a roll of 1 deals 100; with a vest it deals the
						// level's value from azar_escenario.
						if(Rnd.GetInt(0, (int)azar_escenario[(int)level][0])==1){
							lesion = 100;
						}
					}else{
						if(Rnd.GetInt(0, (int)azar_escenario[(int)level][0])==1){
							lesion = azar_escenario[(int)level][1];
						}
					}
					tiro = new AnimCreator.AnimFogonazo(10.0f);					
					efectos.addAnim(tiro, x, y, 30);
				}
			}
		}
		return lesion;
	}
	/**
	 * False when chaleco_player+1 equals level or level-5, e.g. chaleco 1 at level 2 or 7; in that
	 * case the warning countdown keeps its normal rate.
	 */
	private boolean control_chaleco_escenario(int chaleco_player) {
		return chaleco_player+1 != level && chaleco_player+1 != level-5;
	}
	public AnimCreator.AnimFogonazo tiro;
	public Sprite fogonazo;
	public AnimCreator.AnimBrillo brillo;
	public Sprite texture_sombra;
	public void Draw(boolean infra) {
		efectos.Update();
		// In infrared scenarios the enemy is drawn only while Core.zoom is set, and infra then
		// picks white over blue. Normal scenarios draw with the sprite's current color.
		if( level>4&&!Core.zoom ){
			texture.setColor(Color.BLUE);
		}else{
			if(level<5){
				// drawn below
			}
			else if(infra){
				texture.setColor(Color.WHITE);
			}
			else{
				texture.setColor(Color.BLUE);			
			}
			texture.draw(Core.batch);
		}
		// The volume passed to play is distancia itself.
		if(ataque){
			System.out.println("distancia tiro " + distancia);
			Sonidos.createSound("disparobad").play(distancia);
			ataque = false;
		}
		efectos.Draw(Core.batch);
	}
	
	public boolean isVisible() {
		return visible;
	}
	public int getPosicion_malo() {
		return posicion_malo;
	}
	public void setPosicion_malo(int posicion_malo) {
		this.posicion_malo = posicion_malo;
	}
	
	
	public void DrawPuntos(boolean infra) {
		
	}
}
