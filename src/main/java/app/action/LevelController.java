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
import b.b.a.k;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.o;
import b.b.a.u.a.j.p;
import b.b.a.u.a.j.q;
import b.b.a.u.a.j.r;
import b.b.a.v.y;
import b.b.a.v.z;
import b.d.c.u.Settings;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public class LevelController {
    public LevelStage board;
    public LevelScreen gameScreen;
    public TileRowPanel answerBar;
    public LetterBoard letterBoard;
    public CrosswordCursor levelState;

    public z<Word> wordQueue = new z<>();
    public HashSet<Word> solvedWords = new HashSet<>();

    public Word currentWord;
    public boolean busy, wordLocked;
    public boolean checking;
    public int pendingCount;
    public boolean tipsDisabled;
    /** Bonus words found on a bomb level. */
    public int bonusCount;
    /** Levels completed before this one (count); hints unlock by it. */
    public final Counter progress = new Counter();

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

            if (!wordQueue.isEmpty()) {
                // Take the last queued word off the queue
                z<Word> queue = wordQueue;
                // Pop from the tail end of the ring buffer, so the word taken is the one added
                // last. When the tail index is 0 it wraps round to the last array slot, and the
                // vacated slot is nulled.
                int size = queue.l;
                if (size == 0)
                    throw new NoSuchElementException("Queue is empty.");
                Object[] values = queue.i;
                int tail = queue.k - 1;
                if (tail == -1)
                    tail = values.length - 1;
                Object last = values[tail];
                values[tail] = null;
                queue.k = tail;
                queue.l = size - 1;
                completedWord = (Word) last;
                if (!completedWord.invalid)
                    solvedWords.add(completedWord);
            }

            int solved = solvedWords.size();
            CrosswordCursor cursor = levelState;
            // Zero means the answer count is not known yet. It is counted from getWords(true) on
            // first use and reset to 0 by loadLevel. Because solvedWords is a set, adding a word
            // twice never pushes the solved count past it.
            if (cursor.answerCount == 0)
                cursor.answerCount = cursor.crossword.getWords(true).j;
            final boolean isLevelSolved = solved == cursor.answerCount;

            if (wordQueue.l == 0)
                checking = false;

            // Level end needs both the cell check (levelState.solved) and the word count. This
            // branch returns early, so the HUD refresh, the tutorial callback and further queue
            // processing are skipped.
            if (levelState.solved && isLevelSolved) {
                b.b.a.v.a_2<LevelItem> tipCells = board.cellList;
                tipCells.clear();

                Iterator<Integer> keys = board.items.keySet().iterator();
                while (keys.hasNext()) {
                    int key = keys.next();
                    LevelItem itemActor = board.items.get(key);
                    // Cells in state 2 are switched to state 1. Their letter is shown from 0 and
                    // faded to 1 over 0.2s.
                    if (itemActor.cell.state == 2) {
                        tipCells.a(itemActor);
                    }
                }
                if (tipCells.j > 0) {
                    for (int i = 0; i < tipCells.j; i++) {
                        LevelItem item = tipCells.get(i);
                        item.cell.state = 1;
                        item.updateAppearance();
                        item.letterLabel.A.d = 0;
                        if (item.revealFade == null)
                            item.revealFade = new b.b.a.u.a.j.a_2();
                        else
                            item.revealFade.e();
                        b.b.a.u.a.j.a_2 fade = item.revealFade;
                        fade.r = 1;
                        fade.l = 0.2f;
                        item.letterLabel.z(fade);
                    }
                }

                // busy = true also stops the repeating word pulse in playWordAnimation.
                busy = true;

                App.saveCombo(0);
                App.saveStreak(0);
                gameScreen.updateLayout();
                if (gameScreen.levelPanel != null) {
                    gameScreen.levelPanel.comboPanel.B();
                    gameScreen.levelPanel.comboPanel.A.d = 0.0F;
                }
                if (gameScreen.comboMeter != null)
                    gameScreen.comboMeter.updateCombo(0);
                gameScreen.showPanel(gameScreen.winPanel);

                closeTutorial();
                if (!Settings.muted) gameScreen.game.assets.b("sfx/level_end.mp3", b.b.a.n.b_2.class).E(0.6f);
                return;
            }
            else
                startNextWord.run();

            gameScreen.refreshHud();

            if (completedWord != null && !completedWord.invalid) {
                TutorialActor tutorial = gameScreen.overlay;
                if (tutorial != null && !levelState.solved && tutorial instanceof DialTutorial) {
                    ((DialTutorial) tutorial).nextStep();
                }
            }

            if (!wordQueue.isEmpty())
                processNextWord();
        }
    };

    public Runnable startNextWord = new Runnable() {
        @Override
        public void run() {
            // Runs at most once per level: wordLocked is set here and cleared only by loadLevel.
            // It starts only when getWords(false) returns exactly one word.
            if (wordLocked) return;

            b.b.a.v.a_2<Word> remaining = levelState.crossword.getWords(false);

            if (remaining.j == 1) {
                busy = false;
                currentWord = remaining.get(0);
                wordLocked = true;
                playWordAnimation(LevelController.this);
            }
        }
    };

    public Runnable runWordAnimation = new Runnable() {
        @Override
        public void run() {
            playWordAnimation(LevelController.this);
        }
    };

    public Runnable resetSelection = new Runnable() {
        @Override
        public void run() {
            gameScreen.letterBoard.dragging = false;
            gameScreen.enableInput();
        }
    };

    /**
     * Pulses each letter of currentWord in turn, 0.12s apart, e.g. the fourth letter (i = 3)
     * starts at 0.36s. Each pulse scales to 1.15 over 0.1s and back to 1 over 0.2s. The last
     * letter then waits 1.0s and calls runWordAnimation, so the pulse repeats until busy becomes
     * true.
     */
    public static void playWordAnimation(LevelController controller) {
        if (controller.busy)
            return;

        b.b.a.v.a_2<LevelItem> matchItems = controller.board.cellsOf(controller.currentWord);
        for (int i = 0; i < matchItems.j; i++) {
            LevelItem item = matchItems.get(i);
            item.B();
            float delay = i * 0.12f;

            // Cached actions on the item are reused on every run; only the first run allocates
            // them.
            b.b.a.u.a.j.d_2 cachedPulseDelay = item.pulseDelay;
            if (cachedPulseDelay == null)
                item.pulseDelay = new b.b.a.u.a.j.c_2();
            else
                cachedPulseDelay.e();
            b.b.a.u.a.j.c_2 pulseDelay = item.pulseDelay;
            pulseDelay.m = delay;

            o scaleUp = item.createScaleInAction(1.15F, 1.15F, 0.1f, null);
            o scaleNormal = item.createScaleOutAction(1, 1, 0.2f, null);
            p sequence = new p();
            sequence.l.a(pulseDelay);
            if (sequence.i != null)
                pulseDelay.c(sequence.i);
            sequence.f(scaleUp);
            sequence.f(scaleNormal);

            // Last letter is special
            if (i == matchItems.j - 1) {
                b.b.a.u.a.j.d_2 cachedEndDelay = item.endDelay;
                if (cachedEndDelay == null)
                    item.endDelay = new b.b.a.u.a.j.c_2();
                else
                    cachedEndDelay.e();

                b.b.a.u.a.j.c_2 endDelay = item.endDelay;
                endDelay.m = 1.0f;
                sequence.l.a(endDelay);
                if (sequence.i != null)
                    endDelay.c(sequence.i);

                // Last letter runs the word animation again
                Runnable onLastItem = controller.runWordAnimation;
                n cachedEndRunnable = item.endRunnable;
                if (cachedEndRunnable == null)
                    item.endRunnable = new n();
                else
                    cachedEndRunnable.e();
                n endRunnable = item.endRunnable;
                endRunnable.l = onLastItem;

                sequence.l.a(endRunnable);
                if (sequence.i != null)
                    endRunnable.c(sequence.i);
            }

            item.z(sequence);
        }
    }

    public final void markWordSolved(Word word) {
        final b.b.a.v.a_2<LevelItem> cells = board.cellsOf(word);

        for (int i = 0; i < cells.j; i++) {
            int cellState = cells.get(i).cell.state;
            // Any cell in state 0 or 4 to 8 leaves the word unsolved and changes nothing.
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

        // The 0.75s delay action is attached to the first cell. After it, every cell of the word
        // is animated in.
        cells.get(0).z(a.d.a.b_2.C(
                a.d.a.b_2.g(0.75f),
                a.d.a.b_2.z(new Runnable() {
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
        Iterator<Integer> keys = stage.items.keySet().iterator();
        boolean isLevelSolved = true;
        // Scans every cell; one cell whose state is not 1 or 2 makes the level unsolved. A board
        // with no cells counts as solved.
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
            gameScreen.uiStage.l.o = Touchable.disabled;
            closeTutorial();

            // Save solution words
            Crossword crossword = levelState.crossword;
            b.b.a.v.a_2 across = crossword.acrossWords;
            b.b.a.v.a_2 down = crossword.downWords;
            // Across answers come first, then down answers, in list order.
            String[] answers = new String[across.j + down.j];
            int index = 0;
            for (int wordIndex = 0; wordIndex < across.j; wordIndex++) {
                answers[index] = ((Word) across.get(wordIndex)).answer;
                index++;
            }
            for (int wordIndex = 0; wordIndex < down.j; wordIndex++) {
                answers[index] = ((Word) down.get(wordIndex)).answer;
                index++;
            }
            ResultView.words = answers;

            // Move to next level
            int nextLevel = ++levelState.level;
            k prefs = a.d.a.b_2.e.m("evtelor");
            prefs.g(App.prefKey("KEY_LAST_INCOMPLETE_LEVEL"), nextLevel);
            prefs.b();

            clearSavedProgress(true, true);
        }
    }

    /**
     * Always empties the saved tile states and solved words and resets combo and streak.
     * Consumed-booster keys are removed only in booster mode. clearBooster then stores the current
     * booster type, and clearBoard also clears the board.
     */
    public void clearSavedProgress(boolean clearBoard, boolean clearBooster) {
        k prefs = a.d.a.b_2.e.m("evtelor");
        prefs.h(App.prefKey("KEY_TILE_STATE"), "{}");
        prefs.b();
        prefs = a.d.a.b_2.e.m("evtelor");
        prefs.h(App.prefKey("KEY_SAVED_SOLVED_WORDS"), "[]");
        prefs.b();
        App.resetSession();
        if (gameScreen.boosterMode) {
            prefs = a.d.a.b_2.e.m("evtelor");
            prefs.i(App.prefKey("KEY_UFO_CONSUMED"));
            prefs.b();
            prefs = a.d.a.b_2.e.m("evtelor");
            prefs.i(App.prefKey("KEY_BOMB_CONSUMED"));
            prefs.b();
            prefs = a.d.a.b_2.e.m("evtelor");
            prefs.i(App.prefKey("KEY_GOLD_PACK_CONSUMED"));
            prefs.b();
            prefs = a.d.a.b_2.e.m("evtelor");
            prefs.i(App.prefKey("KEY_MONSTER_CONSUMED"));
            prefs.b();

            if (clearBooster) {
                int boosterType = gameScreen.boosterType;
                prefs = a.d.a.b_2.e.m("evtelor");
                prefs.g(App.prefKey("KEY_BOOSTER_TYPE"), boosterType);
                prefs.b();
            }
        }
        if (clearBoard)
            App.clearBoard();

        // Reset counters

        App.saveCombo(0);
        App.saveStreak(0);
    }

    /**
     * Returns 1 only when every cell of the word is in state 1 or 2, so callers can sum the
     * results into a count of newly claimed words. A word with no cells passes this test.
     */
    public final int claimWord(Word word, b.b.a.v.a_2<LevelItem> out) {
        b.b.a.v.a_2<LevelItem> cells = board.cellsOf(word);
        int letterCount = cells.j;
        int filledLetters = 0;
        for (int i = 0; i < letterCount; i++) {
            int cellState = cells.get(i).cell.state;
            if (cellState == 2 ||
                    cellState == 1)
                filledLetters++;
        }

        if (filledLetters != letterCount)
            return 0;

        // The solved flag is set before any later cell is examined. A word shared by two cells of
        // the group is therefore claimed only once.
        word.hidden = true;
        markWordCells(word);
        solvedWords.add(word);

        App.setWordSolved(word.wordId);
        for (LevelItem item : cells)
            out.a(item);

        return 1;
    }

    /**
     * Loads the current level from its data file and resets the controller state
     */
    public final void loadLevel() {
        checking = false;

        progress.setValue(App.currentLevel() - 1);

        if (wordQueue.l != 0) {
            Object[] items = wordQueue.i;
            // When the occupied range does not wrap, clear it in one pass. A wrapped range, or a
            // full buffer whose start equals its end, takes the else branch and is cleared in two
            // passes: start to array end, then 0 up to end.
            if (wordQueue.j < wordQueue.k) {
                for (int i = wordQueue.j; i < wordQueue.k; i++)
                    items[i] = null;
            }
            else {
                for (int i = wordQueue.j; i < items.length; i++)
                    items[i] = null;

                for (int i = 0; i < wordQueue.k; i++)
                    items[i] = null;
            }
            wordQueue.j = 0;
            wordQueue.k = 0;
            wordQueue.l = 0;
        }
        solvedWords.clear();
        pendingCount = 0;
        tipsDisabled = false;
        wordLocked = false;

        int level = App.currentLevel();
        gameScreen.applyTheme(ThemeColors.defaultColor, Settings.paletteColor(level));

        String path = "data/" + GameUtils.languageSettings.code + "/levels/" + level;
        b.b.a.o.a.i files = (b.b.a.o.a.i) a.d.a.b_2.i_3;
        b.b.a.v.o content = App.json.a(new b.b.a.o.a.h_2(files.c, path, b.b.a.c_2.a_2.Internal));

        if (App.crossword == null)
            App.crossword = new Crossword();
        else
            App.crossword.cache = null;

        Crossword crossword = App.crossword;
        String[] parts = content.C("o").split(",");
        crossword.height = Integer.parseInt(parts[0]);
        crossword.width = Integer.parseInt(parts[1]);

        Set<Integer> foundIds = App.foundWordIds();
        Set<Integer> placedIds = App.getPlacedIds();

        App.acrossWords.clear();
        App.downWords.clear();

        a.d.a.b_2.e.u("game.log", "--- LEVEL " + path + " (" + App.crossword.width + "x" + App.crossword.height + ")");
        App.parseWords(App.acrossWords, content.y("a"), Direction.ACROSS, foundIds, placedIds);
        App.parseWords(App.downWords, content.y("d"), Direction.DOWN, foundIds, placedIds);

        crossword.acrossWords = App.acrossWords;
        crossword.downWords = App.downWords;

        CrosswordCursor levelState = App.cursor;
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
            int j = b.b.a.s.e_2.h(i);
            if (j != i) {
                // Swap by XOR, which is why the j != i guard is needed: XOR-swapping a slot with
                // itself would zero that letter.
                answerCharOrder[j] ^= answerCharOrder[i];
                answerCharOrder[i] ^= answerCharOrder[j];
                answerCharOrder[j] ^= answerCharOrder[i];
            }
        }

        levelState.chars = answerCharOrder;
        levelState.level = level;

        this.levelState = levelState;
        gameScreen.setLevel(levelState);
    }

    public void submitWords(b.b.a.v.a_2<LevelItem> items) {
        final b.b.a.v.a_2<LevelItem> appearAnimationItems = new b.b.a.v.a_2<>();

        int changes = 0;
        for (int i = 0; i < items.j; i++) {
            LevelItem item = items.get(i);
            Cell cell = item.cell;
            Word acrossWord = cell.acrossWord;
            Word downWord = cell.downWord;

            // Each cell can complete both its across and its down word.
            if (acrossWord != null && acrossWord.hidden == false)
                changes += claimWord(acrossWord, appearAnimationItems);
            if (downWord != null && downWord.hidden == false)
                changes += claimWord(downWord, appearAnimationItems);
        }

        animateTilesIn(appearAnimationItems);

        checkLevelSolved();

        // Queue processing waits 0.2s per animated cell, e.g. 5 cells wait 1.0s, and is scheduled
        // only when some word was claimed.
        if (changes > 0)
            board.z(new p(
                    a.d.a.b_2.g(appearAnimationItems.j * 0.2f),
                    a.d.a.b_2.z(processQueue)));
    }


    public void markWordCells(Word word) {
        Cell cell;
        for (LevelItem item : board.cellsOf(word)) {
            cell = item.cell;
            cell.state = 1;
            App.setCellState(cell.column, cell.row, cell.state);
            ((word.direction == Direction.ACROSS) ? cell.acrossWord : cell.downWord).hidden = true;
        }
    }

    public void resetLevel() {
        // Set first so that a word pulse still running stops restarting itself during teardown.
        busy = true;

        LevelStage stage = gameScreen.board;
        Iterator<Integer> keys = stage.items.keySet().iterator();
        while (keys.hasNext()) {
            int cellNumber = keys.next();
            LevelItem item = stage.items.get(cellNumber);
            // References on each cell are cleared before the cell, its item and each word go back
            // to the Presets pools for reuse.
            item.T();
            Cell cell = item.cell;
            cell.acrossWord = null;
            cell.downWord = null;
            cell.state = 0;
            item.e();
            Presets.cells.a(item.cell);
            Presets.levelItems.a(item);
        }
        stage.items.clear();

        b.b.a.v.a_2<Word> words = stage.crossword.getWords(true);
        for (Word word : words) {
            word.answer = null;
            word.invalid = word.hinted = word.hidden = false;
            word.wordId = 0;
            Presets.words.a(word);
        }

        if (stage.firstMarker != null) {
            stage.firstMarker.T();
            stage.firstMarker = null;
        }
        if (stage.secondMarker != null) {
            stage.secondMarker.T();
            stage.secondMarker = null;
        }
        if (stage.thirdMarker != null) {
            stage.thirdMarker.T();
            stage.thirdMarker = null;
        }

        stage.markersShown = false;

        LetterBoard dial = gameScreen.letterBoard;
        for (SymbolTile letter : dial.tiles) {
            letter.T();
            Presets.boardLetters.a(letter);
        }
        dial.tiles.clear();
        b.b.a.v.a_2<SymbolTile> currentSelection = dial.selectedTiles;
        if (currentSelection != null) currentSelection.clear();

        gameScreen.clearInput(null);

        // The level is reloaded only after all actors and pools have been reset.
        loadLevel();
    }

    public final void processNextWord() {
        if (wordQueue.isEmpty()) return;

        Word queuedWord = wordQueue.e();

        if (queuedWord.invalid) { // Failed word
            // A failed word clears the input and passes processQueue as the callback, so the queue
            // keeps draining without counting a combo.
            gameScreen.clearInput(processQueue);
            if (!Settings.muted) gameScreen.game.assets.b("sfx/wrong.mp3", b.b.a.n.b_2.class).E(1.0f);
            return;
        }

        // Each valid word raises the combo. The bonus is one less than the combo, so the second
        // word in a row shows +1.
        int points = ++levelState.combo;
        App.saveCombo(points);

        // Show bonus
        if (points > 1) {
            int bonus = points - 1;
            ResultPanel combo = gameScreen.comboPanel;
            if (combo != null) {
                combo.comboLabel.p0(bonus);

                if (combo.r_2 + combo.t <= 0)
                    combo.startMoveSequence();

                else {
                    if (combo.bonusLabel == null) {
                        combo.j0(combo.bonusLabel = new b.b.a.u.a.k.i("" + bonus, combo.labelStyle));
                    }
                    combo.bonusLabel.o0("+" + bonus);

                    combo.bonusLabel.e0(combo.container.r_2);
                    combo.bonusLabel.f0(combo.u * 2);
                    combo.bonusLabel.A.d = 1.0f;

                    r cachedFlyUp = combo.timedAction;
                    if (cachedFlyUp == null)
                        combo.timedAction = new b.b.a.u.a.j.g_2();
                    else
                        cachedFlyUp.e();

                    // The label rises by three times the panel height over 1.0s. The fade waits
                    // 0.7s and lasts 0.3s, so both finish together at 1.0s.
                    float height = combo.u;
                    b.b.a.u.a.j.g_2 flyUp = combo.timedAction;
                    flyUp.r = 0;
                    flyUp.s = height * 3;
                    flyUp.l = 1.0f;
                    flyUp.n = b.b.a.s.d_2.f;

                    combo.bonusLabel.z(flyUp);

                    b.b.a.u.a.j.d_2 cachedFadeDelay = combo.fadeDelay;
                    if (cachedFadeDelay == null)
                        combo.fadeDelay = new b.b.a.u.a.j.c_2();
                    else
                        cachedFadeDelay.e();

                    combo.fadeDelay.m = 0.7f;

                    b.b.a.u.a.j.a_2 cachedFadeOut = combo.fadeOut;
                    if (cachedFadeOut == null)
                        combo.fadeOut = new b.b.a.u.a.j.a_2();
                    else
                        cachedFadeOut.e();

                    b.b.a.u.a.j.a_2 fade = combo.fadeOut;
                    fade.r = 0.0F;
                    fade.l = 0.3f;

                    b.b.a.u.a.j.i cachedFadeSequence = combo.fadeSequence;
                    if (cachedFadeSequence == null)
                        combo.fadeSequence = new p();
                    else
                        cachedFadeSequence.e();
                    combo.fadeSequence.f(combo.fadeDelay);
                    combo.fadeSequence.f(combo.fadeOut);
                    combo.bonusLabel.z(combo.fadeSequence);
                }
            }

            // Process next item in Runnable queue when the text animation is complete
            Runnable processNextOnFinish = processQueue;
            b.b.a.u.a.j.d_2 cachedComboDelay = gameScreen.comboDelay;
            if (cachedComboDelay == null)
                gameScreen.comboDelay = new b.b.a.u.a.j.c_2();
            else
                cachedComboDelay.e();
            // processQueue is handed to PlayBonusAnimRunnable to run after the bonus animation,
            // which starts 0.3s from now.
            gameScreen.comboDelay.m = 0.3F;

            n cachedComboRunnable = gameScreen.comboRunnable;
            if (cachedComboRunnable == null)
                gameScreen.comboRunnable = new n();
            else
                cachedComboRunnable.e();

            b.b.a.u.a.j.i cachedComboSequence = gameScreen.comboSequence;
            if (cachedComboSequence == null)
                gameScreen.comboSequence = new p();
            else
                cachedComboSequence.e();

            gameScreen.comboRunnable.l = new PlayBonusAnimRunnable(gameScreen, processNextOnFinish, bonus);

            gameScreen.comboSequence.f(gameScreen.comboDelay);
            gameScreen.comboSequence.f(gameScreen.comboRunnable);

            gameScreen.uiStage.l.z(gameScreen.comboSequence);

            if (!tipsDisabled) {
                if (gameScreen.tipBanner == null || gameScreen.tipBanner.j_2 == null) {
                    if (gameScreen.tipBanner == null)
                        gameScreen.createTipBanner();
                    // Show helpful message
                    gameScreen.tipBanner.f0(gameScreen.board.s + gameScreen.board.u * 0.5f);
                    gameScreen.tipBanner.g0(Math.max(gameScreen.letterBoard.L(), gameScreen.board.L()) + 1);

                    if (gameScreen.tipBanner.j_2 == null)
                        gameScreen.uiStage.l.j0(gameScreen.tipBanner);

                    app.scene.LevelScreen banner = gameScreen.tipBanner;
                    banner.arrange(ThemeColors.tipColor, banner.tips.get(banner.tipIndex).trim());
                    // Tips are shown in rotation; the index wraps back to 0 after the last tip.
                    banner.tipIndex = ++banner.tipIndex % banner.tips.size();
                }
            }

            if (gameScreen.comboMeter != null)
                gameScreen.comboMeter.updateCombo(bonus);
        }
        else { // No bonus
            // Without a bonus, the next queued word is handled after a fixed 0.5s.
            board.z(new p(
                    a.d.a.b_2.g(0.5f),
                    a.d.a.b_2.z(processQueue)));
        }
    }

    /**
     * Letters are faded in from 0 to 1 over 0.25s, staggered by 0.1s, e.g. index 4 starts at 0.4s
     * and ends at 0.65s. An item whose letter actor exists, has p set and has A.d at 1.0 is
     * skipped, so visible letters do not flash again.
     */
    public final void animateTilesIn(b.b.a.v.a_2<LevelItem> items) {
        for (int i = 0; i < items.j; i++) {
            LevelItem item = items.get(i);
            float delay = i * 0.1f;
            b.b.a.u.a.b_2 label = item.letterLabel;
            if (label == null || !label.p || label.A.d != 1.0f) {
                item.updateAppearance();
                item.letterLabel.A.d = 0;
                b.b.a.u.a.j.a_2 cachedFade = item.appearFade;
                if (cachedFade == null)
                    item.appearFade = new b.b.a.u.a.j.a_2();
                else
                    cachedFade.e();
                item.appearFade.r = 1.0F;
                item.appearFade.l = 0.25f;

                b.b.a.u.a.j.d_2 cachedDelay = item.appearDelay;
                if (cachedDelay == null)
                    item.appearDelay = new b.b.a.u.a.j.c_2();
                else
                    cachedDelay.e();
                item.appearDelay.m = delay;

                b.b.a.u.a.j.i cachedSequence = item.appearSequence;
                if (cachedSequence == null)
                    item.appearSequence = new p();
                else
                    cachedSequence.e();
                item.appearSequence.f(item.appearDelay);
                item.appearSequence.f(item.appearFade);
                item.letterLabel.z(item.appearSequence);
            }
        }
    }

    /**
     * Copy letter(s) to tile row
     */
    public void updateAnswerBar(String text) {
        TileRowPanel bar = answerBar;
        // A pending reset returns every tile to the pool and clears the row before this letter is
        // placed.
        if (bar.resetPending) {
            for (LetterTile letterTile : bar.tiles) {
                letterTile.B();
                letterTile.T();
                Presets.letterTiles.a(letterTile);
            }
            bar.tiles.clear();
            bar.row.B();
            bar.B();
            bar.row.d0(bar.gap * 2);
            bar.resetPending = false;
        }

        bar.row.A.e(bar.baseColor);
        bar.setOpacity(1);

        if (text.length() > bar.tiles.j) {
            char ch = text.charAt(text.length() - 1);
            LetterTile tile = (LetterTile) Presets.letterTiles.d();
            b.b.a.u.a.k.i.a_2 style = bar.labelStyle;
            if (tile.label == null) {
                tile.label = new b.b.a.u.a.k.i("" + ch, style);
                tile.label.l0(12, 12);
                tile.label.m0(0.7f);
                tile.j0(tile.label);
            }
            else {
                tile.label.o0("" + ch);
            }

            tile.letter = ch;
            tile.b0(tile.label.i(), tile.label.o());
            tile.X(16);
            tile.x_2 = 0;
            tile.y_2 = 0;
            bar.arranged = false;

            r cachedMove = bar.moveAction;
            if (cachedMove == null)
                bar.moveAction = new q();
            else
                cachedMove.e();

            float baseValue = bar.gap;
            b.b.a.q.q.e_2 layout = y.c(b.b.a.q.q.e_2.class);
            layout.b(bar.font, text);
            // The width of the whole string is measured at the label's 0.7 scale, and the new tile
            // is placed where that width ends.
            float lastTileWidth = layout.j * 0.7f - tile.t;
            y.a(layout);
            float tileX = lastTileWidth + baseValue;
            float rowX = tile.t + tileX + bar.gap;

            q move = bar.moveAction;
            move.s = rowX;
            move.t = bar.row.u;
            move.l = bar.duration;
            bar.row.z(move);

            bar.j0(tile);

            bar.tiles.a(tile);
            tile.e0(tileX);
            tile.f0((bar.row.u - tile.u) * 0.6f);

            r cachedScale = tile.scaleAction;
            if (cachedScale == null)
                tile.scaleAction = new o();
            else
                cachedScale.e();
            o grow = tile.scaleAction;
            grow.s = 1;
            grow.t = 1;
            grow.l = bar.duration;
            tile.z(grow);
        }
        else {
            LetterTile tile = (LetterTile) bar.tiles.z();
            tile.scaleAction.e();
            tile.scaleAction.s = 0;
            tile.scaleAction.t = 0;
            tile.scaleAction.l = bar.duration * 0.5f;
            tile.z(tile.scaleAction);
            // The row slides back to the end of the new last tile only when tiles remain.
            if (bar.tiles.j != 0) {
                LetterTile last = bar.tiles.get(bar.tiles.j - 1);
                float start = last.r_2 + last.t + bar.gap;
                bar.moveAction.e();
                bar.moveAction.s = start;
                bar.moveAction.t = bar.row.u;
                bar.moveAction.l = bar.duration;
                bar.row.z(bar.moveAction);
            }
        }

        b.b.a.u.a.k.f_2 row = bar.row;
        b.a.b.a.LayoutHelper.alignX(bar.t, row.t, 0.5F, row);
        bar.d0(bar.row.t);
        bar.e0((bar.i_3.i_3.b_4 - bar.t) * 0.5f);
        gameScreen.updateLayout();
    }

    public final void playBoosterSound() {
        if (!Settings.muted) gameScreen.game.assets.b("sfx/hit_booster.mp3", b.b.a.n.b_2.class).E(1.0F);
    }

    public final void closeTutorial() {
        TutorialActor current = gameScreen.overlay;
        // Only a DialTutorial is closed here, and closing it records tutorial stage 2.
        if (current != null && current instanceof DialTutorial) {
            current.T();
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
        playBoosterSound();
        gameScreen.refreshHud();
    }
}
