/*
 * Supplies the English interface text by overriding each abstract getter of Language with fixed
 * literals. Titles and commands come back as single strings, and text shown as several lines or
 * menu entries comes back as string arrays. LangController creates this class as the default
 * language.
 */
package minoto.slicetherope.language;

public class English extends Language {
	/**
	 * Each call builds a new array from the initializer, so a caller can alter the entries without
	 * changing later results.
	 */
	public String[] getMainMenuItems() {
		String[] items = { "Play", "Level", "Language", "About", "Exit" };

		return items;
	}

	public String[] about() {
		String[] lines = new String[] { "Slice the rope Version: 1.0",
				"Distributed by:", "© 2013 ACME STUDIO", "Acme Interactive",
				"Publishing Ltd", "All rights reserved", "Example Street 1 00000 ",
				"Sample City Country", "Support: help@acme-studio.example"};
		return lines;
	}

	public String title_about() {
		return "About Game";
	}

	public String finish_done() {
		return "Game Completed";
	}

	public String level_name() {
		return "Level";
	}

	public String level_title() {
		return "Select Level";
	}


	public String command_exit() {
		return "Exit";
	}

	public String command_main_menu() {
		return "Main Menu";
	}

	public String lang_title() {
		return "Choose Language";
	}

	public String[] score_menu() {
		String[] items = new String[] { "Level Complete", "Next", "Replay",
				"Menu" };
		return items;
	}
	public String again() {
		  return "Again";
	}
	public String[] tutorial1() 
     {
     	  // Tutorial text comes already split into display lines, two here.
     	  String[] items = new String[]{"Press '0'", "to feed Yummy!"};
     	  return items;
     }
     public String[] tutorial2() 
     {
     	  String[] items = new String[]{"Slice the rope", "to feed Yummy!"};
     	  return items;
     }
     public String[] tutorial3() 
     {
     	  String[] items = new String[]{"Collect Stars", "before feeding", "Yummy!"};
     	  return items;
     }
     public String[] min_stars() 
     {
     	  // Two lines, the same length the other languages return.
     	  String[] items = new String[]{"Collect at least","1 Star!" };

     	  return items;
     }
     public String game_over() {
		  return "Fail";
	}
}
