/*
 * Runs the game as a MIDlet that switches the display between screens: main menu, language picker,
 * level select, about, the level being played, the score screen and the end screen. Each screen
 * loads a .phy file with World.loadWorld, wraps the result in that screen's world class, jitters
 * it, and attaches the engine and world to a full-screen canvas. Canvases call back into play,
 * next, replay and showMainMenu, so all screens share one game_level, game_score, win and in_game
 * state. Star scores are loaded from Constants on every startApp and saved on pause, destroy and
 * after each score screen.
 */
package minoto.slicetherope;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;
import at.emini.physics2D.util.PhysicsFileReader;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import minoto.slicetherope.canvas.AboutCanvas;
import minoto.slicetherope.canvas.FinishCanvas;
import minoto.slicetherope.canvas.LanguageCanvas;
import minoto.slicetherope.canvas.LevelCanvas;
import minoto.slicetherope.canvas.MenuCanvas;
import minoto.slicetherope.canvas.ScoreMenuCanvas;
import minoto.slicetherope.canvas.SimulationCanvas;
import minoto.slicetherope.level.Level_01;
import minoto.slicetherope.level.Level_02;
import minoto.slicetherope.level.Level_03;
import minoto.slicetherope.level.Level_04;
import minoto.slicetherope.level.Level_05;
import minoto.slicetherope.level.Level_06;
import minoto.slicetherope.level.Level_07;
import minoto.slicetherope.level.Level_08;
import minoto.slicetherope.level.Level_09;
import minoto.slicetherope.level.Level_10;
import minoto.slicetherope.level.Level_11;
import minoto.slicetherope.level.Level_12;
import minoto.slicetherope.level.Level_13;
import minoto.slicetherope.level.Level_14;
import minoto.slicetherope.level.Level_15;
import minoto.slicetherope.level.Level_16;
import minoto.slicetherope.level.Level_17;
import minoto.slicetherope.level.Level_18;
import minoto.slicetherope.level.Level_19;
import minoto.slicetherope.level.Level_20;
import minoto.slicetherope.level.Level_21;
import minoto.slicetherope.level.Level_22;
import minoto.slicetherope.level.Level_23;
import minoto.slicetherope.level.Level_24;
import minoto.slicetherope.level.Level_25;
import minoto.slicetherope.level.Level_26;
import minoto.slicetherope.level.Level_27;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.ShapeType;
import minoto.slicetherope.world.AboutWorld;
import minoto.slicetherope.world.FinishWorld;
import minoto.slicetherope.world.LanguageWorld;
import minoto.slicetherope.world.LevelWorld;
import minoto.slicetherope.world.MenuWorld;
import minoto.slicetherope.world.ScoreMenuWorld;
import minoto.slicetherope.world.SimulationWorld;

public class GameEngine extends MIDlet
{

	private SimulationCanvas simulationCanvas;
	private Display display;
	private MenuCanvas mainMenu;
	private boolean in_game = false;
	/**
	 * Set by the first startApp so later startApp calls (after a pause) resume instead of
	 * rebuilding and reshowing the menu.
	 */
	public static boolean started = false;
	public static MIDlet MIDLET;
	private boolean win;
	/**
	 * Zero-based index into Constants.levelWorldNames; chooseLevel turns it into a level class by
	 * adding one.
	 */
	int game_level;

	public int getGame_score()
	{
		return game_score;
	}

	public void setGame_score(int game_score)
	{
		this.game_score = game_score;
	}

	/**
	 * Read by ScoreMenuCanvas.setEngine and by saveScore as the star count for game_level.
	 */
	public int game_score;

	/**
	 * The menu is built before init, so MenuCanvas records the screen size in Constants before the
	 * simulation canvas is created.
	 */
	public GameEngine()
	{
		display = Display.getDisplay(this);
		setMainMenu();
		init();
		win = false;
	}

	/**
	 * @param win
	 *            The win to set.
	 */
	public void setWin(boolean win)
	{
		this.win = win;
	}

	public boolean isWin()
	{
		return win;
	}

	public void init()
	{
		levelInit();
		canvasInit();
	}
	/**
	 * Replaces the simulation canvas with a new one; gameOver relies on this to discard the canvas
	 * of the lost attempt.
	 */
	public void canvasInit()
	{
		simulationCanvas = new SimulationCanvas();
		simulationCanvas.setFullScreenMode(true);
	}

	public void levelInit()
	{
		game_level = 0;
		game_score = 0;
	}

