package app.config;

import b.b.a.q.a_2;

import app.CalendarDate;
import app.DictionaryScreen;
import app.locale.GameUtils;

import java.util.Calendar;

/**
 * Several fields point to the same shared object, such as a_2.e, rather than each holding its own
 * instance.
 */
public class ThemeColors {
	public static final a_2 shadowColor = new a_2(1705716223);
	public static final a_2 panelColor = new a_2(255);
	public static final a_2 outlineColor = new a_2(255);
	
	public static final a_2 titleColor = new a_2(-1667794945);
	public static final a_2 subtitleColor = new a_2(-1001277185);
	public static final a_2 highlightColor = a_2.WHITE;
	
	public static final a_2 buttonColor = a_2.WHITE;
	public static final a_2 buttonPressedColor = a_2.WHITE;
	public static final a_2 buttonTextColor = a_2.WHITE;
	public static final a_2 buttonDisabledColor = a_2.WHITE;
	
	public static final a_2 overlayColor = new a_2(0f, 0f, 0f, 0.7f);
	public static final a_2 accentColor = a_2.WHITE;
	public static final a_2 scoreColor = new a_2(-1421643009);
	public static final a_2 warningColor = new a_2(-539770369);
	public static final a_2 successColor = new a_2(1851407615);
	public static final a_2 dangerColor = new a_2(-1466070017);
	public static final a_2 focusColor = a_2.WHITE;
	public static final a_2 hintColor = new a_2(-1466070017);
	public static final a_2 progressColor = new a_2(9678591);
	public static final a_2 trackColor = a_2.WHITE;
	public static final a_2 iconColor = new a_2(-1466070017);
	public static final a_2 tooltipColor = new a_2(-1061970433);
	public static final a_2 tipBackgroundColor = a_2.BLACK;
	public static final a_2 tipTextColor = a_2.WHITE;
	public static final a_2 headerColor = a_2.GREEN;
	public static final a_2 footerColor = a_2.WHITE;
	public static final a_2 menuColor = a_2.WHITE;
	public static final a_2 menuTextColor = a_2.BLACK;
	public static final a_2 menuSelectedColor = a_2.WHITE;
	public static final a_2 dialogColor = a_2.WHITE;
	public static final a_2 dialogTextColor = new a_2(-827485441);

	public static final a_2 tileColor = new a_2(-1451777);
	public static final a_2 tileHighlightColor = new a_2(749835263);
	public static final a_2 tileShadowColor = new a_2(947441663);
	public static final a_2 tileBorderColor = new a_2(-818379777);
	public static final a_2 tileTextColor = a_2.WHITE;
	public static final a_2 cardColor = new a_2(1851407615);
	public static final a_2 cardTextColor = new a_2(-1389313);
	public static final a_2 cardBorderColor = new a_2(-541352193);
	
	public static final a_2 keyColor = a_2.WHITE;
	public static final a_2 keyTextColor = a_2.WHITE;
	public static final a_2 keyPressedColor = new a_2(-539770369);
	public static final a_2 keyBorderColor = a_2.WHITE;
	public static final a_2 lockColor = new a_2(-1483375873);
	public static final a_2 lockTextColor = new a_2(-353703169);
	public static final a_2 unlockColor = new a_2(-1213292033);
	
	public static final a_2 lineColor = a_2.WHITE;
	public static final a_2 gridColor = a_2.WHITE;
	public static final a_2 gridLineColor = a_2.WHITE;
	
	public static final a_2 errorColor = new a_2(-1466070017);
	public static final a_2 noticeColor = new a_2(-539770369);
	public static final a_2 glowColor = new a_2(1716927999);
	public static final a_2 flashColor = new a_2(1076769535);
	public static final a_2 selectionColor = a_2.WHITE;
	public static final a_2 dimColor = new a_2(0x56);
	
	public static final a_2 gridSelectedColor = a_2.WHITE;
	public static final a_2 gridDisabledColor = a_2.WHITE;
	public static final a_2 rowColor = new a_2(-560385);
	public static final a_2 rowAltColor = new a_2(2144749055);
	public static final a_2 chipColor = a_2.WHITE;
	public static final a_2 chipTextColor = a_2.WHITE;
	public static final a_2 starColor = a_2.GRAY;
	
	public static final a_2 sliderColor = new a_2(-489602049);
	public static final a_2 sliderThumbColor = new a_2(-222091265);
	public static final a_2 bannerColor = a_2.GREEN;
	public static final a_2 bannerTextColor = a_2.GREEN;
	public static final a_2 ribbonColor = a_2.YELLOW;
	public static final a_2 ribbonTextColor = a_2.WHITE;
	
	public static final a_2 labelColor = a_2.ORANGE;
	public static final a_2 caretColor = new a_2(816363263);
	public static final a_2 fieldColor = new a_2(-1205788161);
	public static final a_2 fieldTextColor = a_2.WHITE;
	public static final a_2 fieldBorderColor = new a_2(-405530369);
	
