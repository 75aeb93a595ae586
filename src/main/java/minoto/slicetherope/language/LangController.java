/*
 * Holds the one Language instance shared by all callers through static state. getInstance creates
 * English on first use if setLanguage has not run, and setLanguage replaces the instance.
 */
package minoto.slicetherope.language;

public class LangController { 

	private static Language language;
	/**
	 * These ids line up with the list_lang positions.
	 */
	public static final int ENGLISH = 0;
	public static final int FRENCH = 1;
	public static final int SPANISH = 2;
	public static final int RUSSIAN = 3;
 

	public final static Language getInstance() {

		if (language == null) {
			language = new English();
		}
		return language;
	}
	public static void setLanguage(int lang_id) {
		switch (lang_id) { 
		 case FRENCH:
			 language = new French(); 
			break;
		case SPANISH:
			 language = new Spanish(); 
			break;
		case RUSSIAN:
			 language = new Russian(); 
			break;
		default:
			 language = new English();  
			break;
		} 
	}
}
