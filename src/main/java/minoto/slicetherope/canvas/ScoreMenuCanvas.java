/*
 * Post-level score screen with choices next (4), replay (5) and menu (6). setEngine must run
 * before setWorld, because it sets the score, win flag and start selection that setWorld hands to
 * the world. A lost level counts as score 0, which keeps the selection off next. Held keys act as
 * repeated presses.
 */
package minoto.slicetherope.canvas;

import javax.microedition.lcdui.Graphics;

import minoto.slicetherope.GameEngine;
import minoto.slicetherope.world.ScoreMenuWorld;

public class ScoreMenuCanvas extends GameCanvas
{
	private ScoreMenuWorld world;
	private int currentBody = 4;
	private int game_score;
	private final int isReplay = 5;
	private final int isNext = 4;
	private final int isMenu = 6;
	private boolean win;

	/**
	 * The score is zeroed when the level was not won. For example, win false with score 3 gives 0,
	 * so the start selection moves to replay.
	 */
	public void setEngine(GameEngine e)
	{
		engine = e;
		game_score = e.game_score;
		win = engine.isWin();
		if (!win)
			game_score = 0;
		if (game_score == 0)
			currentBody = isReplay;
	}

	public ScoreMenuCanvas()
	{
		super.setBGImage("/bg_score.png", getWidth(), -1);
		win = false;
	}

	public void setWorld(ScoreMenuWorld world)
	{
		this.world = world;
		world.setCurrent(currentBody, game_score);
		world.setWinning(win);
	}

	protected void paint(Graphics g)
	{
		super.drawBG(g);
		if (world != null)
			world.draw(g);
	}

	public void tick()
	{
		if (world != null)
			world.tick();
		repaint();
	}

	protected void keyRepeated(int keyCode)
	{
		keyPressed(keyCode);
	}

	protected void keyPressed(int keyCode)
	{
		int action = getGameAction(keyCode);
		if (action == FIRE)
		{
			switch (currentBody)
			{
				case isNext:
					engine.next();// next level
					break;
				case isReplay:
					engine.replay();// replay
					break;
				case isMenu:
					engine.showMainMenu();// show main menu
					break;
			}
		}
		else
		{
			switch (action)
			{
				case UP:
					currentBody--;
					break;
				case DOWN:
					currentBody++;
					break;
			}
			// The selection range depends on the score: 4..6 when stars were earned, 5..6 when
			// none were.
			if (game_score != 0)
			{
				if (currentBody < isNext)
					currentBody = isNext;
				if (currentBody > isMenu)
					currentBody = isMenu;
			}
			else
			{
				if (currentBody < isReplay)
					currentBody = isReplay;
				if (currentBody > isMenu)
					currentBody = isMenu;
			}

		}
		world.setCurrent(currentBody, game_score);
		repaint();
	}
}
