/*
 * Draws the about screen, where each body's shape id picks what appears at its converted screen
 * position: id 0 is the headline and title, id 1 the about text, id 3 the frog picture, and ids 2
 * and 4 are buttons whose lit image follows the selection set through current_select.
 */
package minoto.slicetherope.world;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.FontFactory;

public class AboutWorld extends GameWorld {
	/**
	 * Id of the lit button; starting at 2 selects the X button.
	 */
	int current = 2;
	Image button_x_on;
	Image button_x_off;

	Image button_n_on;
	Image button_n_off;
	Image bg_headline;
	Image frog;

	public void current_select(int current) {
		this.current = current;
	}

	/**
	 * Field initializers run after the super constructor, so these texts come from the language
	 * active when the world is built.
	 */
	String title = LangController.getInstance().title_about();
	String[] about = LangController.getInstance().about();

	public AboutWorld(World world) {
		super(world);

		initImage();

	}

	private void initImage() {
		button_x_on = Constants.getImage("/button_x_on.png");
		button_x_off = Constants.getImage("/button_x_off.png");

		button_n_on = Constants.getImage("/button_back_select.png");
		button_n_off = Constants.getImage("/button_back.png");

		bg_headline = Constants.getImage("/bg_headline.png");
		frog = Constants.getImage("/monster_menu.png");

	}

	public void drawBody(Graphics g, Body body) {
		if (body == null)
			return;
		int id = body.shape().getId();

		int x = body.positionFX().xAsInt();
		int y = body.positionFX().yAsInt();

		x = Constants.fromWorldX(x);
		y = Constants.fromWorldY(y);

		g.setColor(Constants.TEXT_LIGHT);
		g.setFont(FontFactory.ABOUT_TITLE);

		if (id == 0) {
			// The headline is top-anchored at the body position, unlike the centred images, and
			// the title sits 5 pixels below that.
			g.drawImage(bg_headline, x, y, Graphics.HCENTER | Graphics.TOP);
			g.drawString(title, x, y + 5, Graphics.HCENTER | Graphics.TOP);

		} else if (id == 1) {
			g.setColor(Constants.TEXT_DARK);

			for (int i = 0; i < about.length; i++) {
				g.drawString(about[i], x, y + 5 + i * FontFactory.FONT_GAP
						, Graphics.HCENTER | Graphics.BOTTOM);
			}

			return;

		} else if (id == 2) {
			if (current == id) {
				drawImage(g, button_x_on, x, y);
			} else {
				drawImage(g, button_x_off, x, y);
			}

		} else if (id == 3) {
			drawImage(g, frog, x, y);

		} else if (id == 4) {
			if (current == id) {
				drawImage(g, button_n_on, x, y);
			} else {
				drawImage(g, button_n_off, x, y);
			}
		}

	}

}
