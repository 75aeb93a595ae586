/*
 * Checks the game's start state and the record store that keeps its progress, all against one
 * running game. Name order runs a_ first, before any progress is saved, and z_ last, since exiting
 * ends the game that every other test shares. Several tests zero a value and then reload, so an
 * assertion can only pass if the value came back from the store.
 */
package minoto.slicetherope.canvas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import minoto.slicetherope.language.English;
import minoto.slicetherope.util.Constants;

/** Start, the progress store, pause and exit: one game, in this order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LifecycleTest extends GameTestBase
{
	private static final String STORE = "minoto.slicetherope";

	/**
	 * Appends rather than replaces, so each call adds one more record to the store.
	 */
	private static void saveRecord(String record) throws Exception
	{
		RecordStore rs = RecordStore.openRecordStore(STORE, true);
		rs.addRecord(record.getBytes(), 0, record.length());
		rs.closeRecordStore();
	}

	@Test
	public void a_startShowsTheMainMenuAndAnEmptyStoreStartsFresh()
	{
		MenuCanvas menu = waitForScreen(MenuCanvas.class, 5000);
		assertArrayEquals(new English().getMainMenuItems(), (String[]) field(field(menu, "world"), "menu"));
		assertEquals("0/81", Constants.getLastScore());
		assertEquals(-1, Constants.LAST_LEVEL);
		assertEquals(0, Constants.LAST_LEVEL_PLAYED);
	}

	@Test
	public void b_progressIsSavedOnPauseAndLoadedAtStart() throws Exception
	{
		// Gives level 3 two stars, and makes level 3 both the last level and the last level
		// played.
		Constants.saveScore(3, 2);
		MIDletBridge.getMIDletAccess().pauseApp();
		Constants.LEVEL[3] = 0;
		Constants.LAST_LEVEL_PLAYED = 0;
		MIDletBridge.getMIDletAccess().startApp();
		assertEquals(2, Constants.LEVEL[3]);
		assertEquals(3, Constants.LAST_LEVEL);
		assertEquals(3, Constants.LAST_LEVEL_PLAYED);
	}

	@Test
	public void c_brokenStoreStartsFresh() throws Exception
	{
		// Not a digit-per-level record, so loading falls back to no stars and no last level.
		saveRecord("12x");
		Constants.loadScoreFromFile();
		assertEquals("0/81", Constants.getLastScore());
		assertEquals(-1, Constants.LAST_LEVEL);
	}

	@Test
	public void d_storeKeepsADigitPerLevelAndTheLastLevels() throws Exception
	{
		// Twenty-seven digits, one per level, then the last level: the digits 3 and 1 sum to the 4
		// of 4/81, and with no third part the last level played stays 0.
		saveRecord("300000000000000000000000001:4");
		Constants.loadScoreFromFile();
		assertEquals("4/81", Constants.getLastScore());
		assertEquals(4, Constants.LAST_LEVEL);
		assertEquals(0, Constants.LAST_LEVEL_PLAYED);
		// the last record written is the one read
		saveRecord("000000000000000000000000002:5:6");
		Constants.loadScoreFromFile();
		assertEquals(2, Constants.LEVEL[26]);
		assertEquals(0, Constants.LEVEL[0]);
		assertEquals(6, Constants.LAST_LEVEL_PLAYED);
	}

	@Test
	public void z_exitEndsTheGameAndSavesTheProgress() throws Exception
	{
		engine.showMainMenu();
		Constants.saveScore(7, 3);
		// Four UP presses reach the first item, and four DOWN presses then reach the fifth, which
		// exits.
		key(UP, 4);
		key(DOWN, 4);
		// the display goes with the game: nothing to wait on but the game's end
		display().keyPressed(FIRE);
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != engine, 3000);
		Constants.LEVEL[7] = 0;
		Constants.loadScoreFromFile();
		assertEquals(3, Constants.LEVEL[7]);
		assertEquals(7, Constants.LAST_LEVEL_PLAYED);
	}
}
