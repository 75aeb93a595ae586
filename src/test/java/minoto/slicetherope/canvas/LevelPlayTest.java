package minoto.slicetherope.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import minoto.slicetherope.util.Constants;
import minoto.slicetherope.world.SimulationWorld;

/** Playing a level: cuts, stars, winning and losing, bubble, pump, invisible rope, sound, pause. */
public class LevelPlayTest extends GameTestBase
{
	@Before
	public void freshProgress()
	{
		// Every test in the class shares the one JVM, so stars won in an earlier test would
		// otherwise carry over.
		Constants.LEVEL = new int[Constants.levelWorldNames.length];
	}

	private static ScoreMenuCanvas waitForScoreMenu()
	{
		// The 15 s covers the candy's fall and the end of the level.
		return waitForScreen(ScoreMenuCanvas.class, 15000);
	}

	@Test
	public void numberKeyCutsTheRopeAndTheFrogEatsTheCandy()
	{
		play(1);
		// A number key cuts the rope with that pointer number.
		key('0');
		waitForScoreMenu();
		assertTrue(engine.isWin());
		assertEquals(3, Constants.LEVEL[0]);
	}

	@Test
	public void swipeAcrossTheRopeCutsIt()
	{
		// level 1: rope 0 runs from (205, 95) down to the candy at (178, 143); cut, the candy swings left
		SimulationCanvas level = play(1);
		int x = candyX(level);
		swipe(170, 115, 230, 115);
		waitFor(() -> candyX(level) < x - 30, 3000);
	}

	@Test
	public void handCutsAlongTheLineBetweenTwoFires()
	{
		// a cut left open on the pump of level 8, then level 1 from the Level menu, with the fire key
		play(8);
		key('1');
		engine.showMainMenu();
		waitForScreen(MenuCanvas.class, 2000);
		key(UP, 4);
		key(DOWN);
		key(FIRE);
		waitForScreen(LevelCanvas.class, 2000);
		// as a finger does, the key comes up once the level is open
		display().keyPressed(FIRE);
		SimulationCanvas level = running();
		display().keyReleased(FIRE);
		int x = candyX(level);
		// the hand starts at (15, 95): to (170, 115), fire, to (220, 115), fire
		key(DOWN, 4);
		key(RIGHT, 31);
		key(FIRE);
		key(RIGHT, 10);
		sleep(300);
		// After one fire the candy has not moved beyond 5 px, so a single fire does not cut.
		assertEquals(x, candyX(level), 5);
		key(FIRE);
		waitFor(() -> candyX(level) < x - 30, 3000);
	}

	@Test
	public void aStarThatTheCandyPassesCounts()
	{
		SimulationCanvas level = play(1);
		SimulationWorld world = (SimulationWorld) field(level, "sim_world");
		// the first counter, at the top left, turns from pale to bright
		int pale = pixelAt(level, 20, 15);
		key('0');
		waitFor(() -> world.getStars()[0] == null, 3000);
		assertTrue((Integer) field(level, "game_score") >= 1);
		assertNotEquals(pale, pixelAt(level, 20, 15));
		// Only the first star is gone; the third is still there.
		assertNotNull(world.getStars()[2]);
	}

	@Test
	public void levelPlaysWithoutASoundDevice() throws Exception
	{
		Field player = Constants.class.getDeclaredField("player");
		player.setAccessible(true);
		// With the static player set to null, the level has to make its own player.
		player.set(null, null);
		play(1);
		assertTrue(player.get(null) instanceof Player);
		Player music = (Player) player.get(null);
		key('0');
		waitForScoreMenu();
		// the win tune's player takes the music's place, which is closed
		assertEquals(Player.CLOSED, music.getState());
	}

