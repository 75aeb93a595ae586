/*
 * Drives the main menu and the level, language and about screens with key presses only, and checks
 * which screen or level each choice opens. Every test starts from the main menu with its cursor on
 * the first item, so choose counts its DOWN presses from there.
 */
package minoto.slicetherope.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import minoto.slicetherope.language.French;
import minoto.slicetherope.language.LangController;
import minoto.slicetherope.level.Level_02;
import minoto.slicetherope.level.Level_12;
import minoto.slicetherope.util.Constants;

/** The main menu and the screens it opens. */
public class MenuTest extends GameTestBase
{
	@Before
	public void toMainMenu()
	{
		engine.showMainMenu();
		waitForScreen(MenuCanvas.class, 2000);
		// Four UP presses undo wherever the last test left the cursor, so choose can count from
		// the first item.
		key(UP, 4);
	}

	@After
	public void english()
	{
		// The language is global, so French chosen in one test would otherwise relabel the menus
		// for the tests after it.
		LangController.setLanguage(LangController.ENGLISH);
	}

	/** From the main menu, fire on the item'th item. */
	private static void choose(int item)
	{
		key(DOWN, item);
		key(FIRE);
	}

	@Test
	public void menuItemsOpenTheirScreens()
	{
		// Index 1, so the first item continues with level 2.
		Constants.LAST_LEVEL_PLAYED = 1;
		choose(0);
		assertTrue(field(waitForScreen(SimulationCanvas.class, 2000), "sim_world") instanceof Level_02);
		// Called directly, because @Before runs only once per test.
		toMainMenu();
		choose(1);
		waitForScreen(LevelCanvas.class, 2000);
		toMainMenu();
		choose(2);
		waitForScreen(LanguageCanvas.class, 2000);
		toMainMenu();
		choose(3);
		waitForScreen(AboutCanvas.class, 2000);
	}

	@Test
	public void aboutReturnsToTheMenuOnFire()
	{
		choose(3);
		waitForScreen(AboutCanvas.class, 2000);
		key(FIRE);
		waitForScreen(MenuCanvas.class, 2000);
	}

	@Test
	public void frenchRelabelsTheMenuAndBackKeepsIt()
	{
		choose(2);
		waitForScreen(LanguageCanvas.class, 2000);
		// The second item of the language screen picks French.
		choose(1);
		MenuCanvas menu = waitForScreen(MenuCanvas.class, 2000);
		assertEquals(new French().getMainMenuItems()[0], ((String[]) field(field(menu, "world"), "menu"))[0]);
		key(UP, 4);
		choose(2);
		waitForScreen(LanguageCanvas.class, 2000);
		// The fifth item goes back without changing the language.
		choose(4);
		waitForScreen(MenuCanvas.class, 2000);
		assertTrue(LangController.getInstance() instanceof French);
	}

	@Test
	public void levelMenuPagesWrapsAndPlaysTheChosenLevel()
	{
		choose(1);
		LevelCanvas levels = waitForScreen(LevelCanvas.class, 2000);
		// Nine steps right from level 0 reach level 9, the first of page 1; ten steps left from
		// there go past 0 and wrap to 26, on page 2.
		key(RIGHT, 9);
		assertEquals(9, levels.current_level);
		assertEquals(1, levels.current_page);
		key(LEFT, 10);
		assertEquals(26, levels.current_level);
		assertEquals(2, levels.current_page);
		key(RIGHT);
		assertEquals(0, levels.current_level);
		// up from the top row stays on the first level; down past the page's last row reaches back
		key(UP);
		assertEquals(0, levels.current_level);
		key(DOWN, 3);
		assertEquals(6, levels.current_level);
		assertEquals(2, levels.current_body);
		key(UP);
		assertEquals(1, levels.current_body);
		// Five steps right from level 6 reach index 11, which is Level_12.
		key(RIGHT, 5);
		key(FIRE);
		assertTrue(field(waitForScreen(SimulationCanvas.class, 2000), "sim_world") instanceof Level_12);
	}

	@Test
	public void levelMenuBackReturnsToTheMenu()
	{
		choose(1);
		waitForScreen(LevelCanvas.class, 2000);
		// Three DOWN presses from level 0 leave the level grid for the back item.
		key(DOWN, 3);
		key(FIRE);
		waitForScreen(MenuCanvas.class, 2000);
	}
}
