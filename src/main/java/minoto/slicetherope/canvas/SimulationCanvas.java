/*
 * Runs one level of a rope-cutting physics game on a SimulationWorld. setWorld resets the canvas
 * through init, then sorts the world's bodies by shape id into frog, candy, bubble, score slots
 * and springs. The loop thread started in showNotify steps the world, checks star, frog and
 * off-screen collisions, and paints. Events set flags whose draw methods use a body's rotation as
 * a frame counter; when the eat or sad counter runs out it sets game_status, and run then shows
 * the score menu. Keys and the pointer share startX/startY/currentX/currentY and pointerPressed to
 * build a cut line that removes ropes, bubbles and springs and blows pumps.
 */
package minoto.slicetherope.canvas;

import at.emini.physics2D.Body;
import at.emini.physics2D.Constraint;
import at.emini.physics2D.Event;
import at.emini.physics2D.Spring;
import at.emini.physics2D.UserData;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import minoto.slicetherope.userdata.BodyPointer;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.Point;
import minoto.slicetherope.util.ShapeType;
import minoto.slicetherope.util.Utility;
import minoto.slicetherope.world.SimulationWorld;

/**
 * Implements ShapeType so that the shape-id constants (isStar, isRope, isPump and so on) can be
 * used as case labels and in comparisons without a prefix.
 */
public class SimulationCanvas extends GameCanvas implements ShapeType{

	/**
	 * The world being simulated; backWorld holds the same object so that restart can pass it to
	 * setWorld again.
	 */
	private SimulationWorld sim_world;
	private SimulationWorld backWorld;
	private Thread thread;

	/**
	 * Body array read from the world in setWorld; only setShapeSet walks it.
	 */
	Body[] bodList;
	/**
	 * Score-slot bodies in registration order; drawScore lights the first game_score of them.
	 */
	Vector scores;
	/**
	 * Every Spring found in setWorld; each cut tests its line against these.
	 */
	Vector springs;

	Body frog;
	Body candy;
	Body bubble;
	Body eatingStar;
	/** The pump that the cut being made has blown: a cut blows each pump once. */
	Body blownPump;

	Event candyEvent;

	Image eatImage;
	Image sadImage;

	/**
	 * Monitor that the run loop waits on while paused and that resume notifies.
	 */
	Object lock=new Object();

	/**
	 * Target frame period in milliseconds; run sleeps whatever part of it a step did not use.
	 */
	private int millis = 50;
	private boolean stopped = false;


	/**
	 * Animation flags: each is set when its event happens and cleared by its own draw method once
	 * the animation's rotation counter passes the limit.
	 */
	boolean eatCandyEnable;
	boolean eatStarEnable;
	boolean popBubbleEnable;
	boolean sadEnable;

	private int game_score;
	/**
	 * -1 after init; drawEatCandy sets Constants.gamewin and drawSad sets Constants.gameover, and
	 * run acts on them at the top of its next iteration.
	 */
	public int game_status;
	/** A key went down on this level: the release of a key pressed on the screen before is not acted on. */
	boolean keyDown;

	/**
	 * Indexed by shape id; setShapeSet only registers ids inside this array, and checkGameOver and
	 * drawScore also index it by id.
	 */
	public static final String[] shapeImgNames={
		"/fixing.png","/star_panel.png","/frog_panel.png","/target.png","/rope0.png",
		"/score.png","/spike_move.png","/bubble_flight.png","/pump_01.png","/trampoline.png",
		"/spikes_v.png","/spikes_h.png"
		};

	void restart(){
		setWorld(backWorld);
	}

	/**
	 * Called at the start of every setWorld, so each level begins with fresh vectors, a zero
	 * score, cleared flags and the hand at (15, 95).
	 */
	protected void init() {

		scores = new Vector(3);
		springs = new Vector(4);
		
		game_score=0;
		eatCandyEnable=false;
		eatStarEnable=false;
		popBubbleEnable=false;
		sadEnable = false;
		keyDown = false;
		pointerPressed = false;
		game_status=-1;

		startX=15;
		startY=95;
		currentX = startX;
		currentY = startY;

		setBGImage("/bg_play.png", getWidth(), -1);
	}

