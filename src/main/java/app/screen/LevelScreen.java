package app.screen;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.DictionaryScreen;
import app.action.LevelController;
import app.anim.Easings;
import app.asset.AssetPaths;
import app.config.ThemeColors;
import app.config2.Presets;
import app.crossword.App;
import app.crossword.Cell;
import app.crossword.Crossword;
import app.crossword.CrosswordCursor;
import app.crossword.Direction;
import app.crossword.Word;
import app.evtelor.board.FingerHintPanel;
import app.evtelor.board.LevelItem;
import app.evtelor.board.LevelNode;
import app.evtelor.board.LevelStage;
import app.evtelor.board.PlayerSprite;
import app.evtelor.board.ScaleActorAction;
import app.evtelor.board.UfoStage;
import app.evtelor.board.WordPanel;
import app.fx.Shaker;
import app.game.effects.LetterBoard;
import app.game.effects.SymbolTile;
import app.game.scene.ExtraWordsButton;
import app.game.scene.StarBurst;
import app.game.wheel.actions.RevealType;
import app.game.wheel.ui.AdCountdownWidget;
import app.game.wheel.ui.CrosswordBoard;
import app.game.wheel.ui.SpinWheelGroup;
import app.locale.AssetRegistry;
import app.locale.GameUtils;
import app.scene.DelayedShake;
import app.scene.GameStage;
import app.scene.ResultPanel;
import app.scene.game.ComboPanel;
import app.scene.reward.ChoicePopup;
import app.scene.reward.OutOfMovesPopup;
import app.scene.reward.RemoveAdsScene;
import app.scene.reward.extra.ExtraWordsDialog;
import app.ui.panel.TileRowPanel;
import b.d.c.u.Settings;
import ui.tutorial.DialTutorial;
import ui.tutorial.TutorialActor;
import game.model.Completable;
import game.model.Toggleable;

/**
 * The in-level screen: the crossword grid (LevelStage), the letter dial (LetterBoard), the answer
 * bar, the four hint buttons, the extra-words button and the HUD, driven by a LevelController.
 * Hints are paid with the stored hint counts first and with coins when a count is used up.
 */
public class LevelScreen extends GameScreen {
	/** Coin price of each RevealType, by ordinal, when its count is 0. */
	public static final int[] HINT_COSTS = {0, 25, 50, 75, 100};
	/** Cells revealed by one multi random reveal. */
	public static final int MULTI_REVEAL_CELLS = 3;
	/** Seconds without input before a hint button lights up. */
	public static final float HINT_DELAY = 15.0F;
	/** Moves of a bomb, moves a rewarded video adds, and the gold pack's starting count. */
	public static final int BOMB_MOVES = 10, VIDEO_MOVES = 5, GOLD_PACK_COUNT = 10;
	/** Coins for a solved level. */
	public static final int LEVEL_REWARD = 10;

	public LevelController controller;
	public LevelStage board;
	public LetterBoard letterBoard;
	public TileRowPanel answerBar;
	public ExtraWordsButton extraWordsButton;
	/** Opens the remove-ads offer; shown while ads are on. */
	public b.b.a.u.a.k.g_2 removeAdsButton;
	public b.b.a.u.a.b_2 bombMessage;
	public ComboPanel comboMeter;
	public ResultPanel comboPanel;
	public GameStage winPanel;
	/** The compliment banner after a combo. */
	public app.scene.LevelScreen tipBanner;
	public b.b.a.u.a.k.i pointsLabel;
	public FingerHintPanel fingerHint;
	public UfoStage ufoItem;
	public StarBurst starBurst;
	public Shaker shaker = new Shaker();
	public boolean boosterMode;
	public int boosterType;
	public b.b.a.u.a.j.c_2 comboDelay;
	public b.b.a.u.a.j.n comboRunnable;
	public b.b.a.u.a.j.p comboSequence;
	public Runnable cancelTutorialAction = onTutorialClosed, onLevelTutorialClosed = onTutorialClosed;
	/** Seconds since the last hint reset; below 0 the idle hint is off. */
	public float hintIdleTime = -1;