	/**
	 * Order: leave game mode, refresh the menu language, stop the running level, reset level and
	 * score, then show the menu. Any failure is rethrown as a plain Exception carrying only the
	 * original's text.
	 */
	public void mainMenuCommand() throws Exception
	{
		try
		{
			in_game = false;
			setMainMenu();
			if (simulationCanvas != null)
				simulationCanvas.end();
			levelInit();
			display.setCurrent(mainMenu);
		}
		catch (Exception e)
		{
			throw new Exception(e.toString());
		}
	}

	/**
	 * The menu world is loaded only on the first call. refineLang runs on every call, so a
	 * language picked in LanguageCanvas shows on return.
	 */
	private void setMainMenu()
	{
		if (mainMenu == null)
		{
			mainMenu = new MenuCanvas();
			mainMenu.setFullScreenMode(true);
			PhysicsFileReader reader = new PhysicsFileReader("/menu.phy");
			MenuWorld world = new MenuWorld(World.loadWorld(reader));
			world.jitter();
			mainMenu.setEngine(this);
			mainMenu.setWorld(world);
		}
		mainMenu.refineLang();
	}

	/**
	 * Builds a new canvas and world on every call; nothing from an earlier visit is kept.
	 */
	public void language()
	{
		LanguageCanvas canvas = new LanguageCanvas();
		canvas.setFullScreenMode(true);
		PhysicsFileReader reader = new PhysicsFileReader("/language.phy");
		LanguageWorld world = new LanguageWorld(World.loadWorld(reader));
		world.jitter();
		canvas.setEngine(this);
		canvas.setWorld(world);
		display.setCurrent(canvas);
	}

	public void select_level()
	{
		LevelCanvas canvas = new LevelCanvas();
		canvas.setFullScreenMode(true);
		PhysicsFileReader reader = new PhysicsFileReader("/level.phy");
		LevelWorld world = new LevelWorld(World.loadWorld(reader));
		world.jitter();
		canvas.setEngine(this);
		canvas.setWorld(world);
		display.setCurrent(canvas);
	}

	/**
	 * After the first start, a resume only restarts the simulation if a level was in progress.
	 * When no level is running, game_level comes from LAST_LEVEL_PLAYED, which overrides the 0 set
	 * by levelInit.
	 */
	public void startApp()
	{
		if (!started)
		{
			MIDLET = this;
			setMainMenu();
			display.setCurrent(mainMenu);
			started = true;
		}
		else if (in_game)
			simulationCanvas.resume();
		Constants.loadScoreFromFile();
		if (!in_game)
			game_level = Constants.LAST_LEVEL_PLAYED;
	}

	/**
	 * Pauses the running level and writes scores so nothing is lost if the app is killed while
	 * paused.
	 */
	public void pauseApp()
	{
		if (simulationCanvas != null)
			simulationCanvas.pause();
		Constants.saveScoreToFile();
	}

	public void destroyApp(boolean unconditional)
	{
		simulationCanvas.end();
		mainMenu = null;
		display.setCurrent(null);
		Constants.saveScoreToFile();
	}

	/**
	 * Reuses the existing canvas by ending its current level first. It then loads the file named
	 * by levelWorldNames[game_level] and shows it. Only level index 0 is shifted by refinePosData.
	 */
	public void play()
	{
		in_game = true;
		if (simulationCanvas != null)
		{
			simulationCanvas.end();
			simulationCanvas.setFullScreenMode(true);
		}
		else
			simulationCanvas = new SimulationCanvas();
		String name = Constants.levelWorldNames[game_level];
		PhysicsFileReader reader = new PhysicsFileReader(name);
		World w = World.loadWorld(reader);
		SimulationWorld world = chooseLevel(game_level, w);
		world.jitter();
		if (game_level == 0)
			refinePosData(world);
		simulationCanvas.setEngine(this);
		simulationCanvas.setWorld(world);
		display.setCurrent(simulationCanvas);
	}

