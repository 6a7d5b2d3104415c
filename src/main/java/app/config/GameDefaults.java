/*
 * Static defaults read by other code: a delay drawn once when the class loads, the hint text
 * colour, the shop's prizes, the languages on offer in a fixed order, and the levels that are open
 * from the start.
 */
package app.config;

import com.badlogic.gdx.math.MathUtils;

import app.game.wheel.actions.Prize;
import app.game.wheel.actions.RevealType;
import app.model.Item;
import wordgame.core.model.Language;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameDefaults {
	/**
	 * Seconds between the ad icon's blinks, 15 to 60; computed once, when the class is first loaded.
	 */
	public static final float randomDelay = MathUtils.random(15, 60);

	/**
	 * This is the same object as ThemeColors.tipTextColor, which is Color.WHITE itself.
	 */
	public static final com.badlogic.gdx.graphics.Color hintTextColor = ThemeColors.tipTextColor;
	
	/**
	 * There are four coin prizes and four single reveals, and in every entry the label string
	 * matches the third argument.
	 */
	public static Prize[] shopItems = {
		new Prize("25", RevealType.COINS, 25, 17),
		new Prize("50", RevealType.COINS, 50, 16),
		
		new Prize("1", RevealType.FINGER_REVEAL, 1, 16),
		new Prize("500", RevealType.COINS, 500, 1),
		new Prize("1", RevealType.ROCKET_REVEAL, 1, 16),
		
		new Prize("1", RevealType.SINGLE_RANDOM_REVEAL, 1, 17),
		new Prize("1", RevealType.MULTI_RANDOM_REVEAL, 1, 16),
		new Prize("750", RevealType.COINS, 750, 1)
	};
	
	/**
	 * LinkedHashMap keeps insertion order, so iteration lists English first and Turkish second.
	 */
	public static Map<String, Item> languages = new LinkedHashMap<String, Item>() {{
		put("en", new Language(10034, "en", "English"));
		put("tr", new Language(10032, "tr", "Türkçe"));
	}};
	
	/**
	 * Only keys 0 to 3 are present, so get on any other level returns null rather than false.
	 */
	public static final Map<Integer, Boolean> unlockedLevels = new HashMap<Integer, Boolean>() {{
		put(0, true);
		put(1, true);
		put(2, true);
		put(3, true);
	}};
}
