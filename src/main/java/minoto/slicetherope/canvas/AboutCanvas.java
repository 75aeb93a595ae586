/*
 * Shows the about screen: background scaled to screen width, then the AboutWorld. FIRE returns to
 * the main menu and prints any failure.
 */
package minoto.slicetherope.canvas;

import javax.microedition.lcdui.Graphics;

import minoto.slicetherope.world.AboutWorld;

public class AboutCanvas extends GameCanvas
{

	private AboutWorld world;
	int current_select = 4;

	public AboutCanvas()
	{
		super.setBGImage("/bg_play.png", getWidth(), -1);
	}

	public void setWorld(AboutWorld world)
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
		if (action == FIRE)
		{
			try
			{
				engine.mainMenuCommand();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}
}
