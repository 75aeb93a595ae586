/*
 * Draws the main menu: the body whose shape id equals current gets the lit button, id 5 shows the
 * frog picture, and any other id gets an unlit button labelled menu[id].
 */
package minoto.slicetherope.world;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.FontFactory;

public class MenuWorld extends GameWorld {

	int frog_id = 5;
	int current = 0;

	Image button_on;
	Image button_off;

	public void current_select(int current) {
		this.current = current;
	}

	String[] menu = LangController.getInstance().getMainMenuItems();

	public MenuWorld(World world) {
		super(world);

		initImage();

	}

	/**
	 * Replaces the button labels; button ids index straight into this array, so it needs an entry
	 * for each.
	 */
	public void setMenuString(String[] menu) {
		this.menu = menu;
	}

	private void initImage() {
		button_on = Constants.getImage("/button_on.png");
		button_off = Constants.getImage("/button_off.png");
		frog = Constants.getImage("/monster_menu.png");

	}

	Image frog;

	public void drawBody(Graphics g, Body body) {
		if (body == null)
			return;
		int id = body.shape().getId();

		int x = body.positionFX().xAsInt();
		int y = body.positionFX().yAsInt();

		x = Constants.fromWorldX(x);
		y = Constants.fromWorldY(y);

		g.setColor(Constants.TEXT_LIGHT);
		g.setFont(FontFactory.MENU_TITLE);

		// The selection is tested before the frog id, so the lit button wins when both match.
		if (id == current) {
			drawImage(g, button_on, x, y);
			g.drawString(menu[id], x, y + 5,
					Graphics.HCENTER | Graphics.BOTTOM);

		} else if (id != frog_id) {
			drawImage(g, button_off, x, y);
			g.drawString(menu[id], x, y + 5,
					Graphics.HCENTER | Graphics.BOTTOM);

		} else {
			drawImage(g, frog, x, y);
		}

	}

}
