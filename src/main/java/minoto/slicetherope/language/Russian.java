/*
 * Supplies the Russian interface text for the Language getters. The menu and score arrays mirror
 * English entry for entry, while the tutorial sentences are split into their own line counts.
 */
package minoto.slicetherope.language;

public class Russian extends Language {
	public String[] getMainMenuItems() {
		// Five entries in the same order as English, so index 4 is Выход, matching command_exit().
		String[] items = {
				"Игра",
				"уровень",
				"язык",
				"О",
				"Выход"
		};

		return items;
	}

	public String[] about() {

		// The product name stays in Latin script, and only the labels are translated.
		String[] lines = new String[] { "Slice the rope версия: 1.0",
				"Распространено:", "© 2013 ACME STUDIO", "Acme Interactive",
				"Publishing Ltd", "All rights reserved",
				"Example Street 1 00000 ", "Sample City Country",
				"поддерживать: help@acme-studio.example" };

		return lines;
	}

	public String title_about() {
		return "Об игре";
	}

	public String finish_done() {
		return "Игра пройдена";
	}

	public String level_name() {
		return "Уровень";
	}

	public String level_title() {
		return "Выбор Уровня";
	}

	public String command_exit() {
		return "Выход";
	}

	public String command_main_menu() {
		return "Главное меню";
	}

	public String lang_title() {
		return "Выбор языка";
	}

	public String[] score_menu() {
		String[] items = {
				"Уровень завершен",
				"Дальше",
				"Переиграть", "меню" };
		return items;
	}

	public String again() {
		return "Еще раз";
	}

	/**
	 * Three display lines whose word order differs from English, so they read correctly only in
	 * this sequence.
	 */
	public String[] tutorial1() {
		String[] items = { "Нажми '0'", "чтобы покормить!",
				"Вкусняшку" };
		return items;
	}

	public String[] tutorial2() {
		String[] items = { "Чтобы накормить ", "Вкусняшку",
				"перерезай веревку!" };
		return items;
	}

	public String[] tutorial3() {
		String[] items = { "Перед тем как", "накормить Вкусняшку",
				"собери все звезды!" };
		return items;
	}

	public String[] min_stars() {
		String[] items = { "Получи минимум", "1 звезду!" };

		return items;
	}

	public String game_over() {
		return "провал";
	};
}
