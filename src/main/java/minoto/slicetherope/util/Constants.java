/*
 * Shared static state for the game: scaling against two fixed reference sizes, per-level best
 * scores kept in memory and in one record store, resource names and ids, image loading and one
 * shared sound player. Set WIDTH_D/HEIGHT_D and call calcConstants before any fromWorld method.
 * LEVEL starts null, so loadScoreFromFile must run before scores are saved or summed.
 */
package minoto.slicetherope.util;

import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class Constants {
	public static int WIDTH_W = 180;
	public static int HEIGHT_W = 200;

	public static int WIDTH_W2 = 240;
	public static int HEIGHT_W2 = 320;
	
	public static int WIDTH_D;
	public static int HEIGHT_D;
	
	public static double WIDTH_CONSTANT;
	public static double HEIGHT_CONSTANT;
	public static double WIDTH_CONSTANT2;
	public static double HEIGHT_CONSTANT2;
	
	/**
	 * Uses the double cast to avoid integer division. With WIDTH_D 360, WIDTH_CONSTANT is 360/180
	 * = 2.0 and WIDTH_CONSTANT2 is 360/240 = 1.5. If WIDTH_D is left at 0, both width ratios
	 * become 0.
	 */
	public static void calcConstants(){
		WIDTH_CONSTANT = (double)WIDTH_D/WIDTH_W;
		HEIGHT_CONSTANT = (double)HEIGHT_D/HEIGHT_W;
		WIDTH_CONSTANT2 = (double)WIDTH_D/WIDTH_W2;
		HEIGHT_CONSTANT2 = (double)HEIGHT_D/HEIGHT_W2;
	}
	
	/**
	 * Scales, then truncates toward zero: with a ratio of 1.5, x = 7 gives 10.5, which is returned
	 * as 10.
	 */
	public static int fromWorldX(int x){
		return (int)(WIDTH_CONSTANT*x);
	}
	
	public static int fromWorldY(int y){
		return (int)(HEIGHT_CONSTANT*y);
	}
	
	public static int fromWorldX2(int x){
		return (int)(WIDTH_CONSTANT2*x);
	}
	
	public static int fromWorldY2(int y){
		return (int)(HEIGHT_CONSTANT2*y);
	}
	
	/**
	 * Only an index inside LEVEL updates LAST_LEVEL, and it only ever raises the stored best.
	 * LAST_LEVEL_PLAYED is set even for an out-of-range level.
	 */
	public static final void saveScore(int level, int score){
		if(level >= 0 && level < LEVEL.length){
			LAST_LEVEL = level;
			if(LEVEL[level] < score)LEVEL[level] = score;
		}
		LAST_LEVEL_PLAYED = level;
	}
	
	public static final void saveLastPlayed(int level){
		LAST_LEVEL_PLAYED = level;
	}
	
	/**
	 * Allows three points per level, so with 27 levels and bests that add up to 40 the result is
	 * "40/81".
	 */
	public static final String getLastScore(){
		int max = LEVEL.length*3;
		int score = 0;
		for(int x=0; x<LEVEL.length; x++){
			score += LEVEL[x];
		}
		
		StringBuffer sb = new StringBuffer();
		sb.append(score); sb.append("/"); sb.append(max);
		return sb.toString();
	}

	/**
	 * Returns 0 for an empty array; no entry may be null.
	 */
	public static final int getMaxLength(String[] menu){
		int max = 0;
		for(int x=0; x<menu.length; x++){
			if(max < menu[x].length())max = menu[x].length();
		}
		return max;
	}
	
	/**
	 * On a tie, the earliest of the longest entries wins.
	 */
	public static final String getMaxString(String[] menu){
		int max = 0;
		String max_string = "";
		for(int x=0; x<menu.length; x++){
			if(max < menu[x].length()){
				max = menu[x].length();
				max_string = menu[x];
			}
		}
		return max_string;
	}

	/**
	 * Writes each score's digits in order, then ":LAST_LEVEL:LAST_LEVEL_PLAYED". The loader reads
	 * one character per level, so this layout holds only while every score is a single digit.
	 */
	public static void saveScoreToFile(){
		String str = "";
		for(int x=0; x<LEVEL.length; x++){
			str = new StringBuffer(str).append(LEVEL[x]).toString();
		}
		
		str = new StringBuffer(str).append(":").append(LAST_LEVEL).append(":").append(LAST_LEVEL_PLAYED).toString();
		
		try{
			// Creates the store if it is absent and appends a new record on every save. Any
			// failure is printed, and that save is dropped.
			RecordStore rs = RecordStore.openRecordStore("minoto.slicetherope",true);
			byte buffer[] = str.getBytes();
			rs.addRecord(buffer, 0, buffer.length);
			rs.closeRecordStore();
		}catch(Exception e){e.printStackTrace();}
	}
	
	public static void loadScoreFromFile(){
		try{
			RecordStore rs = RecordStore.openRecordStore("minoto.slicetherope",true);
			byte buffer[] = new byte[1];
			int numBytes = 0;
			// Record ids start at 1. The buffer only grows, so after the loop it and numBytes hold
			// the last record. With no records, numBytes stays 0, substring throws and the catch
			// installs defaults.
			for(int i=1; i<=rs.getNumRecords();i++){
				if(rs.getRecordSize(i)> buffer.length){
					buffer = new byte[rs.getRecordSize(i)];
				}
				numBytes = rs.getRecord(i, buffer, 0);
			}
			rs.closeRecordStore();
			String str = new String(buffer, 0, numBytes);
			
			// one digit per level, followed by ":LAST_LEVEL:LAST_LEVEL_PLAYED"
			String levels = str.substring(0, levelWorldNames.length);
			
			LEVEL = new int[levelWorldNames.length];
			for(int x=0; x<LEVEL.length; x++){
				String ch = levels.substring(x, x+1);
				LEVEL[x] = Integer.parseInt(ch);
			}
			
			// Skips the digits and the colon after them. With 27 levels and "...:4:5", lastLevels
			// is "4:5" and colon is 1, so LAST_LEVEL becomes 4 and LAST_LEVEL_PLAYED becomes 5.
			String lastLevels = str.substring(levelWorldNames.length+1);
			int colon = lastLevels.indexOf(":");
			if(colon > 0){
				String buff1 = lastLevels.substring(0, colon);
				String buff2 = lastLevels.substring(colon+1);
				
				LAST_LEVEL = Integer.parseInt(buff1);
				LAST_LEVEL_PLAYED = Integer.parseInt(buff2);
			}
			else{
				// A rest that starts with a colon also lands here; parsing it fails, which leads
				// to the defaults.
				LAST_LEVEL = Integer.parseInt(lastLevels);
				LAST_LEVEL_PLAYED = 0;
			}
			
		}catch(Exception e){
			// Any read or parse failure leaves every score at 0, LAST_LEVEL at -1 and
			// LAST_LEVEL_PLAYED at 0.
			e.printStackTrace();
			LEVEL = new int[levelWorldNames.length];
			LAST_LEVEL = -1;
			LAST_LEVEL_PLAYED = 0;
		}
	}
	
	/**
	 * If loading fails, a 2x2 mutable image is returned, so callers get an image either way.
	 */
	public static Image getImage(String name){
		try{
			return Image.createImage(name);
		}catch(Exception e){}
		return Image.createImage(2, 2);
	}
	
	/**
	 * Screen ids here and the game-state ids below are separate sets that reuse the same numbers.
	 * A value has meaning only within its own set.
	 */
	public static final int none = -1;
	public static final int main_menu = 0;
	public static final int class_menu = 1;
	public static final int level_menu = 2;
	public static final int play_screen = 3;
	public static final int score_menu = 4;
	public static final int pause_menu = 5;
	
	public static final int play = 0;
	public static final int pause = 1;
	public static final int gamewin = 2;
	public static final int gameover = 3;
	
	public static final int TEXT_LIGHT = 0xea6e00;
	public static final int TEXT_DARK = 0x45342b;
	public static final int TEXT_WHITE = 0xeeeeee;
	public static final int BACK_BLUE = 0xaaaaff;
	
	/**
	 * Its length, 27, sizes LEVEL, fixes the number of digits read back from the record and sets
	 * the 81-point maximum.
	 */
	public static final String[] levelWorldNames = {
		"/level_01.phy", "/level_02.phy","/level_03.phy","/level_04.phy","/level_05.phy","/level_06.phy",
		"/level_07.phy", "/level_08.phy","/level_09.phy","/level_10.phy","/level_11.phy","/level_12.phy",
		"/level_13.phy", "/level_14.phy","/level_15.phy","/level_16.phy","/level_17.phy","/level_18.phy",
		"/level_19.phy", "/level_20.phy","/level_21.phy","/level_22.phy","/level_23.phy","/level_24.phy",
		"/level_25.phy", "/level_26.phy","/level_27.phy"
	};
	
	public static final String scoreWorldName = "/level_score_menu.phy";
	public static final String endWorldName = "/end_level.phy";
	public static final String menuWorldName = "/menu.phy";
	public static final String langWorldName = "/language.phy";
	public static final String levelWorldName = "/level.phy";
	public static final String aboutWorldName = "/about.phy";
	
	public static final String bgPlayName = "/bg_play.png";
	public static final String bgScoreName = "/bg_score.png";
	public static final String handName = "/hand.png";
	public static final String eatName = "/eat.png";
	public static final String sadName = "/sad.png";
	public static final String bubblePopName = "/bubble_pop.png";
	public static final String monsterMenu = "/monster_menu.png";
	
	public static final int starAngleVelocity = 5270717;
	public static final int frogAngleVelocity = 5270717;
	public static final int eatCandyVelocity = 2635358;
	public static final int sadNomVelocity = 5270717;
	public static final int eatingStarVelocity = 26353589;
	public static final int eatFrameStartIndex = 2;
	
	public static final int bubbleVelocity = 5270717;
	
	public static final String star_disappear_Name = "/obj_star_disappear.png";
	public static final int[][] star_disappear_data = {{0,0,70,60},{70,0,70,60}}; 
	public static final int[][] bubble_active_data = {
		{0,0,54,55},{54,0,52,55},{107,0,50,55},{158,0,48,55},{207,0,46,55},{254,0,44,55},
		{299,0,44,55},{345,0,46,55},{391,0,48,55},{439,0,50,55},{489,0,52,55},{541,0,54,55},{595,0,55,55}
	}; 
	public static final int[][]bubble_pop_data = {
		{0,0,59,58},{61,0,92,58},{154,0,93,58},{247,0,91,58},{338,0,85,58},
		{423,0,89,58},{512,0,80,58},{595,0,89,58},{686,0,58,58},{745,0,58,58},{802,0,50,58}
	};
	
	public static final String[] rope_data = {"/rope0.png", "/10.png", "/20.png", "/30.png", "/40.png", "/50.png", "/60.png", "/70.png", "/80.png"};

	public static int [] LEVEL;
	public static int LAST_LEVEL;
	public static int LAST_LEVEL_PLAYED = 1;
	/**
	 * Every play method closes this player before creating the next one, so only the newest sound
	 * keeps going.
	 */
	static Player player = null;

/**
 * A loop count of -1 repeats the music until another play call or stopPlayer closes it. A missing
 * resource or unsupported format is printed.
 */
public static void playBG(MIDlet mlet) {
	try {
		stopPlayer();
		InputStream stream = mlet.getClass().getResourceAsStream("/sound_bg.mid");
		player = Manager.createPlayer(stream, "audio/midi");
		player.setLoopCount(-1);
		player.prefetch();
		player.realize();
		player.start();
	} catch (Exception e) {
		e.printStackTrace();
	}
}

public static void playSad(MIDlet mlet) {
	try {
		stopPlayer();
		InputStream stream = mlet.getClass().getResourceAsStream("/sound_sad.mid");
		player = Manager.createPlayer(stream, "audio/midi");
		player.prefetch();
		player.realize();
		player.start();
	} catch (Exception e) {
		e.printStackTrace();
	}
}

public static void playWin(MIDlet mlet) {
	try {
		stopPlayer();
		InputStream stream = mlet.getClass().getResourceAsStream("/sound_win.mid");
		player = Manager.createPlayer(stream, "audio/midi");
		player.prefetch();
		player.realize();
		player.start();
	} catch (Exception e) {
		e.printStackTrace();
	}
}

public static void stopPlayer() {
	try {
		if(player != null) {
			player.close();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}
}
