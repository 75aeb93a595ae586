/*
 * Wins a level, or fakes the end of one, then checks where each score menu item leads and what the
 * menu draws. A faked end sets the engine's score and win flag and calls showScoreMenu directly,
 * while a level is running.
 */
package minoto.slicetherope.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import minoto.slicetherope.level.Level_01;
import minoto.slicetherope.level.Level_02;
import minoto.slicetherope.util.Constants;

/** The score menu after a level, and the finish screen after the last. */
public class ScoreMenuTest extends GameTestBase
{
	@Before
	public void freshProgress()
	{
		// Without this reset, progress from earlier tests would add to totals such as the 3/81
		// checked after level 27.
		Constants.LEVEL = new int[Constants.levelWorldNames.length];
	}

	private static ScoreMenuCanvas winLevel1()
	{
		play(1);
		key('0');
		return waitForScreen(ScoreMenuCanvas.class, 15000);
	}

	private static Object level()
	{
		return field(waitForScreen(SimulationCanvas.class, 2000), "sim_world");
	}

	/**
	 * Reads only the top-left pixel, which is enough to tell the two images apart.
	 */
	private static int pixel(Object image)
	{
		int[] rgb = new int[1];
		((Image) image).getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0];
	}

	@Test
	public void nextReplayAndMenu()
	{
		ScoreMenuCanvas menu = winLevel1();
		// the score menu shows its own background
		assertEquals(pixel(Constants.getImage("/bg_score.png")), pixel(field(menu, "bgImage")));
		key(FIRE);
		// Fire on the first item moves on to level 2; one DOWN then fire replays, and two DOWN
		// then fire opens the main menu.
		assertTrue(level() instanceof Level_02);
		winLevel1();
		key(DOWN);
		key(FIRE);
		assertTrue(level() instanceof Level_01);
		winLevel1();
		key(DOWN, 2);
		key(FIRE);
		waitForScreen(MenuCanvas.class, 2000);
	}

	@Test
	public void aStarWonIsDrawnApartFromAStarMissed()
	{
		int won = pixelAt(winLevel1(), 60, 48);
		play(1);
		// A score of 0 and a loss, drawn and sampled at the same pixel as the three-star win.
		engine.setGame_score(0);
		engine.setWin(false);
		engine.showScoreMenu();
		assertNotEquals(won, pixelAt(waitForScreen(ScoreMenuCanvas.class, 2000), 60, 48));
	}

	@Test
	public void aWinWithoutStarsOffersOnlyReplayAndMenu()
	{
		play(1);
		engine.setGame_score(0);
		engine.setWin(true);
		engine.showScoreMenu();
		ScoreMenuCanvas menu = waitForScreen(ScoreMenuCanvas.class, 2000);
		assertEquals(5, field(menu, "currentBody"));
		// Two presses each way stay within items 5 and 6.
		key(UP, 2);
		assertEquals(5, field(menu, "currentBody"));
		key(DOWN, 2);
		assertEquals(6, field(menu, "currentBody"));
	}

	@Test
	public void nextAfterTheLastLevelShowsTheTotalAndAnyKeyReturns()
	{
		// level 27: cutting rope 0 swings the candy through the three stars to the frog
		play(27);
		key('0');
		waitForScreen(ScoreMenuCanvas.class, 15000);
		assertEquals(3, Constants.LEVEL[26]);
		key(FIRE);
		FinishCanvas finish = waitForScreen(FinishCanvas.class, 2000);
		// Only level 27's three stars count, because the progress was reset before the test.
		assertEquals("3/81", field(field(finish, "world"), "score"));
		// A digit key rather than fire, to show that any key returns.
		key('5');
		waitForScreen(MenuCanvas.class, 2000);
	}
}
