/*
 * Supplies the Spanish interface text for the Language getters. The menu and score arrays keep the
 * English order, and each tutorial uses two or three lines.
 */
package minoto.slicetherope.language;

public class Spanish extends Language {
	public String[] getMainMenuItems() {
		// Index 4, Salida, equals command_exit(), so the menu's last entry and the exit command
		// show the same word.
		String[] items = { "Juego", "Nivel", "Lengua", "Acerca de", "Salida" };

		return items;
	}

	public String[] about() {
		String[] lines = new String[] { "Slice the rope Versión: 1.0",
				"Distribuido por:", "© 2013 ACME STUDIO", "Acme Interactive",
				"Publishing Ltd", "All rights reserved",
				"Example Street 1 00000 ", "Sample City Country",
				"Soporte: help@acme-studio.example" };
		return lines;
	}

	public String title_about() {
		return "Acerca del juego";
	}

	public String finish_done() {
		return "Juego Completado";
	}

	public String level_name() {
		return "Nivel";
	}

	public String level_title() {
		return "Seleccione Nivel";
	}

	public String command_exit() {
		return "Salida";
	}

	public String command_main_menu() {
		return "Menú Principal";
	}

	public String lang_title() {
		return "Seleccione Idioma";
	}

	public String[] score_menu() {
		String[] items = { "Nivel completo", "Siguiente", "Repetir", "Menú" };
		return items;
	}

	public String again() {
		return "De nuevo";
	}

	public String[] tutorial1() {
		// The sentence is split over two lines, with the opening exclamation mark on the first
		// line only.
		String[] items = { "¡Presiona 0 para", "alimentar a Yummy!" };
		return items;
	}

	public String[] tutorial2() {
		String[] items = { "¡Corta la cuerda", "para alimentar a Yummy!" };
		return items;
	}

	public String[] tutorial3() {
		// Three lines here against two for the other tutorials in this class.
		String[] items = { "¡Colleciona estrellas", "antes de alimentar",
				"a Yummy!" };
		return items;
	}

	public String[] min_stars() {
		String[] items = { "Colecciona al menos", "1 estrella!" };

		return items;
	}

	public String game_over() {
		return "Haz fallado";
	};
}
