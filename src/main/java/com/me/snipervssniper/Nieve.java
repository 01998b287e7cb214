/*
 * Animates a 2000-flake snowfall with a looping snow sound. The constructor scatters flakes above
 * y 480 with random sizes and, when there is wind, a fixed sideways drift per flake. Each Update
 * moves every flake and respawns those below y 0, and Draw renders them all with the shared alpha.
 * apagar_fondo stops the sound.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Nieve {
	public float escala;	
	public Sprite nieve2;
	public float speed;
	public Sprite texture2[];
	public float x;
	public float y;
	public float alpha = 1;
	public float imgActual = 0;
	public String tex = "nada";
	public boolean nieve =false;
	public int direccion_viento = 0;
	public int velocidad_viento[] = new int[2000];	
private Sound sonido_nieve = Sonidos.createSound("nieve");
public boolean visible;
  public Sprite texture[];
		  public Nieve(int direccion_viento){
			  this.sonido_nieve.setVolume(0, 0f);
			  this.sonido_nieve.play(0.0f);
			  this.direccion_viento = direccion_viento;
			  this.visible =false;
			  this.texture=new Sprite[2000];
		    	nieve=true;    			
				int posicion=0;	
		    	int posiciony=0;
		    	int posicionx =0;
		    		for(int i=0;i<2000;i++){
		    		posicion=Rnd.GetInt(0,3);		    		
		    	if(posicion==2){
		    		texture[i] = new Sprite(Textures.createSprite("nieve3"));
		    	}else{
		    		if(posicion==0){
		    			texture[i] = new Sprite(Textures.createSprite("nieve3"));
		    		}else{
		    			texture[i] = new Sprite(Textures.createSprite("nieve3"));		    			
		    		}
		    	}
		    	    // Flakes are 5–10 px square and start between y 480 and 3960, so their arrival
		    	    // is spread over time.
		    	    posicion=Rnd.GetInt(5, 10);
		    		texture[i].setSize(posicion, posicion);
		    		posiciony=Rnd.GetInt(480, 3960);	
		    		posicionx =Rnd.GetInt(0, 854);
		    		this.velocidad_viento[i] = 0;
		    		if(direccion_viento<0){
		    			posicionx =Rnd.GetInt(100, 1400);
		    			// Rnd.GetInt accepts min above max, so this gives a drift of -2 to -6 px
		    			// per update, and the spawn band sits further right.
		    			this.velocidad_viento[i] = Rnd.GetInt(-2,-6);
		    		}
		    	if(direccion_viento>0){
		    		posicionx =Rnd.GetInt(-500, 754);		    		
		    		this.velocidad_viento[i] = Rnd.GetInt(2,6);		    		
		    	}	  
		    		texture[i].setPosition(posicionx,posiciony);
			    }
		    		this.sonido_nieve.loop();		  
		  }		   		  
	public void Update(){	
		for(int i=0;i<2000;i++){
			// Drift is applied per call rather than scaled by dt. The fall speed is re-rolled
			// between 100 and 130 for every flake on every frame.
			speed = Rnd.GetInt(100,130);		
			texture[i].setPosition(texture[i].getX()+this.velocidad_viento[i], texture[i].getY()-Core.dt*speed);
			if(texture[i].getY()<0){
		    	int posiciony=0;
		    	int posicionx =0;
				posiciony=Rnd.GetInt(480,800);
	    		posicionx =Rnd.GetInt(10, 840);	
	    		this.velocidad_viento[i] = 0;	
	    		// Respawn matches wind only as exactly -1 or 1, unlike the constructor's sign
	    		// test, so other values respawn with no drift.
	    		if(this.direccion_viento==-1){
	    			posicionx =Rnd.GetInt(100,1400);				
	    			this.velocidad_viento[i] = Rnd.GetInt(-2,-6);	
	    		}
		    	if(this.direccion_viento==1){
		    		posicionx =Rnd.GetInt(-500,754);				
		    		this.velocidad_viento[i] = Rnd.GetInt(2,6);	
		    	}	    		
	    		texture[i].setPosition(posicionx,posiciony);
			}
		}
	}	
	public void apagar_fondo() {
		this.sonido_nieve.stop();
	}	 
	  public void Draw(SpriteBatch b){
			if(nieve){
				for(int n = 0;n<this.texture.length;n++){
				texture[n].draw(b,alpha);	
				}			
			}
	  }
}
