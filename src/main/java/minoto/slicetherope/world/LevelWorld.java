/*
 * Draws the level picker: shape id 0 is the headline with title, id 1 a page of up to nine
 * numbered level tiles, id 2 the back button and id 3 the frog picture. current_select sets the
 * lit body, level and page, and the tile grid is built from these on each draw.
 */
package minoto.slicetherope.world;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import minoto.slicetherope.language.LangController;
import minoto.slicetherope.util.Constants;
import minoto.slicetherope.util.FontFactory;

public class LevelWorld extends GameWorld {

	int current_body = 1;
	int current_level = 0;
	int current_page = 0;

	final static int MAX_ROW = 3;
	final static int MAX_COLUMN = 3;

	/**
	 * Column offsets in tile steps, so the middle column is centred on the body's x.
	 */
	final static int column_index[] = new int[] { -1, 0, 1 };

	/**
	 * Static and set by initImage from the unselected no-star tile, so every LevelWorld shares the
	 * size loaded last.
	 */
	static int HEIGHT_LEVEL = 0;

	static int WIDTH_LEVEL = 0;

	final static int GAP_LEVEL = 3;

	public static int maxNumber() {

		return MAX_ROW * MAX_COLUMN;
	}

	Image bg_headline;
	Image frog;
	Image[][] leveling = new Image[2][4];

	Image button_back_on;
	Image button_back_off;

	public LevelWorld(World world) {
		super(world);

		initImage();

	}

	public void setPage(int page) {
		current_page = page;
	}

	public void current_select(int current, int page, int level) {
		current_body = current;
		current_level = level;
		current_page = page;
	}

	String title = LangController.getInstance().level_title();

	/**
	 * First index into leveling, 1 for lit tiles and 0 for plain ones; the second index is the
	 * star count from 0 to 3.
	 */
	int SELECT = 1;
	int UNSELECT = 0;

	private void initImage() {
		button_back_off = Constants.getImage("/button_back.png");
		button_back_on = Constants.getImage("/button_back_select.png");

		bg_headline = Constants.getImage("/bg_headline.png");
		frog = Constants.getImage("/monster_menu.png");

		leveling[UNSELECT][0] = Constants.getImage("/bg_level_0s.png");
		leveling[UNSELECT][1] = Constants.getImage("/bg_level_1s.png");
		leveling[UNSELECT][2] = Constants.getImage("/bg_level_2s.png");
		leveling[UNSELECT][3] = Constants.getImage("/bg_level_3s.png");

		leveling[SELECT][0] = Constants.getImage("/bg_level_0s_select.png");
		leveling[SELECT][1] = Constants.getImage("/bg_level_1s_select.png");
		leveling[SELECT][2] = Constants.getImage("/bg_level_2s_select.png");
		leveling[SELECT][3] = Constants.getImage("/bg_level_3s_select.png");
		Image temp = leveling[UNSELECT][0];
		HEIGHT_LEVEL = temp.getHeight();
		WIDTH_LEVEL = temp.getWidth();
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
		g.setFont(FontFactory.LEVEL_MENU);

		if (id == 0) {
			drawImage(g, bg_headline, x, y);
			g.drawString(title, x, y + 5, Graphics.HCENTER | Graphics.BOTTOM);

		} else if (id == 1) {

			// Index of the first level on the page, e.g. page 1 starts at index 9.
			int begin = current_page * MAX_COLUMN * MAX_ROW;
			int pos_y = 0;
			for (int i = 0; i < MAX_COLUMN; i++) {
				// Each row steps down by the tile width plus the 3-pixel gap.
				pos_y = i * (WIDTH_LEVEL + GAP_LEVEL);
				for (int j = 0; j < MAX_ROW; j++) {
					// Stops once the index runs past the level list, so the last page may be only
					// partly filled.
					if (begin >= Constants.levelWorldNames.length)
						return; 
					// The star count picks the tile image and must lie between 0 and 3.
					int stars = Constants.LEVEL[begin];
					Image the_image = null;
					if (current_level == begin && current_body == id) {
						the_image = leveling[SELECT][stars];

					} else {
						the_image = leveling[UNSELECT][stars];
					}
 
					int pos_x = (column_index[j])
							* (WIDTH_LEVEL + GAP_LEVEL);
					drawImage(g, the_image, x + pos_x, y + pos_y);
					begin++;
					// Tiles past LAST_LEVEL get dark labels; the colour is not reset, so all later
					// tiles in this draw stay dark.
					if ((begin-1) > Constants.LAST_LEVEL) {
						g.setColor(Constants.TEXT_DARK);
					}
					
					// The label is printed after begin++, so index 9 shows as 10.
					g.drawString(begin+"", x + pos_x, y + pos_y+5, Graphics.HCENTER | Graphics.BOTTOM);
				}
			}

			return;

		} else if (id == 2) {
			if (current_body == 2) {
				drawImage(g, button_back_on, x, y);
			} else {
				drawImage(g, button_back_off, x, y);
			}

		} else if (id == 3) {
			drawImage(g, frog, x, y);

		}

	}

}
