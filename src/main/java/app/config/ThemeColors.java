/*
 * Holds the game's colour constants and picks background image paths. Each colour is a static
 * field set once when the class loads, either from a packed int or as a shared libGDX constant,
 * and later fields and the aliases refer back to earlier ones. introBackground picks a seasonal
 * intro image from a date the screen supplies and the selected language. resolveTheme probes the
 * assets for a locale image, and gameBackground maps a level number to one of ten game images.
 */
package app.config;

import com.badlogic.gdx.graphics.Color;

import app.CalendarDate;
import app.DictionaryScreen;
import app.locale.GameUtils;

import java.util.Calendar;

/**
 * Several fields point to the same shared object, such as Color.WHITE, rather than each holding its own
 * instance.
 */
public class ThemeColors {
	/**
	 * new Color(int) reads its argument as a packed RGBA8888 value, and each field built this way
	 * is an instance of its own.
	 */
	public static final Color shadowColor = new Color(1705716223);
	/**
	 * panelColor and outlineColor use the same packed value but are separate objects, so changing
	 * one leaves the other as it is.
	 */
	public static final Color panelColor = new Color(255);
	public static final Color outlineColor = new Color(255);
	
	public static final Color titleColor = new Color(-1667794945);
	public static final Color subtitleColor = new Color(-1001277185);
	/**
	 * A field set to a libGDX constant such as Color.WHITE holds that very object, so calling set
	 * or mul on it would change the constant for every user.
	 */
	public static final Color highlightColor = Color.WHITE;
	
	public static final Color buttonColor = Color.WHITE;
	public static final Color buttonPressedColor = Color.WHITE;
	public static final Color buttonTextColor = Color.WHITE;
	public static final Color buttonDisabledColor = Color.WHITE;
	
	/**
	 * It is built from floats as black with alpha 0.7, and the DIM alias below refers to this same
	 * object.
	 */
	public static final Color overlayColor = new Color(0f, 0f, 0f, 0.7f);
	public static final Color accentColor = Color.WHITE;
	public static final Color scoreColor = new Color(-1421643009);
	public static final Color warningColor = new Color(-539770369);
	public static final Color successColor = new Color(1851407615);
	public static final Color dangerColor = new Color(-1466070017);
	public static final Color focusColor = Color.WHITE;
	public static final Color hintColor = new Color(-1466070017);
	public static final Color progressColor = new Color(9678591);
	public static final Color trackColor = Color.WHITE;
	public static final Color iconColor = new Color(-1466070017);
	public static final Color tooltipColor = new Color(-1061970433);
	public static final Color tipBackgroundColor = Color.BLACK;
	public static final Color tipTextColor = Color.WHITE;
	public static final Color headerColor = Color.GREEN;
	public static final Color footerColor = Color.WHITE;
	public static final Color menuColor = Color.WHITE;
	public static final Color menuTextColor = Color.BLACK;
	public static final Color menuSelectedColor = Color.WHITE;
	public static final Color dialogColor = Color.WHITE;
	public static final Color dialogTextColor = new Color(-827485441);

	public static final Color tileColor = new Color(-1451777);
	public static final Color tileHighlightColor = new Color(749835263);
	public static final Color tileShadowColor = new Color(947441663);
	public static final Color tileBorderColor = new Color(-818379777);
	public static final Color tileTextColor = Color.WHITE;
	public static final Color cardColor = new Color(1851407615);
	public static final Color cardTextColor = new Color(-1389313);
	public static final Color cardBorderColor = new Color(-541352193);
	
	public static final Color keyColor = Color.WHITE;
	public static final Color keyTextColor = Color.WHITE;
	public static final Color keyPressedColor = new Color(-539770369);
	public static final Color keyBorderColor = Color.WHITE;
	public static final Color lockColor = new Color(-1483375873);
	public static final Color lockTextColor = new Color(-353703169);
	public static final Color unlockColor = new Color(-1213292033);
	
	public static final Color lineColor = Color.WHITE;
	public static final Color gridColor = Color.WHITE;
	public static final Color gridLineColor = Color.WHITE;
	
	public static final Color errorColor = new Color(-1466070017);
	public static final Color noticeColor = new Color(-539770369);
	public static final Color glowColor = new Color(1716927999);
	public static final Color flashColor = new Color(1076769535);
	public static final Color selectionColor = Color.WHITE;
	public static final Color dimColor = new Color(0x56);
	
	public static final Color gridSelectedColor = Color.WHITE;
	public static final Color gridDisabledColor = Color.WHITE;
	public static final Color rowColor = new Color(-560385);
	public static final Color rowAltColor = new Color(2144749055);
	public static final Color chipColor = Color.WHITE;
	public static final Color chipTextColor = Color.WHITE;
	public static final Color starColor = Color.GRAY;
	
	public static final Color sliderColor = new Color(-489602049);
	public static final Color sliderThumbColor = new Color(-222091265);
	public static final Color bannerColor = Color.GREEN;
	public static final Color bannerTextColor = Color.GREEN;
	public static final Color ribbonColor = Color.YELLOW;
	public static final Color ribbonTextColor = Color.WHITE;
	
	public static final Color labelColor = Color.ORANGE;
	public static final Color caretColor = new Color(816363263);
	public static final Color fieldColor = new Color(-1205788161);
	public static final Color fieldTextColor = Color.WHITE;
	public static final Color fieldBorderColor = new Color(-405530369);
	
	/**
	 * Static fields are initialised from top to bottom, so labelColor and starColor must stay
	 * declared above this array, or it would hold null in their places.
	 */
	public static final Color[] paletteColors = {
			Color.ROYAL, Color.FOREST, labelColor, Color.FIREBRICK, Color.SCARLET, Color.VIOLET,
			starColor, Color.TEAL, Color.OLIVE, Color.BROWN, Color.PINK
	};
	
