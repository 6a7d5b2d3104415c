package app.action;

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
import b.d.c.u.h_2;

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
                        item.levelLabel.A.d = 0;
                        if (item.revealFade == null)
                            item.revealFade = new b.b.a.u.a.j.a_2();
                        else
                            item.revealFade.e();
                        b.b.a.u.a.j.a_2 fade = item.revealFade;
                        fade.r = 1;
                        fade.l = 0.2f;
                        item.levelLabel.z(fade);
                    }
                }

                // busy = true also stops the repeating word pulse in playWordAnimation.
                busy = true;

                App.saveCombo(0);
                App.saveStreak(0);
                gameScreen.updateLayout();
                if (gameScreen.topBar != null) {
                    gameScreen.topBar.comboPanel.B();
                    gameScreen.topBar.comboPanel.A.d = 0.0F;
                }
                if (gameScreen.comboMeter != null)
                    gameScreen.comboMeter.updateCombo(0);
                gameScreen.showPanel(gameScreen.winPanel);

                closeTutorial();
                if (!h_2.muted) gameScreen.game.assets.b("sfx/level_end.mp3", b.b.a.n.b_2.class).E(0.6f);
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
            b.b.a.u.a.j.d_2 upTween = item.pulseDelay;
            if (upTween == null)
                item.pulseDelay = new b.b.a.u.a.j.c_2();
            else
                upTween.e();
            b.b.a.u.a.j.c_2 pulseDelay = item.pulseDelay;
            pulseDelay.m = delay;

            o scaleUp = item.createScaleInAction(1.15F, 1.15F, 0.1f, null);
            o scaleNormal = item.createScaleOutAction(1, 1, 0.2f, null);
            p s1 = new p(); // sequence 1
            s1.l.a(pulseDelay);
            if (s1.i != null)
                pulseDelay.c(s1.i);
            s1.f(scaleUp);
            s1.f(scaleNormal);

            // Last letter is special
            if (i == matchItems.j - 1) {
                b.b.a.u.a.j.d_2 downTween = item.endDelay;
                if (downTween == null)
                    item.endDelay = new b.b.a.u.a.j.c_2();
                else
                    downTween.e();

                b.b.a.u.a.j.c_2 endDelay = item.endDelay;
                endDelay.m = 1.0f;
                s1.l.a(endDelay);
                if (s1.i != null)
                    endDelay.c(s1.i);

                // Last letter runs the word animation again
                Runnable onLastItem = controller.runWordAnimation;
                n callback = item.endRunnable;
                if (callback == null)
                    item.endRunnable = new n();
                else
                    callback.e();
                n endRunnable = item.endRunnable;
                endRunnable.l = onLastItem;

                s1.l.a(endRunnable);
                if (s1.i != null)
                    endRunnable.c(s1.i);
            }

            item.z(s1);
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
        CrosswordCursor crossword = levelState;
        LevelStage screen = board;
        Iterator<Integer> keys = screen.items.keySet().iterator();
        boolean isLevelSolved = true;
        // Scans every cell; one cell whose state is not 1 or 2 makes the level unsolved. A board
        // with no cells counts as solved.
        while (true) {
            if (keys.hasNext()) {
                int cellNumber = keys.next();
                LevelItem letterInput = screen.items.get(cellNumber);
                int cellState = letterInput.cell.state;

                boolean isCorrect = cellState == 1 || cellState == 2;
                if (isCorrect) continue;

                isLevelSolved = false;
            }
            crossword.solved = isLevelSolved;
            break;
        }

        // Do these if the level is solved
        if (levelState.solved) {
            // Prevent further interactions
            gameScreen.uiStage.l.o = b.b.a.u.a.i.disabled;
            closeTutorial();

            // Save solution words
            Crossword crossword2 = levelState.crossword;
            b.b.a.v.a_2 across = crossword2.acrossWords;
            b.b.a.v.a_2 down = crossword2.downWords;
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
            int nextLevel1 = ++levelState.level;
            k prefs = a.d.a.b_2.e.m("evtelor");
            prefs.g(App.prefKey("KEY_LAST_INCOMPLETE_LEVEL"), nextLevel1);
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
        b.b.a.v.a_2<LevelItem> foundLetters = board.cellsOf(word);
        int L = foundLetters.j;
        int filledLetters = 0;
        for (int i = 0; i < L; i++) {
            int cellState = foundLetters.get(i).cell.state;
            if (cellState == 2 ||
                    cellState == 1)
                filledLetters++;
        }

        if (filledLetters != L)
            return 0;

        // The solved flag is set before any later cell is examined. A word shared by two cells of
        // the group is therefore claimed only once.
        word.hidden = true;
        markWordCells(word);
        solvedWords.add(word);

        App.setWordSolved(word.wordId);
        for (LevelItem item : foundLetters)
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

        int cursorLevel = App.currentLevel();
        gameScreen.applyTheme(ThemeColors.defaultColor, h_2.paletteColor(cursorLevel));

        String path = "data/" + GameUtils.languageSettings.code + "/levels/" + cursorLevel;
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

        Set<Integer> acrossBaseIndexes = App.acrossIndexes();
        Set<Integer> downBaseIndexes = App.getPlacedIds();

        App.acrossWords.clear();
        App.downWords.clear();

        a.d.a.b_2.e.u("game.log", "--- LEVEL " + path + " (" + App.crossword.width + "x" + App.crossword.height + ")");
        App.parseWords(App.acrossWords, content.y("a"), Direction.ACROSS, acrossBaseIndexes, downBaseIndexes);
        App.parseWords(App.downWords, content.y("d"), Direction.DOWN, acrossBaseIndexes, downBaseIndexes);

        Crossword crossword2 = App.crossword;
        crossword2.acrossWords = App.acrossWords;
        crossword2.downWords = App.downWords;

        CrosswordCursor levelState = App.cursor;
        if (levelState == null)
            (App.cursor = new CrosswordCursor()).crossword = crossword2;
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
        levelState.level = cursorLevel;

        this.levelState = levelState;
        gameScreen.setLevel(levelState);
    }

    public void submitWords(b.b.a.v.a_2<LevelItem> itemGroup) {
        final b.b.a.v.a_2<LevelItem> appearAnimationItems = new b.b.a.v.a_2<>();

        int changes = 0;
        for (int i = 0; i < itemGroup.j; i++) {
            LevelItem itemActor = itemGroup.get(i);
            Cell item = itemActor.cell;
            Word startingWord = item.acrossWord;
            Word wordToAddress = item.downWord;

            // Each cell can complete both its across and its down word.
            if (startingWord != null && startingWord.hidden == false)
                changes += claimWord(startingWord, appearAnimationItems);
            if (wordToAddress != null && wordToAddress.hidden == false)
                changes += claimWord(wordToAddress, appearAnimationItems);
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

        LevelStage screen = gameScreen.board;
        Iterator<Integer> keys = screen.items.keySet().iterator();
        while (keys.hasNext()) {
            int cellNumber = keys.next();
            LevelItem letterInput = screen.items.get(cellNumber);
            // References on each cell are cleared before the cell, its item and each word go back
            // to the Presets pools for reuse.
            letterInput.T();
            Cell cell = letterInput.cell;
            cell.acrossWord = null;
            cell.downWord = null;
            cell.state = 0;
            letterInput.e();
            Presets.cells.a(letterInput.cell);
            Presets.levelItems.a(letterInput);
        }
        screen.items.clear();

        b.b.a.v.a_2<Word> clueList = screen.crossword.getWords(true);
        for (Word item : clueList) {
            item.answer = null;
            item.invalid = item.hinted = item.hidden = false;
            item.wordId = 0;
            Presets.words.a(item);
        }

        if (screen.firstMarker != null) {
            screen.firstMarker.T();
            screen.firstMarker = null;
        }
        if (screen.secondMarker != null) {
            screen.secondMarker.T();
            screen.secondMarker = null;
        }
        if (screen.thirdMarker != null) {
            screen.thirdMarker.T();
            screen.thirdMarker = null;
        }

        screen.markersShown = false;

        LetterBoard view = gameScreen.letterBoard;
        for (SymbolTile letter : view.tiles) {
            letter.T();
            Presets.boardLetters.a(letter);
        }
        view.tiles.clear();
        b.b.a.v.a_2<SymbolTile> currentSelection = view.selectedTiles;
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
            if (!h_2.muted) gameScreen.game.assets.b("sfx/wrong.mp3", b.b.a.n.b_2.class).E(1.0f);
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

                    r fly = combo.timedAction;
                    if (fly == null)
                        combo.timedAction = new b.b.a.u.a.j.g_2();
                    else
                        fly.e();

                    // The label rises by three times the panel height over 1.0s. The fade waits
                    // 0.7s and lasts 0.3s, so both finish together at 1.0s.
                    float vh = combo.u;
                    b.b.a.u.a.j.g_2 flyUp = combo.timedAction;
                    flyUp.r = 0;
                    flyUp.s = vh * 3;
                    flyUp.l = 1.0f;
                    flyUp.n = b.b.a.s.d_2.f;

                    combo.bonusLabel.z(flyUp);

                    b.b.a.u.a.j.d_2 ease1 = combo.fadeDelay;
                    if (ease1 == null)
                        combo.fadeDelay = new b.b.a.u.a.j.c_2();
                    else
                        ease1.e();

                    combo.fadeDelay.m = 0.7f;

                    b.b.a.u.a.j.a_2 ease2 = combo.fadeOut;
                    if (ease2 == null)
                        combo.fadeOut = new b.b.a.u.a.j.a_2();
                    else
                        ease2.e();

                    b.b.a.u.a.j.a_2 fade = combo.fadeOut;
                    fade.r = 0.0F;
                    fade.l = 0.3f;

                    b.b.a.u.a.j.i delay = combo.fadeSequence;
                    if (delay == null)
                        combo.fadeSequence = new p();
                    else
                        delay.e();
                    combo.fadeSequence.f(combo.fadeDelay);
                    combo.fadeSequence.f(combo.fadeOut);
                    combo.bonusLabel.z(combo.fadeSequence);
                }
            }

            // Process next item in Runnable queue when the text animation is complete
            Runnable processNextOnFinish = processQueue;
            LevelScreen effect = gameScreen;
            b.b.a.u.a.j.d_2 delayC = effect.comboDelay;
            if (delayC == null)
                effect.comboDelay = new b.b.a.u.a.j.c_2();
            else
                delayC.e();
            // processQueue is handed to PlayBonusAnimRunnable to run after the bonus animation,
            // which starts 0.3s from now.
            effect.comboDelay.m = 0.3F;

            n done = effect.comboRunnable;
            if (done == null)
                effect.comboRunnable = new n();
            else
                done.e();

            b.b.a.u.a.j.i lAction = effect.comboSequence;
            if (lAction == null)
                effect.comboSequence = new p();
            else
                lAction.e();

            effect.comboRunnable.l = new PlayBonusAnimRunnable(effect, processNextOnFinish, bonus);

            effect.comboSequence.f(effect.comboDelay);
            effect.comboSequence.f(effect.comboRunnable);

            effect.uiStage.l.z(effect.comboSequence);

            if (!tipsDisabled) {
                LevelScreen ls = gameScreen;
                if (ls.tipBanner == null || ls.tipBanner.j_2 == null) {
                    if (ls.tipBanner == null)
                        ls.createTipBanner();
                    // Show helpful message
                    ls.tipBanner.f0(ls.header.s + ls.header.u * 0.5f);
                    ls.tipBanner.g0(Math.max(ls.letterBoard.L(), ls.board.L()) + 1);

                    if (ls.tipBanner.j_2 == null)
                        ls.uiStage.l.j0(ls.tipBanner);

                    app.scene.LevelScreen banner = ls.tipBanner;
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
    public final void animateTilesIn(b.b.a.v.a_2<LevelItem> itemGroup) {
        for (int i = 0; i < itemGroup.j; i++) {
            LevelItem rotationActor = itemGroup.get(i);
            float delay = i * 0.1f;
            b.b.a.u.a.b_2 actor = rotationActor.levelLabel;
            if (actor == null || !actor.p || actor.A.d != 1.0f) {
                rotationActor.updateAppearance();
                rotationActor.levelLabel.A.d = 0;
                b.b.a.u.a.j.a_2 fade = rotationActor.appearFade;
                if (fade == null)
                    rotationActor.appearFade = new b.b.a.u.a.j.a_2();
                else
                    fade.e();
                rotationActor.appearFade.r = (1.0F);
                rotationActor.appearFade.l = (0.25f);

                b.b.a.u.a.j.d_2 sleep = rotationActor.appearDelay;
                if (sleep == null)
                    rotationActor.appearDelay = new b.b.a.u.a.j.c_2();
                else
                    sleep.e();
                rotationActor.appearDelay.m = delay;

                b.b.a.u.a.j.i action = rotationActor.appearSequence;
                if (action == null)
                    rotationActor.appearSequence = new p();
                else
                    action.e();
                rotationActor.appearSequence.f(rotationActor.appearDelay);
                rotationActor.appearSequence.f(rotationActor.appearFade);
                rotationActor.levelLabel.z(rotationActor.appearSequence);
            }
        }
    }

    /**
     * Copy letter(s) to tile row
     */
    public void updateAnswerBar(String s) {
        TileRowPanel ref = answerBar;
        // A pending reset returns every tile to the pool and clears the row before this letter is
        // placed.
        if (ref.resetPending) {
            for (LetterTile letterTile : ref.tiles) {
                letterTile.B();
                letterTile.T();
                Presets.letterTiles.a(letterTile);
            }
            ref.tiles.clear();
            ref.row.B();
            ref.B();
            ref.row.d0(ref.gap * 2);
            ref.resetPending = false;
        }

        ref.row.A.e(ref.baseColor);
        ref.setOpacity(1);

        if (s.length() > ref.tiles.j) {
            char ch = s.charAt(s.length() - 1);
            LetterTile tile = (LetterTile) Presets.letterTiles.d();
            b.b.a.u.a.k.i.a_2 style = ref.labelStyle;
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
            ref.arranged = false;

            r move = ref.moveAction;
            if (move == null)
                ref.moveAction = new q();
            else
                move.e();

            float baseValue = ref.gap;
            b.b.a.q.q.e_2 lg = y.c(b.b.a.q.q.e_2.class);
            lg.b(ref.font, s);
            // The width of the whole string is measured at the label's 0.7 scale, and the new tile
            // is placed where that width ends.
            float lastTileWidth = (float) (lg.j * 0.7f) - tile.t;
            y.a(lg);
            float toAxisX = lastTileWidth + baseValue;
            float nextPlaceX = tile.t + toAxisX + ref.gap;

            q action = ref.moveAction;
            action.s = nextPlaceX;
            action.t = ref.row.u;
            action.l = ref.duration;
            ref.row.z(action);

            ref.j0(tile);

            ref.tiles.a(tile);
            tile.e0(toAxisX);
            tile.f0((ref.row.u - tile.u) * 0.6f);

            r fade = tile.scaleAction;
            if (fade == null)
                tile.scaleAction = new o();
            else
                fade.e();
            o grow = tile.scaleAction;
            grow.s = 1;
            grow.t = 1;
            grow.l = ref.duration;
            tile.z(grow);
        }
        else {
            LetterTile tile = (LetterTile) ref.tiles.z();
            tile.scaleAction.e();
            tile.scaleAction.s = 0;
            tile.scaleAction.t = 0;
            tile.scaleAction.l = ref.duration * 0.5f;
            tile.z(tile.scaleAction);
            // The row slides back to the end of the new last tile only when tiles remain.
            if (ref.tiles.j != 0) {
                LetterTile last = ref.tiles.get(ref.tiles.j - 1);
                float start = last.r_2 + last.t + ref.gap;
                ref.moveAction.e();
                ref.moveAction.s = start;
                ref.moveAction.t = ref.row.u;
                ref.moveAction.l = ref.duration;
                ref.row.z(ref.moveAction);
            }
        }

        b.b.a.u.a.k.f_2 panel = ref.row;
        b.a.b.a.a_2.alignX(ref.t, panel.t, 0.5F, panel);
        ref.d0(ref.row.t);
        ref.e0((ref.i_3.i_3.b_4 - ref.t) * 0.5f);
        gameScreen.updateLayout();
    }

    public final void playBoosterSound() {
        if (!h_2.muted) gameScreen.game.assets.b("sfx/hit_booster.mp3", b.b.a.n.b_2.class).E(1.0F);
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