	/**
	 * Maps level+1 to a class. For example, level 0 gives Level_01 and level 26 gives Level_27.
	 * Any other index falls back to a plain SimulationWorld.
	 */
	private SimulationWorld chooseLevel(int level, World world)
	{
		SimulationWorld simulationWorld=null;
		switch (level + 1)
		{
			case 1:
				simulationWorld = new Level_01(world);
				break;

			case 2:
				simulationWorld = new Level_02(world);
				break;

			case 3:
				simulationWorld = new Level_03(world);
				break;

			case 4:
				simulationWorld = new Level_04(world);
				break;

			case 5:
				simulationWorld = new Level_05(world);
				break;
			case 6:
				simulationWorld = new Level_06(world);
				break;
			case 7:
				simulationWorld = new Level_07(world);
				break;

			case 8:
				simulationWorld = new Level_08(world);
				break;

			case 9:
				simulationWorld = new Level_09(world);
				break;
			case 10:
				simulationWorld = new Level_10(world);
				break;
			case 11:
				simulationWorld = new Level_11(world);
				break;

			case 12:
				simulationWorld = new Level_12(world);
				break;

			case 13:
				simulationWorld = new Level_13(world);
				break;
			case 14:
				simulationWorld = new Level_14(world);
				break;

			case 15:
				simulationWorld = new Level_15(world);
				break;

			case 16:
				simulationWorld = new Level_16(world);
				break;
			case 17:
				simulationWorld = new Level_17(world);
				break;

			case 18:
				simulationWorld = new Level_18(world);
				break;

			case 19:
				simulationWorld = new Level_19(world);
				break;
			case 20:
				simulationWorld = new Level_20(world);
				break;

			case 21:
				simulationWorld = new Level_21(world);
				break;

			case 22:
				simulationWorld = new Level_22(world);
				break;
			case 23:
				simulationWorld = new Level_23(world);
				break;

			case 24:
				simulationWorld = new Level_24(world);
				break;
			case 25:
				simulationWorld = new Level_25(world);
				break;
				

				case 26:
					simulationWorld = new Level_26(world);
					break;
				case 27:
					simulationWorld = new Level_27(world);
					break;
					

			default:
				simulationWorld = new SimulationWorld(world);
		}
		return simulationWorld;
	}

	public void play(int level)
	{
		game_level = level;
		play();
	}

	/**
	 * Moves every non-null body except score-shaped ones by (-40, +50) whole pixels. For example,
	 * a body at (100, 200) ends at (60, 250). Any fractional part is dropped by xAsInt/yAsInt
	 * before converting back.
	 */
	void refinePosData(SimulationWorld world)
	{
		int dx = -40;
		int dy = 50;
		for (int i = 0; i < world.getBodyCount(); i++)
		{
			Body b = world.getBodies()[i];
			if (b != null && b.shape().getId() != ShapeType.isScore)
			{
				FXVector pos = b.positionFX();
				int x = pos.xAsInt() + dx;
				int y = pos.yAsInt() + dy;
				world.getBodies()[i].setPositionFX(new FXVector(FXUtil.toFX(x),
						FXUtil.toFX(y)));
			}

		}

	}

	/**
	 * Shows the score screen first, then stores game_score as the star count for game_level.
	 */
	public void scoreMenuCommand()
	{
		simulationCanvas.end();
		ScoreMenuCanvas canvas = new ScoreMenuCanvas();
		canvas.setFullScreenMode(true);
		PhysicsFileReader reader = new PhysicsFileReader(
				"/level_score_menu.phy");
		ScoreMenuWorld world = new ScoreMenuWorld(
				World.loadWorld(reader));
		world.jitter();
		canvas.setEngine(this);
		canvas.setWorld(world);
		display.setCurrent(canvas);
		saveScore();
	}

	/**
	 * Saves the current level index with game_score as its stars.
	 */
	public void saveScore()
	{
		int stars = game_score;
		int level = game_level;
		Constants.saveScore(level, stars);
	}

	public void showAbout()
	{
		simulationCanvas.end();
		AboutCanvas canvas = new AboutCanvas();
		canvas.setFullScreenMode(true);
		PhysicsFileReader reader = new PhysicsFileReader("/about.phy");
		AboutWorld world = new AboutWorld(World.loadWorld(reader));
		world.jitter();
		canvas.setEngine(this);
		canvas.setWorld(world);
		display.setCurrent(canvas);
	}

	public void exit()
	{
		destroyApp(false);
		notifyDestroyed();
	}

	public void replay()
	{
		play();
	}

	/**
	 * Unlike replay, builds a fresh canvas first, so play ends and reuses the new canvas rather
	 * than the one just played.
	 */
	public void gameOver()
	{
		canvasInit();
		play();
	}

	/**
	 * Advances only while another level name exists. For example, with 27 names, index 25 moves to
	 * 26, while index 26 goes to showEnd.
	 */
	public void next()
	{// Next level
		if (game_level + 1 < Constants.levelWorldNames.length)
		{
			game_level++;
			play();
		}
		else
			showEnd();
	}


	public void showEnd()
	{
		simulationCanvas.end();
		PhysicsFileReader reader = new PhysicsFileReader("/end_level.phy");
		FinishWorld world = new FinishWorld(World.loadWorld(reader));
		world.jitter();
		FinishCanvas canvas = new FinishCanvas(world);
		canvas.setFullScreenMode(true);
		canvas.setEngine(this);
		display.setCurrent(canvas);
	}

	/**
	 * Entry point for canvases. Exceptions from mainMenuCommand are printed rather than passed on.
	 */
	public void showMainMenu()
	{
		try
		{
			mainMenuCommand();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void showScoreMenu()
	{
		scoreMenuCommand();
	}

}
