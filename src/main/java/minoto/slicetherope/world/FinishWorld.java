/*
 * Draws the end-of-game screen from four bodies whose shape ids pick a star picture, the last
 * score, a completion message, or a replay picture with its caption; all text goes through
 * drawString in one font and colour.
 */
package minoto.slicetherope.world;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.FontFactory;

public class FinishWorld extends GameWorld {

	Image image_star;
	Image image_again;

	String game_done;
	String again;

	String score ;
	

	static final int isStar = 0;
	static final int isScore = 1;
	static final int isText = 2;
	static final int isAgain = 3;
	
	public FinishWorld(World world) {
		super(world);
		// Read only once, so showing a later score needs a new FinishWorld.
		score = Constants.getLastScore();
		
		initImage();

	}

	private void initImage() {
		image_star = Constants.getImage("/star_end_full.png");
		image_again = Constants.getImage("/monster_again.png");
		
		game_done = LangController.getInstance().finish_done();
		again = LangController.getInstance().again();

	}

	public void draw(Graphics g) {
		super.draw(g);
	}

	public void drawBody(Graphics g, Body body) {
		if (body == null)
			return;

		int x = body.positionFX().xAsInt();
		int y = body.positionFX().yAsInt();
		
		x = Constants.fromWorldX(x);
		y = Constants.fromWorldY(y);
		
		switch (body.shape().getId()) {
		case isStar:
			g.drawImage(image_star, x, y, Graphics.HCENTER | Graphics.TOP);

			break;

		case isScore:
			drawString(g, x, y, score);

			break;
		case isText:
			
			drawString(g, x, y, game_done);
			break;
		case isAgain: 
			g.drawImage(image_again, x, y, Graphics.HCENTER | Graphics.TOP);
			// Puts the caption over the lower part of the replay picture: with a 60-pixel image
			// and END_GAP 20 the anchor is y+40, and drawString adds 5 more.
			drawString(g, x, y+image_again.getHeight() - FontFactory.END_GAP, again);
			
			break;
		}

		
	}
	
	public void drawString(Graphics g, int x, int y, String string) {
		g.setFont(FontFactory.FINISH_TITLE);
		g.setColor(Constants.TEXT_DARK);
		// Bottom-anchored 5 pixels below y, so the text ends just under the body position.
		g.drawString(string, x , y + 5, Graphics.HCENTER | Graphics.BOTTOM);
		
		
	}
	
}
