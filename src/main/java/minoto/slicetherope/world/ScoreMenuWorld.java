/*
 * Draws the score screen after a level: shape ids 0 to 2 are stars, id 3 the result message and
 * ids 4 to 6 labelled buttons. setWinning and setCurrent supply whether the level was won, the
 * star score and the lit button before drawing.
 */
package minoto.slicetherope.world;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.FontFactory;

public class ScoreMenuWorld extends GameWorld {

	private int currentBody = 0;
	private int score = 0;
	private boolean win ;
	private Image button_on;
	private Image button_off;
	private Image scoreImage;
	private String[] score_menu;
	private String[] not_completed;
	private String fail;

	public void setWinning(boolean win)
	{
		this.win = win;
	}
	
	public ScoreMenuWorld(World world) {
		super(world);
		button_on = Constants.getImage("/button_on.png");
		button_off = Constants.getImage("/button_off.png");
		scoreImage = Constants.getImage("/menu_score_star.png");
		score_menu = LangController.getInstance().score_menu();
		not_completed = LangController.getInstance().min_stars();
		fail = LangController.getInstance().game_over();
		// Starts as a loss, so the fail message shows until setWinning(true) is called.
		win = false;
	}

	public void setCurrent(int body, int score) {
		currentBody = body;
		this.score = score;
	}

	private int FILL = 0;
	private int UNFILL = 1;

	public void drawBody(Graphics g, Body body) {
		if (body == null)
			return;
		int shapeId = body.shape().getId();

		int x = body.positionFX().xAsInt();
		int y = body.positionFX().yAsInt();

		x = Constants.fromWorldX(x);
		y = Constants.fromWorldY(y);

		Font f = FontFactory.MENU_TITLE;
		if (shapeId >= 0 && shapeId <= 2) {
			int w = scoreImage.getWidth();
			int type = UNFILL;
			// Star i is filled when i+1 <= score; with score 2, stars 0 and 1 are filled and star
			// 2 is empty.
			if ((shapeId + 1) <= score) {
				type = FILL;
			}
			// scoreImage holds square frames stacked vertically, filled at row 0 and empty at row
			// 1, each as tall as the image is wide.
			g.drawRegion(scoreImage, 0, type * w, w, w, Sprite.TRANS_NONE, x, y,
					Graphics.HCENTER | Graphics.TOP);

		} else if (shapeId == 3) {
			g.setFont(f);
			g.setColor(Constants.TEXT_DARK);
			if (score == 0 && win)
			{
				g.drawString(not_completed[0], x, y + 5,Graphics.HCENTER  | Graphics.BOTTOM);
				g.drawString(not_completed[1], x, y + 5 + 17,Graphics.HCENTER  | Graphics.BOTTOM);
			}
			else 
			{
				String draw = score_menu[shapeId - 3];
				if (!win) draw = fail;
				g.drawString(draw, x, y + 5,
						Graphics.HCENTER | Graphics.BOTTOM);
			}
		} else if ((shapeId >= 4 && shapeId <= 6)) {
			 // Button 4 is hidden after a loss or a zero-star result; buttons 4 to 6 take their
			 // labels from score_menu[1] to score_menu[3].
			 if ((shapeId == 4) && (score==0||!win)) return;
			String draw = score_menu[shapeId - 3];
			if (currentBody == shapeId) {
				drawImage(g, button_on, x, y);

			} else {
				drawImage(g, button_off, x, y);

			}

			g.setFont(f);
			g.setColor(Constants.TEXT_LIGHT);
			g.drawString(draw, x, y + 5, Graphics.HCENTER | Graphics.BOTTOM);

		}

	}

}
