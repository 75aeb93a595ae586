/*
 * Holds the fonts and pixel gaps shared by the menu, level, score and finish screens, with the
 * gaps defaulting to the medium values.
 */
package minoto.slicetherope.util;

import javax.microedition.lcdui.Font;

public class FontFactory {
	public static Font ABOUT_TITLE = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_LARGE);
	public static Font ABOUT_TEXT = Font.getFont(Font.FACE_SYSTEM,
			Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	/**
	 * The aliases copy the reference when the class loads, so reassigning ABOUT_TITLE later would
	 * not change them.
	 */
	public static Font FINISH_TITLE = ABOUT_TITLE;

	public static Font LANGUAGE_MENU = ABOUT_TITLE;

	public static Font LEVEL_MENU = ABOUT_TITLE;

	public static Font MENU_TITLE = ABOUT_TITLE;

	public static Font SCORE_TITLE = ABOUT_TITLE;
	
	public static Font WORLD_TEXT = Font.getFont(Font.FACE_PROPORTIONAL 
			, Font.STYLE_PLAIN, Font.SIZE_LARGE);

	public static int FONT_GAP_MEDIUM = 15;
	public static int FONT_GAP_MINI = 9;
	public static int END_GAP_MEDIUM = 20;
	public static int END_GAP_MINI = 10;
	
	public static int END_GAP = END_GAP_MEDIUM;
	
	public static int FONT_GAP = FONT_GAP_MEDIUM;

	

}