	/**
	 * Static fields initialise in declaration order, so labelColor and starColor must stay above
	 * this array. If they were declared below it, they would still be null here.
	 */
	public static final a_2[] paletteColors = {
			a_2.ROYAL, a_2.FOREST, labelColor, a_2.FIREBRICK, a_2.SCARLET, a_2.VIOLET,
			starColor, a_2.TEAL, a_2.OLIVE, a_2.BROWN, a_2.PINK
	};
	
	public static final a_2 smokeColor = new a_2(-343297);
	public static final a_2 bonusColor = a_2.BLACK;
	public static final a_2 bonusTextColor = a_2.WHITE;
	public static final a_2 ghostColor = new a_2(0xC9);
	public static final a_2 ghostTextColor = new a_2(0x95);
	public static final a_2 frameColor = new a_2(-20031489);
	public static final a_2 coinColor = a_2.BLACK;
	public static final a_2 coinTextColor = a_2.WHITE;

	/** The colours under the names the screens use. */
	public static final a_2 TEXT = dialogTextColor, BUTTON_TEXT = buttonTextColor, HIGHLIGHT = highlightColor,
			DIM = overlayColor, amountColor = coinTextColor, priceColor = cardTextColor, badgeColor = bannerTextColor,
			wordColor = tileTextColor, cellHighlight = tileHighlightColor, shadow = shadowColor, topBarColor = headerColor,
			coinsHeaderColor = successColor, comboHeaderColor = warningColor, oneTimeHeaderColor = dangerColor,
			packBackgroundColor = rowColor, packPanelColor = rowAltColor, tipColor = tipBackgroundColor,
			defaultColor = panelColor;
	/** Its alpha is set before each use, so it is a colour of its own. */
	public static final a_2 particleTint = new a_2(-1);
	
	/**
	 * Holiday themes return early, and intro.jpg is the fallback when no date rule matches.
	 */
	public static String introBackground(DictionaryScreen screen) {
		// A null language is treated like English. Halloween and Thanksgiving are checked only
		// then, while the New Year check below runs for every language.
		String lang = GameUtils.getSelectedLanguage();
		CalendarDate date = screen.dates.createDefaultEntity();
		
		// Halloween Theme
		if (lang == null || lang.equals("en")) {
			boolean halloween = date.getMonth() == Calendar.OCTOBER && date.calendar.get(Calendar.DAY_OF_MONTH) == 31;
			if (halloween) {
				return "background/intro/halloween.jpg";
			}
			
			// Thanksgiving Theme (fourth Thursday of November)
	        int year = date.getYear();
	        // Calendar months are zero-based, so 10 is November. The first of the month gives the
	        // weekday that November starts on.
	        CalendarDate novFirst = screen.dates.createEntity(year, 10, 1);
	        int dayOfWeek = novFirst.calendar.get(Calendar.DAY_OF_WEEK);
	        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. (12 - dayOfWeek) % 7 is the offset to
	        // the first Thursday and is never negative, and +21 moves three weeks on. Example: if
	        // Nov 1 is a Friday (6), the result is 1 + 6 + 21 = 28; if it is a Thursday, the
	        // result is 22.
	        int thanksgivingDay = 1 + ((11 - (dayOfWeek - 1)) % 7) + 21;
	        
	        boolean thanksgiving = date.getMonth() == Calendar.NOVEMBER && date.calendar.get(Calendar.DAY_OF_MONTH) == thanksgivingDay;
	        if (thanksgiving) {
	        	return "background/intro/thanksgiving.jpg";
	        }
		}
		
		// New Year Theme
        CalendarDate newYearStart = null;
        // 11 is December and 0 is January. In December the window's end falls in the next year,
        // and in January its start falls in the previous year.
        CalendarDate newYearEnd = null;
        
        if (date.getMonth() == Calendar.DECEMBER) {
            newYearStart = screen.dates.createEntity(date.getYear(), 11, 24);
            newYearEnd = screen.dates.createEntity(date.getYear() + 1, 0, 6);
            
        } else if (date.getMonth() == Calendar.JANUARY) {
            newYearStart = screen.dates.createEntity(date.getYear() - 1, 11, 24);
            newYearEnd = screen.dates.createEntity(date.getYear(), 0, 6);
        }
        
        // Bounds stay null in any other month, so the New Year theme cannot apply then.
        // after/before are strict, so the exact start and end instants fall outside the window.
        boolean newYear = newYearStart != null && newYearEnd != null && date.calendar.after(newYearStart.calendar) && date.calendar.before(newYearEnd.calendar);
        if (newYear) {
        	return "background/intro/newyear.jpg";
        }

        return "background/intro/intro.jpg";
	}
	
	/** The theme texture of the locale, "background/locale/<locale>.jpg", or null when none ships. */
	public static String resolveTheme(String locale) {
		String path = "background/locale/" + locale + ".jpg";
		try {
			((com.badlogic.gdx.backends.android.AndroidFiles) a.d.a.b_2.files).assets.open(path).close();
			return path;
		} catch (java.io.IOException e) {
			return null;
		}
	}

	public static String gameBackground(int level) {
		// The background changes every 10 levels and cycles through ten images. Level 37 gives
		// game_3.jpg and level 125 gives game_2.jpg.
		return "background/game/game_" + (level / 10) % 10 + ".jpg";
	}
}