	@Test
	public void pauseStopsTheLevelAndResumeGoesOn() throws Exception
	{
		// level 8 was the last played
		Constants.LAST_LEVEL_PLAYED = 7;
		SimulationCanvas level = play(1);
		key('0');
		// Gives the candy time to start falling before the pause.
		sleep(150);
		MIDletBridge.getMIDletAccess().pauseApp();
		sleep(200);
		int y = candyY(level);
		sleep(300);
		// A paused level does not move.
		assertEquals(y, candyY(level));
		MIDletBridge.getMIDletAccess().startApp();
		waitFor(() -> candyY(level) > y + 10, 2000);
		// the stars won go to the level played
		waitForScoreMenu();
		assertEquals(3, Constants.LEVEL[0]);
		// paused and resumed on the main menu, the next level runs too
		engine.showMainMenu();
		sleep(200);
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		play(1);
		key('0');
		waitForScoreMenu();
	}
	@Test
	public void candyLeavingTheScreenLosesAndOffersOnlyReplayAndMenu()
	{
		// level 8: cut without blowing the pump and the candy misses the frog
		play(8);
		key('0');
		ScoreMenuCanvas menu = waitForScoreMenu();
		assertFalse(engine.isWin());
		assertFalse((Boolean) field(field(menu, "world"), "win"));
		assertEquals(0, Constants.LEVEL[7]);
		// Items 5 and 6 are Replay and Menu. UP from 5 stays on 5, so no Next is offered.
		assertEquals(5, field(menu, "currentBody"));
		key(UP);
		assertEquals(5, field(menu, "currentBody"));
		key(DOWN);
		assertEquals(6, field(menu, "currentBody"));
	}

	@Test
	public void poppingTheBubbleTurnsTheGravityAndTheCandyFalls()
	{
		// level 5: gravity points up and the bubble, pointer 4, holds the candy up
		SimulationCanvas level = play(5);
		SimulationWorld world = (SimulationWorld) field(level, "sim_world");
		assertTrue(world.getGravity().yFX < 0);
		int y = candyY(level);
		key('4');
		assertTrue(world.getGravity().yFX > 0);
		assertFalse(world.isExistBubble());
		waitFor(() -> candyY(level) > y + 20, 3000);
	}

	@Test
	public void aSwipeAcrossTheBubblePopsItToo()
	{
		SimulationCanvas level = play(5);
		SimulationWorld world = (SimulationWorld) field(level, "sim_world");
		swipe(90, 185, 140, 185);
		assertFalse(world.isExistBubble());
		assertTrue(world.getGravity().yFX > 0);
	}

	@Test
	public void twoBlowsOfThePumpAtAPlayersPaceCarryTheCandyToTheFrog()
	{
		// level 8: the pump, pointer 1, blows right; pressing its number twice blows once; a key every 250 ms
		play(8);
		// One cut, then four presses, which make two blows.
		for (char k : "01111".toCharArray())
		{
			key(k);
			sleep(250);
		}
		waitForScoreMenu();
		assertTrue(engine.isWin());
		assertEquals(3, Constants.LEVEL[7]);
	}
	@Test
	public void aBlownPumpShowsItsBlowingImageOnce() throws Exception
	{
		// level 8: the pump, pointer 1, at (20, 190); paused, so that only the test paints
		SimulationCanvas level = play(8);
		int still = pixelAt(level, 27, 183);
		MIDletBridge.getMIDletAccess().pauseApp();
		sleep(200);
		key('1', 2);
		// The first paint after the blow shows the blowing image, and the next paint shows the
		// still image again.
		assertNotEquals(still, pixelAt(level, 27, 183));
		assertEquals(still, pixelAt(level, 27, 183));
		MIDletBridge.getMIDletAccess().startApp();
	}

	@Test
	public void invisibleRopeAttachesWhenTheCandyNearsItsAnchor()
	{
		// level 13: cut the rope and the candy falls past anchor 7, whose rope catches it as pointer 3
		SimulationCanvas level = play(13);
		SimulationWorld world = (SimulationWorld) field(level, "sim_world");
		assertNull(world.getBodyPoint()[3]);
		key('0');
		waitFor(() -> world.getBodyPoint()[3] != null, 3000);
		// held by the rope, the candy stays on screen
		sleep(2000);
		assertSame(level, current());
		// Below 260 the candy would be close to leaving the 320 px screen.
		assertTrue(candyY(level) < 260);
	}
}
