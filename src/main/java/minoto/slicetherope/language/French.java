/*
 * Supplies the French interface text, overriding the same Language getters as English with
 * literals in the same positions, so a caller indexing a menu array gets the matching entry in
 * either language.
 */
package minoto.slicetherope.language;

public class French extends Language { 
	public String[] getMainMenuItems() {
		// Order matches English, so index 3 is the about entry in both.
		String[] items = { "Jouer", "niveau", "Langue", "À propos", "Quitter" };

		return items;
	}

	public String[] about() {
		String[] lines = new String[] { "Slice the rope Version: 1.0",
				"Distribué par:", "© 2013 ACME STUDIO", "Acme Interactive",
				"Publishing Ltd", "All rights reserved","Example Street 1 00000 ", "Sample City Country",
				"Soutenir: help@acme-studio.example"};
		return lines;
	}

	public String title_about() {
		return "À propos";
	}

	public String finish_done() {
		return "Jeu Terminé";
	}

	public String level_name() {
		return "niveau";
	}

	public String level_title() {
		return "Choix du niveau";
	}

	public String command_exit() {
		return "Quitter";
	} 

	public String command_main_menu() {
		return "Menu principal";
	}

	public String lang_title() {
		return "Choix de la langue";
	}

	public String[] score_menu() {
		// Same four positions as English: the Terminé heading first, then Suivant, Rejouer and
		// Menu.
		String[] items = new String[] { "niveau Terminé", "Suivant", "Rejouer",
				"Menu" };
		return items;
	}
	public String again() {
		  return "Encore";
	}
	public String[] tutorial1() 
    {   
 	  // Three lines here against two in English, so code laying out tutorial text has to follow
 	  // the array length rather than a fixed count.
 	  String[] items = new String[]{"Appuyez sur \"0\"", "pour nourrir", "Yummy!"};
 	  return items;
    }
    public String[] tutorial2() 
    {
 	  String[] items = new String[]{"Coupez la corde", "pour nourrir", "Yummy!"};
 	  return items;
    }
    public String[] tutorial3() 
    {
 	  String[] items = new String[]{"Ramassez les", "étoiles avant", "de nourrir Yummy!"};
 	  return items;
    }
    public String[] min_stars() 
    {
 	  String[] items = new String[]{"Collectez au moins", "1 étoile!"};

 	  return items;
    }
	public String game_over() {
		return "Echouer"; 
	};
}
