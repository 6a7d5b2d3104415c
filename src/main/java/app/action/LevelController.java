/*
 * Runs one crossword level. It loads the level's data into shared App state and reacts to found
 * words. It animates the board and the answer bar, and detects and saves a win. In the main flow,
 * submitWords claims words whose cells are all filled, calls checkLevelSolved and schedules
 * processQueue. processNextWord gives combo or failure feedback for the head of wordQueue and
 * hands off to processQueue. processQueue removes a word, records it, and then either shows the
 * win panel or calls startNextWord, looping while words remain. Animations reuse action objects
 * cached on items and panels by restarting them, and resetLevel frees pooled actors before calling
 * loadLevel, which sets levelState for the other methods.
 */
package app.action;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.config.ThemeColors;
import app.config2.Presets;
import app.crossword.App;
import app.crossword.Cell;
import app.crossword.Crossword;
import app.crossword.CrosswordCursor;
import app.crossword.Direction;
import app.crossword.Word;
import app.game.effects.SymbolTile;
import app.game.effects.LetterBoard;
import app.scene.ResultPanel;
import app.scene.reward.ResultView;
import app.screen.LevelScreen;
import app.screen.PlayBonusAnimRunnable;
import app.ui.panel.LetterTile;
import app.ui.panel.TileRowPanel;
import app.locale.GameUtils;
import app.evtelor.board.LevelItem;
import app.evtelor.board.LevelStage;
import ui.tutorial.DialTutorial;
import ui.tutorial.TutorialActor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Queue;
import b.d.c.u.Settings;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public class LevelController {
    /**
     * Its items map is keyed by cell number and cellsOf(word) gives a word's LevelItems; the win
     * scan and word claims read it, while resetLevel tears down gameScreen.board instead.
     */
    public LevelStage board;
    public LevelScreen gameScreen;
    public TileRowPanel answerBar;
    public LetterBoard letterBoard;
    /**
     * Assigned by loadLevel from App.cursor; holds the shuffled letters, level number, combo
     * count, a lazily computed answerCount and the solved flag that checkLevelSolved writes and
     * processQueue reads.
     */
    public CrosswordCursor levelState;

    /**
     * processNextWord peeks at the head of this queue, processQueue removes from its tail, and
     * loadLevel empties it.
     */
    public Queue<Word> wordQueue = new Queue<>();
    /**
     * Distinct words found this level; being a set, adding the same Word twice leaves the size
     * unchanged, which matters because processQueue compares the size with answerCount to decide
     * the win.
     */
    public HashSet<Word> solvedWords = new HashSet<>();

    public Word currentWord;
    /**
     * busy makes playWordAnimation return at once, ending its self-repeating loop; it is set on a
     * win and by resetLevel and cleared only by startNextWord. wordLocked lets startNextWord pick
     * a word at most once until loadLevel clears it.
     */
    public boolean busy, wordLocked;
    /**
     * Cleared by processQueue once the queue is empty and by loadLevel.
     */
    public boolean checking;
    /**
     * Reset to 0 by loadLevel.
     */
    public int pendingCount;
    /**
     * When true, processNextWord skips the tip banner; loadLevel sets it back to false.
     */
    public boolean tipsDisabled;
    /** Bonus words found on a bomb level. */
    public int bonusCount;
    /** Levels completed before this one (count); hints unlock by it. */
    public final Counter progress = new Counter();

    /**
     * Mutable int holder, so the final progress field can change in place; loadLevel stores
     * App.currentLevel() - 1, so level 5 gives 4.
     */
    public static class Counter {
        public int count;

        public void setValue(int value) {
            count = value;
        }
    }

    /**
     * Handles the most recently queued word once its animation is over
     */
    public Runnable processQueue = new Runnable() {
        @Override
        public void run() {
            Word completedWord = null;

            // An empty queue is allowed, since submitWords schedules this runnable without adding
            // to the queue; then only the win check and the next-word logic run.
            if (!wordQueue.isEmpty()) {
                // Take the last queued word off the queue
                Queue<Word> queue = wordQueue;
                int size = queue.size;
                if (size == 0)
                    throw new NoSuchElementException("Queue is empty.");
                // The removal works directly on the Queue ring buffer: tail points one past the
                // last element, so it steps back one slot, wrapping from 0 to values.length - 1
                // (with 8 slots and tail 0 the word comes from slot 7). The slot is then nulled so
                // the array no longer references the Word.
                Object[] values = queue.values;
                int tail = queue.tail - 1;
                if (tail == -1)
                    tail = values.length - 1;
                Object last = values[tail];
                values[tail] = null;
                queue.tail = tail;
                queue.size = size - 1;
                completedWord = (Word) last;
                // An invalid word still leaves the queue but does not count toward the solve
                // total.
                if (!completedWord.invalid)
                    solvedWords.add(completedWord);
            }

            int solved = solvedWords.size();
            CrosswordCursor cursor = levelState;
            // An answerCount of 0 means not yet known, since loadLevel resets it, so it is
            // computed once per level from getWords(true); with 7 such words the level completes
            // only when solvedWords holds 7.
            if (cursor.answerCount == 0)
                cursor.answerCount = cursor.crossword.getWords(true).size;
            final boolean isLevelSolved = solved == cursor.answerCount;

            if (wordQueue.size == 0)
                checking = false;

            // Both checks must pass: levelState.solved comes from cell states in checkLevelSolved,
            // while isLevelSolved counts words. If either one lags, control falls through to
            // startNextWord.
            if (levelState.solved && isLevelSolved) {
                // board.cellList is reused as a scratch list, so it is cleared before collecting
                // the cells still in state 2.
                com.badlogic.gdx.utils.Array<LevelItem> tipCells = board.cellList;
                tipCells.clear();

                Iterator<Integer> keys = board.items.keySet().iterator();
                while (keys.hasNext()) {
                    int key = keys.next();
                    LevelItem itemActor = board.items.get(key);
                    if (itemActor.cell.state == 2) {
                        tipCells.add(itemActor);
                    }
                }
                if (tipCells.size > 0) {
                    for (int i = 0; i < tipCells.size; i++) {
                        LevelItem item = tipCells.get(i);
                        // Each collected cell moves to state 1 and is redrawn. Its letter then
                        // fades from alpha 0 to 1 over 0.2s, using the item's cached AlphaAction,
                        // which is restarted when it already exists.
                        item.cell.state = 1;
                        item.updateAppearance();
                        item.letterLabel.color.a = 0;
                        if (item.revealFade == null)
                            item.revealFade = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
                        else
                            item.revealFade.restart();
                        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade = item.revealFade;
                        fade.end = 1;
                        fade.duration = 0.2f;
                        item.letterLabel.addAction(fade);
                    }
                }

                // Setting busy ends the repeating word pulse the next time playWordAnimation is
                // entered.
                busy = true;

                // Combo and streak are zeroed in storage, and the combo panel is hidden by
                // clearing its actions and setting alpha 0, before the win panel appears.
                App.saveCombo(0);
                App.saveStreak(0);
                gameScreen.updateLayout();
                if (gameScreen.levelPanel != null) {
                    gameScreen.levelPanel.comboPanel.clearActions();
                    gameScreen.levelPanel.comboPanel.color.a = 0.0F;
                }
                if (gameScreen.comboMeter != null)
                    gameScreen.comboMeter.updateCombo(0);
                gameScreen.showPanel(gameScreen.winPanel);

                closeTutorial();
                if (!Settings.muted) gameScreen.game.assets.get("sfx/level_end.mp3", com.badlogic.gdx.audio.Sound.class).play(0.6f);
                // Returning here skips refreshHud, the tutorial step and any further queue
                // processing.
                return;
            }
            else
                startNextWord.run();

            // Reached on every pass that did not show the win panel, after startNextWord has had
            // its chance.
            gameScreen.refreshHud();

            // The dial tutorial advances one step per valid found word, and only while the level
            // is unsolved.
            if (completedWord != null && !completedWord.invalid) {
                TutorialActor tutorial = gameScreen.overlay;
                if (tutorial != null && !levelState.solved && tutorial instanceof DialTutorial) {
                    ((DialTutorial) tutorial).nextStep();
                }
            }

            // Words that arrived during this word's feedback are handled in turn, so the two
            // runnables alternate until the queue is empty.
            if (!wordQueue.isEmpty())
                processNextWord();
        }
    };

    /**
     * Once getWords(false) returns exactly one word, that word becomes currentWord and starts
     * pulsing. wordLocked makes this happen once per loaded level, and busy is cleared so
     * playWordAnimation is not blocked.
     */
    public Runnable startNextWord = new Runnable() {
        @Override
        public void run() {
            if (wordLocked) return;

            com.badlogic.gdx.utils.Array<Word> remaining = levelState.crossword.getWords(false);

            if (remaining.size == 1) {
                busy = false;
                currentWord = remaining.get(0);
                wordLocked = true;
                playWordAnimation(LevelController.this);
            }
        }
    };

    /**
     * Kept as a field so the last letter's RunnableAction can call playWordAnimation again at the
     * end of each pass.
     */
    public Runnable runWordAnimation = new Runnable() {
        @Override
        public void run() {
            playWordAnimation(LevelController.this);
        }
    };

    /**
     * Ends the dial's drag state and turns input back on.
     */
    public Runnable resetSelection = new Runnable() {
        @Override
        public void run() {
            gameScreen.letterBoard.dragging = false;
            gameScreen.enableInput();
        }
    };

    /**
     * Each letter of currentWord pulses in turn: it waits i * 0.12s, scales to 1.15 over 0.1s,
     * then back to 1 over 0.2s, so the fourth letter (i = 3) starts at 0.36s. After the last
     * letter's pulse, a further 1.0s delay calls runWordAnimation, which starts the whole pass
     * again until busy is set.
     */
    public static void playWordAnimation(LevelController controller) {
        if (controller.busy)
            return;

        com.badlogic.gdx.utils.Array<LevelItem> matchItems = controller.board.cellsOf(controller.currentWord);
        for (int i = 0; i < matchItems.size; i++) {
            LevelItem item = matchItems.get(i);
            // Clearing first keeps a new pass from stacking on actions still running on the item.
            item.clearActions();
            float delay = i * 0.12f;

            com.badlogic.gdx.scenes.scene2d.actions.DelegateAction cachedPulseDelay = item.pulseDelay;
            // The pulse delay, end delay and end runnable are cached on the item and restarted on
            // each pass instead of being allocated again.
            if (cachedPulseDelay == null)
                item.pulseDelay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
            else
                cachedPulseDelay.restart();
            com.badlogic.gdx.scenes.scene2d.actions.DelayAction pulseDelay = item.pulseDelay;
            pulseDelay.duration = delay;

            ScaleToAction scaleUp = item.createScaleInAction(1.15F, 1.15F, 0.1f, null);
            ScaleToAction scaleNormal = item.createScaleOutAction(1, 1, 0.2f, null);
            SequenceAction sequence = new SequenceAction();
            // The delay goes into sequence.actions directly; it gets its actor when item.addAction
            // gives the sequence one, because a libGDX ParallelAction passes its actor to every
            // child action.
            sequence.actions.add(pulseDelay);
            if (sequence.actor != null)
                pulseDelay.setActor(sequence.actor);
            sequence.addAction(scaleUp);
            sequence.addAction(scaleNormal);

            // Last letter is special
            if (i == matchItems.size - 1) {
                com.badlogic.gdx.scenes.scene2d.actions.DelegateAction cachedEndDelay = item.endDelay;
                if (cachedEndDelay == null)
                    item.endDelay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
                else
                    cachedEndDelay.restart();

                com.badlogic.gdx.scenes.scene2d.actions.DelayAction endDelay = item.endDelay;
                // With 5 letters, the last one starts at 0.48s, finishes its pulse at 0.78s, waits
                // until 1.78s and then restarts the pass.
                endDelay.duration = 1.0f;
                sequence.actions.add(endDelay);
                if (sequence.actor != null)
                    endDelay.setActor(sequence.actor);

                // Last letter runs the word animation again
                Runnable onLastItem = controller.runWordAnimation;
                RunnableAction cachedEndRunnable = item.endRunnable;
                if (cachedEndRunnable == null)
                    item.endRunnable = new RunnableAction();
                else
                    cachedEndRunnable.restart();
                RunnableAction endRunnable = item.endRunnable;
                endRunnable.runnable = onLastItem;

                sequence.actions.add(endRunnable);
                if (sequence.actor != null)
                    endRunnable.setActor(sequence.actor);
            }

            item.addAction(sequence);
        }
    }

    /**
     * Goes ahead only if no cell of the word is in state 0 or in states 4 through 8. The word is
     * then hidden and recorded, every cell is set to state 1, and after 0.75s the letters fade in
     * through animateTilesIn. Unlike markWordCells, it writes no cell state through
     * App.setCellState.
     */
    public final void markWordSolved(Word word) {
        final com.badlogic.gdx.utils.Array<LevelItem> cells = board.cellsOf(word);

        for (int i = 0; i < cells.size; i++) {
            int cellState = cells.get(i).cell.state;
            if (cellState == 0 ||
                    cellState == 4 ||
                    cellState == 5 ||
                    cellState == 6 ||
                    cellState == 7 ||
                    cellState == 8)
                return;
        }

        word.hidden = true;
        solvedWords.add(word);

        for (LevelItem ref : cells)
            ref.cell.state = 1;

        cells.get(0).addAction(a.d.a.b_2.sequence(
                a.d.a.b_2.delay(0.75f),
                a.d.a.b_2.run(new Runnable() {
                    @Override
                    public void run() {
                        animateTilesIn(cells);
                    }
                })
        ));
    }

    /**
     * Are all cells of the crossword correct?
     * If so, mark the level as solved
     */
    public final void checkLevelSolved() {
        CrosswordCursor cursor = levelState;
        LevelStage stage = board;
        // The loop stops at the first cell whose state is neither 1 nor 2 and stores false. If
        // every cell passes, or the board has no cells, true is stored.
        Iterator<Integer> keys = stage.items.keySet().iterator();
        boolean isLevelSolved = true;
        while (true) {
            if (keys.hasNext()) {
                int cellNumber = keys.next();
                LevelItem item = stage.items.get(cellNumber);
                int cellState = item.cell.state;

                boolean isCorrect = cellState == 1 || cellState == 2;
                if (isCorrect) continue;

                isLevelSolved = false;
            }
            cursor.solved = isLevelSolved;
            break;
        }

        // Do these if the level is solved
        if (levelState.solved) {
            // Prevent further interactions
            gameScreen.uiStage.root.touchable = Touchable.disabled;
            // Only a dial tutorial is closed here, as closeTutorial checks its type.
            closeTutorial();

            // Save solution words
            Crossword crossword = levelState.crossword;
            com.badlogic.gdx.utils.Array across = crossword.acrossWords;
            com.badlogic.gdx.utils.Array down = crossword.downWords;
            // Across answers come first, then down answers: with 3 across and 2 down, indices 0 to
            // 2 hold across answers and 3 to 4 hold down answers.
            String[] answers = new String[across.size + down.size];
            int index = 0;
            for (int wordIndex = 0; wordIndex < across.size; wordIndex++) {
                answers[index] = ((Word) across.get(wordIndex)).answer;
                index++;
            }
            for (int wordIndex = 0; wordIndex < down.size; wordIndex++) {
                answers[index] = ((Word) down.get(wordIndex)).answer;
                index++;
            }
            ResultView.words = answers;

            // Move to next level
            int nextLevel = ++levelState.level;
            Preferences prefs = a.d.a.b_2.app.getPreferences("evtelor");
            prefs.putInteger(App.prefKey("KEY_LAST_INCOMPLETE_LEVEL"), nextLevel);
            prefs.flush();

            clearSavedProgress(true, true);
        }
    }

    /**
     * Writes an empty JSON object as the tile state and an empty JSON array as the solved words,
     * flushing after each write, then resets the App session. In booster mode it removes the four
     * consumed flags and, when clearBooster is true, stores the current boosterType. clearBoard
     * also calls App.clearBoard, and combo and streak always go back to 0.
     */
    public void clearSavedProgress(boolean clearBoard, boolean clearBooster) {
        Preferences prefs = a.d.a.b_2.app.getPreferences("evtelor");
        prefs.putString(App.prefKey("KEY_TILE_STATE"), "{}");
        prefs.flush();
        prefs = a.d.a.b_2.app.getPreferences("evtelor");
        prefs.putString(App.prefKey("KEY_SAVED_SOLVED_WORDS"), "[]");
        prefs.flush();
        App.resetSession();
        if (gameScreen.boosterMode) {
            prefs = a.d.a.b_2.app.getPreferences("evtelor");
            prefs.remove(App.prefKey("KEY_UFO_CONSUMED"));
            prefs.flush();
            prefs = a.d.a.b_2.app.getPreferences("evtelor");
            prefs.remove(App.prefKey("KEY_BOMB_CONSUMED"));
            prefs.flush();
            prefs = a.d.a.b_2.app.getPreferences("evtelor");
            prefs.remove(App.prefKey("KEY_GOLD_PACK_CONSUMED"));
            prefs.flush();
            prefs = a.d.a.b_2.app.getPreferences("evtelor");
            prefs.remove(App.prefKey("KEY_MONSTER_CONSUMED"));
            prefs.flush();

            if (clearBooster) {
                int boosterType = gameScreen.boosterType;
                prefs = a.d.a.b_2.app.getPreferences("evtelor");
                prefs.putInteger(App.prefKey("KEY_BOOSTER_TYPE"), boosterType);
                prefs.flush();
            }
        }
        if (clearBoard)
            App.clearBoard();

        // Reset counters

        App.saveCombo(0);
        App.saveStreak(0);
    }

    /**
     * Claims the word and returns 1 only if every cell is in state 1 or 2; otherwise it returns 0
     * and changes nothing. A claimed word has its cells set and saved, joins solvedWords, has its
     * id marked solved and its cells appended to out. A word with no cells passes, since 0 filled
     * equals 0 letters, and a cell shared by a claimed across word and a claimed down word is
     * appended twice.
     */
    public final int claimWord(Word word, com.badlogic.gdx.utils.Array<LevelItem> out) {
        com.badlogic.gdx.utils.Array<LevelItem> cells = board.cellsOf(word);
        int letterCount = cells.size;
        int filledLetters = 0;
        for (int i = 0; i < letterCount; i++) {
            int cellState = cells.get(i).cell.state;
            if (cellState == 2 ||
                    cellState == 1)
                filledLetters++;
        }

        if (filledLetters != letterCount)
            return 0;

        // Hiding the word here keeps submitWords from claiming it again when it visits another of
        // the word's cells.
        word.hidden = true;
        markWordCells(word);
        solvedWords.add(word);

        App.setWordSolved(word.wordId);
        for (LevelItem item : cells)
            out.add(item);

        return 1;
    }

    /**
     * Loads the current level from its data file and resets the controller state
     */
    public final void loadLevel() {
        checking = false;

        progress.setValue(App.currentLevel() - 1);

        // The queue is emptied by hand: slots from head up to tail are nulled, wrapping past the
        // array end when head is not below tail. With 8 slots, head 6 and tail 2, slots 6, 7, 0
        // and 1 are cleared. A full queue has head equal to tail, takes the wrapping branch and
        // has every slot cleared.
        if (wordQueue.size != 0) {
            Object[] items = wordQueue.values;
            if (wordQueue.head < wordQueue.tail) {
                for (int i = wordQueue.head; i < wordQueue.tail; i++)
                    items[i] = null;
            }
            else {
                for (int i = wordQueue.head; i < items.length; i++)
                    items[i] = null;

                for (int i = 0; i < wordQueue.tail; i++)
                    items[i] = null;
            }
            wordQueue.head = 0;
            wordQueue.tail = 0;
            wordQueue.size = 0;
        }
        solvedWords.clear();
        pendingCount = 0;
        tipsDisabled = false;
        wordLocked = false;

        int level = App.currentLevel();
        // The board palette is chosen from the level number.
        gameScreen.applyTheme(ThemeColors.defaultColor, Settings.paletteColor(level));

        // The level is read as JSON from the assets under the current language code, so level 7
        // comes from data/<code>/levels/7.
        String path = "data/" + GameUtils.languageSettings.code + "/levels/" + level;
        com.badlogic.gdx.backends.android.AndroidFiles files = (com.badlogic.gdx.backends.android.AndroidFiles) a.d.a.b_2.files;
        com.badlogic.gdx.utils.JsonValue content = App.json.parse(new com.badlogic.gdx.backends.android.AndroidFileHandle(files.assets, path, com.badlogic.gdx.Files.FileType.Internal));

        // The shared Crossword is reused between levels, and only its cache is set to null.
        if (App.crossword == null)
            App.crossword = new Crossword();
        else
            App.crossword.cache = null;

        Crossword crossword = App.crossword;
        // The "o" entry holds a comma-separated height, width and letter string: "5,7,TRAIN" gives
        // a 5-high, 7-wide grid with the letters T, R, A, I, N. Only the first three parts are
        // read.
        String[] parts = content.getString("o").split(",");
        crossword.height = Integer.parseInt(parts[0]);
        crossword.width = Integer.parseInt(parts[1]);

        Set<Integer> foundIds = App.foundWordIds();
        Set<Integer> placedIds = App.getPlacedIds();

        // The shared across and down lists are cleared before parseWords refills them, and then
        // become the crossword's own lists.
        App.acrossWords.clear();
        App.downWords.clear();

        a.d.a.b_2.app.log("game.log", "--- LEVEL " + path + " (" + App.crossword.width + "x" + App.crossword.height + ")");
        App.parseWords(App.acrossWords, content.get("a"), Direction.ACROSS, foundIds, placedIds);
        App.parseWords(App.downWords, content.get("d"), Direction.DOWN, foundIds, placedIds);

        crossword.acrossWords = App.acrossWords;
        crossword.downWords = App.downWords;

        CrosswordCursor levelState = App.cursor;
        // A cursor is created once and bound to the crossword. A reused cursor has its combo,
        // answerCount and solved flag reset, so processQueue recomputes the answer total.
        if (levelState == null)
            (App.cursor = new CrosswordCursor()).crossword = crossword;
        else {
            levelState.combo = 0;
            levelState.answerCount = 0;
            levelState.solved = false;
        }
        levelState = App.cursor;

        char[] answerCharOrder = parts[2].toCharArray();
        // Shuffle the letters
        for (int i = answerCharOrder.length; --i > 0; ) {
            int j = com.badlogic.gdx.math.MathUtils.random(i);
            if (j != i) {
                answerCharOrder[j] ^= answerCharOrder[i];
                answerCharOrder[i] ^= answerCharOrder[j];
                answerCharOrder[j] ^= answerCharOrder[i];
            }
        }

        levelState.chars = answerCharOrder;
        levelState.level = level;

        // gameScreen.setLevel receives the same cursor this controller now holds.
        this.levelState = levelState;
        gameScreen.setLevel(levelState);
    }

    /**
     * Each given cell offers its across and down words to claimWord when they are not yet hidden,
     * and changes counts the words claimed. Newly claimed cells fade in and the win is checked. If
     * at least one word was claimed, processQueue runs after 0.2s per appended cell: 5 cells give
     * 1.0s, longer than the last fade, which ends at 0.65s.
     */
    public void submitWords(com.badlogic.gdx.utils.Array<LevelItem> items) {
        final com.badlogic.gdx.utils.Array<LevelItem> appearAnimationItems = new com.badlogic.gdx.utils.Array<>();

        int changes = 0;
        for (int i = 0; i < items.size; i++) {
            LevelItem item = items.get(i);
            Cell cell = item.cell;
            Word acrossWord = cell.acrossWord;
            Word downWord = cell.downWord;

            if (acrossWord != null && acrossWord.hidden == false)
                changes += claimWord(acrossWord, appearAnimationItems);
            if (downWord != null && downWord.hidden == false)
                changes += claimWord(downWord, appearAnimationItems);
        }

        animateTilesIn(appearAnimationItems);

        // The level check runs before processQueue is scheduled, so processQueue later sees
        // levelState.solved already set from the claimed cells.
        checkLevelSolved();

        if (changes > 0)
            board.addAction(new SequenceAction(
                    a.d.a.b_2.delay(appearAnimationItems.size * 0.2f),
                    a.d.a.b_2.run(processQueue)));
    }


    /**
     * Every cell of the word goes to state 1 and is saved by column and row through
     * App.setCellState. The cell's word in the same direction as the given word is hidden too.
     */
    public void markWordCells(Word word) {
        Cell cell;
        for (LevelItem item : board.cellsOf(word)) {
            cell = item.cell;
            cell.state = 1;
            App.setCellState(cell.column, cell.row, cell.state);
            ((word.direction == Direction.ACROSS) ? cell.acrossWord : cell.downWord).hidden = true;
        }
    }

    /**
     * Tears the level down into pools and reloads it. busy stops the pulse loop. Each board item
     * is removed from the stage and has its cell cleared, then both go back to their pools. Words
     * have their fields cleared before being freed, so a pooled Word comes back blank. The three
     * markers and the dial letters are removed, the selection is emptied and the input cleared,
     * and then loadLevel rebuilds the level. The item map is cleared only after the loop, so the
     * key iterator stays valid.
     */
    public void resetLevel() {
        busy = true;

        LevelStage stage = gameScreen.board;
        Iterator<Integer> keys = stage.items.keySet().iterator();
        while (keys.hasNext()) {
            int cellNumber = keys.next();
            LevelItem item = stage.items.get(cellNumber);
            item.remove();
            Cell cell = item.cell;
            cell.acrossWord = null;
            cell.downWord = null;
            cell.state = 0;
            item.reset();
            Presets.cells.free(item.cell);
            Presets.levelItems.free(item);
        }
        stage.items.clear();

        // The words are taken from the crossword before loadLevel replaces its word lists.
        com.badlogic.gdx.utils.Array<Word> words = stage.crossword.getWords(true);
        for (Word word : words) {
            word.answer = null;
            word.invalid = word.hinted = word.hidden = false;
            word.wordId = 0;
            Presets.words.free(word);
        }

        if (stage.firstMarker != null) {
            stage.firstMarker.remove();
            stage.firstMarker = null;
        }
        if (stage.secondMarker != null) {
            stage.secondMarker.remove();
            stage.secondMarker = null;
        }
        if (stage.thirdMarker != null) {
            stage.thirdMarker.remove();
            stage.thirdMarker = null;
        }

        stage.markersShown = false;

        LetterBoard dial = gameScreen.letterBoard;
        for (SymbolTile letter : dial.tiles) {
            letter.remove();
            Presets.boardLetters.free(letter);
        }
        dial.tiles.clear();
        com.badlogic.gdx.utils.Array<SymbolTile> currentSelection = dial.selectedTiles;
        if (currentSelection != null) currentSelection.clear();

        gameScreen.clearInput(null);

        loadLevel();
    }

    /**
     * Looks at the head of the queue without removing it, since processQueue does the removal
     * after the feedback ends. An invalid word clears input with processQueue as the callback and
     * plays the wrong sound. Each valid word raises the combo: the first gives 1 and no bonus, so
     * processQueue runs after 0.5s, while a third word in a row gives combo 3 and bonus 2.
     */
    public final void processNextWord() {
        if (wordQueue.isEmpty()) return;

        Word queuedWord = wordQueue.first();

        if (queuedWord.invalid) { // Failed word
            gameScreen.clearInput(processQueue);
            if (!Settings.muted) gameScreen.game.assets.get("sfx/wrong.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0f);
            return;
        }

        int points = ++levelState.combo;
        App.saveCombo(points);

        // Show bonus
        if (points > 1) {
            int bonus = points - 1;
            ResultPanel combo = gameScreen.comboPanel;
            if (combo != null) {
                combo.comboLabel.setText(bonus);

                // A panel whose right edge lies at or left of x = 0 slides in through
                // startMoveSequence. Otherwise a "+bonus" label floats up from the visible panel.
                if (combo.x + combo.width <= 0)
                    combo.startMoveSequence();

                else {
                    if (combo.bonusLabel == null) {
                        combo.addActor(combo.bonusLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("" + bonus, combo.labelStyle));
                    }
                    combo.bonusLabel.setText("+" + bonus);

                    combo.bonusLabel.setX(combo.container.x);
                    combo.bonusLabel.setY(combo.height * 2);
                    combo.bonusLabel.color.a = 1.0f;

                    TemporalAction cachedFlyUp = combo.timedAction;
                    if (cachedFlyUp == null)
                        combo.timedAction = new com.badlogic.gdx.scenes.scene2d.actions.MoveByAction();
                    else
                        cachedFlyUp.restart();

                    float height = combo.height;
                    com.badlogic.gdx.scenes.scene2d.actions.MoveByAction flyUp = combo.timedAction;
                    flyUp.amountX = 0;
                    // The label rises three panel heights over 1.0s with pow2 easing. In parallel,
                    // it waits 0.7s and then fades out over 0.3s, so the fade ends together with
                    // the rise.
                    flyUp.amountY = height * 3;
                    flyUp.duration = 1.0f;
                    flyUp.interpolation = com.badlogic.gdx.math.Interpolation.pow2;

                    combo.bonusLabel.addAction(flyUp);

                    com.badlogic.gdx.scenes.scene2d.actions.DelegateAction cachedFadeDelay = combo.fadeDelay;
                    if (cachedFadeDelay == null)
                        combo.fadeDelay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
                    else
                        cachedFadeDelay.restart();

                    combo.fadeDelay.duration = 0.7f;

                    com.badlogic.gdx.scenes.scene2d.actions.AlphaAction cachedFadeOut = combo.fadeOut;
                    if (cachedFadeOut == null)
                        combo.fadeOut = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
                    else
                        cachedFadeOut.restart();

                    com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade = combo.fadeOut;
                    fade.end = 0.0F;
                    fade.duration = 0.3f;

                    com.badlogic.gdx.scenes.scene2d.actions.ParallelAction cachedFadeSequence = combo.fadeSequence;
                    if (cachedFadeSequence == null)
                        combo.fadeSequence = new SequenceAction();
                    else
                        cachedFadeSequence.restart();
                    combo.fadeSequence.addAction(combo.fadeDelay);
                    combo.fadeSequence.addAction(combo.fadeOut);
                    combo.bonusLabel.addAction(combo.fadeSequence);
                }
            }

            // Process next item in Runnable queue when the text animation is complete
            Runnable processNextOnFinish = processQueue;
            com.badlogic.gdx.scenes.scene2d.actions.DelegateAction cachedComboDelay = gameScreen.comboDelay;
            if (cachedComboDelay == null)
                gameScreen.comboDelay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
            else
                cachedComboDelay.restart();
            // After 0.3s on the UI root, PlayBonusAnimRunnable receives processQueue and the
            // bonus; on this path the queue only continues through that runnable.
            gameScreen.comboDelay.duration = 0.3F;

            RunnableAction cachedComboRunnable = gameScreen.comboRunnable;
            if (cachedComboRunnable == null)
                gameScreen.comboRunnable = new RunnableAction();
            else
                cachedComboRunnable.restart();

            com.badlogic.gdx.scenes.scene2d.actions.ParallelAction cachedComboSequence = gameScreen.comboSequence;
            if (cachedComboSequence == null)
                gameScreen.comboSequence = new SequenceAction();
            else
                cachedComboSequence.restart();

            gameScreen.comboRunnable.runnable = new PlayBonusAnimRunnable(gameScreen, processNextOnFinish, bonus);

            gameScreen.comboSequence.addAction(gameScreen.comboDelay);
            gameScreen.comboSequence.addAction(gameScreen.comboRunnable);

            gameScreen.uiStage.root.addAction(gameScreen.comboSequence);

            if (!tipsDisabled) {
                // The banner is placed only when it is not already on stage. It is centered
                // vertically on the board, and its z-index is set one above the higher of
                // letterBoard and board.
                if (gameScreen.tipBanner == null || gameScreen.tipBanner.parent == null) {
                    if (gameScreen.tipBanner == null)
                        gameScreen.createTipBanner();
                    // Show helpful message
                    gameScreen.tipBanner.setY(gameScreen.board.y + gameScreen.board.height * 0.5f);
                    gameScreen.tipBanner.setZIndex(Math.max(gameScreen.letterBoard.getZIndex(), gameScreen.board.getZIndex()) + 1);

                    if (gameScreen.tipBanner.parent == null)
                        gameScreen.uiStage.root.addActor(gameScreen.tipBanner);

                    app.scene.LevelScreen banner = gameScreen.tipBanner;
                    banner.arrange(ThemeColors.tipColor, banner.tips.get(banner.tipIndex).trim());
                    // The tips rotate: with 3 tips the index goes 0, 1, 2, 0.
                    banner.tipIndex = ++banner.tipIndex % banner.tips.size();
                }
            }

            // The meter is given the bonus, which is one less than the raw combo.
            if (gameScreen.comboMeter != null)
                gameScreen.comboMeter.updateCombo(bonus);
        }
        else { // No bonus
            // Without a bonus, the board waits 0.5s and then runs processQueue itself.
            board.addAction(new SequenceAction(
                    a.d.a.b_2.delay(0.5f),
                    a.d.a.b_2.run(processQueue)));
        }
    }

    /**
     * Letters are faded in from 0 to 1 over 0.25s, staggered by 0.1s, e.g. index 4 starts at 0.4s
     * and ends at 0.65s. An item whose letter actor exists, has visible set and has color.a at 1.0
     * is skipped, so visible letters do not flash again.
     */
    public final void animateTilesIn(com.badlogic.gdx.utils.Array<LevelItem> items) {
        for (int i = 0; i < items.size; i++) {
            LevelItem item = items.get(i);
            float delay = i * 0.1f;
            com.badlogic.gdx.scenes.scene2d.Actor label = item.letterLabel;
            if (label == null || !label.visible || label.color.a != 1.0f) {
                // The item is redrawn first, and then its letter is made fully transparent so the
                // fade starts from 0.
                item.updateAppearance();
                item.letterLabel.color.a = 0;
                com.badlogic.gdx.scenes.scene2d.actions.AlphaAction cachedFade = item.appearFade;
                if (cachedFade == null)
                    item.appearFade = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
                else
                    cachedFade.restart();
                item.appearFade.end = 1.0F;
                item.appearFade.duration = 0.25f;

                com.badlogic.gdx.scenes.scene2d.actions.DelegateAction cachedDelay = item.appearDelay;
                if (cachedDelay == null)
                    item.appearDelay = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
                else
                    cachedDelay.restart();
                item.appearDelay.duration = delay;

                com.badlogic.gdx.scenes.scene2d.actions.ParallelAction cachedSequence = item.appearSequence;
                if (cachedSequence == null)
                    item.appearSequence = new SequenceAction();
                else
                    cachedSequence.restart();
                // The delay and the fade go into the cached sequence, which runs on the letter
                // label rather than on the item.
                item.appearSequence.addAction(item.appearDelay);
                item.appearSequence.addAction(item.appearFade);
                item.letterLabel.addAction(item.appearSequence);
            }
        }
    }

    /**
     * Copy letter(s) to tile row
     */
    public void updateAnswerBar(String text) {
        // text is the whole current selection, and each call changes the bar by one tile. If text
        // is longer than the tile count, its last character gets a new tile; otherwise the last
        // tile shrinks away. Going from "CA" to "CAT" adds a T tile, and going from "CAT" to "CA"
        // removes it.
        TileRowPanel bar = answerBar;
        // A pending reset returns every tile to the pool and shrinks the row to its two gaps
        // before this call's change.
        if (bar.resetPending) {
            for (LetterTile letterTile : bar.tiles) {
                letterTile.clearActions();
                letterTile.remove();
                Presets.letterTiles.free(letterTile);
            }
            bar.tiles.clear();
            bar.row.clearActions();
            bar.clearActions();
            bar.row.setWidth(bar.gap * 2);
            bar.resetPending = false;
        }

        bar.row.color.set(bar.baseColor);
        bar.setOpacity(1);

        if (text.length() > bar.tiles.size) {
            char ch = text.charAt(text.length() - 1);
            LetterTile tile = (LetterTile) Presets.letterTiles.obtain();
            com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = bar.labelStyle;
            if (tile.label == null) {
                tile.label = new com.badlogic.gdx.scenes.scene2d.ui.Label("" + ch, style);
                tile.label.setAlignment(12, 12);
                tile.label.setFontScale(0.7f);
                tile.addActor(tile.label);
            }
            else {
                tile.label.setText("" + ch);
            }

            tile.letter = ch;
            tile.setSize(tile.label.getPrefWidth(), tile.label.getPrefHeight());
            tile.setOrigin(16);
            // New tiles start at scale 0 and grow to 1 over bar.duration, while the row widens
            // over the same time.
            tile.scaleX = 0;
            tile.scaleY = 0;
            bar.arranged = false;

            TemporalAction cachedMove = bar.moveAction;
            if (cachedMove == null)
                bar.moveAction = new SizeToAction();
            else
                cachedMove.restart();

            float baseValue = bar.gap;
            com.badlogic.gdx.graphics.g2d.GlyphLayout layout = Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
            layout.setText(bar.font, text);
            // The new tile starts where the full text, measured at 0.7 scale to match the label's
            // font scale, ends less one tile width. Text width 100 scaled to 70, tile width 20 and
            // gap 10 give tile x 60 and row width 90. The GlyphLayout comes from a pool and is
            // freed right after measuring.
            float lastTileWidth = layout.width * 0.7f - tile.width;
            Pools.free(layout);
            float tileX = lastTileWidth + baseValue;
            float rowX = tile.width + tileX + bar.gap;

            SizeToAction move = bar.moveAction;
            move.endX = rowX;
            move.endY = bar.row.height;
            move.duration = bar.duration;
            bar.row.addAction(move);

            bar.addActor(tile);

            bar.tiles.add(tile);
            tile.setX(tileX);
            tile.setY((bar.row.height - tile.height) * 0.6f);

            TemporalAction cachedScale = tile.scaleAction;
            if (cachedScale == null)
                tile.scaleAction = new ScaleToAction();
            else
                cachedScale.restart();
            ScaleToAction grow = tile.scaleAction;
            grow.endX = 1;
            grow.endY = 1;
            grow.duration = bar.duration;
            tile.addAction(grow);
        }
        else {
            // The popped tile shrinks to 0 in half the duration. If tiles remain, the row narrows
            // to the last tile's right edge plus the gap; with none left, the row keeps its width.
            LetterTile tile = bar.tiles.pop();
            tile.scaleAction.restart();
            tile.scaleAction.endX = 0;
            tile.scaleAction.endY = 0;
            tile.scaleAction.duration = bar.duration * 0.5f;
            tile.addAction(tile.scaleAction);
            if (bar.tiles.size != 0) {
                LetterTile last = bar.tiles.get(bar.tiles.size - 1);
                float start = last.x + last.width + bar.gap;
                bar.moveAction.restart();
                bar.moveAction.endX = start;
                bar.moveAction.endY = bar.row.height;
                bar.moveAction.duration = bar.duration;
                bar.row.addAction(bar.moveAction);
            }
        }

        com.badlogic.gdx.scenes.scene2d.ui.Image row = bar.row;
        b.a.b.a.LayoutHelper.alignX(bar.width, row.width, 0.5F, row);
        // The bar takes the row's width and is centered in the viewport: a world width of 480 and
        // a bar width of 90 give x 195.
        bar.setWidth(bar.row.width);
        bar.setX((bar.stage.viewport.worldWidth - bar.width) * 0.5f);
        gameScreen.updateLayout();
    }

    public final void playBoosterSound() {
        if (!Settings.muted) gameScreen.game.assets.get("sfx/hit_booster.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0F);
    }

    /**
     * Only a dial tutorial is closed: it is removed, the overlay is cleared and tutorial stage 2
     * is stored, while any other overlay stays in place.
     */
    public final void closeTutorial() {
        TutorialActor current = gameScreen.overlay;
        if (current != null && current instanceof DialTutorial) {
            current.remove();
            gameScreen.overlay = null;
            App.setTutorialStage(2);
        }
    }

    /**
     * The cells of a newly found word are marked solved and saved, and the level is checked; the
     * letters fly in next.
     */
    public void revealWordTiles(Word word) {
        markWordCells(word);
        checkLevelSolved();
    }

    /** Saves the words found so far; a solved level has already cleared its saved words. */
    public void recordSolvedWords() {
        if (levelState.solved)
            return;
        App.saveSolvedWords(solvedWords);
    }

    /** A booster cell was hit. */
    public void onBoardChanged() {
        // The booster sound plays only when not muted, and the HUD is refreshed either way.
        playBoosterSound();
        gameScreen.refreshHud();
    }
}
