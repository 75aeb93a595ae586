/*
 * End-of-game screen holding the FinishWorld from its constructor. Any key returns to the main
 * menu, and run ticks the world once then repaints.
 */
package minoto.slicetherope.canvas;

import javax.microedition.lcdui.Graphics;

import minoto.slicetherope.GameEngine;
import minoto.slicetherope.world.FinishWorld;

public class FinishCanvas extends GameCanvas
{

	private FinishWorld world;

	public FinishCanvas(FinishWorld finish)
	{
		super.setBGImage("/bg_score.png", getWidth(), -1);
		world = finish;
	}

	public void setEngine(GameEngine e)
	{
		engine = e;
	}

	protected void paint(Graphics g)
	{
		super.drawBG(g);
		if (world != null)
			world.draw(g);
	}

	protected void keyPressed(int keyCode)
	{
		engine.showMainMenu();
	}

	public void run()
	{
		world.tick();
		repaint();
	}
}