	public b.b.a.u.a.l.d_2 transitionListener = new b.b.a.u.a.l.d_2() {
		@Override
		public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
			comboMeter.showHowToPlay();
		}
	};

	/** A rewarded video on the out-of-moves popup gives the bomb VIDEO_MOVES more moves. */
	public Toggleable videoRewardListener = new Toggleable() {
		@Override
		public void setEnabled(boolean rewarded) {
			if (!rewarded || board.countdown == null) {
				useBlast();
				return;
			}
			board.countdown.setMoves(VIDEO_MOVES);
			controller.tipsDisabled = false;
			enableInput();
		}
	};

	/** Goes on to the next level from the win panel, after an interstitial while ads are on. */
	public Runnable nextLevelRunnable = new Runnable() {
		@Override
		public void run() {
			winPanel.T();
			winPanel = null;
			game.ads.post(new Runnable() {
				@Override
				public void run() {
					controller.resetLevel();
					enableInput();
					showRatePrompt();
				}
			});
		}
	};

	public LevelScreen(DictionaryScreen game) {
		super(game);
		controller = new LevelController();
		controller.gameScreen = this;
		float width = uiStage.i_3.b_4, height = uiStage.i_3.c;
		b.b.a.q.q.c_2 font = game.assets.b(AssetPaths.fontLarge, b.b.a.q.q.c_2.class);
		LevelItem.styleActive = new b.b.a.u.a.k.i.a_2(font, ThemeColors.tileTextColor);
		LevelItem.styleDone = new b.b.a.u.a.k.i.a_2(font, ThemeColors.tileHighlightColor);
		SymbolTile.normalStyle = new b.b.a.u.a.k.i.a_2(font, ThemeColors.tileTextColor);
		SymbolTile.activeStyle = new b.b.a.u.a.k.i.a_2(font, ThemeColors.tileColor);

		createLevelPanel();
		comboMeter = levelPanel.comboPanel;
		comboMeter.screen = this;

		letterBoard = controller.letterBoard = new LetterBoard();
		letterBoard.levelScreen = this;
		letterBoard.wordListener = controller;
		letterBoard.e0((width - letterBoard.t) * 0.5F);
		letterBoard.f0(height * 0.04F);
		uiStage.l.j0(letterBoard);

		answerBar = controller.answerBar = new TileRowPanel(this);
		uiStage.l.j0(answerBar);

		board = controller.board = new LevelStage();
		board.game = this;
		board.A(board.inputListener);
		// Taps reach the cells only; the board's listener takes the tapped cell from the target's parent.
		board.o = Touchable.childrenOnly;
		uiStage.l.j0(board);

		float gap = width * 0.02F;
		// Single and multi sit on the right: their "hint_locked" tooltip (position 16) opens to their left.
		singleRevealButton = hintWheel(AssetRegistry.hintEmptyUp, AssetRegistry.hintEmptyDown, font, new HintPicker(this), 0, letterBoard.s);
		singleRevealButton.e0(width - singleRevealButton.t - gap);
		multiRevealButton = hintWheel(AssetRegistry.randomHintMultiUp, AssetRegistry.randomHintMultiDown, font, new HintButtonListener(this), 0, singleRevealButton.s + singleRevealButton.u + gap);
		multiRevealButton.e0(width - multiRevealButton.t - gap);
		fingerRevealButton = hintWheel(AssetRegistry.fingerHintUp, AssetRegistry.fingerHintDown, font, revealListener(RevealType.FINGER_REVEAL), gap, letterBoard.s);
		rocketRevealButton = hintWheel(AssetRegistry.rocketCoin, AssetRegistry.rocketCoin, font, revealListener(RevealType.ROCKET_REVEAL), gap, fingerRevealButton.s + fingerRevealButton.u + gap);
		// The badge that stands in for a used-up count shows the price in coins.
		singleRevealButton.cost = HINT_COSTS[RevealType.SINGLE_RANDOM_REVEAL.ordinal()];
		multiRevealButton.cost = HINT_COSTS[RevealType.MULTI_RANDOM_REVEAL.ordinal()];
		fingerRevealButton.cost = HINT_COSTS[RevealType.FINGER_REVEAL.ordinal()];
		rocketRevealButton.cost = HINT_COSTS[RevealType.ROCKET_REVEAL.ordinal()];

		extraWordsButton = new ExtraWordsButton(this);
		extraWordsButton.Y(gap, multiRevealButton.s + multiRevealButton.u + gap);
		uiStage.l.j0(extraWordsButton);

		removeAdsButton = new b.b.a.u.a.k.g_2(new b.b.a.u.a.l.m(AssetRegistry.removeAds2), new b.b.a.u.a.l.m(AssetRegistry.removeAds2));
		removeAdsButton.Y(width - removeAdsButton.t - gap, extraWordsButton.s);
		removeAdsButton.A(new b.b.a.u.a.l.d_2() {
			@Override
			public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
				RemoveAdsScene offer = new RemoveAdsScene(uiStage.i_3.b_4, uiStage.i_3.c, LevelScreen.this);
				uiStage.l.j0(offer);
				offer.show();
			}
		});
		uiStage.l.j0(removeAdsButton);

		comboPanel = new ResultPanel(this);
		// It rests off-screen left (x = -t, where showMoveAction puts it back) until a combo slides it in.
		comboPanel.e0(-comboPanel.t);
		// A read-out only: slid in over the dial's edge it must not take the drag from the letters.
		comboPanel.o = Touchable.disabled;
		uiStage.l.j0(comboPanel);
		refreshHud();
		controller.loadLevel();
		// The daily lucky wheel greets the player on entering, unless a tutorial holds the screen.
		if (overlay == null)
			tryShowWheel();
	}

	/** One hint button at (x, y) with its listener. */
	private SpinWheelGroup hintWheel(b.b.a.q.q.n up, b.b.a.q.q.n down, b.b.a.q.q.c_2 font, b.b.a.u.a.l.d_2 listener, float x, float y) {
		SpinWheelGroup wheel = new SpinWheelGroup(up, down, font);
		wheel.Y(x, y);
		wheel.A(listener);
		uiStage.l.j0(wheel);
		return wheel;
	}

	private b.b.a.u.a.l.d_2 revealListener(final RevealType type) {
		return new b.b.a.u.a.l.d_2() {
			@Override
			public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
				dismissTutorial();
				applyReveal(type);
			}
		};
	}

	/**
	 * Shakes the stage root while the shaker runs, lights a hint button after HINT_DELAY idle seconds
	 * and shows the remove-ads button while ads are on.
	 */
	@Override
	public void render(float delta) {
		removeAdsButton.p = ((app.ads.BaseActivity) a.d.a.b_2.e).adsEnabled;
		if (shaker.active) {
			shaker.update(delta);
			uiStage.l.Y(shaker.offset.i, shaker.offset.j);
		}
		if (hintIdleTime >= 0 && (hintIdleTime += delta) >= HINT_DELAY) {
			hintIdleTime = -1;
			singleRevealButton.showHint(true);
		}
		super.render(delta);
	}

	/** Builds the grid cells and the dial tiles of the level the controller has loaded. */
	public void setLevel(CrosswordCursor cursor) {
		Crossword crossword = board.crossword = cursor.crossword;
		float width = uiStage.i_3.b_4;
		float top = levelPanel.s - width * 0.03F;
		float bottom = letterBoard.s + letterBoard.u + answerBar.u * 1.5F;
		float cellSize = Math.min(width * 0.94F / crossword.width, (top - bottom) / crossword.height);
		board.cellSize = cellSize;
		board.b0(cellSize * crossword.width, cellSize * crossword.height);
		board.Y((width - board.t) * 0.5F, bottom + (top - bottom - board.u) * 0.5F);
		for (b.b.a.u.a.b_2 old : new b.b.a.u.a.b_2[] {board.monster, board.countdown, board.goldPack, ufoItem}) {
			if (old != null) old.T();
		}
		board.monster = null;
		board.countdown = null;
		board.goldPack = null;
		ufoItem = null;

		for (Word word : crossword.getWords(true)) {
			for (int i = 0; i < word.answer.length(); i++) {
				int row = word.direction == Direction.ACROSS ? word.row : word.row - i;
				int column = word.direction == Direction.ACROSS ? word.column + i : word.column;
				int key = row | (column << 8);
				LevelItem item = board.items.get(key);
				if (item == null) {
					item = (LevelItem) Presets.levelItems.d();
					Cell cell = item.cell = (Cell) Presets.cells.d();
					cell.row = row;
					cell.column = column;
					cell.letter = word.answer.charAt(i);
					cell.state = 0;
					item.board = board;
					item.levelAssets = game.assets;
					item.tint = ThemeColors.tileColor;
					item.selectionTint = ThemeColors.tileHighlightColor;
					item.b0(cellSize * 0.96F, cellSize * 0.96F);
					item.Y(column * cellSize, row * cellSize);
					board.j0(item);
					board.items.put(key, item);
				}
				if (word.direction == Direction.ACROSS) item.cell.acrossWord = word;
				else item.cell.downWord = word;
				if (word.hidden) {
					item.cell.state = 1;
					// A word found before a restart counts towards the level's end.
					controller.solvedWords.add(word);
				}
			}
		}
		// A level left half done comes back with its saved cell states.
		try {
			org.json.JSONObject saved = new org.json.JSONObject(((b.b.a.o.a.q) a.d.a.b_2.e.m("evtelor")).a.getString(App.prefKey("KEY_TILE_STATE"), "{}"));
			for (LevelItem item : board.items.values())
				item.cell.state = saved.optInt(item.cell.column + "," + item.cell.row, item.cell.state);
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
		placeBooster(cursor.level);
		for (LevelItem item : board.items.values())
			item.updateAppearance();
		if (board.monster != null)
			board.monster.o = Touchable.disabled;
		startBoosters();

		// The dial: one tile per letter, on a circle around the board centre.
		char[] letters = cursor.chars;
		float radius = letterBoard.t * 0.32F;
		// Tiles are scaled down where needed so that neighbours on the circle do not overlap.
		float chord = letters.length > 1 ? 2 * radius * (float) Math.sin(Math.PI / letters.length) : 2 * radius;
		for (int i = 0; i < letters.length; i++) {
			SymbolTile tile = (SymbolTile) Presets.boardLetters.d();
			tile.symbol = letters[i];
			tile.index = i;
			tile.board = letterBoard;
			tile.label.o0(String.valueOf(letters[i]));
			tile.label.e0((tile.t - tile.label.t) * 0.5F);
			tile.label.f0((tile.u - tile.label.u) * 0.5F);
			tile.setActive(false);
			tile.x_2 = tile.y_2 = Math.min(1.0F, chord * 0.9F / tile.t);
			double angle = Math.PI * 0.5 + Math.PI * 2 * i / letters.length;
			tile.Y(letterBoard.t * 0.5F + radius * (float) Math.cos(angle) - tile.v, letterBoard.u * 0.5F + radius * (float) Math.sin(angle) - tile.w);
			letterBoard.j0(tile);
			letterBoard.tiles.a(tile);
		}
		letterBoard.setTileColor(letterBoard.tileColor != null ? letterBoard.tileColor : ThemeColors.tileColor);
		// The combo read-out was faded out at the end of the last level.
		comboMeter.A.d = 1;
		updateLayout();
		refreshHud();
		resetHints();
		if (cursor.level == 1 && overlay == null && App.getTutorialStage() < 2) {
			DialTutorial tutorial = new DialTutorial(this, letterBoard);
			overlay = tutorial;
			tutorial.step = -1;
			tutorial.steps = crossword.getWords(false);
			tutorial.tiles = letterBoard.tiles;
			uiStage.l.j0(tutorial);
			tutorial.highlight(letterBoard, TutorialActor.HighlightShape.DISC);
			uiStage.l.j0(tutorial.marker = new b.b.a.u.a.k.f_2(AssetRegistry.helpHand));
			tutorial.marker.o = Touchable.disabled;
			tutorial.nextStep();
		}
	}

	/**
	 * Every fourth level carries one booster on a random empty cell, in turn a UFO (7), a bomb (5),
	 * a gold pack (6) and a monster (8); a booster already used up on this level is not placed again.
	 */
	public void placeBooster(int level) {
		boosterMode = level > 3 && level % 4 == 0;
		if (!boosterMode) return;
		int[] types = {7, 5, 6, 8};
		String[] consumed = {"KEY_UFO_CONSUMED", "KEY_BOMB_CONSUMED", "KEY_GOLD_PACK_CONSUMED", "KEY_MONSTER_CONSUMED"};
		int which = (level / 4) % 4;
		boosterType = types[which];
		b.b.a.o.a.q prefs = (b.b.a.o.a.q) a.d.a.b_2.e.m("evtelor");
		b.b.a.v.a_2<LevelItem> picked = board.pickEmptyCells(1);
		if (picked.j == 0 || prefs.a.getBoolean(App.prefKey(consumed[which]), false)) return;
		LevelItem item = picked.get(0);
		item.cell.state = boosterType;
		if (boosterType == 7) {
			ufoItem = item.ufo = new UfoStage(this);
			ufoItem.handler = new ResultListener(this);
			ufoItem.item = item;
			ufoItem.Y(board.r_2 + item.r_2 + (item.t - ufoItem.t) * 0.5F, board.s + item.s + item.u);
			uiStage.l.j0(ufoItem);
			ufoItem.z(new b.b.a.u.a.j.p(a.d.a.b_2.g(1.0F), a.d.a.b_2.z(ufoItem.tutorialAction)));
		}
	}

	/** After the LevelItems are built: starts the bomb and gold pack counts. */
	public void startBoosters() {
		b.b.a.o.a.q prefs = (b.b.a.o.a.q) a.d.a.b_2.e.m("evtelor");
		if (board.countdown != null)
			board.countdown.setMoves(prefs.a.getInt(App.prefKey("KEY_NUMBER_OF_BOMB_MOVES"), BOMB_MOVES));
		if (board.goldPack != null)
			board.goldPack.setValue(prefs.a.getInt(App.prefKey("KEY_NUMBER_OF_GOLD_PACK"), GOLD_PACK_COUNT));
	}

	public void applyTheme(b.b.a.q.a_2 background, b.b.a.q.a_2 levelColor) {
		loadBackground(background, ThemeColors.gameBackground(App.currentLevel()));
		letterBoard.setTileColor(levelColor);
	}

	public void refreshHud() {
		levelPanel.bonusWordGroup.updateLabelText(GameUtils.getCoinCount());
		updateHintCount(singleRevealButton, GameUtils.getSingleRandomHintCount());
		updateHintCount(multiRevealButton, GameUtils.getMultiRandomRevealCount());
		updateHintCount(fingerRevealButton, GameUtils.getFingerRevealCount());
		updateHintCount(rocketRevealButton, GameUtils.getRocketRevealCount());
	}

	/** Keeps the answer bar centred just above the dial. */
	public void updateLayout() {
		answerBar.f0(letterBoard.s + letterBoard.u + answerBar.u * 0.2F);
		if (answerBar.i_3 != null)
			answerBar.e0((uiStage.i_3.b_4 - answerBar.t) * 0.5F);
	}

	public void enableInput() {
		uiStage.l.o = Touchable.enabled;
	}

	/** Empties the answer bar and the dial selection after 0.3 s, then runs after. */
	public void clearInput(final Runnable after) {
		uiStage.l.z(new b.b.a.u.a.j.p(a.d.a.b_2.g(0.3F), a.d.a.b_2.z(new Runnable() {
			@Override
			public void run() {
				answerBar.clear();
				letterBoard.clearSelection();
				enableInput();
				if (after != null)
					after.run();
			}
		})));
	}

	/** Puts out the hint lights and stops the idle timer. */
	public void clearHints() {
		hintIdleTime = -1;
		for (SpinWheelGroup wheel : new SpinWheelGroup[] {singleRevealButton, multiRevealButton, fingerRevealButton, rocketRevealButton})
			if (wheel != null) wheel.hideHint();
	}

	/** Puts out the hint lights and starts the idle timer again. */
	public void resetHints() {
		clearHints();
		hintIdleTime = 0;
	}

	public void dismissTutorial() {
		final TutorialActor current = overlay;
		if (current != null && !(current instanceof DialTutorial)) {
			overlay = null;
			current.fadeOut(new Runnable() {
				@Override
				public void run() {
					current.T();
				}
			}, true);
		}
	}

	private int hintCount(RevealType type) {
		switch (type) {
		case SINGLE_RANDOM_REVEAL: return GameUtils.getSingleRandomHintCount();
		case MULTI_RANDOM_REVEAL: return GameUtils.getMultiRandomRevealCount();
		case FINGER_REVEAL: return GameUtils.getFingerRevealCount();
		default: return GameUtils.getRocketRevealCount();
		}
	}

	/**
	 * Takes one hint of the type, or its price in coins when none is left. Without either the shop
	 * opens and false is returned.
	 */
	public boolean payHint(RevealType type) {
		int count = hintCount(type);
		if (count > 0) {
			count--;
			switch (type) {
			case SINGLE_RANDOM_REVEAL: GameUtils.setSingleRandomHintCount(count); break;
			case MULTI_RANDOM_REVEAL: GameUtils.setMultiRandomRevealCount(count); break;
			case FINGER_REVEAL: GameUtils.setFingerRevealCount(count); break;
			default: GameUtils.setRocketRevealCount(count);
			}
		} else {
			int coins = GameUtils.getCoinCount();
			if (coins < HINT_COSTS[type.ordinal()]) {
				buyListener.b(null, null);
				return false;
			}
			GameUtils.setCoinCount(coins - HINT_COSTS[type.ordinal()]);
		}
		refreshHud();
		return true;
	}

	/** Uses a hint button: reveals random cells, starts the finger pick or sends the rocket. */
	public void applyReveal(RevealType type) {
		if (controller.levelState.solved || board.getEmptyCells().j == 0)
			return;
		clearHints();
		if (type == RevealType.FINGER_REVEAL) {
			if (hintCount(type) == 0 && !payHint(type))
				return;
			fingerHint = new FingerHintPanel(uiStage.i_3.b_4, uiStage.i_3.c, AssetRegistry.fingerHintUp, fingerRevealButton, board, this);
			uiStage.l.j0(fingerHint);
			screenStack.push(fingerHint);
			board.g0(fingerHint.L() + 1);
			board.wordSelected = true;
			fingerHint.showAction.l = fingerHint.showHintRunnable;
			fingerHint.showSequence.f(fingerHint.fadeIn);
			fingerHint.showSequence.f(fingerHint.showAction);
			fingerHint.z(fingerHint.showSequence);
			return;
		}
		if (type == RevealType.ROCKET_REVEAL) {
			launchRocket();
			return;
		}
		if (!payHint(type))
			return;
		b.b.a.v.a_2<LevelItem> cells = board.pickEmptyCells(type == RevealType.MULTI_RANDOM_REVEAL ? MULTI_REVEAL_CELLS : 1);
		revealCells(cells, type == RevealType.MULTI_RANDOM_REVEAL ? multiRevealButton : singleRevealButton);
	}

	/** The finger pick: the tapped cell is revealed. */
	public void applyHint(b.b.a.v.a_2<LevelItem> cells, LevelItem cell) {
		revealCells(cells, fingerRevealButton);
	}

	/** Reveals every still empty cell of the named words. */
	public void revealWords(String[] words) {
		b.b.a.v.a_2<LevelItem> cells = new b.b.a.v.a_2<>();
		for (Word word : board.crossword.getWords(true))
			for (String text : words)
				if (word.answer.equals(text))
					for (LevelItem item : board.cellsOf(word))
						if (item.cell.state == 0 && !cells.j(item, true))
							cells.a(item);
		if (cells.j > 0)
			revealCells(cells, fingerRevealButton);
	}

	/**
	 * Marks the cells as revealed (state 2) and flies a letter from the button to each; the last
	 * letter to land submits the cells, so that completed words are claimed.
	 */
	public void revealCells(b.b.a.v.a_2<LevelItem> picked, b.b.a.u.a.b_2 from) {
		final b.b.a.v.a_2<LevelItem> cells = new b.b.a.v.a_2<>();
		for (LevelItem item : picked)
			cells.a(item);
		if (cells.j == 0)
			return;
		uiStage.l.o = Touchable.disabled;
		b.b.a.s.k start = new b.b.a.s.k(from.t * 0.5F, from.u * 0.5F);
		from.P(start);
		if (!Settings.muted) game.assets.b("sfx/hint.mp3", b.b.a.n.b_2.class).E(1.0F);
		// A hint light glows on the button until the last letter has landed.
		if (board.hintLight == null) {
			b.b.a.u.a.b_2 light = board.hintLight = new b.b.a.u.a.k.f_2(AssetRegistry.hintLight);
			light.Y(start.i - light.t * 0.5F, start.j - light.u * 0.5F);
			light.o = Touchable.disabled;
			uiStage.l.j0(light);
		}
		for (int i = 0; i < cells.j; i++) {
			LevelItem item = cells.get(i);
			Cell cell = item.cell;
			cell.state = 2;
			App.setCellState(cell.column, cell.row, 2);
			WordPanel letter = (WordPanel) Presets.wordPanels.d();
			letter.controller = controller;
			letter.currentCell = item;
			letter.hintEnabled = false;
			letter.setWord(String.valueOf(cell.letter), ThemeColors.tileColor, from.u * 0.5F, game.assets);
			letter.Y(start.i - letter.t * 0.5F, start.j - letter.u * 0.5F);
			letter.onFinished = i < cells.j - 1 ? null : new Runnable() {
				@Override
				public void run() {
					new ProgressReleaser(LevelScreen.this).run();
					controller.submitWords(cells);
					enableInput();
					resetHints();
				}
			};
			b.b.a.s.k target = item.getPosition();
			ScaleActorAction move = new ScaleActorAction(letter, letter.x_2, 1.0F);
			move.s = target.i + (item.t - letter.t) * 0.5F;
			move.t = target.j + (item.u - letter.u) * 0.5F;
			move.l = 0.5F;
			move.n = Easings.EASE_IN_OUT_CUBIC;
			uiStage.l.j0(letter);
			letter.z(new b.b.a.u.a.j.p(a.d.a.b_2.g(i * 0.15F), move, a.d.a.b_2.z(letter.onBoardTick)));
		}
	}

	/** Sends the rocket along a word that still has empty cells. */
	public void launchRocket() {
		b.b.a.v.a_2<Word> words = new b.b.a.v.a_2<>();
		for (Word word : board.crossword.getWords(false))
			for (LevelItem item : board.cellsOf(word))
				if (item.cell.state == 0 && !words.j(word, true))
					words.a(word);
		if (words.j == 0 || !payHint(RevealType.ROCKET_REVEAL))
			return;
		Word word = words.get(b.b.a.s.e_2.h(words.j - 1));
		b.b.a.v.a_2<LevelItem> cells = board.cellsOf(word);
		CrosswordBoard rocket = new CrosswordBoard(this);
		rocket.words = cells;
		rocket.direction = word.direction;
		b.b.a.s.k first = cells.get(0).getPosition();
		float firstX = first.i, firstY = first.j;
		b.b.a.s.k last = cells.get(cells.j - 1).getPosition();
		LevelItem end = cells.get(cells.j - 1);
		if (word.direction == Direction.ACROSS) {
			rocket.offsetX = last.i + end.t + rocket.t;
			rocket.offsetY = firstY + end.u * 0.5F;
		} else {
			rocket.offsetX = firstX + end.t * 0.5F;
			rocket.offsetY = firstY + end.u;
		}
		uiStage.l.o = Touchable.disabled;
		uiStage.l.j0(rocket);
		if (!Settings.muted) game.assets.b("sfx/rocket.mp3", b.b.a.n.b_2.class).E(1.0F);
		rocket.slideInAction.run();
	}

	/** A points crate or a monster paid out: the coins fly from the cell to the coin counter. */
	public void onCellScored(LevelItem cell, int points) {
		GameUtils.setCoinCount(GameUtils.getCoinCount() + points);
		b.b.a.s.k from = new b.b.a.s.k(cell.t * 0.5F, cell.u * 0.5F);
		cell.O(levelPanel.bonusWordGroup, from);
		levelPanel.bonusWordGroup.spawnWords(points, from.i, from.j, null);
	}

	/** The monster hops to another empty cell after each solved word. */
	public void updateMonster() {
		PlayerSprite monster = board.monster;
		if (monster == null || monster.currentItem == null)
			return;
		LevelItem to = board.nextCell(monster.currentItem);
		if (to == null)
			return;
		monster.currentItem.animating = false;
		to.animating = true;
		monster.currentItem = to;
		monster.z(a.d.a.b_2.t(to.r_2 + (to.t - monster.t * monster.x_2) * 0.5F, to.s + to.u * 0.1F, 0.4F, Easings.EASE_IN_OUT_CUBIC));
	}

	public void createBombMessage() {
		bombMessage = new b.b.a.u.a.k.f_2(AssetRegistry.bombFire);
		bombMessage.e0((uiStage.i_3.b_4 - bombMessage.t) * 0.5F);
		bombMessage.o = Touchable.disabled;
	}

	public void createTipBanner() {
		tipBanner = new app.scene.LevelScreen(this);
	}

	/** The bomb ran out of moves and no video was watched: it explodes and the level starts over. */
	public void useBlast() {
		uiStage.l.o = Touchable.disabled;
		if (!Settings.muted) game.assets.b("sfx/blast.mp3", b.b.a.n.b_2.class).E(1.0F);
		Runnable restart = new Runnable() {
			@Override
			public void run() {
				b.b.a.k prefs = a.d.a.b_2.e.m("evtelor");
				prefs.i(App.prefKey("KEY_NUMBER_OF_BOMB_MOVES"));
				prefs.b();
				controller.clearSavedProgress(true, false);
				controller.resetLevel();
				enableInput();
			}
		};
		LevelNode bomb = board.countdown;
		if (bomb == null) {
			restart.run();
			return;
		}
		bomb.animTime = 0;
		bomb.onFinish = restart;
		bomb.animating = true;
	}

	/** Out of moves while a video can be offered. */
	public void showResultPanel() {
		OutOfMovesPopup popup = new OutOfMovesPopup(uiStage.i_3.b_4, uiStage.i_3.c, this);
		popup.listener = new ScreenCallback(this);
		uiStage.l.j0(popup);
		popup.show();
	}

	/** The rate prompt, until it is answered, unless another popup or a tutorial is up. */
	public void showRatePrompt() {
		if (((b.b.a.o.a.q) a.d.a.b_2.e.m("evtelor")).a.getBoolean("KEY_DONT_SHOW_AGAIN", false) || overlay != null)
			return;
		for (Completable open : screenStack)
			if (((b.b.a.u.a.b_2) open).i_3 != null)
				return;
		ChoicePopup prompt = new ChoicePopup(uiStage.i_3.b_4, uiStage.i_3.c, this, GameUtils.translate("rate_message"),
				GameUtils.translate("rate_title"), GameUtils.translate("rate_button_label"), GameUtils.translate("rate_later"));
		prompt.listener = new RateDialogListener(this);
		uiStage.l.j0(prompt);
		prompt.show();
	}

	/** The 50 extra words dialog. */
	public void showDialog(boolean show) {
		if (!show)
			return;
		ExtraWordsDialog dialog = new ExtraWordsDialog(uiStage.i_3.b_4, uiStage.i_3.c, this, levelPanel);
		uiStage.l.j0(dialog);
		dialog.show();
	}

	/**
	 * The level is solved: the win panel goes up over the coin counter, LEVEL_REWARD coins fly from
	 * its "+N" label into the counter, and its next button starts the next level.
	 */
	public void showPanel(GameStage panel) {
		if (panel == null)
			panel = winPanel = new GameStage(this, uiStage.i_3.b_4, uiStage.i_3.c);
		panel.exitAction = nextLevelRunnable;
		panel.host = this;
		// The dictionary button is built at scale 0 and pops in.
		GameUtils.runPopAnimation(panel.nextButton, 0.1F, null);
		panel.backdrop = new b.b.a.u.a.k.f_2(AssetRegistry.boxRays);
		panel.backdrop.Y((panel.t - panel.backdrop.t) * 0.5F, (panel.u - panel.backdrop.u) * 0.5F);
		panel.fadeTarget = new b.b.a.u.a.e_2();
		panel.fadeTarget.j0(panel.backdrop);
		panel.fadeTarget.j0(panel.particleLayer = panel.new Particle());
		panel.j0(panel.fadeTarget);
		panel.leftCup = new b.b.a.u.a.k.f_2(AssetRegistry.cup);
		panel.rightCup = new b.b.a.u.a.k.f_2(AssetRegistry.cup);
		panel.leftCup.Y(panel.t * 0.05F, panel.u * 0.55F);
		panel.rightCup.Y(panel.t * 0.95F - panel.rightCup.t, panel.u * 0.55F);
		panel.j0(panel.leftCup);
		panel.j0(panel.rightCup);
		panel.rewardLabel = new b.b.a.u.a.k.i("+" + LEVEL_REWARD, new b.b.a.u.a.k.i.a_2(game.assets.b(AssetPaths.fontBold, b.b.a.q.q.c_2.class), b.b.a.q.a_2.e));
		panel.rewardGroup = new b.b.a.u.a.e_2();
		panel.rewardGroup.j0(panel.rewardLabel);
		panel.rewardGroup.Y((panel.t - panel.rewardLabel.t) * 0.5F, panel.u * 0.35F);
		panel.j0(panel.rewardGroup);
		// The end panel's video button offers coins for a rewarded video; its timer shows the cooldown across levels.
		if (endPanel == null) {
			endPanel = new AdCountdownWidget(this);
			endPanel.frame.A(new b.b.a.u.a.l.d_2() {
				@Override
				public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
					showEndPanel(false);
				}
			});
			// A video watched before a restart keeps its cooldown: the countdown goes on from its stored time.
			long rewarded = ((b.b.a.o.a.q) a.d.a.b_2.e.m("evtelor")).a.getLong("KEY_LAST_REWARDED_AD_TIME", 0L);
			if (System.currentTimeMillis() - rewarded < game.settings.getRewardCooldownSeconds() * 1000L) {
				endPanel.startTime = rewarded;
				endPanel.isWaiting = true;
			}
		}
		panel.videoGroup = new b.b.a.u.a.e_2();
		panel.videoGroup.j0(endPanel);
		panel.videoGroup.Y((panel.t - endPanel.t) * 0.5F, panel.u * 0.2F);
		panel.j0(panel.videoGroup);
		panel.A.d = 0;
		uiStage.l.j0(panel);
		// The coin counter sits on the panel until the coins have landed; restoreStage puts it back.
		b.b.a.u.a.e_2 coins = levelPanel.bonusWordGroup;
		panel.originX = coins.r_2;
		panel.originY = coins.s;
		b.b.a.s.k at = new b.b.a.s.k(0, 0);
		coins.O(panel, at);
		coins.T();
		coins.Y(at.i, at.j);
		panel.j0(coins);
		int before = GameUtils.getCoinCount();
		GameUtils.setCoinCount(before + LEVEL_REWARD);
		panel.z(a.d.a.b_2.h(0.3F));
		panel.z(new b.b.a.u.a.j.p(a.d.a.b_2.g(0.6F), a.d.a.b_2.z(new DelayedShake(panel, LEVEL_REWARD))));
		enableInput();
	}

	/** Holds the level screen for OutOfMovesPopup's callback. */
	public static class ScreenCallback implements OutOfMovesPopup.RewardCallback {
		public final LevelScreen levelScreen;

		public ScreenCallback(LevelScreen levelScreen) {
			this.levelScreen = levelScreen;
		}
	}
}
