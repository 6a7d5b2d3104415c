package app.crossword;

import app.asset.AssetPaths;
import app.config2.Presets;
import app.locale.GameUtils;

import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import wordgame.core.util.WordList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The game's state and progress: the level on the board, the language's word lists and what the
 * "evtelor" preferences keep for the player. Level keys go through {@link #prefKey(String)}, which puts
 * the language code in front ("en_KEY_LAST_INCOMPLETE_LEVEL"), because every language has its own
 * levels.
 */
public class App {
    /** The one asset manager; AssetPaths' constructor sets all four names. */
    public static AssetPaths assets;

    /**
     * Reads the JSON of a level file and of the saved lists. A level past the shipped files is read
     * from the shipped file it wraps round to (level 1's after the last); the level number itself,
     * stored and shown, keeps counting.
     */
    public static final JsonReader json = new JsonReader() {
        @Override
        public JsonValue parse(com.badlogic.gdx.files.FileHandle file) {
            com.badlogic.gdx.files.FileHandle levels = file.parent();
            int shipped = shippedLevels.computeIfAbsent(levels.toString(), dir -> {
                int count = 0;
                while (levels.child(String.valueOf(count + 1)).exists()) count++;
                return count;
            });
            int level = Integer.parseInt(file.name());
            return super.parse(level > shipped ? levels.child(String.valueOf((level - 1) % shipped + 1)) : file);
        }
    };
    /** The number of level files shipped, by the folder of a language's levels. */
    static final Map<String, Integer> shippedLevels = new HashMap<>();
    public static Crossword crossword;
    public static CrosswordCursor cursor;
    public static final Array<Word> acrossWords = new Array<>(), downWords = new Array<>();
    /** The bonus words found in this level, as BonusWordsScreen lists them. */
    public static final Array<String> extraWords = new Array<>();
    /** data/<lang>/words.txt: word id (its line, from 1) to word. */
    public static Map<Integer, String> wordIndex = new HashMap<>();
    /** data/<lang>/vulgar.txt: words never taken as bonus words. */
    public static Set<String> blockedWords = new HashSet<>();

    /** Sound ids of the tutorials: 1 hint, 2 success, 3 bonus word, 4 level end. */
    static final String[] SOUNDS = {null, "sfx/hint.mp3", "sfx/success.mp3", "sfx/bonus_word.mp3", "sfx/level_end.mp3"};

    /** A word list has loaded: vulgar.txt gives the blocked words, any other list the word index. */
    public static void setWordList(String path, WordList list) {
        String[] lines = list.lines();
        if (path.endsWith("vulgar.txt")) {
            blockedWords = new HashSet<>(Arrays.asList(lines));
        } else {
            wordIndex = new HashMap<>();
            for (int i = 0; i < lines.length; i++)
                wordIndex.put(i + 1, lines[i]);
        }
    }

    static AndroidPreferences prefs() {
        return (AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
    }

    public static String prefKey(String name) {
        return GameUtils.languageSettings.code + "_" + name;
    }

    /** The level to play, from 1. */
    public static int currentLevel() {
        return prefs().sharedPrefs.getInt(prefKey("KEY_LAST_INCOMPLETE_LEVEL"), 1);
    }

    /** Ids of the level's words that the player has found, kept across restarts. */
    public static Set<Integer> foundWordIds() {
        return ids(prefKey("KEY_SAVED_SOLVED_WORDS"));
    }

    static Set<Integer> ids(String key) {
        Set<Integer> ids = new HashSet<>();
        JsonValue list = loadIntArray(key);
        for (int i = 0; i < list.size; i++) ids.add(list.get(i).asInt());
        return ids;
    }

    static void putIds(Set<Integer> ids, String key) {
        AndroidPreferences prefs = prefs();
        prefs.putString(key, new JSONArray(ids).toString());
        prefs.flush();
    }

    /**
     * Adds the level's words of one direction to target. Each entry is "row,column,WORD", row and
     * column counted from the top-left cell; across words run right, down words run down. Word ids
     * run from 1 over the across words, then over the down words. found and placed are the saved
     * ids of found and placed words.
     */
    public static void parseWords(Array<Word> target, JsonValue list, Direction direction, Set<Integer> found, Set<Integer> placed) {
        for (int i = 0; i < list.size; i++) {
            String[] parts = list.get(i).asString().split(",");
            Word word = (Word) Presets.words.obtain();
            word.direction = direction;
            word.row = crossword.height - 1 - Integer.parseInt(parts[0].trim());
            word.column = Integer.parseInt(parts[1].trim());
            word.answer = parts[2].trim();
            word.wordId = (direction == Direction.DOWN ? acrossWords.size : 0) + target.size + 1;
            word.hidden = found.contains(word.wordId);
            word.placed = placed.contains(word.wordId);
            target.add(word);
        }
    }

    public static Word word(int wordId) {
        for (Word word : crossword.getWords(true))
            if (word.wordId == wordId) return word;
        return null;
    }

    public static boolean isAllFound() {
        return crossword.getWords(false).size == 0;
    }

    public static void setWordSolved(int wordId) {
        Set<Integer> found = foundWordIds();
        found.add(wordId);
        putIds(found, prefKey("KEY_SAVED_SOLVED_WORDS"));
    }

    /** Saves all the words at once: one read and one write of the saved ids. */
    public static void saveSolvedWords(Iterable<Word> words) {
        Set<Integer> found = foundWordIds();
        for (Word word : words)
            found.add(word.wordId);
        putIds(found, prefKey("KEY_SAVED_SOLVED_WORDS"));
    }

    static Set<Integer> placedIds = new HashSet<>();

    /** The saved placed ids; savePlacedIds() stores the set as the caller left it. */
    public static Set<Integer> getPlacedIds() {
        return placedIds = ids(prefKey("KEY_PLACED_WORDS"));
    }

    public static void savePlacedIds() {
        putIds(placedIds, prefKey("KEY_PLACED_WORDS"));
    }

    /** A placed word left behind when another is found stays in place but counts as placed no more. */
    public static void lockWord(Integer wordId) {
        Word word = word(wordId);
        if (word != null) word.placed = false;
    }

    /** Cell states by "column,row" in KEY_TILE_STATE: 1 solved, 2 revealed, 4 and up special. */
    public static void setCellState(int column, int row, int state) {
        AndroidPreferences prefs = prefs();
        try {
            JSONObject states = new JSONObject(prefs.sharedPrefs.getString(prefKey("KEY_TILE_STATE"), "{}"));
            prefs.putString(prefKey("KEY_TILE_STATE"), states.put(column + "," + row, state).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.flush();
    }

    /** Forgets the level's placed and bonus words, as when the board is cleared for a new level. */
    public static void clearBoard() {
        AndroidPreferences prefs = prefs();
        prefs.remove(prefKey("KEY_PLACED_WORDS"));
        prefs.remove(prefKey("KEY_EXTRA_WORDS"));
        prefs.flush();
        extraWords.clear();
    }

    /** Drops what this session keeps in memory about the level. */
    public static void resetSession() {
        extraWords.clear();
        placedIds.clear();
    }

    public static void saveCombo(int combo) {
        putInt("KEY_COMBO", combo);
    }

    public static void saveStreak(int streak) {
        putInt("KEY_STREAK", streak);
    }

    static void putInt(String name, int value) {
        AndroidPreferences prefs = prefs();
        prefs.putInteger(prefKey(name), value);
        prefs.flush();
    }

    static void putTrue(String name) {
        AndroidPreferences prefs = prefs();
        prefs.putBoolean(prefKey(name), true);
        prefs.flush();
    }

    /** Tutorial stages: 2 once the dial tutorial is closed, 3 once the bonus word tutorial is. */
    public static void setTutorialStage(int stage) {
        AndroidPreferences prefs = prefs();
        prefs.putInteger("KEY_TUTORIAL_STAGE", stage);
        prefs.flush();
    }

    public static int getTutorialStage() {
        return prefs().sharedPrefs.getInt("KEY_TUTORIAL_STAGE", 0);
    }

    /** The bonus words screen shows its tutorial after the bonus word tutorial. */
    public static boolean isTutorialEnabled() {
        return getTutorialStage() >= 3;
    }

    /** The bonus words screen's tutorial has been seen. */
    public static void setBonusWordsTutorialShown() {
        AndroidPreferences prefs = prefs();
        prefs.putBoolean("KEY_BONUS_WORDS_TUTORIAL_SHOWN2", true);
        prefs.flush();
    }

    public static boolean isUfoTutorialShown() {
        return prefs().sharedPrefs.getBoolean("KEY_UFO_TUTORIAL_SHOWN", false);
    }

    public static void setUfoTutorialShown() {
        AndroidPreferences prefs = prefs();
        prefs.putBoolean("KEY_UFO_TUTORIAL_SHOWN", true);
        prefs.flush();
    }

    /** The UFO flew off when its time ran out. */
    public static void onUfoTimerEnd() {
        putTrue("KEY_UFO_CONSUMED");
    }

    /** The UFO's bonus crate was hit. */
    public static void onBonusCollected() {
        putTrue("KEY_UFO_CONSUMED");
    }

    /** The bomb's moves left. */
    public static void saveBombMoves(int count) {
        putInt("KEY_NUMBER_OF_BOMB_MOVES", count);
    }

    public static String getString(String name) {
        return prefs().sharedPrefs.getString(prefKey(name), "[]");
    }

    public static JsonValue parseList(String text) {
        return json.parse(text);
    }

    public static JsonValue loadIntArray(String key) {
        return json.parse(prefs().sharedPrefs.getString(key, "[]"));
    }

    public static void saveIntArray(JsonValue list, String key) {
        AndroidPreferences prefs = prefs();
        prefs.putString(key, list.toString());
        prefs.flush();
    }

    /** Bonus words found towards the next reward. */
    public static int getExtraWordCount() {
        return prefs().sharedPrefs.getInt(prefKey("KEY_EXTRA_WORD_COUNT"), 0);
    }

    public static boolean isMuted() {
        return b.d.c.u.Settings.muted;
    }

    public static void playSound(int soundId) {
        if (!isMuted() && soundId < SOUNDS.length)
            assets.get(SOUNDS[soundId], com.badlogic.gdx.audio.Sound.class).play();
    }

    public static String defaultLocale() {
        return Locale.getDefault().getLanguage();
    }

    /** Returns the stored mute flag. */
    public static boolean isMutedSaved() {
        return prefs().sharedPrefs.getBoolean("KEY_MUTED", false);
    }
}
