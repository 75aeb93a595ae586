/*
 * Level-select grid. current_body says whether focus is on the level cells or the back button.
 * current_level is the zero-based index passed to engine.play, and current_page is that level
 * divided by LevelWorld.maxNumber(). Every key ends by handing all three to the world.
 */
package minoto.slicetherope.canvas;

import javax.microedition.lcdui.Graphics;

import minoto.slicetherope.util.Constants;
import minoto.slicetherope.world.LevelWorld;

public class LevelCanvas extends GameCanvas
{
	private LevelWorld world;
	int current_body = 1;
	int current_level = 0;
	int current_page = 0;
	private final static int BACK_BUTTON = 2;
	private final static int LEVEL_BODY = 1;
	public LevelCanvas()
	{
		super.setBGImage("/bg_play.png", getWidth(), -1);
	}

	public void setWorld(LevelWorld world)
	{
		this.world = world;
	}

	protected void paint(Graphics g)
	{
		super.drawBG(g);
		if (world != null)
			world.draw(g);
	}

	/**
	 * True when data falls on a different page or past the last level. For example, with maxNumber
	 * 9, data 10 is page 1, so from page 0 it returns true.
	 */
	public boolean isChangeCurrentPage(int data)
	{// if change current page
		int page = data / LevelWorld.maxNumber();
		if (current_page != page)
			return true;
		if (data >= Constants.levelWorldNames.length)
			return true;

		return false;
	}

	/**
	 * Left from level 0 wraps to the last level, and right from the last wraps to 0. The page is
	 * then recomputed from the result.
	 */
	public void setRefineLevel()
	{// wrap the level around and update the page
		if (current_level < 0)
			current_level = Constants.levelWorldNames.length - 1;
		if (current_level >= Constants.levelWorldNames.length)
			current_level = 0;

		current_page = current_level / LevelWorld.maxNumber();
	}

	protected void keyPressed(int keyCode)
	{
		// Raw key code -6 is checked before game actions and always leads back to the main menu.
		if(keyCode==-6)
		{
			engine.showMainMenu();
			return;
		}
		int action = getGameAction(keyCode);
		if (action == LEFT && current_body == LEVEL_BODY)
		{
			current_level -= 1;
			setRefineLevel();
		}
		else if (action == RIGHT && current_body == LEVEL_BODY)
		{
			current_level += 1;
			setRefineLevel();
		}
		else if (action == UP)
		{
			if (current_body == LEVEL_BODY)
			{// level
				// Rows are three cells wide. UP moves back one row, clamped at level 0 rather than
				// wrapping.
				current_level = current_level - 3;
				if (current_level < 0)
					current_level = 0;
				setRefineLevel();
			}
			else
				// back button
				current_body = LEVEL_BODY;
		}
		else if (action == DOWN)
		{
			if (current_body == LEVEL_BODY)
				// level body
				if (!isChangeCurrentPage(current_level + 3))
				{
					current_level += 3;
					setRefineLevel();
				}
				else
					current_body = BACK_BUTTON;
		}
		else if (action == FIRE)
		{
			if (current_body == BACK_BUTTON)
				engine.showMainMenu();
			else if (current_body == LEVEL_BODY)
				engine.play(current_level);
		}
		
		world.current_select(current_body,current_page,current_level);
		repaint();
	}
}
