/*
 * Declares the text getters each language class must supply, so callers fetch strings through
 * LangController.getInstance() without knowing which language is active.
 */
package minoto.slicetherope.language;

public abstract class Language {
	public abstract String[] getMainMenuItems();

	public abstract String[] about();

	public abstract String title_about();

	public abstract String finish_done();

	public abstract String level_name();

	public abstract String level_title();

	public abstract String command_exit();

	public abstract String command_main_menu();

	public abstract String again();

	public abstract String[] min_stars();

	public abstract String[] tutorial1();

	public abstract String[] tutorial2();

	public abstract String[] tutorial3();

	public abstract String[] score_menu();

	public abstract String game_over();

	public abstract String lang_title();

	/**
	 * Position order matches the LangController ids; for example, index 2 holds Spanish and
	 * setLanguage(2) creates Spanish.
	 */
	public String[] list_lang() {
		String[] lang = { "English", "French", "Spanish", "Russian" };

		return lang;
	}
}
