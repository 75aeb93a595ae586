/*
 * Main menu. UP and DOWN move a selection clamped to 0..4, and FIRE dispatches it to the engine.
 * Every key pushes the selection to MenuWorld and repaints.
 */
package minoto.slicetherope.canvas;

import javax.microedition.lcdui.Graphics;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.world.MenuWorld;

public class MenuCanvas extends GameCanvas
{

	private MenuWorld world;
	int current_select = 0;

	public MenuCanvas()
	{
		// Records the screen size in Constants and recomputes the derived values whenever a menu
		// canvas is built.
		Constants.WIDTH_D = getWidth(); 
		Constants.HEIGHT_D = getHeight();
		Constants.calcConstants();
		super.setBGImage("/bg_play.png", getWidth(), -1);
		}
	
	/**
	 * Needs setWorld to have run first; setMainMenu calls it only after the world is attached.
	 */
	public void refineLang()
	{
		String[] s=LangController.getInstance().getMainMenuItems();
		world.setMenuString(s);
	}

	public void setWorld(MenuWorld world)
	{
		this.world = world;
	}

	protected void paint(Graphics g)
	{
		super.drawBG(g);
		if (world != null)
			world.draw(g);
	}

	protected void keyPressed(int keyCode)
	{
		int action = getGameAction(keyCode);
		if (action == UP)
			current_select--;
		else if (action == DOWN)
			current_select++;
		else if (action == FIRE)//Check Id
		{
			// 0 resumes LAST_LEVEL_PLAYED, 1 opens level select, 2 language, 3 about, 4 exits.
			switch (current_select)
			{// check id
				case 0:
					engine.play(Constants.LAST_LEVEL_PLAYED);
					break;
				case 1:
					engine.select_level();
					break;
				case 2:
					engine.language();
					break;
				case 3:
					engine.showAbout();
					break;
				case 4:
					engine.exit();
					break;
			}
		}

		if (current_select < 0)
			current_select = 0;
		if (current_select > 4)
			current_select = 4;
		world.current_select(current_select);
		repaint();
	}
}
