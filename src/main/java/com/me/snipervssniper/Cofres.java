/*
 * Models a chest at (x, y) that pays out dinero once, when a shot lands on it. isOn shifts the
 * shot point up by one unit for every multiple of potencia_arma below distancia, and then tests it
 * against the closed sprite. Draw picks the closed or open sprite from estado, and uses the
 * infrared variant only when both infra and Core.zoom are set. Update tints the two normal sprites
 * blue above level 4.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Cofres {
	private Sprite texture = null;
	public AnimCreator efectos = new  AnimCreator();
	public Sprite texture_cerrado;
	public Sprite texture_abierto;
	public Sprite texture_cerrado_infra;
	public Sprite texture_abierto_infra;
	public  float x;
	public  float y;
	public boolean estado;
	public float dinero;
	
	public Cofres(float x,float y,boolean estado,float dinero) {
		this.x = x;
		this.y = y;
		
		texture_cerrado = Textures.createSprite("cofrecerrado");
		texture_cerrado.setSize(10, 10);
		
		texture_abierto = Textures.createSprite("cofreabierto");
		
		texture_abierto.setSize(10, 10);
		
		texture_cerrado_infra = Textures.createSprite("cofrecerradoinfra");
		texture_cerrado_infra.setSize(10,10);
		
		texture_abierto_infra = Textures.createSprite("cofreabiertoinfra");
		texture_abierto_infra.setSize(10, 10);
		this.estado = estado;
		this.dinero = dinero;
		
	}
	public float isOn(float x, float y,float potencia_arma,float distancia) {
		float resultado=0f;
		float desviacion_distancia=0f;
		float desviacion_viento=0f;
		
		// recorremos la distancia del impacto
		for(int n=0;n<distancia;n++) {
			// This counts the steps 0 to distancia-1 that are multiples of potencia_arma. For
			// example, distancia 10 with potencia 4 matches n = 0, 4 and 8, which moves the test
			// point 3 units up. If distancia is 0 or less, the point is not moved.
			if(n%potencia_arma==0) {
				desviacion_distancia+=1f;
			}
		}
		// The test uses the closed sprite's rectangle, so it depends on the position Draw last
		// set. Clearing estado makes any later hit return 0.
		if (texture_cerrado.getBoundingRectangle().contains(x+desviacion_viento,
				y+desviacion_distancia) && estado) {
			
			estado = false;
			resultado=dinero;
		}
		
		return resultado;
	}
	public void Update(int nivel) {
		if(nivel>4) {
			texture_cerrado.setColor(Color.BLUE);
			texture_abierto.setColor(Color.BLUE);
		}else {
			texture_cerrado.setColor(Color.WHITE);
			texture_abierto.setColor(Color.WHITE);
		}
	}
	public void Draw(boolean infra) {
		if(estado) {
			if(!infra || !Core.zoom)
			texture = texture_cerrado;
			else
				texture = texture_cerrado_infra;
		} else {
			if(!infra || !Core.zoom)
				texture = texture_abierto;
				else
					texture = texture_abierto_infra;
		}
		texture.setPosition(x, y);
		texture.draw(Core.batch);
		
	}

}
