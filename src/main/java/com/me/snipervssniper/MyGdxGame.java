/*
 * Runs a sniper game as a libGDX ApplicationListener. Each frame, render dispatches on the static
 * modo to one screen method: title menu, level selection with three scrolling marquees, weapon and
 * vest shops, the ammo and syringe shop, a pre-level data screen, play, end-of-level results, an
 * unlock animation and confirm dialogs. Screens change either by setting modo directly or by
 * setting pantallacambio and irmodo and entering intermedio, which fades the background and then
 * switches to irmodo. All progress lives in one Preferences store: money, ammo, syringes, best
 * score per scenario, owned items, prices and chest states. load_dato seeds that store with
 * defaults during create, and later code reads keys without defaults, relying on that seeding.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class MyGdxGame implements ApplicationListener {
	/**
	 * Screen states for render. Most values have a case in the first switch of render, and jugar
	 * also has one in the HUD switch. tostore, store and finaljuego fall to the empty default. A
	 * value reached through intermedio is first stored in irmodo and applied when the fade ends.
	 */
	public enum Modos
    {
        menu,
        jugar,
        nextlevel,
        salir,
        tojugar,
        finaljuego,
        intermedio,
        menutojugar,
        tostore,
        store,
        toseleccionnivel,
        seleccionnivel,
        compro_vendo_armas,
        compro_vendo_accesorios,
        compro_balas_jeringas,
        liberanivel,
        amenu,
        mostrarscoremax,
        mostrar_mas_money
    }
	/**
	 * Platform video hook passed to the constructor. It may be null, and each call in this class
	 * checks for null first.
	 */
	public static Videos videos;
    /**
     * Current screen, static, so create resets it to menu. Screens read and overwrite it every
     * frame.
     */
    public static Modos modo = Modos.menu;
    /**
     * Result code of the last shot from malos.isOn or cofrecito.isOn. sumardisparo reads its value
     * ranges to choose between kill, hit, chest and miss.
     */
    float disparo = 0;
    /**
     * Background key handed to fondo.bajarysubiralpha while modo is intermedio. Every transition
     * sets it together with irmodo.
     */
    public String pantallacambio = "pantallainicio";
    /**
     * Set when a shop or dialog closes. render then re-enables the weapon and vest marquees once
     * no touch is down.
     */
    public boolean liberamarquesinas = false;
    private AnimCreator.AnimPuntosGanados puntitos;
    private AnimCreator.AnimSangre sangre;
    private AnimCreator.AnimPolvito polvo;
    /**
     * Holds the shot effects (points popup, blood, dust), which play mode updates and draws each
     * frame.
     */
    public AnimCreator efectos = new AnimCreator();
    /**
     * Screen buttons. Each screen draws its own set and tests them with isOn against the touch
     * point.
     */
    private Boton menu, play, play2, placa, next, score, mostrar_money,
            submit, moregames, rate, mostrar_scores, score_principal;
    private Boton flechaizq_escenario, flechader_escenario;
    private Boton flechaizq_armas, flechader_armas;
    private Boton flechaizq_accesorios, flechader_accesorios;
    private Boton bala_sola, jeringa_sola;
    private Boton botonyes, botonno;
    /**
     * Shared background. Every screen draws it first, and intermedio fades it to a new image.
     */
    private Background fondo;
    /**
     * Current music volume, stepped by 0.005 per frame. It rises toward 0.8 on the menu, selection
     * and result screens and falls toward 0 in play.
     */
    private float volumen_ambiente = 0f;
    /**
     * Scrolling pickers for scenario (indices 0 to 9), vest (0 to 5) and weapon (0 to 4). Their
     * imgactual is the index used in preference keys such as escenario, chaleco and arma.
     */
    Marquesina niveles, accesorios, armas;
    private Boton botonplay, botonmenu, botonbuy, botonvender, botonexit, 
    boton_scores, botonscores; 
    private Boton botonbuy_Jeringas, botonbuy_Balas, botonmenubj;
    /**
     * Chest flags for 10 scenarios with 5 slots each, filled by load_dato at index
     * scenario*5+slot, so only the first 50 entries are written. Example: scenario 3, slot 2 is
     * index 17.
     */
    public boolean[] cofres_estado = new boolean[100];
    /**
     * Enemy manager. Rows of its stage table, indexed by scenario, supply the enemy counts and
     * time factors used in this class.
     */
    private AdminBad malos;
    /**
     * Holds ammo, syringes, money and the per-level counters that this class saves and displays.
     */
    private Player player;
    /**
     * Single preference store named pref_sniper, which holds all saved progress.
     */
    private Preferences pref;
    /**
     * Sum of the positive best scores over all scenarios. grabarscoremax recomputes it,
     * grabar_fin_nivel saves it as maxscore, and getScore reloads it.
     */
    private int max_score;
    // estados de escenario
    private int score_esce_0, score_esce_1, score_esce_2, score_esce_3, score_esce_4;
    private int score_esce_5, score_esce_6, score_esce_7, score_esce_8, score_esce_9;
    /**
     * Chest flags of the chosen scenario, copied from preferences when tojugar starts a level.
     */
    private boolean estado_cofre_1, estado_cofre_2, estado_cofre_3;
    
    //estados de armas y chalecos
    private boolean arma0, arma1, arma2, arma3, arma4;
    /**
     * Weapon and vest ownership flags and prices, loaded with defaults in load_dato and written
     * back. The shops then read the armac and chalecoc price keys directly from preferences.
     */
    private int arma0c, arma1c, arma2c, arma3c, arma4c;
    private boolean chaleco0, chaleco1, chaleco2, chaleco3, chaleco4, chaleco5;
    private int chaleco0c, chaleco1c, chaleco2c, chaleco3c, chaleco4c, chaleco5c;
    Circulo cir;
    /**
     * Selection indices kept under nivelseleccionado, armaseleccionada and chalecoseleccionado,
     * with defaults 1, 0 and 0.
     */
    private int nivelseleccionado;
    private int armaseleccionada;
    private int chalecoseleccionado;
    /**
     * Result of malos.isOn2 after a kill. It is passed back into malos.Update and malos.AddMalo.
     */
    private int matado;
    /**
     * Money earned in the last finished level. grabar_fin_nivel sets it and the results screen
     * shows it as MONEY.
     */
    private int plata_obtenida = 0;
    /**
     * Overlays for the selection, shop and result screens. accesorio_compra is reloaded with the
     * chosen item's picture each time a shop opens.
     */
    private Sprite mascara_seleccion;
    private Sprite fondodatos;
    private Sprite marcodatos;
    private Sprite accesorio_compra;
    /**
     * Chests of the current scenario. Their estado flags are saved per scenario when a level ends.
     */
    private AdminCofres cofrecito;
    /**
     * Seconds left in the level. tojugar sets it, play counts it down by Core.dt, and play holds
     * it at 0 once it rounds to 0.
     */
    private float tiempo_max;
    private float damage;
    /**
     * True when the last grabar_fin_nivel unlocked the next scenario. nextlevel then routes to the
     * unlock animation.
     */
    private boolean libero_nivel;
    //otros
    private Sprite fondo_compra;
    private Sound sonido_boton;
    private Music sonido_ambiente;
    private Sprite cuadrocomprar;
    public Circulo m;
    private Nieve nieve;
    /**
     * Night vision flag. It is true only for scenarios above 4 played with weapon 4, and enemies
     * and chests receive it when drawing.
     */
    private boolean infra = false;
    /**
     * Frame counter shared by three waits: the grace period after time runs out, the one after the
     * last enemy dies, and the unlock animation. Each wait resets it when it finishes.
     */
    private int time_wait = 0;
    /**
     * Camera position of the last kill, written in sumardisparo.
     */
    private float ultimox = 0;
    private float ultimoy = 0;
    /**
     * Screen to return to when a confirm dialog is answered no.
     */
    private Modos modo_anterior;
    /**
     * Sprites for the unlock animation, built by nextlevel just before liberanivel runs.
     */
    private Sprite unlocked, fondonivelito, nivelitonuevo;
    /**
     * Night overlay for scenarios 5 to 9, loaded when play is tapped on the selection screen.
     */
    private Sprite fondo_infra;
    /**
     * Index of the scenario being played, 0 to 9. It selects the weather objects, the night
     * overlay, the saved keys and the level-end video.
     */
    private int nivel;
    private Lluvia lluvia;

    // Constructor para videos adds
    public MyGdxGame(Videos vid) {

        super();
        // Kept in a static so grabar_fin_nivel can show the per-scenario video later.
        videos = vid;
        if (videos != null) {
            videos.muestraVideo("probaeste");
        }
    }

    

	/**
	 * Builds everything once, in an order the code depends on. Core starts first because its
	 * camera sizes the centred sprites. Enemies come before the player, because Player takes
	 * malos.stage[0][1]. load_dato runs before the marquees, which read the keys it seeds. The
	 * music starts last, at volume 0, so the menu fades it in.
	 */
	@Override
	public void create() {		
        Core.Iniciar();
        pref = Gdx.app.getPreferences("pref_sniper");
        fondo_compra = Textures.createSprite("trabaseleccion");
        fondo_compra.setSize(854, 480);
        // inicializo sonido de botones
        sonido_boton = Sonidos.createSound("sonido_boton");
        // inicializo el cuadro de compra
        cuadrocomprar = Textures.createSprite("cuadrocomprar");
        // Centres the buy frame in the viewport. Example: an 854-wide viewport and a 400-wide
        // sprite give x = 427 - 200 = 227.
        cuadrocomprar.setPosition((Core.cam.viewportWidth / 2) - 
                cuadrocomprar.getWidth() / 2, 
                (Core.cam.viewportHeight / 2) - cuadrocomprar.getHeight() / 2);
        // Catching back and menu lets render turn these keys into the exit and back-to-menu
        // dialogs instead of leaving them to the system.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
        sonido_ambiente = MusicaFondo.createSound("Musica");
        // Starts on the title background, and intermedio later swaps this image.
        fondo = new Background(0, 0, "pantallainicio");
        // boton para ir al inicio de pantalla 0
        play = new Boton(630, 125, "play2", true, "play2");
        placa = new Boton(0, 0, "placa", false, "placa");
        placa.setXY((Core.cam.viewportWidth / 2) - 
                placa.getSprite().getWidth() / 2, 
                (Core.cam.viewportHeight / 2) - 
                placa.getSprite().getHeight() / 2);
        play2 = new Boton(520, 40, "play3", false, "play3");
        menu = new Boton(130, 40, "menu", false, "menu");
        next = new Boton(450, 110, "next", false, "next");
        mostrar_scores = new Boton(8, 23, "mostrar_score", 
                false, "mostrar_score");
        mostrar_money = new Boton(660, 30, "mostrar_money", false, "mostrar_money");
        // Repositions next after construction, so it ends at 500,110 rather than 450,110.
        next.setXY(500, 110);
        submit = new Boton(450, 110, "submit", false, "submit");
        submit.setXY(450, 110);
        score = new Boton(450, 110, "score", false, "score");
        botonyes = new Boton(204, 51, "botonyes", false, "yes");
        botonno = new Boton(500, 51, "botonno", false, "no");
        // flechas navegacion menu seleccion del juego
        flechaizq_escenario = new Boton(150, 325, "flechotaizquierda", false,
                "flechotaizquierda");
        flechader_escenario = new Boton(630, 325, "flechotaderecha", false,
                "flechotaderecha");
        flechaizq_accesorios = new Boton(177, 26, "flechotaizquierda50", false,
                "flechotaizquierda50");
        flechader_accesorios = new Boton(278, 26, "flechotaderecha50", false,
                "flechotaderecha50");
        flechaizq_armas = new Boton(487, 26, "flechotaizquierda50", false,
                "flechotaizquierda50");
        flechader_armas = new Boton(589, 26, "flechotaderecha50", false,
                "flechotaderecha50");
        // AdminBad must exist first, because the player's constructor reads malos.stage[0][1].
        malos = new AdminBad();
        player = new Player((int) malos.stage[0][1]);
        // cargo preferencias y score maximo
        pref = Gdx.app.getPreferences("pref_sniper");
        // maxscore defaults to 0 on first run. load_dato reads it again and writes it back.
        max_score = pref.getInteger("maxscore", 0);
        cir = new Circulo(80, 380);

        mascara_seleccion = Textures.createSprite("menuseleccion");
        fondodatos = Textures.createSprite("fondodatos");
        marcodatos = Textures.createSprite("marcodatos");
        marcodatos.setPosition((Core.cam.viewportWidth / 2) - 
                marcodatos.getWidth() / 2,
                (Core.cam.viewportHeight / 2) - marcodatos.getHeight() / 2);
        fondodatos.setPosition((Core.cam.viewportWidth / 2) -
                fondodatos.getWidth() / 2,
                (Core.cam.viewportHeight / 2) - fondodatos.getHeight() / 2);
        // Must run after player is created, since it fills the player's ammo, syringes and money
        // from preferences.
        load_dato();
        botonplay = new Boton(676, 131, "botonplay", false, "botonplayapagado");
        botonmenu = new Boton(7, 121, "botonback", false, "botonback");
        botonbuy = new Boton(638, 200, "boton_comprar", false, "boton_comprar");
        botonexit = new Boton(586, 108, "boton_cerrar", false, "boton_cerrar");
        botonvender = new Boton(638, 300, "boton_vender", false, "boton_vender");
        botonmenubj = new Boton(333, 18, "menubalajeringa", false, "menubalajeringa");
        botonbuy_Jeringas = new Boton(638, 300, "boton_comprar", false, "boton_comprar");
        botonbuy_Balas = new Boton(638, 200, "boton_comprar", false, "boton_comprar");
        boton_scores = new Boton(27, 40, "boton_scores", false, "boton_scores");
        botonscores = new Boton(27, 40, "botonscores", false, "botonscores");
        // The single ammo and syringe icons sit 80 left of centre at heights 200 and 300, level
        // with their buy buttons at x 638.
        bala_sola = new Boton((Core.cam.viewportWidth / 2) - 80, 200, "bala_sola", false, "bala_sola");
        jeringa_sola = new Boton((Core.cam.viewportWidth / 2) - 80, 300, "jeringa_sola", false, "jeringa_sola");
        moregames = new Boton(560, 5, "moregames2", false, "moregames2");
        rate = new Boton(330, 3, "rate", false, "rate");
        score_principal = new Boton(30, 8, "score", false, "score");
        // Scenario 0's chests exist from the start. tojugar adds the chosen scenario's chests
        // again before play.
        cofrecito = new AdminCofres();
        cofrecito.AddCofres(0);
        // Reset explicitly because modo is static and could hold a value from an earlier run in
        // the same process.
        modo = Modos.menu;
        m = new Circulo(360, 240);

        // The marquees are built after load_dato so each item's enabled state comes from the
        // seeded keys.
        defino_marquesinas();
        // Replaces the music object created above with a new one for the same track. That object
        // is then played, muted and looped.
        setear_sonido_ambiente("Musica");
        sonido_ambiente.play();
        setear_volumen_ambiente(0);
        sonido_ambiente.setLooping(true);
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void render() {
        Core.BeginBatch();
        Core.UpdateCamera();

        // The first pass draws the world and the screens into Core.batch.
        switch (modo) {
            case menu:
                // Fades the music in. At 0.005 per frame, going from 0 to 0.8 takes 160 frames,
                // about 2.7 seconds at 60 frames per second.
                if (volumen_ambiente < 0.8f) {
                    volumen_ambiente += 0.005f;
                    setear_volumen_ambiente(volumen_ambiente);
                }
                // Back or menu opens the exit dialog and remembers menu, so answering no returns
                // here.
                if (Gdx.input.isKeyPressed(Input.Keys.MENU)
                        || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                    modo_anterior = modo;                   
                    modo = Modos.salir;
                    Core.clearZoom();
                }
                fondo.Draw();
                play.Draw(Core.dt);
                score_principal.Draw(Core.dt);
                moregames.Draw(Core.dt);
                rate.Draw(Core.dt);
                // Buttons react only on the frame a touch starts, so a held finger triggers a
                // single action.
                if (Gdx.input.justTouched()) {
                    if (play.isOn(Core.getX(), Core.getY())) {                        
                        sonido_boton.play();
                        // Play fades to the level selection background. toseleccionnivel then
                        // refreshes the marquees before seleccionnivel runs.
                        modo = Modos.intermedio;
                        irmodo = Modos.toseleccionnivel;
                        pantallacambio = "menuseleccionfondo";

                    }
                    // This button opens the back-to-menu dialog, whose yes leads to level
                    // selection.
                    if (moregames.isOn(Core.getX(), Core.getY())) {
                        modo_anterior = modo;                        
                        modo = Modos.amenu;
                    }

                }
                break;
            case jugar:
                // Fades the music out during play. The HUD switch below does the same, so the
                // volume falls 0.01 per frame and goes from 0.8 to 0 in 80 frames.
                if (volumen_ambiente > 0f) {
                    volumen_ambiente -= 0.005f;
                    setear_volumen_ambiente(volumen_ambiente);
                }
                // Counts real seconds down using the frame time.
                tiempo_max = tiempo_max - Core.dt;
                // Back or menu during play opens the back-to-menu dialog. Answering no resumes
                // play with the same time left, because the clock only runs in this case.
                if (Gdx.input.isKeyPressed(Input.Keys.MENU)
                        || Gdx.input.isKeyPressed(Input.Keys.BACK)) {
                    modo_anterior = modo;
                    modo = Modos.amenu;
                    Core.clearZoom();
                }
                fondo.Draw();
                // The infrared overlay exists only for night scenarios 5 to 9, and it is drawn
                // only while zoomed with infra on.
                if (nivel > 4) {
                    if (infra) {
                        if (Core.zoom) {
                            fondo_infra.draw(Core.batch);
                        }
                    }
                }

                // Enemies update with the vest level and the last kill result and return this
                // frame's damage. The player only takes that damage while enemies remain.
                damage = malos.Update(Core.dt, player.chaleco_level, matado);
                malos.Draw(infra);
                if (malos.getEnemigos() != 0) {
                    player.Update(damage);
                }
                // Chests update for the current scenario and draw with the same infra flag as the
                // enemies.
                cofrecito.Update(nivel);
                cofrecito.Draw(infra);

                // nieve and lluvia are created only when scenario 2 or 3 is started. These checks
                // must stay in step with that creation, or the objects are null here.
                if (nivel == 2) {
                    nieve.Update();
                }
                if (nivel == 3) {
                    lluvia.Update();
                }
                // Each end check calls grabar_fin_nivel, which switches modo to intermedio. The
                // ammo check tests modo, so it does not save a second time in a frame where health
                // already ended the level.
                if (player.vida <= 0) {
                    sonido_boton.play();
                    Core.clearZoom();
                    grabar_fin_nivel();
                }
                if (player.balas == 0 && modo == Modos.jugar) {
                    Core.clearZoom();
                    grabar_fin_nivel();
                }
                // Once the rounded time reaches 0 (tiempo_max below 0.5), the clock is held at 0
                // while time_wait counts 100 frames. After that, the next check ends the level.
                if (Math.round(tiempo_max) <= 0 && time_wait < 100) {
                    time_wait++;
                    tiempo_max = 0f;
                }
                // After the 100 frames the level is saved, and the counter is reset for the next
                // wait.
                if (Math.round(tiempo_max) <= 0 && time_wait > 99) {
                    grabar_fin_nivel();
                    time_wait = 0;
                }

                // Effects, weather and finally the player are drawn above the enemies and chests.
                efectos.Update();
                efectos.Draw(Core.batch);
                if (nivel == 2) {
                    nieve.Draw(Core.batch);
                }
                if (nivel == 3) {
                    lluvia.Draw(Core.batch);
                }
                player.Draw();
                break;

            // Results screen, with the music fading back up toward 0.8.
            case nextlevel:
                if (volumen_ambiente < 0.8f) {
                    volumen_ambiente += 0.005f;
                    setear_volumen_ambiente(volumen_ambiente);
                }
                nextlevel();
                break;
            case salir:
                salir();
                break;
            // Pre-level data screen, where play2 starts jugar.
            case tojugar:
                tojugar();
                break;
            case intermedio:
                intermedio();
                break;
            case menutojugar:
                fondo.Draw();
                if (volumen_ambiente > 2f) {
                    volumen_ambiente -= 0.005f;
                    setear_volumen_ambiente(volumen_ambiente);
                }
                // Fades the background to the current scenario, then moves to the pre-level
                // screen.
                if (fondo.bajarysubiralpha("fondo" + nivel)) {
                    modo = Modos.tojugar;
                }
                break;
            // One-frame step that enables newly unlocked scenarios before the selection screen
            // runs.
            case toseleccionnivel:
                refresco_marquesina();
                modo = Modos.seleccionnivel;
                break;
            case seleccionnivel:
                if (volumen_ambiente < 0.8f) {
                    volumen_ambiente += 0.005f;
                    setear_volumen_ambiente(volumen_ambiente);
                }
                seleccionnivel();
                break;
            case compro_vendo_armas:
                C_V_armas();
                break;
            case compro_vendo_accesorios:
                C_V_accesorios();
                break;
            case compro_balas_jeringas:
                C_Balas_Jeringas();
                break;
            case liberanivel:
                liberanivel();
                break;
            // Back-to-menu dialog opened from play or from the title menu.
            case amenu:
                salir_menu();
                break;
            case mostrarscoremax:
                mostrarscoremax();
                break;
            case mostrar_mas_money:
                mostrar_mas_money();
                break;
            default: ;
                break;


        }
        // The second pass draws the HUD into Core.batchpuntos, and only play draws anything here.
        Core.EndBatchAndBeginBatchPuntos();
        switch (modo) {

            case jugar:
                if (volumen_ambiente > 0f) {
                    volumen_ambiente -= 0.005f;
                    setear_volumen_ambiente(volumen_ambiente);
                }
                player.DrawPuntos();
                malos.DrawPuntos(infra);
                // A shot flagged by the player is resolved once, here, after the world has been
                // drawn.
                if (player.disparo) {
                    sumardisparo();
                }
                // Remaining time, rounded to whole seconds, shown at the top right.
                Core.font6.draw(Core.batchpuntos, "time ", 800, 450);
                Core.font6.draw(Core.batchpuntos, "" + Math.round(tiempo_max),
                        800, 420);

                // After the last enemy dies, the level waits 100 frames and then saves. time_wait
                // is shared with the time-out wait above, so when both run they advance the same
                // counter.
                if (malos.getEnemigos() == 0 && time_wait < 100) {
                    time_wait++;
                }
                if (malos.getEnemigos() == 0 && time_wait > 99) {
                    grabar_fin_nivel();
                    time_wait = 0;
                }
                break;

        }
        Core.EndBatchPuntos();
        // Checked after both passes every frame. The release stays pending while any touch is
        // down.
        if (liberamarquesinas) {
            if (!Gdx.input.isTouched()) {
                armas.habilitar = true;
                accesorios.habilitar = true;
                liberamarquesinas = false;
            }
        }
    }

    
    /**
     * Back-to-menu dialog during play. "Yes" discards the running level and fades to level
     * selection. "No" restores modo_anterior.
     */
    private void salir_menu() {
        // Zoom is cleared every frame, so the dialog draws unzoomed over the level background.
        Core.clearZoom();
        fondo.Draw();
        placa.Draw(Core.dt);
        Core.font10.draw(Core.batch, "BACK TO MENU?", Core.getFontX(Core.font10, "BACK TO MENU?"), 300);
        Core.font10.draw(Core.batch, "(You will lose your progress)", Core.getFontX(Core.font10, "(You will lose your progress)"), 270);
        botonyes.Draw(Core.dt);
        botonno.Draw(Core.dt);
        if (Gdx.input.justTouched()) {
            // Yes leaves without calling grabar_fin_nivel, so no score, money or chest state from
            // this run is written here.
            if (botonyes.isOn(Core.getX(), Core.getY())) {
                sonido_boton.play();
                modo = Modos.intermedio;
                irmodo = Modos.toseleccionnivel;
                pantallacambio = "menuseleccionfondo";
            }
            // No restores the saved mode, such as jugar, with the level state untouched.
            if (botonno.isOn(Core.getX(), Core.getY())) {
                sonido_boton.play();
                modo = modo_anterior;
            }
        }
    }

    /**
     * Unlock animation after nextlevel. A red cover over the next scenario's preview shrinks at
     * 380 px per second while the unlocked banner grows at 400 px per second up to 340 wide. After
     * 200 frames it fades to level selection. nextlevel builds the sprites and resets time_wait
     * before entering.
     */
    private void liberanivel() {
        time_wait++;
        fondo.Draw();
        fondodatos.draw(Core.batch);
        nivelitonuevo.draw(Core.batch);
        fondonivelito.draw(Core.batch);
        // Stops shrinking once the width is 1 or less. Starting from 520, that takes about 1.37
        // seconds.
        if (fondonivelito.getWidth() > 1f) {
            fondonivelito.setSize(fondonivelito.getWidth() - (Core.dt * 380), fondonivelito.getHeight());
        }
        if (unlocked.getWidth() < 340) {
            unlocked.setSize(unlocked.getWidth() + (Core.dt * 400), unlocked.getHeight());
        }
        unlocked.draw(Core.batch);
        marcodatos.draw(Core.batch);
        menu.Draw(Core.dt);
        // 200 frames is about 3.3 seconds at 60 frames per second, however far the sprites have
        // moved by then.
        if (time_wait > 200) {
            time_wait = 0;
            modo = Modos.intermedio;
            irmodo = Modos.toseleccionnivel;
            pantallacambio = "menuseleccionfondo";
        }
    }

    /**
     * Mode applied by intermedio when its fade ends. It is set together with pantallacambio.
     */
    private Modos irmodo;

    //Sumar disparo
    private void sumardisparo() {
        // Clearing the flag first stops the same shot from being resolved again on the next frame.
        player.disparo = false;
        // The shot is tested at the camera centre against the enemies. A positive code means an
        // enemy was hit, and 0 sends the test on to the chests.
        disparo = malos.isOn(Core.cam.position.x, Core.cam.position.y, (int) player.arma.potencia, malos.getEnemigos());
        player.sumapuntos(disparo);
        // Codes above 10000 and from 5000 to 10000 both count as kills, and their offset is
        // removed to get the points shown. Positive codes below 5000 only show blood.
        if (disparo > 0)// es decir el X y Y es igual al enemigo actual
        {
            agregaranimacion("sangre", 0f, Core.cam.position.x, Core.cam.position.y);
            // Example: code 10150 with vest 2 and a weapon stage factor of 5 shows 150 + 2*5 =
            // 160. The vest term only affects the popup, since sumapuntos already received the raw
            // code.
            if (disparo > 10000)
            {
                agregaranimacion("puntitos", (int) ((int) (disparo - 10000) + (accesorios.imgactual * player.arma.stage[(int) player.arma.nro_arma][3])), Core.cam.position.x, Core.cam.position.y);
                // A kill lowers the live enemy count, which play and the HUD use to end the level.
                malos.setEnemigos(malos.getEnemigos() - 1);
                ultimox = Core.cam.position.x;
                ultimoy = Core.cam.position.y;
                // Stores the isOn2 result for later calls to malos.Update and AddMalo.
                matado = malos.isOn2(Core.cam.position.x, Core.cam.position.y, 2000);

            } else if (disparo > 4999)
            {
                agregaranimacion("puntitos", (int) ((int) (disparo - 5000) + (accesorios.imgactual * player.arma.stage[(int) player.arma.nro_arma][3])), Core.cam.position.x, Core.cam.position.y);
                malos.setEnemigos(malos.getEnemigos() - 1);
                ultimox = Core.cam.position.x;
                ultimoy = Core.cam.position.y;
                matado = malos.isOn2(Core.cam.position.x, Core.cam.position.y, 2000);

            }
        } else// Pego en una caja...otro elemento no enemigo
        {
            // A shot that missed the enemies is tested against the chests with the same weapon
            // power. A positive result is the chest's money.
            disparo = cofrecito.isOn(Core.cam.position.x, Core.cam.position.y, (int) player.arma.potencia);
            if (disparo > 0)// es cofre
            {
                // The popup shows the value times the weapon's stage factor, but money grows by
                // the plain value. Example: 20 with factor 3 shows 60 and adds 20.
                agregaranimacion("puntitos", (int) ((int) disparo * (player.arma.stage[(int) player.arma.nro_arma][3])), Core.cam.position.x, Core.cam.position.y);
                player.dinero += disparo;
            } else {
                // Nothing was hit, so only a dust puff is shown.
                agregaranimacion("polvo", 0f, Core.cam.position.x, Core.cam.position.y);
            }
        }
    }

    /**
     * Ends a level. It saves ammo, syringes, the scenario's best score, the chest states and the
     * money earned, then fades to the nextlevel screen. libero_nivel is set when this run unlocks
     * the next scenario.
     */
    private void grabar_fin_nivel() {
        // The weather background is switched off before leaving play, since only these two
        // scenarios create weather.
        if (nivel == 2) {
            nieve.apagar_fondo();
        }
        if (nivel == 3) {
            lluvia.apagar_fondo();
        }
        // Ammo and syringes are saved whether the level was won or lost.
        pref.putInteger("cantidadbalas", player.balas);
        pref.putInteger("cantidadjeringas", player.jeringazos);
        // The stored best only goes up. Example: a stored 1200 and a run of 900 leaves 1200.
        if (pref.getInteger("escenario" + nivel) < (int) player.getPuntosParciales()) {
            pref.putInteger("escenario" + nivel, (int) player.getPuntosParciales());
        }
        // Only chest slots 0 to 2 of the scenario are saved.
        pref.putBoolean("cofre" + nivel + "_0", cofrecito.cofres[0].estado);
        pref.putBoolean("cofre" + nivel + "_1", cofrecito.cofres[1].estado);
        pref.putBoolean("cofre" + nivel + "_2", cofrecito.cofres[2].estado);

        // Money depends on the outcome. Alive with ammo, which includes a time-out where
        // tiempo_max is 0, pays time left plus score/100: 20 s and 3000 points give 50. Out of
        // ammo with every enemy dead pays time plus score/150: 12 + 20 = 32. Any other outcome
        // pays score/150 only: 20.
        if (player.vida > 0 && player.balas > 0) {
            plata_obtenida = (int) (tiempo_max + (player.getPuntosParciales() / 100));
        } else if (player.balas == 0 && player.enemigos_totales == player.muertos_totales) {
            plata_obtenida = (int) (tiempo_max + (player.getPuntosParciales() / 150));
        } else {
            plata_obtenida = (int) (player.getPuntosParciales() / 150);
        }
        player.dinero += plata_obtenida;

        pref.putInteger("cantidadplata", player.dinero);
        // Recomputes the total from the scenario bests, including the one just stored, before it
        // is saved as maxscore.
        grabarscoremax();
        pref.putInteger("maxscore", max_score);
        pref.flush();
        modo = Modos.intermedio;
        irmodo = Modos.nextlevel;
        pantallacambio = "pantallafinal";
        Core.clearZoom();

        libero_nivel = false;
        // Unlock needs one of two outcomes: alive with ammo and at least half the enemies killed
        // (integer half, so 7 enemies need 3), or out of ammo with every enemy killed.
        if (player.vida > 0 && player.balas > 0 && player.muertos_parciales >= (player.enemigos_totales / 2)) {
            // Only a locked scenario (value < 0) is set to 0. An already unlocked one keeps its
            // best score, and libero_nivel stays false.
            if (pref.getInteger("escenario" + (nivel + 1), 0) < 0) {
                pref.putInteger("escenario" + (nivel + 1), 0);
                pref.flush();
                libero_nivel = true;
            }
        } else if (player.balas <= 0 && player.enemigos_totales == player.muertos_totales) {
            libero_nivel = false;
            if (pref.getInteger("escenario" + (nivel + 1), 0) < 0) {
                pref.putInteger("escenario" + (nivel + 1), 0);
                pref.flush();
                libero_nivel = true;
            }
        }

        // muestra el video que corresponde al nivel completado
        if (player.enemigos_totales == player.muertos_totales) {

            // Each scenario index from 0 to 9 has its own video, shown only when every enemy was
            // killed.
            if (videos != null && nivel == 0) {
                videos.muestraVideo("snipermuertedesierto");
            }
            if (videos != null && nivel == 1) {
                videos.muestraVideo("snipermuerterojo");
            }
            if (videos != null && nivel == 2) {
                videos.muestraVideo("snipermuertenieve");
            }
            if (videos != null && nivel == 3) {
                videos.muestraVideo("snipermuerteruinas");
            }
            if (videos != null && nivel == 4) {
                videos.muestraVideo("snipermuerteciudad");
            }
            if (videos != null && nivel == 5) {
                videos.muestraVideo("snipermuertedesiertonoche");
            }
            if (videos != null && nivel == 6) {
                videos.muestraVideo("snipermuerterojonoche");
            }
            if (videos != null && nivel == 7) {
                videos.muestraVideo("snipermuertenievenoche");
            }
            if (videos != null && nivel == 8) {
                videos.muestraVideo("snipermuerteruinasnoche");
            }
            if (videos != null && nivel == 9) {
                videos.muestraVideo("snipermuerte");
            }
        }
    }

    /**
     * Ammo and syringe shop drawn over the level selection screen. The marquees are drawn but not
     * updated, so they stay still behind the buy frame.
     */
    private void C_Balas_Jeringas() {
        fondo.Draw();
        niveles.Draw();
        accesorios.Draw();
        armas.Draw();
        botonmenubj.Draw(Core.dt);
        mascara_seleccion.draw(Core.batch);
        botonmenu.Draw(Core.dt);
        botonplay.Draw(Core.dt);
        mostrar_scores.Draw(Core.dt);
        mostrar_money.Draw(Core.dt);
        // Arrows show only where the marquee can move: right at index 0, left at the last index
        // (9, 5 or 4), both in between. These bounds must match the item counts in
        // defino_marquesinas.
        if (niveles.imgactual == 0) {
            flechader_escenario.Draw(Core.dt);
        } else if (niveles.imgactual == 9) {
            flechaizq_escenario.Draw(Core.dt);
        } else {
            flechader_escenario.Draw(Core.dt);
            flechaizq_escenario.Draw(Core.dt);
        }
        if (accesorios.imgactual == 0) {
            flechader_accesorios.Draw(Core.dt);
        } else if (accesorios.imgactual == 5) {
            flechaizq_accesorios.Draw(Core.dt);
        } else {
            flechaizq_accesorios.Draw(Core.dt);
            flechader_accesorios.Draw(Core.dt);
        }
        if (armas.imgactual == 0) {
            flechader_armas.Draw(Core.dt);
        } else if (armas.imgactual == 4) {
            flechaizq_armas.Draw(Core.dt);
        } else {
            flechaizq_armas.Draw(Core.dt);
            flechader_armas.Draw(Core.dt);
        }
        // Total score, reloaded from preferences by getScore.
        Core.font6.draw(Core.batch, "" + this.getScore(),
        		Core.getFontX(Core.font6, "" + this.getScore(), 83),67);
        // A count of zero bullets is drawn in font8, and any other count in font6.
        if (player.balas == 0) {
            Core.font8.draw(Core.batch, "" + player.balas, 386, 45);
        } else {
            Core.font6.draw(Core.batch, "" + player.balas, 385, 45);
        }
        Core.font6.draw(Core.batch, "" + player.jeringazos, 445, 45);
        Core.font6.draw(Core.batch, "$" + player.dinero, 690, 75);
        fondo_compra.draw(Core.batch);
        cuadrocomprar.draw(Core.batch);
        bala_sola.Draw(Core.dt);
        jeringa_sola.Draw(Core.dt);
        Core.font7.draw(Core.batch, "$10 X 10u ", 240, 235);
        Core.font7.draw(Core.batch, "$15 X 1u", 240, 335);
        Core.font6.draw(Core.batch, "AMMO   :" + player.balas, 338, 190);
        Core.font6.draw(Core.batch, "HEALTH  :" + player.jeringazos, 338, 290);

        botonexit.Draw(Core.dt);
        botonbuy_Jeringas.Draw(Core.dt);
        botonbuy_Balas.Draw(Core.dt);
        if (Gdx.input.justTouched()) {
            // A syringe costs 15 and needs strictly more than 15 money. The check before adding
            // caps the count at 99.
            if (botonbuy_Jeringas.isOn(Core.x, Core.y)) {
                if (player.dinero > 15) {
                    if (player.jeringazos < 99) {
                        sonido_boton.play();
                        player.dinero = player.dinero - 15;
                        player.jeringazos++;
                        // Money and count are each flushed as soon as the purchase is made.
                        pref.putInteger("cantidadplata", player.dinero);
                        pref.flush();
                        pref.putInteger("cantidadjeringas", player.jeringazos);
                        pref.flush();
                    }
                }
            }
            if (botonbuy_Balas.isOn(Core.x, Core.y)) {
                // Ammo comes in packs of 10 for 10 money, again needing strictly more than 10.
                // Buying is allowed while below 990, so the most reachable is 999 (989 + 10).
                if (player.dinero > 10) {
                    if (player.balas < 990) {
                        sonido_boton.play();
                        player.dinero = player.dinero - 10;
                        player.balas += 10;
                        pref.putInteger("cantidadplata", player.dinero);
                        pref.flush();
                        pref.putInteger("cantidadbalas", player.balas);
                        pref.flush();
                    }
                }
            }
            // Exit returns to selection, and the marquees regain input once the finger lifts.
            if (botonexit.isOn(Core.x, Core.y)) {
                sonido_boton.play();
                liberamarquesinas = true;
                modo = Modos.seleccionnivel;
            }
        }
    }

    /**
     * pantalla de datos previa al nivel; al tocar play inicia el juego con
     * el escenario, arma y chaleco elegidos
     */
    private void tojugar() {
        fondo.Draw();
        fondodatos.draw(Core.batch);
        marcodatos.draw(Core.batch);
        play2.Draw(Core.dt);
        menu.Draw(Core.dt);
        // The stage name is centred, and the other lines are left-aligned at x 230.
        Core.font7.draw(Core.batch, "STAGE: "
                + niveles.getdescripcion(niveles.imgactual),
                Core.getFontX(Core.font7, "STAGE: " + niveles.getdescripcion(niveles.imgactual)),
                390);
        Core.font7.draw(Core.batch, "TIME: " + Math.round(tiempo_max) + " Seconds", 230, 340);
        Core.font7.draw(Core.batch, "VEST: " + accesorios.getdescripcion(accesorios.imgactual), 230, 310);
        Core.font7.draw(Core.batch, "SHOTGUN: " + armas.getdescripcion(armas.imgactual), 230, 280);
        Core.font7.draw(Core.batch, "AMMO: " + player.balas, 230, 250);
        Core.font7.draw(Core.batch, "SYRINGES LIFE: " + player.jeringazos, 230, 220);
        // Level time is stage column 0 (also the total enemy count below) times the sum of columns
        // 4 and 5, e.g. 10 * (3 + 2) = 50 seconds. It is recomputed every frame this screen shows,
        // and play then counts it down.
        tiempo_max = (int) (malos.stage[niveles.imgactual][0] * (malos.stage[niveles.imgactual][4] + malos.stage[niveles.imgactual][5]));
        if (Gdx.input.justTouched()) {
            if (play2.isOn(Core.getX(), Core.getY())) {
                sonido_boton.play();
                modo = Modos.jugar;
                // se guarda los estados si los tiene apagado o prendido no abierto
                setEstado_cofre_1(pref.getBoolean("cofre" + niveles.imgactual + "_0"));
                setEstado_cofre_2(pref.getBoolean("cofre" + niveles.imgactual + "_1"));
                setEstado_cofre_3(pref.getBoolean("cofre" + niveles.imgactual + "_2"));
                // Player setup takes the weapon, the scenario and stage column 4. The enemy counts
                // repeat those set when play was tapped in seleccionnivel.
                player.Iniciar(armas.imgactual, niveles.imgactual, malos.stage[niveles.imgactual][4]);
                player.setEnemigos((int) malos.stage[niveles.imgactual][1]);// Estan todos presentes en este ciclo....
                player.setEnemigosTotales((int) malos.stage[niveles.imgactual][0]);
                // Chests are rebuilt for the chosen scenario, so play starts with its layout.
                cofrecito.AddCofres(niveles.imgactual);
            }

            // Menu abandons the level before it starts and fades back to level selection.
            if (menu.isOn(Core.getX(), Core.getY())) {
                sonido_boton.play();
                modo = Modos.intermedio;
                irmodo = Modos.toseleccionnivel;
                pantallacambio = "menuseleccionfondo";
            }
        }

    }

    /**
     * transicion entre pantallas: dibuja el background cambiando su alpha
     * hacia pantallacambio y al terminar pasa al modo guardado en irmodo
     */
    private void intermedio() {
        fondo.Draw();
        // Returns true once the fade to pantallacambio is done. Until then modo stays intermedio.
        if (fondo.bajarysubiralpha(pantallacambio)) {
            modo = irmodo;
        }

    }

    /**
     * Results screen after grabar_fin_nivel. It counts the chests whose estado is false and picks
     * the headline with the same outcome tests. It shows time, score, money, best, shots, kills
     * and chests. On menu it fades to selection, or starts the unlock animation if a scenario was
     * unlocked.
     */
    private void nextlevel() {
        fondo.Draw();
        fondodatos.draw(Core.batch);
        marcodatos.draw(Core.batch);
        menu.Draw(Core.dt);
        if (nivel == 10) {
            score.Draw(Core.dt);
        }
        int cofre_cerrado = 0;
        // Chests with estado false are shown as BARE CHESTS; two of three false shows 2/3.
        for (int n = 0; n < 3; n++) {
            if (cofrecito.cofres[n].estado == false) {
                cofre_cerrado++;
            }
        }

        // The text chosen here follows the same outcome rules as grabar_fin_nivel, and MONEY shows
        // the plata_obtenida that it added.
        if (player.vida > 0 && player.balas > 0 && player.muertos_parciales >= (player.enemigos_totales / 2)) {

            Core.font7.draw(Core.batch, " CONGRATULATIONS ", Core.getFontX(Core.font7, " CONGRATULATIONS "), 400);
            Core.font2.draw(Core.batch, "Level Completed", Core.getFontX(Core.font2, "Level Completed"), 370);
        } else {
            if (player.balas == 0 && player.enemigos_totales == player.muertos_totales) {
                Core.font7.draw(Core.batch, " CONGRATULATIONS ", Core.getFontX(Core.font7, " CONGRATULATIONS "), 400);
                Core.font2.draw(Core.batch, "Level Completed", Core.getFontX(Core.font2, "Level Completed"), 370);
            } else {
                Core.font7.draw(Core.batch, " YOU LOSE ", Core.getFontX(Core.font7, " YOU LOSE "), 400);
                // The loss reason is no ammo, else died with time left, else time ran out. Play
                // holds the time at 0 when it runs out.
                if (player.balas == 0) {
                    Core.font2.draw(Core.batch, " Without Bullets ", Core.getFontX(Core.font2, " Without Bullets "), 370);
                } else {
                    if (Math.round(tiempo_max) > 0) {
                        Core.font2.draw(Core.batch, " YOU DIED ", Core.getFontX(Core.font2, " YOU DIED "), 370);
                    } else {
                        Core.font2.draw(Core.batch, "Your Time Ended", Core.getFontX(Core.font2, "Your Time Ended"), 370);
                    }
                }
            }
        }

        Core.font7.draw(Core.batch, " TIME: " + Math.round(tiempo_max), 180, 330);
        Core.font7.draw(Core.batch, " SCORE: " + (int) player.getPuntosParciales(), 180, 285);
        Core.font7.draw(Core.batch, " MONEY: $ " + plata_obtenida, 180, 240);

        // Both branches draw the same stored best, and the first also recomputes max_score.
        if (player.puntos_parciales > pref.getInteger("escenario" + nivel, -1)) {
            grabarscoremax();
            Core.font7.draw(Core.batch, " MAX. SCORE LEVEL : " + pref.getInteger("escenario" + nivel), Core.getFontX(Core.font7, " MAX. SCORE LEVEL : " + pref.getInteger("escenario" + nivel)), 170);
        } else {
            Core.font7.draw(Core.batch, " MAX. SCORE LEVEL : " + pref.getInteger("escenario" + nivel), Core.getFontX(Core.font7, " MAX. SCORE LEVEL : " + pref.getInteger("escenario" + nivel)), 170);
        }

        Core.font7.draw(Core.batch, " SHOTS :" + player.tiros_parciales, 420, 330);
        Core.font7.draw(Core.batch, " KILLS:" + player.muertos_parciales + "/" + player.enemigos_totales, 420, 285);
        Core.font7.draw(Core.batch, " BARE CHESTS:" + cofre_cerrado + "/3", 420, 240);

        if (Gdx.input.justTouched()) {
            if (menu.isOn(Core.getX(), Core.getY())) {
                sonido_boton.play();
                modo = Modos.intermedio;
                irmodo = Modos.toseleccionnivel;
                pantallacambio = "menuseleccionfondo";
                // The unlock animation replaces the fade, but not after scenario 9, which has no
                // next one. liberanivel sets irmodo and pantallacambio again when it ends.
                if (libero_nivel && nivel < 9) {
                    modo = Modos.liberanivel;
                    // Preview of the next scenario's background at 520 by 340, centred, with a red
                    // cover of the same size on top and the banner starting at width 0.
                    nivelitonuevo = new Sprite(Textures.createSprite("fondo" + (nivel + 1)));
                    nivelitonuevo.setSize(520, 340);
                    nivelitonuevo.setPosition((Core.cam.viewportWidth / 2) - 
                            nivelitonuevo.getWidth() / 2, 
                            (Core.cam.viewportHeight / 2) - 
                            nivelitonuevo.getHeight() / 2);
                    fondonivelito = new Sprite(Textures.createSprite("rojo"));
                    fondonivelito.setSize(520, 340);
                    fondonivelito.setPosition(nivelitonuevo.getX(), nivelitonuevo.getY());
                    unlocked = new Sprite(Textures.createSprite("unlocked"));
                    unlocked.setSize(0, unlocked.getHeight());
                    unlocked.setPosition(255, 220);
                    time_wait = 0;
                }
            }
            if (score.isOn(Core.getX(), Core.getY())) {
            }

        }

    }

    /**
     * Vest shop that shows the vest picture, name and price over level selection. Owned vests sell
     * for half price and others are bought at the stored price. Vest 0 can never be bought or
     * sold, since both the buttons and the handlers exclude it.
     */
    private void C_V_accesorios() {
        String camuflaje = "";
        // Display names by vest index 0 to 5. Any other index leaves the name empty.
        if (accesorios.imgactual == 0) {
            camuflaje = "T-SHIRT ";
        }
        if (accesorios.imgactual == 1) {
            camuflaje = "DESERT ";
        }
        if (accesorios.imgactual == 2) {
            camuflaje = "DESERT RED";
        }
        if (accesorios.imgactual == 3) {
            camuflaje = "SNOW";
        }
        if (accesorios.imgactual == 4) {
            camuflaje = "FORREST";
        }
        if (accesorios.imgactual == 5) {
            camuflaje = "CITY ";
        }

        fondo.Draw();
        niveles.Draw();
        accesorios.Draw();
        armas.Draw();
        mascara_seleccion.draw(Core.batch);
        botonmenubj.Draw(Core.dt);
        botonplay.Draw(Core.dt);
        botonmenu.Draw(Core.dt);
        mostrar_scores.Draw(Core.dt);
        mostrar_money.Draw(Core.dt);
        if (niveles.imgactual == 0) {
            flechader_escenario.Draw(Core.dt);
        } else if (niveles.imgactual == 9) {
            flechaizq_escenario.Draw(Core.dt);
        } else {
            flechader_escenario.Draw(Core.dt);
            flechaizq_escenario.Draw(Core.dt);
        }
        if (accesorios.imgactual == 0) {
            flechader_accesorios.Draw(Core.dt);
        } else if (accesorios.imgactual == 5) {
            flechaizq_accesorios.Draw(Core.dt);
        } else {
            flechaizq_accesorios.Draw(Core.dt);
            flechader_accesorios.Draw(Core.dt);
        }
        if (armas.imgactual == 0) {
            flechader_armas.Draw(Core.dt);
        } else if (armas.imgactual == 4) {
            flechaizq_armas.Draw(Core.dt);
        } else {
            flechaizq_armas.Draw(Core.dt);
            flechader_armas.Draw(Core.dt);
        }
        Core.font6.draw(Core.batch, "" + this.getScore(),
        		Core.getFontX(Core.font6, "" + this.getScore(), 83),67);
        if (player.balas == 0) {
            Core.font8.draw(Core.batch, "" + player.balas, 386, 45);
        } else {
            Core.font6.draw(Core.batch, "" + player.balas, 385, 45);
        }
        Core.font6.draw(Core.batch, "" + player.jeringazos, 445, 45);
        Core.font6.draw(Core.batch, "$" + player.dinero, 690, 75);
        fondo_compra.draw(Core.batch);
        cuadrocomprar.draw(Core.batch);
        accesorio_compra.draw(Core.batch);
        // The price shown is the full cost when the vest is not owned and half, its resale value,
        // when owned. Integer division applies, so 1500 shows 750.
        if (getAccesorioHabilitado(accesorios.imgactual) == false) {
            Core.font6.draw(Core.batch, "$"
                    + pref.getInteger("chalecoc" + accesorios.imgactual), 230, 245);
        } else {
            Core.font6.draw(Core.batch, "$"
                    + pref.getInteger("chalecoc" + accesorios.imgactual) / 2, 230, 245);
        }
        Core.font6.draw(Core.batch, "Camouflage", 230, 305);
        Core.font6.draw(Core.batch, camuflaje, 230, 275);

        if (getAccesorioHabilitado(accesorios.imgactual) == true) {
            // vendo
            if (accesorios.imgactual != 0) {
                botonvender.Draw(Core.dt);
            }
        } else {
            if (accesorios.imgactual != 0) {
                botonbuy.Draw(Core.dt);
            }
        }
        botonexit.Draw(Core.dt);

        if (Gdx.input.justTouched()) {
            if (botonbuy.isOn(Core.x, Core.y)) {
                if (getAccesorioHabilitado(accesorios.imgactual) == false) {
                    if (accesorios.imgactual != 0) {
                        sonido_boton.play();
                        // Buying needs money at least equal to the price, unlike the ammo shop's
                        // strict check. Example: price 200 with 200 money leaves 0.
                        if (pref.getInteger("chalecoc" + accesorios.imgactual) <= player.dinero) {
                            player.dinero = player.dinero - pref.getInteger("chalecoc" + accesorios.imgactual);
                            pref.putInteger("cantidadplata", player.dinero);
                            pref.flush();
                            pref.putBoolean("chaleco" + accesorios.imgactual, true);
                            pref.flush();
                            modo = Modos.seleccionnivel;
                            // Updates the marquee item so its enabled state matches the saved flag
                            // without rebuilding the marquee.
                            accesorios.habilitar_si_no(accesorios.imgactual, true);
                            liberamarquesinas = true;
                        }
                    }
                }
            }
            if (botonvender.isOn(Core.x, Core.y)) {
                if (getAccesorioHabilitado(accesorios.imgactual) == true) {
                    if (accesorios.imgactual != 0) {
                        sonido_boton.play();
                        // Selling refunds half the price, rounded down, and clears ownership.
                        player.dinero = player.dinero + pref.getInteger("chalecoc" + accesorios.imgactual) / 2;
                        pref.putInteger("cantidadplata", player.dinero);
                        pref.flush();
                        pref.putBoolean("chaleco" + accesorios.imgactual, false);
                        pref.flush();
                        modo = Modos.seleccionnivel;
                        accesorios.habilitar_si_no(accesorios.imgactual, false);
                        liberamarquesinas = true;
                    }
                }
            }
            if (botonexit.isOn(Core.x, Core.y)) {
                sonido_boton.play();
                liberamarquesinas = true;
                modo = Modos.seleccionnivel;
            }
        }
    }

    /**
     * Exit dialog. "Yes" ends the process at once, and "no" returns to modo_anterior.
     */
    private void salir() {
        Core.clearZoom();
        fondo.Draw();
        placa.Draw(Core.dt);
        Core.font10.draw(Core.batch, "ARE YOU SURE ?", Core.getFontX(Core.font10, "ARE YOU SURE ?"), 300);
        botonyes.Draw(Core.dt);
        botonno.Draw(Core.dt);
        if (Gdx.input.justTouched()) {
            if (botonyes.isOn(Core.getX(), Core.getY())) {
                sonido_boton.play();
                // Ends the process at once. Nothing is flushed here, so only what earlier flushes
                // wrote remains.
                System.exit(0);
            }
            if (botonno.isOn(Core.getX(), Core.getY())) {
                sonido_boton.play();
                modo = modo_anterior;
            }
        }
    }

    /**
     * Weapon shop, with the same flow as the vest shop but using the arma and armac keys. Weapon 0
     * is neither sold nor bought.
     */
    private void C_V_armas() {
        String descripcion = "";
        String recarga = "";
        String vision_nocturna = "Night Vision";
        // Description, reload text and night vision label per weapon index. Only index 4 shows
        // night vision, matching the infra flag set in seleccionnivel.
        if (armas.imgactual == 0) {
            descripcion = "M40-BROKEN DISTANCE: 400Mts";
            recarga = "RECHARGE: 5s ";
            vision_nocturna = "";

        }
        if (armas.imgactual == 1) {
            descripcion = "M40- DISTANCE: 800Mts ";
            recarga = "RECHARGE: 4s ";
            vision_nocturna = "";
        }
        if (armas.imgactual == 2) {
            descripcion = "AWM-DISTANCE: 1000Mts";
            recarga = "RECHARGE: 3s ";
            vision_nocturna = "";
        }
        if (armas.imgactual == 3) {
            descripcion = "XM2010- DISTANCE: 1200Mts";
            recarga = "RECHARGE: 1s ";
            vision_nocturna = "";
        }
        if (armas.imgactual == 4) {
            descripcion = "BarretM82-DISTANCE: 2500Mts";
            recarga = "RECHARGE: 0.5s";
            vision_nocturna = "NIGHT VISION";
        }
        fondo.Draw();
        niveles.Draw();
        accesorios.Draw();
        armas.Draw();
        mascara_seleccion.draw(Core.batch);
        botonplay.Draw(Core.dt);
        botonmenu.Draw(Core.dt);
        botonmenubj.Draw(Core.dt);
        mostrar_scores.Draw(Core.dt);
        mostrar_money.Draw(Core.dt);
        if (niveles.imgactual == 0) {
            flechader_escenario.Draw(Core.dt);
        } else if (niveles.imgactual == 9) {
            flechaizq_escenario.Draw(Core.dt);
        } else {
            flechader_escenario.Draw(Core.dt);
            flechaizq_escenario.Draw(Core.dt);
        }
        if (accesorios.imgactual == 0) {
            flechader_accesorios.Draw(Core.dt);
        } else if (accesorios.imgactual == 5) {
            flechaizq_accesorios.Draw(Core.dt);
        } else {
            flechaizq_accesorios.Draw(Core.dt);
            flechader_accesorios.Draw(Core.dt);
        }
        if (armas.imgactual == 0) {
            flechader_armas.Draw(Core.dt);
        } else if (armas.imgactual == 4) {
            flechaizq_armas.Draw(Core.dt);
        } else {
            flechaizq_armas.Draw(Core.dt);
            flechader_armas.Draw(Core.dt);
        }
        Core.font6.draw(Core.batch, "" + this.getScore(),
        		Core.getFontX(Core.font6, "" + this.getScore(), 83),67);
        if (player.balas == 0) {
            Core.font8.draw(Core.batch, "" + player.balas, 386, 45);
        } else {
            Core.font6.draw(Core.batch, "" + player.balas, 385, 45);
        }
        Core.font6.draw(Core.batch, "" + player.jeringazos, 445, 45);
        Core.font6.draw(Core.batch, "$" + player.dinero, 690, 75);
        fondo_compra.draw(Core.batch);
        cuadrocomprar.draw(Core.batch);
        if (getArmaHabilitado(armas.imgactual) == false) {
            // The price is centred. An owned weapon shows half its stored price.
            Core.font6.draw(Core.batch, "$ " + pref.getInteger("armac" + armas.imgactual), 
                    Core.getFontX(Core.font6, "$ " + pref.getInteger("armac" + armas.imgactual)), 350);
        } else {
            Core.font6.draw(Core.batch, "$ " + pref.getInteger("armac" + armas.imgactual) / 2,
                    Core.getFontX(Core.font6, "$ " + pref.getInteger("armac" + armas.imgactual)), 350);
        }
        Core.font6.draw(Core.batch, descripcion, Core.getFontX(Core.font6, descripcion), 210);
        Core.font6.draw(Core.batch, recarga, Core.getFontX(Core.font6, recarga), 185);
        Core.font8.draw(Core.batch, vision_nocturna, Core.getFontX(Core.font8, vision_nocturna), 160);
        accesorio_compra.draw(Core.batch);
        if (getArmaHabilitado(armas.imgactual) == true) {
            // vendo
            if (armas.imgactual != 0) {
                botonvender.Draw(Core.dt);
            }
        } else {
            if (armas.imgactual != 0) {
                botonbuy.Draw(Core.dt);
            }
        }
        botonexit.Draw(Core.dt);

        if (Gdx.input.justTouched()) {
            // Selling refunds half the price, e.g. 3000 gives 1500, and one flush covers both
            // keys.
            if (botonvender.isOn(Core.x, Core.y)) {
                if (getArmaHabilitado(armas.imgactual) == true) {
                    if (armas.imgactual != 0) {
                        sonido_boton.play();
                        player.dinero = player.dinero + pref.getInteger("armac" + armas.imgactual) / 2;
                        pref.putInteger("cantidadplata", player.dinero);
                        pref.putBoolean("arma" + armas.imgactual, false);
                        pref.flush();
                        modo = Modos.seleccionnivel;
                        liberamarquesinas = true;
                        armas.habilitar_si_no(armas.imgactual, false);
                    }
                }
            }
            if (botonbuy.isOn(Core.x, Core.y)) {
                if (getArmaHabilitado(armas.imgactual) == false) {
                    if (armas.imgactual != 0) {
                        sonido_boton.play();
                        // Buying needs money at least equal to the price; 500 with 600 money
                        // leaves 100.
                        if (pref.getInteger("armac" + armas.imgactual) <= player.dinero) {
                            player.dinero = player.dinero - pref.getInteger("armac" + armas.imgactual);
                            pref.putInteger("cantidadplata", player.dinero);
                            pref.putBoolean("arma" + armas.imgactual, true);
                            pref.flush();
                            modo = Modos.seleccionnivel;
                            armas.habilitar_si_no(armas.imgactual, true);
                            liberamarquesinas = true;
                        }
                    }
                }
            }
            if (botonexit.isOn(Core.x, Core.y)) {
                sonido_boton.play();
                liberamarquesinas = true;
                modo = Modos.seleccionnivel;

            }

        }

    }

    /**
     * Score table over level selection. A tap anywhere closes it; the tap is checked before
     * drawing, and the marquees regain input after release.
     */
    private void mostrarscoremax() {
        if (Gdx.input.justTouched()) {
            sonido_boton.play();
            liberamarquesinas = true;
            modo = Modos.seleccionnivel;
        }
        fondo.Draw();
        niveles.Draw();
        accesorios.Draw();
        armas.Draw();
        mascara_seleccion.draw(Core.batch);
        botonplay.Draw(Core.dt);
        botonmenu.Draw(Core.dt);
        botonmenubj.Draw(Core.dt);
        mostrar_scores.Draw(Core.dt);
        mostrar_money.Draw(Core.dt);
        if (niveles.imgactual == 0) {
            flechader_escenario.Draw(Core.dt);
        } else if (niveles.imgactual == 9) {
            flechaizq_escenario.Draw(Core.dt);
        } else {
            flechader_escenario.Draw(Core.dt);
            flechaizq_escenario.Draw(Core.dt);
        }
        if (accesorios.imgactual == 0) {
            flechader_accesorios.Draw(Core.dt);
        } else if (accesorios.imgactual == 5) {
            flechaizq_accesorios.Draw(Core.dt);
        } else {
            flechaizq_accesorios.Draw(Core.dt);
            flechader_accesorios.Draw(Core.dt);
        }
        if (armas.imgactual == 0) {
            flechader_armas.Draw(Core.dt);
        } else if (armas.imgactual == 4) {
            flechaizq_armas.Draw(Core.dt);
        } else {
            flechaizq_armas.Draw(Core.dt);
            flechader_armas.Draw(Core.dt);
        }
        Core.font6.draw(Core.batch, "" + this.getScore(),
        		Core.getFontX(Core.font6, "" + this.getScore(), 83),67);
        fondo_compra.draw(Core.batch);
        placa.Draw(Core.dt);
        // Centres the scores button horizontally at y 62 using its texture width.
        botonscores.setXY((Core.cam.viewportWidth / 2) - 
                botonscores.texture.getWidth() / 2, 62);

        botonscores.Draw(Core.dt);
        float x_nombres, y_arriba, x_scores;
        x_nombres = 220;
        y_arriba = 390;
        x_scores = 550;
        Core.font7.draw(Core.batch, "Desert", x_nombres, y_arriba);
        // Scenario 0 starts unlocked at 0, so its value is drawn directly. The others print 0
        // while locked at -1.
        Core.font7.draw(Core.batch, "" + pref.getInteger("escenario0"), x_scores, y_arriba);
        Core.font7.draw(Core.batch, "Desert Red", x_nombres, y_arriba - 25);
        Core.font7.draw(Core.batch, "Snow", x_nombres, y_arriba - 50);
        Core.font7.draw(Core.batch, "Old Fort Destroyed", x_nombres, y_arriba - 75);
        Core.font7.draw(Core.batch, "Apocalyptic City", x_nombres, y_arriba - 100);
        Core.font7.draw(Core.batch, "Desert Night", x_nombres, y_arriba - 125);
        Core.font7.draw(Core.batch, "Desert Red Night", x_nombres, y_arriba - 150);
        Core.font7.draw(Core.batch, "Snow Night", x_nombres, y_arriba - 175);
        Core.font7.draw(Core.batch, "Old Fort Destroyed Night", x_nombres, y_arriba - 200);
        Core.font7.draw(Core.batch, "Apocalyptic City Night", x_nombres, y_arriba - 225);
        // dibuja 0 si el escenario esta bloqueado (-1), sino su score
        if (pref.getInteger("escenario" + 1) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 25);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 1), x_scores, y_arriba - 25);
        }
        if (pref.getInteger("escenario" + 2) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 50);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 2), x_scores, y_arriba - 50);
        }
        if (pref.getInteger("escenario" + 3) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 75);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 3), x_scores, y_arriba - 75);
        }
        if (pref.getInteger("escenario" + 4) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 100);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 4), x_scores, y_arriba - 100);
        }
        if (pref.getInteger("escenario" + 5) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 125);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 5), x_scores, y_arriba - 125);
        }
        if (pref.getInteger("escenario" + 6) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 150);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 6), x_scores, y_arriba - 150);
        }
        if (pref.getInteger("escenario" + 7) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 175);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 7), x_scores, y_arriba - 175);
        }
        if (pref.getInteger("escenario" + 8) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 200);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 8), x_scores, y_arriba - 200);
        }
        if (pref.getInteger("escenario" + 9) == -1) {
            Core.font7.draw(Core.batch, "0", x_scores, y_arriba - 225);
        } else {
            Core.font7.draw(Core.batch, "" + pref.getInteger("escenario" + 9), x_scores, y_arriba - 225);
        }
    }

    /**
     * Offer dialog over level selection in which only the no button is handled, returning to
     * selection.
     */
    private void mostrar_mas_money() {
        fondo.Draw();
        niveles.Draw();
        accesorios.Draw();
        armas.Draw();
        mascara_seleccion.draw(Core.batch);
        botonplay.Draw(Core.dt);
        botonmenu.Draw(Core.dt);
        botonmenubj.Draw(Core.dt);
        mostrar_scores.Draw(Core.dt);
        mostrar_money.Draw(Core.dt);
        if (niveles.imgactual == 0) {
            flechader_escenario.Draw(Core.dt);
        } else if (niveles.imgactual == 9) {
            flechaizq_escenario.Draw(Core.dt);
        } else {
            flechader_escenario.Draw(Core.dt);
            flechaizq_escenario.Draw(Core.dt);
        }
        if (accesorios.imgactual == 0) {
            flechader_accesorios.Draw(Core.dt);
        } else if (accesorios.imgactual == 5) {
            flechaizq_accesorios.Draw(Core.dt);
        } else {
            flechaizq_accesorios.Draw(Core.dt);
            flechader_accesorios.Draw(Core.dt);
        }
        if (armas.imgactual == 0) {
            flechader_armas.Draw(Core.dt);
        } else if (armas.imgactual == 4) {
            flechaizq_armas.Draw(Core.dt);
        } else {
            flechaizq_armas.Draw(Core.dt);
            flechader_armas.Draw(Core.dt);
        }
        Core.font6.draw(Core.batch, "" + this.getScore(),
        		Core.getFontX(Core.font6, "" + this.getScore(), 83),67);
        fondo_compra.draw(Core.batch);
        placa.Draw(Core.dt);
        Core.font10.draw(Core.batch, "look at the video", 267, 360);
        Core.font10.draw(Core.batch, "to get $ 100 plus!", 267, 330);
        botonyes.Draw(Core.dt);
        botonno.Draw(Core.dt);
        if (Gdx.input.justTouched()) {
            if (botonno.isOn(Core.x, Core.y)) {
                sonido_boton.play();
                liberamarquesinas = true;
                modo = Modos.seleccionnivel;
            }

        }
    }

    /**
     * Sums every scenario best above 0, so locked (-1) and unplayed (0) scenarios add nothing.
     * Example: 1200, 800 and eight locked scenarios give 2000. The result is a total, which
     * getScore displays.
     */
    private void grabarscoremax() {
        max_score = 0;
        for (int n = 0; n < 10; n++) {
            if (pref.getInteger("escenario" + n, 0) > 0) {
                max_score += pref.getInteger("escenario" + n);
            }
        }
    }

    /**
     * Level selection. It updates the marquees, draws the HUD and arrows, and routes marquee
     * selections to the shops. On play it sets up enemies, player and weather, then fades to the
     * pre-level screen.
     */
    private void seleccionnivel() {
        fondo.Draw();
        // Update marquesinas
        if (!accesorios.tocado && !armas.tocado) {
            // A marquee updates only while the other two are not being touched, so one drag
            // scrolls one marquee.
            niveles.Update();
        }
        if (!niveles.tocado && !armas.tocado) {
            accesorios.Update();
        }
        if (!accesorios.tocado && !niveles.tocado) {
            armas.Update();
        }
        // Draw marquesinas           
        niveles.Draw();
        accesorios.Draw();
        armas.Draw();
        botonmenubj.Draw(Core.dt);
        mascara_seleccion.draw(Core.batch);
        botonplay.Draw(Core.dt);
        botonmenu.Draw(Core.dt);
        boton_scores.Draw(Core.dt);
        mostrar_scores.Draw(Core.dt);
        mostrar_money.Draw(Core.dt);
        if (niveles.imgactual == 0) {
            flechader_escenario.Draw(Core.dt);
        } else if (niveles.imgactual == 9) {
            flechaizq_escenario.Draw(Core.dt);
        } else {
            flechader_escenario.Draw(Core.dt);
            flechaizq_escenario.Draw(Core.dt);
        }
        if (accesorios.imgactual == 0) {
            flechader_accesorios.Draw(Core.dt);
        } else if (accesorios.imgactual == 5) {
            flechaizq_accesorios.Draw(Core.dt);
        } else {
            flechaizq_accesorios.Draw(Core.dt);
            flechader_accesorios.Draw(Core.dt);
        }
        if (armas.imgactual == 0) {
            flechader_armas.Draw(Core.dt);
        } else if (armas.imgactual == 4) {
            flechaizq_armas.Draw(Core.dt);
        } else {
            flechaizq_armas.Draw(Core.dt);
            flechader_armas.Draw(Core.dt);
        }
        Core.font6.draw(Core.batch, "" + this.getScore(),
        		Core.getFontX(Core.font6, "" + this.getScore(), 83),67);
        if (player.balas == 0) {
            // Pasa a un estado donde no se paede jugar
            Core.font8.draw(Core.batch, "" + player.balas, 386, 45);
        } else {
            Core.font6.draw(Core.batch, "" + player.balas, 385, 45);
        }
        // Ammo below twice the scenario's stage column 0 is redrawn in font9 over the count. With
        // 10 there, the warning shows under 20 bullets.
        if (player.balas < malos.stage[niveles.imgactual][0] * 2) {
            Core.font9.draw(Core.batch, "" + player.balas, 386, 45);
        }
        Core.font6.draw(Core.batch, "" + player.jeringazos, 445, 45);
        Core.font6.draw(Core.batch, "$" + player.dinero, 690, 75);
        // nivel follows the scenario marquee when it reports a selection, and play sets it again.
        if (niveles.seleccionado) // Se elegio un amarquesina la accomodo en el estado jugar
        {
            nivel = niveles.imgactual;
        }
        // Selecting a vest or a weapon opens its shop and stops weapon marquee input until
        // liberamarquesinas releases it. The shop picture is loaded by index.
        if (accesorios.seleccionado) {
            if (accesorios.imgactual > -1) {
                modo = Modos.compro_vendo_accesorios;
                armas.habilitar = false;
                accesorio_compra = Textures.createSprite("accesorio" + accesorios.imgactual);
                accesorio_compra.setPosition((Core.cam.viewportWidth / 2) - 
                        accesorio_compra.getWidth() / 2, 130);
            }
        }
        if (armas.seleccionado) {
            if (armas.imgactual > -1) {
                modo = Modos.compro_vendo_armas;
                armas.habilitar = false;
                accesorio_compra = Textures.createSprite("arma" + armas.imgactual + "entera");
                accesorio_compra.setPosition((Core.cam.viewportWidth / 2) - 
                        accesorio_compra.getWidth() / 2, 220);
            }
        }

        if (Gdx.input.justTouched()) {
            if (mostrar_scores.isOn(Core.getX(), Core.getY())) {
                accesorios.habilitar = false;
                armas.habilitar = false;
                modo = Modos.mostrarscoremax;
            }
            if (mostrar_money.isOn(Core.getX(), Core.getY())) {
                accesorios.habilitar = false;
                armas.habilitar = false;
                modo = Modos.mostrar_mas_money;
            }
            // Play requires an owned weapon, an owned vest, an unlocked scenario and at least one
            // bullet. The same test greys out the button below.
            if (getArmaHabilitado(armas.imgactual) && 
                    getAccesorioHabilitado(accesorios.imgactual) && 
                    getNivelHabilitado(niveles.imgactual) && 
                    player.balas > 0) {
                if (botonplay.isOn(Core.getX(), Core.getY())) {
                    sonido_boton.play();
                    // A new AdminBad for each run keeps the previous level's enemies from carrying
                    // over.
                    malos = new AdminBad();
                    nivel = niveles.imgactual;
                    infra = false;
                    // Night scenarios 5 to 9 load the overlay fondo1 + (nivel - 5), so scenario 7
                    // loads fondo12. infra is on only with weapon 4.
                    if (nivel > 4) {
                        fondo_infra = Textures.createSprite("fondo1" + (nivel - 5));
                        if (armas.imgactual == 4) {
                            infra = true;
                        } else {
                            infra = false;
                        }
                    }
                    Core.inicio();
                    Core.clearZoom();
                    modo = Modos.intermedio;
                    irmodo = Modos.tojugar;
                    pantallacambio = "fondo" + nivel;
                    // inicio and AddMalo run on the new AdminBad, and the player's enemy counts
                    // come from the same stage row.
                    malos.inicio(niveles.imgactual);
                    malos.AddMalo(nivel, matado);
                    player.setEnemigos((int) malos.stage[nivel][1]);
                    player.setEnemigosTotales((int) malos.stage[nivel][0]);
                    player.setPuntos(0.0f, accesorios.imgactual);
                    // The weather objects that play uses for scenarios 2 and 3 are built here,
                    // fresh for each run.
                    if (nivel == 2) {
                        nieve = new Nieve(Rnd.GetInt(-1, 1));
                    }
                    if (nivel == 3) {
                        lluvia = new Lluvia(Rnd.GetInt(-1, 1));
                    }
                }
            }
            // Back fades to the title background and the menu.
            if (botonmenu.isOn(Core.x, Core.y)) {
                sonido_boton.play();
                modo = Modos.intermedio;
                irmodo = Modos.menu;
                pantallacambio = "pantallainicio";
            }
            // Opens the ammo and syringe shop and stops weapon marquee input meanwhile.
            if (botonmenubj.isOn(Core.x, Core.y)) {
                sonido_boton.play();
                armas.habilitar = false;
                modo = Modos.compro_balas_jeringas;
            }
        }
        // Runs every frame, so the play button greys out as soon as any condition fails.
        if (getArmaHabilitado(armas.imgactual) && 
                getAccesorioHabilitado(accesorios.imgactual) && 
                getNivelHabilitado(niveles.imgactual) && 
                player.balas > 0) {
            botonplay.setApagado(false);
        } else {
            botonplay.setApagado(true);
        }
    }

    /**
     * Enables every scenario whose stored value is 0 or more. It never disables one, so an
     * unlocked scenario stays enabled. It runs on each entry through toseleccionnivel, so an
     * unlock from the last level appears.
     */
    private void refresco_marquesina() {
        for (int n = 0; n < 10; n++) {
            if (getNivelHabilitado(n)) {
                niveles.habilitar_si_no(n, true);
            }
        }
    }

    /**
     * Builds the three marquees from preference state. For each one the code calls setBackground,
     * firstClean, secondAddTexture per item, then thirdCreateTable. Item order sets the index used
     * in preference keys, so scenario n uses fondo n and escenario n.
     */
    private void defino_marquesinas() {
        niveles = new Marquesina(0, 0, 272, 255, 596,
                450, 1);
        niveles.setBackground("vidabarra0");
        niveles.firstClean();
        niveles.secondAddTexture("fondo0", getNivelHabilitado(0),
                "Desert", true);
        niveles.secondAddTexture("fondo1", getNivelHabilitado(1),
                "Desert Red", true);
        niveles.secondAddTexture("fondo2", getNivelHabilitado(2),
                "Snow", true);
        niveles.secondAddTexture("fondo3", getNivelHabilitado(3),
                "Old Fort Destroyed", true);
        niveles.secondAddTexture("fondo4", getNivelHabilitado(4),
                "Apocalyptic City", true);
        niveles.secondAddTexture("fondo5", getNivelHabilitado(5),
                "Desert Night", true);
        niveles.secondAddTexture("fondo6", getNivelHabilitado(6),
                "Desert Red Night", true);
        niveles.secondAddTexture("fondo7", getNivelHabilitado(7),
                "Snow Night", true);
        niveles.secondAddTexture("fondo8", getNivelHabilitado(8),
                "Old Fort Destroyed Night", true);
        niveles.secondAddTexture("fondo9", getNivelHabilitado(9),
                "Apocalyptic City Night", true);
        niveles.thirdCreateTable();

        // Six vests, indices 0 to 5, matching the chaleco and chalecoc keys.
        accesorios = new Marquesina(0, 0, 178, 0, 330,
                240, 1);
        accesorios.setBackground("vidabarra0");
        accesorios.firstClean();
        accesorios.secondAddTexture("accesorio0",
                getAccesorioHabilitado(0), "T-shirt",
                false);
        accesorios.secondAddTexture("accesorio1",
                getAccesorioHabilitado(1), "Desert Vest",
                false);
        accesorios.secondAddTexture("accesorio2",
                getAccesorioHabilitado(2), "Vest Red Desert",
                false);
        accesorios.secondAddTexture("accesorio3",
                getAccesorioHabilitado(3), "Snow Vest",
                false);
        accesorios.secondAddTexture("accesorio4",
                getAccesorioHabilitado(4), "Jungle Camo Vest",
                false);
        accesorios.secondAddTexture("accesorio5",
                getAccesorioHabilitado(5), "Camo Vest City",
                false);
        accesorios.thirdCreateTable();

        // Five weapons, indices 0 to 4, matching the arma and armac keys.
        armas = new Marquesina(0, 487, 487, 0, 639,
                240, 1);
        armas.setBackground("vidabarra0");
        armas.firstClean();
        armas.secondAddTexture("arma0", getArmaHabilitado(0),
                "M40 Destroyed", false);
        armas.secondAddTexture("arma1", getArmaHabilitado(1),
                "M40 New", false);
        armas.secondAddTexture("arma2", getArmaHabilitado(2),
                "AWM ", false);
        armas.secondAddTexture("arma3", getArmaHabilitado(3),
                "XM2010", false);
        armas.secondAddTexture("arma4", getArmaHabilitado(4),
                "BarretM82", false);
        armas.thirdCreateTable();
    }

    /**
     * Reads ownership without a default. load_dato has seeded arma0 as true and the rest as false.
     */
    private boolean getArmaHabilitado(int nivel) {
        return pref.getBoolean("arma" + nivel);
    }

    private boolean getAccesorioHabilitado(int nivel) {
        return pref.getBoolean("chaleco" + nivel);
    }

    /**
     * A scenario is unlocked when its stored value is 0 or more, and -1 means locked. A new game
     * has only scenario 0 open, at 0.
     */
    private boolean getNivelHabilitado(int nivel) {
        if (pref.getInteger("escenario" + nivel) > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reloads maxscore on each call, so a value saved by grabar_fin_nivel shows on the next frame.
     */
    private int getScore() {
        max_score = pref.getInteger("maxscore", 0);
        return max_score;
    }

    /**
     * Adds one effect at x, y chosen by type name. The points popup shows valor truncated to an
     * integer, and each type uses its own offset from the point.
     */
    public void agregaranimacion(String tipo, float valor, float x, float y) {
        if (tipo == "puntitos") {
            String str = Integer.toString((int) valor);
            puntitos = new AnimCreator.AnimPuntosGanados(20, x - 20, y - 20, str);
            efectos.addAnim(puntitos, x - 20, y - 20, 40);
        }
        if (tipo == "sangre") {
            sangre = new AnimCreator.AnimSangre(30);
            efectos.addAnim(sangre, x - 15, y - 15, 60);
        }
        if (tipo == "polvo") {
            polvo = new AnimCreator.AnimPolvito(40);
            efectos.addAnim(polvo, x - 20, y - 10, 20);
        }

    }

    /**
     * Reads every stored value with its first-run default and writes it straight back, so later
     * code can read without defaults. Defaults: 100 bullets, 3 syringes, 0 money, scenario 0 open
     * and 1 to 9 locked. Weapon 0 and vest 0 are owned and free. The item prices are below.
     */
    private void load_dato() {
        max_score = pref.getInteger("maxscore", 0);
        // Player fields are filled here, so the player must exist first.
        player.balas = pref.getInteger("cantidadbalas", 100);
        player.jeringazos = pref.getInteger("cantidadjeringas", 3);
        player.dinero = pref.getInteger("cantidadplata", 0);
        // estados de escenarios dados por el score
        score_esce_0 = pref.getInteger("escenario0", 0);
        score_esce_1 = pref.getInteger("escenario1", -1);
        score_esce_2 = pref.getInteger("escenario2", -1);
        score_esce_3 = pref.getInteger("escenario3", -1);
        score_esce_4 = pref.getInteger("escenario4", -1);
        score_esce_5 = pref.getInteger("escenario5", -1);
        score_esce_6 = pref.getInteger("escenario6", -1);
        score_esce_7 = pref.getInteger("escenario7", -1);
        score_esce_8 = pref.getInteger("escenario8", -1);
        score_esce_9 = pref.getInteger("escenario9", -1);
        // estado de armas
        arma0 = pref.getBoolean("arma0", true);
        arma0c = pref.getInteger("armac0", 0);
        arma1 = pref.getBoolean("arma1", false);
        arma1c = pref.getInteger("armac1", 500);
        arma2 = pref.getBoolean("arma2", false);
        arma2c = pref.getInteger("armac2", 1500);
        arma3 = pref.getBoolean("arma3", false);
        arma3c = pref.getInteger("armac3", 3000);
        arma4 = pref.getBoolean("arma4", false);
        arma4c = pref.getInteger("armac4", 6000);
        // estados de chalecos
        chaleco0 = pref.getBoolean("chaleco0", true);
        chaleco0c = pref.getInteger("chalecoc0", 0);
        chaleco1 = pref.getBoolean("chaleco1", false);
        chaleco1c = pref.getInteger("chalecoc1", 200);
        chaleco2 = pref.getBoolean("chaleco2", false);
        chaleco2c = pref.getInteger("chalecoc2", 500);
        chaleco3 = pref.getBoolean("chaleco3", false);
        chaleco3c = pref.getInteger("chalecoc3", 1000);
        chaleco4 = pref.getBoolean("chaleco4", false);
        chaleco4c = pref.getInteger("chalecoc4", 1500);
        chaleco5 = pref.getBoolean("chaleco5", false);
        chaleco5c = pref.getInteger("chalecoc5", 2000);
        // valores 
        nivelseleccionado = pref.getInteger("nivelseleccionado", 1);
        armaseleccionada = pref.getInteger("armaseleccionada", 0);
        chalecoseleccionado = pref.getInteger("chalecoseleccionado", 0);
        //put
        pref.putInteger("maxscore", max_score);
        pref.putInteger("cantidadbalas", player.balas);
        pref.putInteger("cantidadjeringas", player.jeringazos);
        pref.putInteger("cantidadplata", player.dinero);
        // setear escenarios
        pref.putInteger("escenario0", score_esce_0);
        pref.putInteger("escenario1", score_esce_1);
        pref.putInteger("escenario2", score_esce_2);
        pref.putInteger("escenario3", score_esce_3);
        pref.putInteger("escenario4", score_esce_4);
        pref.putInteger("escenario5", score_esce_5);
        pref.putInteger("escenario6", score_esce_6);
        pref.putInteger("escenario7", score_esce_7);
        pref.putInteger("escenario8", score_esce_8);
        pref.putInteger("escenario9", score_esce_9);
        // set accesorios - estado y costo
        // 1 chaleco
        pref.putInteger("chalecoc0", chaleco0c);
        pref.putInteger("chalecoc1", chaleco1c);
        pref.putInteger("chalecoc2", chaleco2c);
        pref.putInteger("chalecoc3", chaleco3c);
        pref.putInteger("chalecoc4", chaleco4c);
        pref.putInteger("chalecoc5", chaleco5c);
        // 2 armas
        pref.putInteger("armac0", arma0c);
        pref.putInteger("armac1", arma1c);
        pref.putInteger("armac2", arma2c);
        pref.putInteger("armac3", arma3c);
        pref.putInteger("armac4", arma4c);
        //put armas activas
        pref.putBoolean("arma0", arma0);
        pref.putBoolean("arma1", arma1);
        pref.putBoolean("arma2", arma2);
        pref.putBoolean("arma3", arma3);
        pref.putBoolean("arma4", arma4);
        //puts chalecos activos
        pref.putBoolean("chaleco0", chaleco0);
        pref.putBoolean("chaleco1", chaleco1);
        pref.putBoolean("chaleco2", chaleco2);
        pref.putBoolean("chaleco3", chaleco3);
        pref.putBoolean("chaleco4", chaleco4);
        pref.putBoolean("chaleco5", chaleco5);
        //puts seleccionados
        pref.putInteger("nivelseleccionado", nivelseleccionado);
        pref.putInteger("armaseleccionada", armaseleccionada);
        pref.putInteger("chalecoseleccionado", chalecoseleccionado);
        // Estados de cofres
        int contador = 0;
        // Reads all 50 chest keys with default true, then writes them back in the same order.
        for (int esce = 0; esce < 10; esce++) {
            for (int n = 0; n < 5; n++) {
                cofres_estado[contador] = pref.getBoolean("cofre" + esce + "_" + n, true);
                contador++;
            }
        }
        contador = 0;
        for (int esce = 0; esce < 10; esce++) {
            for (int n = 0; n < 5; n++) {
                pref.putBoolean("cofre" + esce + "_" + n, cofres_estado[contador]);
                pref.flush();
                contador++;
            }
        }
        // Persists all the puts above, including the seeded defaults on first run.
        pref.flush();

    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
    
    /**
     * Creates a new music object for the named track. Callers then start and configure it.
     */
    public void setear_sonido_ambiente(String sonido_ele) {
        sonido_ambiente = MusicaFondo.createSound(sonido_ele);
    }

    /**
     * setVolume expects 0 to 1. The fades step in floats and can pass just below 0, so the volume
     * is held at 0 or above; they stop at about 0.8.
     */
    public void setear_volumen_ambiente(float volumen_ele) {
        sonido_ambiente.setVolume(Math.max(0f, volumen_ele));
    }

    /**
     * Accessors for the three chest flags copied in tojugar.
     */
    public boolean isEstado_cofre_1() {
        return estado_cofre_1;
    }

    public void setEstado_cofre_1(boolean estado_cofre_1) {
        this.estado_cofre_1 = estado_cofre_1;
    }

    public boolean isEstado_cofre_2() {
        return estado_cofre_2;
    }

    public void setEstado_cofre_2(boolean estado_cofre_2) {
        this.estado_cofre_2 = estado_cofre_2;
    }

    public boolean isEstado_cofre_3() {
        return estado_cofre_3;
    }

    public void setEstado_cofre_3(boolean estado_cofre_3) {
        this.estado_cofre_3 = estado_cofre_3;
    }
}