	public static final Color smokeColor = new Color(-343297);
	public static final Color bonusColor = Color.BLACK;
	public static final Color bonusTextColor = Color.WHITE;
	public static final Color ghostColor = new Color(0xC9);
	public static final Color ghostTextColor = new Color(0x95);
	public static final Color frameColor = new Color(-20031489);
	public static final Color coinColor = Color.BLACK;
	/**
	 * The alias declarations below reuse this and earlier fields, so they must stay after all of
	 * their sources for the same top-to-bottom reason.
	 */
	public static final Color coinTextColor = Color.WHITE;

	/** The colours under the names the screens use. */
	public static final Color TEXT = dialogTextColor, BUTTON_TEXT = buttonTextColor, HIGHLIGHT = highlightColor,
			DIM = overlayColor, amountColor = coinTextColor, priceColor = cardTextColor, badgeColor = bannerTextColor,
			wordColor = tileTextColor, cellHighlight = tileHighlightColor, shadow = shadowColor, topBarColor = headerColor,
			coinsHeaderColor = successColor, comboHeaderColor = warningColor, oneTimeHeaderColor = dangerColor,
			packBackgroundColor = rowColor, packPanelColor = rowAltColor, tipColor = tipBackgroundColor,
			defaultColor = panelColor;
	/** Its alpha is set before each use, so it is a colour of its own. */
	public static final Color particleTint = new Color(-1);
	
	/**
	 * Checks the seasons in a fixed order and returns the first image that matches, else the plain
	 * intro image. Halloween and Thanksgiving are checked only when the language is English or
	 * unset, and New Year is checked for every language.
	 */
	public static String introBackground(DictionaryScreen screen) {
		String lang = GameUtils.getSelectedLanguage();
		CalendarDate date = screen.dates.createDefaultEntity();
		
		// Halloween Theme
		if (lang == null || lang.equals("en")) {
			// Halloween is a single day: the month must be October and the day the 31st.
			boolean halloween = date.getMonth() == Calendar.OCTOBER && date.calendar.get(Calendar.DAY_OF_MONTH) == 31;
			if (halloween) {
				return "background/intro/halloween.jpg";
			}
			
			// Thanksgiving Theme (fourth Thursday of November)
	        int year = date.getYear();
	        // The month arguments follow Calendar's zero-based numbering, so 10 is November here,
	        // and further down 11 is December and 0 is January.
	        CalendarDate novFirst = screen.dates.createEntity(year, 10, 1);
	        int dayOfWeek = novFirst.calendar.get(Calendar.DAY_OF_WEEK);
	        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and (11 - (dayOfWeek - 1)) % 7
	        // is the number of days from the 1st to the first Thursday. Adding 1 gives the first
	        // Thursday's date, and adding 21 more gives the fourth, which always falls between the
	        // 22nd and the 28th. Example: if November 1st is a Sunday, (11 - 0) % 7 = 4, so 1 + 4
	        // + 21 = 26.
	        int thanksgivingDay = 1 + ((11 - (dayOfWeek - 1)) % 7) + 21;
	        
	        // The arithmetic yields only a day number, so the month has to be checked as well.
	        boolean thanksgiving = date.getMonth() == Calendar.NOVEMBER && date.calendar.get(Calendar.DAY_OF_MONTH) == thanksgivingDay;
	        if (thanksgiving) {
	        	return "background/intro/thanksgiving.jpg";
	        }
		}
		
		// New Year Theme
        CalendarDate newYearStart = null;
        CalendarDate newYearEnd = null;
        
        if (date.getMonth() == Calendar.DECEMBER) {
            // A December date uses the window from December 24th of its own year to January 6th of
            // the next year.
            newYearStart = screen.dates.createEntity(date.getYear(), 11, 24);
            newYearEnd = screen.dates.createEntity(date.getYear() + 1, 0, 6);
            
        } else if (date.getMonth() == Calendar.JANUARY) {
            // A January date uses the window that began on December 24th of the year before.
            newYearStart = screen.dates.createEntity(date.getYear() - 1, 11, 24);
            newYearEnd = screen.dates.createEntity(date.getYear(), 0, 6);
        }
        
        // after and before are strict, so an instant equal to either bound does not count, and in
        // any other month both bounds stay null and the check is false.
        boolean newYear = newYearStart != null && newYearEnd != null && date.calendar.after(newYearStart.calendar) && date.calendar.before(newYearEnd.calendar);
        if (newYear) {
        	return "background/intro/newyear.jpg";
        }

        return "background/intro/intro.jpg";
	}
	
	/** The theme texture of the locale, "background/locale/<locale>.jpg", or null when none ships. */
	public static String resolveTheme(String locale) {
		String path = "background/locale/" + locale + ".jpg";
		// Opening the asset and closing it at once only tests that it can be opened, and any
		// IOException, a missing file included, becomes null.
		try {
			((com.badlogic.gdx.backends.android.AndroidFiles) a.d.a.b_2.files).assets.open(path).close();
			return path;
		} catch (java.io.IOException e) {
			return null;
		}
	}

	public static String gameBackground(int level) {
		// Integer division drops the last digit and % 10 keeps the next one. Level 37 gives
		// game_3.jpg, level 125 gives 12 % 10 = 2 and so game_2.jpg, and levels 0 to 9 use
		// game_0.jpg, so the ten images repeat every 100 levels.
		return "background/game/game_" + (level / 10) % 10 + ".jpg";
	}
}