	/**
	 * Draw order sets layering: background, score slots, animation overlays, the world, then cut
	 * line and hand on top.
	 */
	protected void paint(Graphics g) {
		try {
			drawBG(g);
			drawScore(g);

			// The draw methods also advance their animations, so these flags are cleared on the
			// painting thread.
			if(eatCandyEnable)drawEatCandy(g);

			if(eatStarEnable)drawEatStar(g);

			if(popBubbleEnable)drawPopBubble(g);

			if(sadEnable)drawSad(g);

			sim_world.draw(g);

			if(pointerPressed)drawCutLine(g);
			drawHand(g);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * init must run first, because setShapeSet and setSprings add to the vectors init creates.
	 */
	public void setWorld(SimulationWorld world) {
		init();

		// Cleared so that a loop thread started after end() keeps running.
		stopped = false;
		sim_world = world;
		backWorld=world;
		bodList = world.getBodies();

		setShapeSet();

		setSprings();

		refineRopeProperty();
	}
	public void setShapeSet(){
		// Sized to the number of image names so that registerImage can store each image at its
		// shape id.
		sim_world.shapeSet.setSize(shapeImgNames.length);
		for(int i=0;i<bodList.length;i++){
			Body body = bodList[i];
			if(body!=null&&body.shape()!=null){
				int shapeId = body.shape().getId();
				if(shapeId>=0&&shapeId<shapeImgNames.length){
					Image shapeImg = getImage(shapeImgNames[shapeId]);
					registerObject(body, shapeId);
					sim_world.shapeSet.registerImage(shapeImg,shapeId);
				}
			}
		}
	}
	/**
	 * Appends to springs, which only init empties; setWorld calls init first, so the list does not
	 * grow across levels.
	 */
	public void setSprings(){
		Constraint[] cons = sim_world.getConstraints();
		for(int i=0;i<cons.length;i++){
			Constraint con=cons[i];
			if(con instanceof Spring){
				springs.addElement(con);
			}
		}
	}

	/**
	 * If several bodies share the frog, candy or bubble shape, the field keeps the last one
	 * registered.
	 */
	public void registerObject(Body b, int shapeId) {
		switch(shapeId){
			case isStar:
				b.angularVelocity2FX(4096);
				break;
			case isFrog:
				frog=b;
				// The frog's rotation doubles as the eat and sad frame counter, so it must start
				// from 0.
				frog.setRotation2FX(0);
				break;
			case isCandy:
				candy=b;
				break;
			case isScore:
				scores.addElement(b);
				break;
			case isBubble:
				bubble=b;
				// Tells the FIRE handling in keyReleased to try the bubble first.
				sim_world.setExistBubble(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Rope bodies stop interacting, and every body's shape gets friction 10, walking the world's
	 * body list by getBodyCount.
	 */
	public void refineRopeProperty(){
		for(int i=0;i<sim_world.getBodyCount();i++){
			int shapeId = sim_world.getBodies()[i].shape().getId();
			if(shapeId==isRope){
				sim_world.getBodies()[i].setInteracting(false);
			}
			sim_world.getBodies()[i].shape().setFrictionFX(10);
		}
	}


	/**
	 * Registers with the world a body event on the candy's shape, built from 4 and the candy's
	 * current position components.
	 */
	public void setEvent() {
		FXVector pos = candy.positionFX();
		candyEvent = Event.createBodyEvent(candy, candy.shape()
												,4
												,pos.yFX,pos.xFX
												,pos.yFX, pos.xFX );
		sim_world.addEvent(candyEvent);
	}



	/**
	 * Each time the canvas is shown a new loop thread starts; run leaves once stopped is set or
	 * the level ends.
	 */
	protected void showNotify() {
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Signals that the engine wants to shutdown. Note that the engine will be
	 * stoped after finishing the current simulation step.
	 */
	public synchronized void end() {
		// resume follows so that a loop waiting on lock wakes and sees stopped at its next loop
		// check.
		stopped = true;
		resume();
	}

	int in=0;
	
	/**
	 * Game loop: steps the world, checks collisions and game over, and shows
	 * the score menu once the level is won or lost.
	 */
	public void run() {
		long sleep = 0;
		long start = 0;
		
		Constants.playBG(engine);
		while (sim_world!=null&&!stopped) {
			// The win path returns without calling end, so stopped stays false; the loss path sets
			// it first.
			if(game_status==Constants.gamewin){
				engine.setGame_score(game_score);
				engine.setWin(true);
				engine.showScoreMenu();
				return;
			}else if(game_status ==Constants.gameover){
				end();
				engine.setGame_score(0);
				engine.setWin(false);
				engine.showScoreMenu();
				return;
			}
			start = System.currentTimeMillis();
			tick();

			// Once the candy is eaten, collision checks stop so eatCandy cannot run again while
			// the eat animation plays.
			if(!eatCandyEnable)collisionProcess();

			sim_world.simWorldProcess(candy);

			checkGameOver();

			// With millis 50, a step of 30 ms sleeps 20 ms; a step of 70 ms gives -20, clamped to
			// 0.
			sleep = millis - (System.currentTimeMillis() - start);
			sleep = Math.max(sleep, 0);
			delay(sleep);

			// paused is checked again under the lock, so a resume that already cleared it does not
			// leave the loop waiting.
			if(paused)
			{
				try
				{
					
					synchronized (lock)
					{
						if(paused)lock.wait();
					}
				}catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}    		
		}
	}
	
	boolean paused=false;
    public void pause(){
        paused=true;
    }    
    public void resume(){
        paused=false;
        synchronized(lock)
        {
			lock.notify();
        }
        
    }

	void delay(long time) {
		try {
			Thread.sleep(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Die Welt wird neu berechnet und an das Bildschirm gezeichnet.
	 */
	public void tick() {
		// With no world only the repaint is requested.
		if (sim_world != null)
			sim_world.tick();

		repaint();
	}

	public void collisionProcess(){
	// 	check eat stars
		for(int i=0;i<sim_world.getStars().length;i++){
			Body bod= sim_world.getStars()[i];
			if(bod!=null&&Utility.collision(bod, candy, 20)){
				eatStar(bod);
				sim_world.getStars()[i]=null;
			}
		}
	// 	check find candy
		if(Utility.collision(candy, frog, 15)&&!eatCandyEnable){
			eatCandy(candy, frog);
		}
	}
	void checkGameOver(){
		if(sim_world==null||candy==null)return;

		// The candy may leave the screen by three times its image width before the level is lost;
		// a 20-pixel image gives a margin of 60 on every side.
		int radius=getImage(shapeImgNames[isCandy]).getWidth()*3;
		// sadEnable guards this so sadNom runs once; drawSad later clears the flag, by which time
		// game_status ends the loop.
		if( !isContainRect(candy.positionFX(), -radius, -radius, Constants.WIDTH_W2+radius, Constants.HEIGHT_W2+radius)
			&&!sadEnable){
			sadNom(candy, frog);
		}
	}

	/**
	 * Bounds are inclusive and compared with the integer part of the fixed-point position.
	 */
	boolean isContainRect(FXVector pos,int x0,int y0,int x1,int y1){
		int x=pos.xAsInt();
		int y=pos.yAsInt();
		if(x>=x0&&x<=x1&&y>=y0&&y<=y1){
			return true;
		}else {
			return false;
		}
	}


	/**
	 * The star leaves the world but eatingStar keeps it for drawEatStar, which uses its position
	 * and its rotation reset to 0 as the frame counter.
	 */
	public void eatStar(Body star){
		eatStarEnable=true;
		eatingStar=star;
		eatingStar.setRotation2FX(0);
		game_score++;
		sim_world.removeBody(star);
	}
	/**
	 * The frog field, not fr, has its rotation reset, since drawEatCandy reads the frog field.
	 */
	public void eatCandy(Body candy,Body fr){
		sim_world.removeBody(candy);
		sim_world.removeBody(fr);
		frog.setRotation2FX(0);
		eatCandyEnable=true;
		
		Constants.playWin(engine);
	}
	public void sadNom(Body candy,Body fr){
		sim_world.removeBody(candy);
		sim_world.removeBody(fr);
		frog.setRotation2FX(0);
		sadEnable=true;
		
		Constants.playSad(engine);
	}

	/**
	 * Ten frames of width image width / 10; each paint adds eatCandyVelocity to the frog's
	 * rotation and picks frame rotFX / 5270717, so 15000000 gives frame 2; past 52707178 the game
	 * is won and nothing is drawn.
	 */
	public void drawEatCandy(Graphics g){
		if(eatImage==null)eatImage=getImage("/eat.png");
		int h=eatImage.getHeight();
		int num=10;
		int w=eatImage.getWidth()/num;
		int x=frog.positionFX().xAsInt();
		int y=frog.positionFX().yAsInt();
		x=Constants.fromWorldX2(x);
		y=Constants.fromWorldY2(y);
		int rotFX=frog.rotation2FX();
		if(rotFX>52707178){
			rotFX=rotFX-52707178;
			eatCandyEnable=false;
			game_status=Constants.gamewin;
			return;
		}else{
			frog.setRotation2FX(rotFX+Constants.eatCandyVelocity);
		}
		int index = rotFX/(52707178/num);
		// The platform image sits 20 pixels below the frog.
		g.drawImage(sim_world.getPlatformImage(), x, y+20, Graphics.HCENTER | Graphics.VCENTER);
		g.drawRegion(eatImage, index*(w), 0, w, h, Sprite.TRANS_NONE, x, y, Graphics.HCENTER | Graphics.VCENTER);
		
	}
	/**
	 * Six fixed 48-pixel frames driven by sadNomVelocity; when the counter passes the limit the
	 * level is lost.
	 */
	public void drawSad(Graphics g){
		if(sadImage==null)sadImage=getImage("/sad.png");
		int h=sadImage.getHeight();

		int num=6;
		int w=48;

		int x=frog.positionFX().xAsInt();
		int y=frog.positionFX().yAsInt();
		x=Constants.fromWorldX2(x);
		y=Constants.fromWorldY2(y);
		int rotFX=frog.rotation2FX();
		if(rotFX>52707178){
			rotFX=rotFX-52707178;
			sadEnable =false;
			game_status=Constants.gameover;
			return;
		}else{
			frog.setRotation2FX(rotFX+Constants.sadNomVelocity);
		}
		int index = rotFX/(52707178/num);
		if(index<num){
			g.drawImage(sim_world.getPlatformImage(), x, y+20, Graphics.HCENTER | Graphics.VCENTER);
			g.drawRegion(sadImage, index*(w), 0, w, h, Sprite.TRANS_NONE, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
	public void drawEatStar(Graphics g){
		
		Image img=getStarEatImage();
		// Without an image the counter never advances, so eatStarEnable stays set.
		if(img==null)return;

		int num=2;
		int h=img.getHeight();
		
		int w=img.getWidth()/num;
		int x=eatingStar.positionFX().xAsInt();
		int y=eatingStar.positionFX().yAsInt();
		x=Constants.fromWorldX2(x);
		y=Constants.fromWorldY2(y);
		int rotFX=eatingStar.rotation2FX();
		
		if(rotFX>52707178){
			rotFX=rotFX-52707178;
			eatStarEnable=false;
			return;
		}else{
			eatingStar.setRotation2FX(rotFX+Constants.eatingStarVelocity);
		}
		int index = rotFX/(52707178/num);
		if(index<num)g.drawRegion(img, index*(w), 0, w, h, Sprite.TRANS_NONE, x, y, Graphics.HCENTER | Graphics.VCENTER);
		
	}
	/**
	 * Eleven frames, but each step adds 26353589, half the limit: counters 0 and 26353589 give
	 * frames 0 and 5, 52707178 gives 11, which fails index<num, and the next paint clears the
	 * flag.
	 */
	public void drawPopBubble(Graphics g){

		Image img=getImage("/bubble_pop.png");
		int num=11;
		int h=img.getHeight();
		int w=img.getWidth()/num;

		int x=bubble.positionFX().xAsInt();
		int y=bubble.positionFX().yAsInt();
		x=Constants.fromWorldX2(x);
		y=Constants.fromWorldY2(y);

		int rotFX=bubble.rotation2FX();
		
		if(rotFX>52707178){
			rotFX=rotFX-52707178;
			popBubbleEnable=false;
			return;
		}else{
			bubble.setRotation2FX(rotFX+26353589);
		}
		int index = rotFX/(52707178/num);
		if(index<num)g.drawRegion(img, index*(w), 0, w, h, Sprite.TRANS_NONE, x, y, Graphics.HCENTER | Graphics.VCENTER);

	}
	protected void keyPressed(int keyCode) {
		keyDown = true;
		moveHand(getGameAction(keyCode));
	}

	/**
	 * Each repeat counts as a release, so holding FIRE keeps toggling the cut.
	 */
	protected void keyRepeated(int keyCode) {
		keyReleased(keyCode);
	}

	/**
	 * Number keys act on the matching body point; the fire key starts or
	 * finishes a cut.
	 */
	protected void keyReleased(int keyCode) {
		// Ignores the release of a key pressed before this level's init cleared keyDown.
		if(!keyDown)return;
		int action = getGameAction(keyCode);

		// A digit key picks the body point with that index; key 3 selects entry 3 if the array is
		// long enough.
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
			Object[] body_point = sim_world.getBodyPoint();
			int nomor = (keyCode - KEY_NUM0);
			if(nomor<body_point.length){
				Object point = body_point[nomor];
				if(point!= null&&point instanceof Body){
					
					Body pointer = (Body)point;

					UserData ud = pointer.getUserData();
					if (ud != null) {
						BodyPointer dv = (BodyPointer) ud;
						Body remove = dv.getBodyRemove();
						// With no body to remove, the cursor jumps to the pointer body and
						// keyReleased is re-entered with code -5, taking whatever path
						// getGameAction gives that code.
						if (remove == null) {
							currentX= pointer.positionFX().xAsInt();
							currentY=pointer.positionFX().yAsInt();
							keyReleased(-5);
						} else {
							// Otherwise the linked body is removed, the link cleared and
							// removeVector applied to the world.
							sim_world.removeBody(remove);
							pointer.setUserData(null);
							dv.removeVector(sim_world);
						}
					}
				}else if(point instanceof Spring){
					Spring pointer =(Spring)point;

					UserData ud = pointer.getUserData();
					if (ud != null) {
						BodyPointer dv = (BodyPointer) ud;
						Body remove = dv.getBodyRemove();
						// A spring with no linked body is cut itself.
						if (remove == null) {
							sim_world.removeConstraint(pointer);
						} else {
							sim_world.removeBody(remove);
							pointer.setUserData(null);
						}
					}
				}
			}
		} else if (action == FIRE) {
			// A bubble under the cursor takes priority; only if none is there does FIRE start or
			// finish a cut.
			if(sim_world.isExistBubble()&&removeBubble()){
				return;
			}else if(pointerPressed){
				pointerPressed=false;
				removeBodies();
				removeSprings();
			}else{
				pointerPressed=true;
				startX=currentX;
				startY=currentY;
			}
		}
	}

	/**
	 * Samples one integer point per pixel along the longer axis from start to current and hands
	 * each to removeBody; from (10,10) to (14,12) it visits y 10, 10, 11, 11, 12 by truncating
	 * division.
	 */
	void removeBodies() {
		int x1 = startX;
		int y1 = startY;
		int x2 = currentX;
		int y2 = currentY;

		int dx = x2 - x1;
		int dy = y2 - y1;
		blownPump = null;
		// A zero-length cut also lands here: dy is 0, so the second loop visits the start point
		// once.
		if (dx == 0) {
			if (dy > 0) {
				for (int y = y1; y <= y2; y++) {
					removeBody(x1, y);
				}
			} else {
				for (int y = y1; y >= y2; y--) {
					removeBody(x1, y);
				}
			}
		} else if (Math.abs(dy) > Math.abs(dx)) {
			int step = dy > 0 ? 1 : -1;
			for (int y = y1; y != y2 + step; y += step) {
				removeBody(x1 + ((y - y1) * dx / dy), y);
			}
		} else if (dx > 0) {
			for (int x = x1; x <= x2; x++) {
				int y = y1 + ((x - x1) * dy / dx);
				removeBody(x, y);
			}
		} else {
			for (int x = x1; x >= x2; x--) {
				int y = y1 + ((x - x1) * dy / dx);
				removeBody(x, y);
			}
		}
	}

	/**
	 * Ropes and bubbles at the point are removed; a bubble also turns gravity by 180 and starts
	 * the pop animation. A pump pushes the candy along its rotation with the world's pump power,
	 * once per cut through blownPump.
	 */
	void removeBody(int x, int y) {
		Body bda = sim_world.findBodyAt(FXUtil.toFX(x), FXUtil.toFX(y));
		if (bda != null){
			if(bda.shape().getId()==isRope||bda.shape().getId()==isBubble){
				if(bda.shape().getId()==isBubble){
					sim_world.setExistBubble(false);
					popBubbleEnable=true;
					sim_world.turnGravity(180);
				}
				sim_world.removeBody(bda);
			}else if(bda.shape().getId()==isPump&&bda!=blownPump){
				int degree = Utility.RotationFXToDegree(bda.rotation2FX());
				int x_power=Utility.degreeXElement(degree, sim_world.getPumpPower());
				int y_power=Utility.degreeYElement(degree, sim_world.getPumpPower());
				FXVector vector=FXVector.newVector(x_power, y_power);
				shake(candy, vector);
				sim_world.setCurrentPump(bda);
				blownPump=bda;
			}
		}
	}

	private void shake(Body body,FXVector vector){
		// The push is applied over one world timestep.
		body.applyAcceleration(vector, sim_world.getTimestepFX());
	}
	/**
	 * The bubble is removed through removeBody at its own position, so gravity and the pop
	 * animation are handled there; true stops FIRE from toggling the cut.
	 */
	private boolean removeBubble(){
		Body bda = sim_world.findBodyAt(FXUtil.toFX(currentX), FXUtil.toFX(currentY));
		if (bda != null&&bda.shape().getId()==isBubble){
			int x=bda.positionFX().xAsInt();
			int y=bda.positionFX().yAsInt();
			removeBody(x, y);
			return true;
		}
		return false;
	}
	void removeSprings() {
		// Each spring's segment between its two points is tested against the cut segment from
		// start to current.
		for (int i = 0; i < springs.size(); i++) {
			Spring sp = (Spring) springs.elementAt(i);
			Point ap1 = new Point(sp.getPoint1().xAsInt(), sp
					.getPoint1().yAsInt());
			Point ap2 = new Point(sp.getPoint2().xAsInt(), sp
					.getPoint2().yAsInt());
			Point bp1 = new Point(startX, startY);
			Point bp2 = new Point(currentX, currentY);

			if (intersects(ap1, ap2, bp1, bp2)) {
				sim_world.removeConstraint(sp);
			}
		}
	}

	/**
	 * Called when the pointer is pressed: starts a cut there.
	 */
	public final void pointerPressed(int x, int y) {
		pointerPressed = true;
		startX = x;
		startY = y;
		currentX = x;
		currentY = y;
	}

	/**
	 * Finishes the cut at the release point.
	 */
	public final void pointerReleased(int x, int y) {
		pointerPressed = false;
		currentX = x;
		currentY = y;
		removeBodies();
		removeSprings();
	}

	/**
	 * Tracks the current end of the cut.
	 */
	public final void pointerDragged(int x, int y) {
		currentX = x;
		currentY = y;
	}

	/**
	 * Red dot of radius 5 marks where the cut began, with a white line to the current point.
	 */
	void drawCutLine(Graphics g) {
		int radius = 5;
		int x = startX - radius;
		int y = startY - radius;
		g.setColor(255, 0, 0);
		g.fillArc(x, y, radius * 2, radius * 2, 0, 360);
		g.setColor(255, 255, 255);
		g.drawLine(startX, startY, currentX, currentY);
	}


	public void drawScore(Graphics g) {
		try {
			for (int i = 0; i < scores.size(); i++) {
				Body b = (Body) scores.elementAt(i);
				// Slots below game_score use frame 1, the rest frame 0; with a score of 2 and
				// three slots the frames are 1, 1, 0.
				int type=(game_score>i?1:0);
				Image img=getImage(shapeImgNames[isScore]);
				int h = img.getHeight();
				if(h<=2)return;
				int x=b.positionFX().xAsInt();
				int y=b.positionFX().yAsInt();
				// Frames are square, h by h, laid side by side in the score image.
				g.drawRegion(img, type*(h), 0, h, h, Sprite.TRANS_NONE, x, y, Graphics.HCENTER | Graphics.VCENTER);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Solves both segments parametrically, t along A and s along B; under is zero for parallel or
	 * collinear segments, which count as not crossing.
	 */
	public boolean intersects(Point AP1, Point AP2,
			Point BP1, Point BP2)
	{
	   double t;
	   double s;
	   double under = (BP2.y-BP1.y)*(AP2.x-AP1.x)-(BP2.x-BP1.x)*(AP2.y-AP1.y);
	   if(under==0) return false;

	   double _t = (BP2.x-BP1.x)*(AP1.y-BP1.y) - (BP2.y-BP1.y)*(AP1.x-BP1.x);
	   double _s = (AP2.x-AP1.x)*(AP1.y-BP1.y) - (AP2.y-AP1.y)*(AP1.x-BP1.x);

	   t = _t/under;
	   s = _s/under;

	   // A from (0,0) to (10,0) and B from (5,-5) to (5,5) give under 100 and _t = _s = 50, so t =
	   // s = 0.5 and they cross.
	   if(t<0.0 || t>1.0 || s<0.0 || s>1.0) return false;
	   // Both numerators zero means both segments start at the same point, which is not counted as
	   // a crossing.
	   if(_t==0 && _s ==0) return false;

	   return true;
	}

	
}
