/*
 * Language picker. UP and DOWN move a selection clamped to 0..4, and every key pushes that
 * selection to the LanguageWorld and repaints. FIRE applies the chosen language, then returns to
 * the main menu.
 */
package minoto.slicetherope.canvas;

import javax.microedition.lcdui.Graphics;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.world.LanguageWorld;

public class LanguageCanvas extends GameCanvas
{

	private LanguageWorld world;
	int current_select = 0;

	public LanguageCanvas()
	{
		super.setBGImage("/bg_play.png", getWidth(), -1);
	}

	public void setWorld(LanguageWorld world)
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
		else if (action == FIRE)
		{
			// language select
			if (current_select != 4)
				LangController.setLanguage(current_select);
			engine.showMainMenu();
		}
		if (current_select < 0)
			current_select = 0;
		if (current_select > 4)
			current_select = 4;
		world.current_select(current_select);
		repaint();
	}
}
