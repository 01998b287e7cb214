/*
 * Keeps one pool of short sprite effects plus a snow layer, each an AnimType subclass that
 * advances itself in Update and draws through the shared Draw. Iniciar must run first to allocate
 * the pool. addAnim then compacts it with Optimiza, tags the new entry with a random ID and copies
 * position and speed into it. Update and Draw walk the live entries in insertion order, so an
 * effect keeps running until it clears its own visible flag and a later addAnim removes it. The
 * pool array and count are static, so all AnimCreator instances share them.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AnimCreator {
	
	
	 /**
	  * Snow effect with 500 flakes held in texture2. It is drawn through the nieve flag, not
	  * through texture. Optimiza keeps it in the pool although it is never visible.
	  */
	 public static class AnimNieve extends AnimType { //NIEVE
		 public Sprite nieve2;
		 /**
		  * Only -1 and 1 add sideways drift; any other value makes the flakes fall straight down.
		  */
		 public int direccion_viento = 0;
		 /**
		  * Per-flake horizontal step added on each Update call, not scaled by Core.dt.
		  */
		 public int[] velocidad_viento = new int[500];
		 public AnimNieve(int direccion_viento) {
			this.direccion_viento = direccion_viento;
			this.visible = false;
			// texture stays null here, so setting visible to true on a snow instance would make
			// Draw fail.
			texture2 = new Sprite[500];
			nieve = true;
			for(int i=0;i<500;i++){
				int posicion = Rnd.GetInt(0, 3);
				// The sprite depends only on whether the roll equals 2; every other roll uses
				// nieve2.
				if(posicion==2)texture2[i] = new Sprite(Textures.createSprite("nieve1")); else
				texture2[i] = new Sprite(Textures.createSprite("nieve2"));
				posicion = Rnd.GetInt(5,15);
				
				texture2[i].setSize(posicion,posicion);
				// Starting heights from 480 upward stagger the flakes, so they enter the 854 by
				// 480 area used elsewhere at different times.
				int posiciony = Rnd.GetInt(480, 960);
				int posicionx = Rnd.GetInt(0, 854);
				velocidad_viento[i]=0;
				// With leftward wind the spawn band is shifted right so drifting flakes still
				// cross the area; rightward wind mirrors this with a band shifted left.
				if(direccion_viento==-1){
					posicionx = Rnd.GetInt(100, 1400);
					velocidad_viento[i] = Rnd.GetInt(-2, -3);
				}
				if(direccion_viento==1){
					posicionx = Rnd.GetInt(-500, 754);
					velocidad_viento[i] = Rnd.GetInt(2, 3);
				}
				texture2[i].setPosition(posicionx, posiciony);
			}
			
		}
		public void Update() {
			
			for(int i=0;i<500;i++){
				// speed is re-rolled for each flake on each call and overwrites the shared base
				// field, so the value passed to addAnim has no effect on snow.
				speed = Rnd.GetInt(100, 130);
				// Example: at dt 0.016 and speed 120 a flake drops about 1.9 units in one call.
				texture2[i].setPosition(texture2[i].getX()+velocidad_viento[i], texture2[i].getY()-Core.dt*speed);
				texture2[i].setRotation(Core.dt*500);
				// A flake below y 0 respawns above with a fresh position and drift, so the 500
				// flakes recycle and the layer has no end of its own.
				if(texture2[i].getY()<0){
					int posiciony = Rnd.GetInt(480, 960);
					int posicionx = Rnd.GetInt(10, 840);
					velocidad_viento[i]=0;
					if(direccion_viento==-1){
						posicionx = Rnd.GetInt(100, 1400);
						velocidad_viento[i] = Rnd.GetInt(-2, -3);
					}
					if(direccion_viento==1){
						posicionx = Rnd.GetInt(-500, 754);
						velocidad_viento[i] = Rnd.GetInt(2, 3);
					}
					texture2[i].setPosition(posicionx, posiciony);
				}
			}
			
		}

	}
	/**
	 * Three-frame effect drawn escala by escala and played once.
	 */
	public static class AnimBrillo extends AnimType { //BRILLO ENEMIGO
		
		public AnimBrillo(float escala) {
			tex = "nada";

			this.escala = escala;
			visible = true;
			
			texture = new Sprite[3];
			texture[0] = new Sprite(Textures.createSprite("brillo0"));
			texture[1] = new Sprite(Textures.createSprite("brillo1"));
			texture[2] = new Sprite(Textures.createSprite("brillo2"));
			
		}

		/**
		 * imgActual is a fractional frame index advanced by Core.dt * speed. Once it passes the
		 * last index it is reset to 0 before indexing, which keeps the array access in range and
		 * hides the effect. With 3 frames, speed 10 and dt 0.016 that takes 13 calls. The other
		 * one-shot effects below step the same way.
		 */
		public void Update() {
			imgActual += Core.dt * speed;
			if (imgActual > texture.length - 1) {
				imgActual = 0;
				visible = false;
			}
			// Size and position go only to the current frame, since each frame is a separate
			// Sprite.
			texture[(int) imgActual].setSize(escala, escala);
			texture[(int) imgActual].setPosition(x, y);
			
		}
	}
	/**
	 * Shrinks one red sprite, turned by a random angle, from its region size down to nothing.
	 * speed is the shrink rate per unit of Core.dt, so speed 2 ends it after a total dt of 0.5.
	 */
	public static class AnimCorte extends AnimType { //CORTE ENEMIGO
		float scale = 1;
		public AnimCorte() {
			tex = "nada";
			visible = true;
			texture = new Sprite[1];
			texture[0] = new Sprite(Textures.createSprite("corte"));
			texture[0].setRotation((float) (360*Math.random()));
			texture[0].setColor(Color.RED);
			
			
		}
		public void Update(){
			if(scale>0){
				texture[0].setSize(texture[0].getRegionWidth()*scale, texture[0].getRegionHeight()*scale);
				// A centred origin makes the rotation and scaling pivot on the middle of the
				// sprite.
				texture[0].setOrigin(texture[0].getWidth()/2, texture[0].getHeight()/2);
				scale-=Core.dt*speed;
				// Subtracting half the size keeps the sprite centred on x, y as it shrinks;
				// imgActual stays 0 here.
				texture[(int)imgActual].setPosition(x-texture[(int)imgActual].getWidth()/2, y-texture[(int)imgActual].getHeight()/2);
				
			}
			// A separate check instead of an else, so the same call that drives scale to 0 or
			// below also hides it.
			if(scale<=0){
				visible = false;
			}
		}
	}
	
	/**
	 * Five-frame one-shot drawn at the sprites' own size, with x, y as the lower-left corner.
	 */
	public static class AnimExplosion extends AnimType { //EXPLOSION GRANADA ENEMIGO
		
		public AnimExplosion() {
			tex = "nada";

			
			visible = true;
			texture = new Sprite[5];
			texture[0] = new Sprite(Textures.createSprite("explosion0"));
			texture[1] = new Sprite(Textures.createSprite("explosion1"));
			texture[2] = new Sprite(Textures.createSprite("explosion2"));
			texture[3] = new Sprite(Textures.createSprite("explosion3"));
			texture[4] = new Sprite(Textures.createSprite("explosion4"));
			
		}

		public void Update() {
			imgActual += Core.dt * speed;
			if (imgActual > texture.length - 1) {
				imgActual = 0;
				visible = false;
			}
			
			texture[(int) imgActual].setPosition(x, y);
			
		}

	}
	

	/**
	 * Three-frame one-shot using flash0 to flash2, sized escala by escala.
	 */
	public static class AnimFogonazo extends AnimType { //FOGONAZO DEL ENEMIGO
		
		public AnimFogonazo(float escala) {
			this.escala = escala;
			visible = true;
			tex = "nada";
			texture = new Sprite[3];
			texture[0] = new Sprite(Textures.createSprite("flash0"));
			texture[1] = new Sprite(Textures.createSprite("flash1"));
			texture[2] = new Sprite(Textures.createSprite("flash2"));
			
		}

		public void Update() {
			imgActual += Core.dt * speed;
			if (imgActual > texture.length - 1) {
				imgActual = 0;
				visible = false;
			}
			texture[(int) imgActual].setSize(escala, escala);
			texture[(int) imgActual].setPosition(x, y);
			
		}

	}



	/**
	 * Subclasses fill texture, or texture2 for snow, and advance imgActual in Update; Draw then
	 * renders whatever state Update left.
	 */
	public abstract static class AnimType { 
		public float x, y, alpha = 1, speed, imgActual = 0; // Variables
															// Comunes
		public Sprite[] texture;
		public Sprite[] texture2;
		/**
		 * visible controls both drawing and survival in Optimiza; nieve alone keeps an entry drawn
		 * and retained.
		 */
		public boolean visible,nieve = false;
		public abstract void Update();
		public float escala;
		/**
		 * "nada" means no label; AnimPuntosGanados replaces it with its text.
		 */
		public String tex = "nada";

		public void Draw(SpriteBatch b) {
			if (visible) {
				// The cast truncates, so frame n shows while imgActual lies in [n, n+1).
				texture[(int) imgActual].draw(b, alpha);
				// Any other tex is drawn with Core.font3, prefixed by "$", 30 units right of and
				// above x, y.
				if(tex!="nada")	Core.font3.draw(b,"$ "+tex, x + 30, y + 30);

			}
			// Snow flakes are drawn whatever visible says, all with the shared alpha.
			if(nieve){
				for(int n=0;n<texture2.length;n++){
					texture2[n].draw(b,alpha);
				}
				return;
			}
		}
	}



	/**
	 * Pairs an effect with its ID from getFreeID; within this class the ID is read only by
	 * getFreeID's uniqueness scan.
	 */
	public static class AnimID { 
		public AnimID(int ID, AnimType type) {
			this.type = type;
			this.ID = ID;
		}

		public AnimType type;
		public int ID;
	}

	
	public static class AnimPolvito extends AnimType { //POLVITO ENEMIGO
		
		public AnimPolvito(float escala) {
			this.escala = escala;
			visible = true;
			texture = new Sprite[23];
			// Slots 0 to 16 all reuse vacio0, so the six dust frames appear only once imgActual
			// reaches 17. At speed 20 and dt 0.016 that is about 54 calls, and the effect ends
			// after 69.
			for (int i=0;i<17;i++){
				texture[i] = new Sprite(Textures.createSprite("vacio0"));
			}
			texture[17] = new Sprite(Textures.createSprite("polvo00"));		
			texture[18] = new Sprite(Textures.createSprite("polvo01"));
			texture[19] = new Sprite(Textures.createSprite("polvo02"));
			texture[20] = new Sprite(Textures.createSprite("polvo03"));
			texture[21] = new Sprite(Textures.createSprite("polvo04"));
			texture[22] = new Sprite(Textures.createSprite("polvo05"));
		}

		public void Update() {
			imgActual += Core.dt * speed;
			if (imgActual > texture.length - 1) {
				imgActual = 0;
				visible = false;
			}
			texture[(int) imgActual].setSize(escala, escala);
			texture[(int) imgActual].setPosition(x, y);
			
		}

	}
	public static class AnimRayo extends AnimType { //rayo gordo
		
		public AnimRayo() {
		
			visible = true;
			texture = new Sprite[4];
			texture[0] = new Sprite(Textures.createSprite("rayo0"));
			texture[1] = new Sprite(Textures.createSprite("rayo1"));
			texture[2] = new Sprite(Textures.createSprite("rayo2"));
			texture[3] = new Sprite(Textures.createSprite("rayo3"));
			
		}

		public void Update() {
			imgActual += Core.dt * speed;
			// Instead of hiding at the end, it holds the last frame and lowers alpha by 2 per unit
			// of Core.dt. From alpha 1 that takes a total dt of 0.5, about 32 calls at dt 0.016,
			// before it hides.
			if (imgActual > texture.length - 1) {
				imgActual = texture.length-1;
				alpha-=Core.dt*2;
				if(alpha<0){
					alpha=0;
					visible = false;
				}
				
			}
			texture[(int) imgActual].setPosition(x, y);
			
		}

	}
	/**
	 * Its 29 frames run through vacio sprites while Draw prints texto beside them, so the label
	 * lasts exactly as long as the frames. At speed 20 and dt 0.016 it disappears after 88 calls.
	 */
	public static class AnimPuntosGanados extends AnimType { //PUNTOS GANADOS POR MATAR AL ENEMIGO
		
		public AnimPuntosGanados(float escala,float x, float y,String texto) {
			this.escala = escala;
			visible = true;
			
			tex = texto;
			texture = new Sprite[29];
			texture[0] = new Sprite(Textures.createSprite("vacio0"));	
			texture[1] = new Sprite(Textures.createSprite("vacio1"));
			texture[2] = new Sprite(Textures.createSprite("vacio2"));
			texture[3] = new Sprite(Textures.createSprite("vacio3"));
			texture[4] = new Sprite(Textures.createSprite("vacio4"));
			texture[5] = new Sprite(Textures.createSprite("vacio5"));
			texture[6] = new Sprite(Textures.createSprite("vacio0"));	
			texture[7] = new Sprite(Textures.createSprite("vacio1"));
			texture[8] = new Sprite(Textures.createSprite("vacio0"));	
			texture[9] = new Sprite(Textures.createSprite("vacio1"));
			texture[10] = new Sprite(Textures.createSprite("vacio2"));
			texture[11] = new Sprite(Textures.createSprite("vacio3"));
			texture[12] = new Sprite(Textures.createSprite("vacio4"));
			texture[13] = new Sprite(Textures.createSprite("vacio5"));
			texture[14] = new Sprite(Textures.createSprite("vacio0"));
			texture[15] = new Sprite(Textures.createSprite("vacio1"));
			texture[16] = new Sprite(Textures.createSprite("vacio2"));
			texture[17] = new Sprite(Textures.createSprite("vacio3"));
			texture[18] = new Sprite(Textures.createSprite("vacio4"));
			texture[19] = new Sprite(Textures.createSprite("vacio5"));
			texture[20] = new Sprite(Textures.createSprite("vacio6"));

			texture[21] = new Sprite(Textures.createSprite("vacio3"));		
			texture[22] = new Sprite(Textures.createSprite("vacio4"));
			texture[23] = new Sprite(Textures.createSprite("vacio5"));
			texture[24] = new Sprite(Textures.createSprite("vacio6"));
			texture[25] = new Sprite(Textures.createSprite("vacio3"));		
			texture[26] = new Sprite(Textures.createSprite("vacio4"));
			texture[27] = new Sprite(Textures.createSprite("vacio5"));
			texture[28] = new Sprite(Textures.createSprite("vacio6"));
		}

		public void Update() {
			imgActual += Core.dt * speed;
			if (imgActual > texture.length - 1) {
				imgActual = 0;
				visible = false;

			}
			texture[(int) imgActual].setSize(escala, escala);
			texture[(int) imgActual].setPosition(x, y);
			
		}

	}
	/**
	 * sangre1 fills slots 1 to 5, so the middle image stays up five times as long as the first or
	 * last.
	 */
	public static class AnimSangre extends AnimType { //SANGRE ENEMIGO
		
		public AnimSangre(float escala) {
			this.escala = escala;
			visible = true;
			texture = new Sprite[7];
			texture[0] = new Sprite(Textures.createSprite("sangre0"));
			texture[1] = new Sprite(Textures.createSprite("sangre1"));
			texture[2] = new Sprite(Textures.createSprite("sangre1"));
			texture[3] = new Sprite(Textures.createSprite("sangre1"));
			texture[4] = new Sprite(Textures.createSprite("sangre1"));
			texture[5] = new Sprite(Textures.createSprite("sangre1"));
			texture[6] = new Sprite(Textures.createSprite("sangre2"));
			
		}

		public void Update() {
			imgActual += Core.dt * speed;
			if (imgActual > texture.length - 1) {
				imgActual = 0;
				visible = false;

			}
			texture[(int) imgActual].setSize(escala, escala);
			texture[(int) imgActual].setPosition(x, y);
			
		}

	}
	/**
	 * Once this many visible or snow entries are live, addAnim drops further requests.
	 */
	public static final int MAX_ANIMACIONES = 1000;

	/**
	 * Live entries occupy slots 0 to count-1.
	 */
	public static AnimID[] animaciones;
	public static int	count = 0;
	/**
	 * Must run before addAnim, Update or Draw, because animaciones is null until then; calling it
	 * again discards every effect, snow included.
	 */
	public static void Iniciar(){
			animaciones 		= new AnimID[MAX_ANIMACIONES];
			count = 0;
	}
	/**
	 * Draws an ID from 0 to 99998 and retries recursively while any live entry below count already
	 * holds it.
	 */
	public static int getFreeID(){
		int ID = (int)(99999*Math.random());
		boolean existe = false;
		for(int i = 0; i<count; i++)
		{
			if(animaciones[i].ID == ID)existe= true;
		}if(existe)ID=getFreeID();
		
		return ID;
	}
	/**
	 * Compacts the pool, dropping hidden entries other than snow and keeping the order of the rest.
	 */
	public static void Optimiza(){
		AnimID[] animacionesnew 	= new AnimID[MAX_ANIMACIONES];
		int countaux = 0;
		for(int i = 0;i<count;i++){
			if(animaciones[i].type.visible || animaciones[i].type.nieve){
				animacionesnew[countaux] = animaciones[i];
				countaux++;
				
			}
		}
		animaciones = animacionesnew;
		count = countaux;
	}
	/**
	 * Compacts first so that finished effects free their slots before the capacity check. The
	 * instance is stored as given and its x, y and speed are overwritten, so adding one instance
	 * twice makes both entries share one state.
	 */
	public void addAnim(AnimType tipo, float x, float y, float speed){
		Optimiza();
		// When the pool is full the request is dropped without any signal to the caller.
		if(count<MAX_ANIMACIONES){
			animaciones[count] = new AnimID(getFreeID(), tipo);
			animaciones[count].type.x = x;
			animaciones[count].type.y = y;
			animaciones[count].type.speed = speed;
			count++;
		}
	}
	/**
	 * Hidden entries still get Update calls until the next addAnim compacts them out.
	 */
	public void Update(){
		for(int i=0;i<count;i++){
			animaciones[i].type.Update();
			
		}
	}
	/**
	 * Pool order is draw order, so later effects paint over earlier ones.
	 */
	public void Draw( SpriteBatch b){
		for(int i=0;i<count;i++){
			animaciones[i].type.Draw(b);
			
		}
	}
	
}
