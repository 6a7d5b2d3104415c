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
	public com.badlogic.gdx.scenes.scene2d.ui.ImageButton removeAdsButton;
	public com.badlogic.gdx.scenes.scene2d.Actor bombMessage;
	public ComboPanel comboMeter;
	public ResultPanel comboPanel;
	public GameStage winPanel;
	/** The compliment banner after a combo. */
	public app.scene.LevelScreen tipBanner;
	public com.badlogic.gdx.scenes.scene2d.ui.Label pointsLabel;
	public FingerHintPanel fingerHint;
	public UfoStage ufoItem;
	public StarBurst starBurst;
	public Shaker shaker = new Shaker();
	public boolean boosterMode;
	public int boosterType;
	public com.badlogic.gdx.scenes.scene2d.actions.DelayAction comboDelay;
	public com.badlogic.gdx.scenes.scene2d.actions.RunnableAction comboRunnable;
	public com.badlogic.gdx.scenes.scene2d.actions.SequenceAction comboSequence;
	public Runnable cancelTutorialAction = onTutorialClosed, onLevelTutorialClosed = onTutorialClosed;
	/** Seconds since the last hint reset; below 0 the idle hint is off. */
	public float hintIdleTime = -1;

	public com.badlogic.gdx.scenes.scene2d.utils.ChangeListener transitionListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
		@Override
		public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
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
			winPanel.remove();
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
		float width = uiStage.viewport.worldWidth, height = uiStage.viewport.worldHeight;
		com.badlogic.gdx.graphics.g2d.BitmapFont font = game.assets.get(AssetPaths.fontLarge, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
		LevelItem.styleActive = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, ThemeColors.tileTextColor);
		LevelItem.styleDone = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, ThemeColors.tileHighlightColor);
		SymbolTile.normalStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, ThemeColors.tileTextColor);
		SymbolTile.activeStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(font, ThemeColors.tileColor);

		createLevelPanel();
		comboMeter = levelPanel.comboPanel;
		comboMeter.screen = this;

		letterBoard = controller.letterBoard = new LetterBoard();
		letterBoard.levelScreen = this;
		letterBoard.wordListener = controller;
		letterBoard.setX((width - letterBoard.width) * 0.5F);
		letterBoard.setY(height * 0.04F);
		uiStage.root.addActor(letterBoard);

		answerBar = controller.answerBar = new TileRowPanel(this);
		uiStage.root.addActor(answerBar);

		board = controller.board = new LevelStage();
		board.game = this;
		board.addListener(board.inputListener);
		// Taps reach the cells only; the board's listener takes the tapped cell from the target's parent.
		board.touchable = Touchable.childrenOnly;
		uiStage.root.addActor(board);

		float gap = width * 0.02F;
		// Single and multi sit on the right: their "hint_locked" tooltip (position 16) opens to their left.
		singleRevealButton = hintWheel(AssetRegistry.hintEmptyUp, AssetRegistry.hintEmptyDown, font, new HintPicker(this), 0, letterBoard.y);
		singleRevealButton.setX(width - singleRevealButton.width - gap);
		multiRevealButton = hintWheel(AssetRegistry.randomHintMultiUp, AssetRegistry.randomHintMultiDown, font, new HintButtonListener(this), 0, singleRevealButton.y + singleRevealButton.height + gap);
		multiRevealButton.setX(width - multiRevealButton.width - gap);
		fingerRevealButton = hintWheel(AssetRegistry.fingerHintUp, AssetRegistry.fingerHintDown, font, revealListener(RevealType.FINGER_REVEAL), gap, letterBoard.y);
		rocketRevealButton = hintWheel(AssetRegistry.rocketCoin, AssetRegistry.rocketCoin, font, revealListener(RevealType.ROCKET_REVEAL), gap, fingerRevealButton.y + fingerRevealButton.height + gap);
		// The badge that stands in for a used-up count shows the price in coins.
		singleRevealButton.cost = HINT_COSTS[RevealType.SINGLE_RANDOM_REVEAL.ordinal()];
		multiRevealButton.cost = HINT_COSTS[RevealType.MULTI_RANDOM_REVEAL.ordinal()];
		fingerRevealButton.cost = HINT_COSTS[RevealType.FINGER_REVEAL.ordinal()];
		rocketRevealButton.cost = HINT_COSTS[RevealType.ROCKET_REVEAL.ordinal()];

		extraWordsButton = new ExtraWordsButton(this);
		extraWordsButton.setPosition(gap, multiRevealButton.y + multiRevealButton.height + gap);
		uiStage.root.addActor(extraWordsButton);

		removeAdsButton = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.removeAds2), new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(AssetRegistry.removeAds2));
		removeAdsButton.setPosition(width - removeAdsButton.width - gap, extraWordsButton.y);
		removeAdsButton.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override
			public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
				RemoveAdsScene offer = new RemoveAdsScene(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, LevelScreen.this);
				uiStage.root.addActor(offer);
				offer.show();
			}
		});
		uiStage.root.addActor(removeAdsButton);

		comboPanel = new ResultPanel(this);
		// It rests off-screen left (x = -width, where showMoveAction puts it back) until a combo slides it in.
		comboPanel.setX(-comboPanel.width);
		// A read-out only: slid in over the dial's edge it must not take the drag from the letters.
		comboPanel.touchable = Touchable.disabled;
		uiStage.root.addActor(comboPanel);
		refreshHud();
		controller.loadLevel();
		// The daily lucky wheel greets the player on entering, unless a tutorial holds the screen.
		if (overlay == null)
			tryShowWheel();
	}

	/** One hint button at (x, y) with its listener. */
	private SpinWheelGroup hintWheel(com.badlogic.gdx.graphics.g2d.TextureRegion up, com.badlogic.gdx.graphics.g2d.TextureRegion down, com.badlogic.gdx.graphics.g2d.BitmapFont font, com.badlogic.gdx.scenes.scene2d.utils.ChangeListener listener, float x, float y) {
		SpinWheelGroup wheel = new SpinWheelGroup(up, down, font);
		wheel.setPosition(x, y);
		wheel.addListener(listener);
		uiStage.root.addActor(wheel);
		return wheel;
	}

	private com.badlogic.gdx.scenes.scene2d.utils.ChangeListener revealListener(final RevealType type) {
		return new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override
			public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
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
		removeAdsButton.visible = ((app.ads.BaseActivity) a.d.a.b_2.app).adsEnabled;
		if (shaker.active) {
			shaker.update(delta);
			uiStage.root.setPosition(shaker.offset.x, shaker.offset.y);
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
		float width = uiStage.viewport.worldWidth;
		float top = levelPanel.y - width * 0.03F;
		float bottom = letterBoard.y + letterBoard.height + answerBar.height * 1.5F;
		float cellSize = Math.min(width * 0.94F / crossword.width, (top - bottom) / crossword.height);
		board.cellSize = cellSize;
		board.setSize(cellSize * crossword.width, cellSize * crossword.height);
		board.setPosition((width - board.width) * 0.5F, bottom + (top - bottom - board.height) * 0.5F);
		for (com.badlogic.gdx.scenes.scene2d.Actor old : new com.badlogic.gdx.scenes.scene2d.Actor[] {board.monster, board.countdown, board.goldPack, ufoItem}) {
			if (old != null) old.remove();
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
					item = (LevelItem) Presets.levelItems.obtain();
					Cell cell = item.cell = (Cell) Presets.cells.obtain();
					cell.row = row;
					cell.column = column;
					cell.letter = word.answer.charAt(i);
					cell.state = 0;
					item.board = board;
					item.levelAssets = game.assets;
					item.tint = ThemeColors.tileColor;
					item.selectionTint = ThemeColors.tileHighlightColor;
					item.setSize(cellSize * 0.96F, cellSize * 0.96F);
					item.setPosition(column * cellSize, row * cellSize);
					board.addActor(item);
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
			org.json.JSONObject saved = new org.json.JSONObject(((com.badlogic.gdx.backends.android.AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor")).sharedPrefs.getString(App.prefKey("KEY_TILE_STATE"), "{}"));
			for (LevelItem item : board.items.values())
				item.cell.state = saved.optInt(item.cell.column + "," + item.cell.row, item.cell.state);
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
		placeBooster(cursor.level);
		for (LevelItem item : board.items.values())
			item.updateAppearance();
		if (board.monster != null)
			board.monster.touchable = Touchable.disabled;
		startBoosters();

		// The dial: one tile per letter, on a circle around the board centre.
		char[] letters = cursor.chars;
		float radius = letterBoard.width * 0.32F;
		// Tiles are scaled down where needed so that neighbours on the circle do not overlap.
		float chord = letters.length > 1 ? 2 * radius * (float) Math.sin(Math.PI / letters.length) : 2 * radius;
		for (int i = 0; i < letters.length; i++) {
			SymbolTile tile = (SymbolTile) Presets.boardLetters.obtain();
			tile.symbol = letters[i];
			tile.index = i;
			tile.board = letterBoard;
			tile.label.setText(String.valueOf(letters[i]));
			tile.label.setX((tile.width - tile.label.width) * 0.5F);
			tile.label.setY((tile.height - tile.label.height) * 0.5F);
			tile.setActive(false);
			tile.scaleX = tile.scaleY = Math.min(1.0F, chord * 0.9F / tile.width);
			double angle = Math.PI * 0.5 + Math.PI * 2 * i / letters.length;
			tile.setPosition(letterBoard.width * 0.5F + radius * (float) Math.cos(angle) - tile.originX, letterBoard.height * 0.5F + radius * (float) Math.sin(angle) - tile.originY);
			letterBoard.addActor(tile);
			letterBoard.tiles.add(tile);
		}
		letterBoard.setTileColor(letterBoard.tileColor != null ? letterBoard.tileColor : ThemeColors.tileColor);
		// The combo read-out was faded out at the end of the last level.
		comboMeter.color.a = 1;
		updateLayout();
		refreshHud();
		resetHints();
		if (cursor.level == 1 && overlay == null && App.getTutorialStage() < 2) {
			DialTutorial tutorial = new DialTutorial(this, letterBoard);
			overlay = tutorial;
			tutorial.step = -1;
			tutorial.steps = crossword.getWords(false);
			tutorial.tiles = letterBoard.tiles;
			uiStage.root.addActor(tutorial);
			tutorial.highlight(letterBoard, TutorialActor.HighlightShape.DISC);
			uiStage.root.addActor(tutorial.marker = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.helpHand));
			tutorial.marker.touchable = Touchable.disabled;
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
		com.badlogic.gdx.backends.android.AndroidPreferences prefs = (com.badlogic.gdx.backends.android.AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
		com.badlogic.gdx.utils.Array<LevelItem> picked = board.pickEmptyCells(1);
		if (picked.size == 0 || prefs.sharedPrefs.getBoolean(App.prefKey(consumed[which]), false)) return;
		LevelItem item = picked.get(0);
		item.cell.state = boosterType;
		if (boosterType == 7) {
			ufoItem = item.ufo = new UfoStage(this);
			ufoItem.handler = new ResultListener(this);
			ufoItem.item = item;
			ufoItem.setPosition(board.x + item.x + (item.width - ufoItem.width) * 0.5F, board.y + item.y + item.height);
			uiStage.root.addActor(ufoItem);
			ufoItem.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(a.d.a.b_2.delay(1.0F), a.d.a.b_2.run(ufoItem.tutorialAction)));
		}
	}

	/** After the LevelItems are built: starts the bomb and gold pack counts. */
	public void startBoosters() {
		com.badlogic.gdx.backends.android.AndroidPreferences prefs = (com.badlogic.gdx.backends.android.AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
		if (board.countdown != null)
			board.countdown.setMoves(prefs.sharedPrefs.getInt(App.prefKey("KEY_NUMBER_OF_BOMB_MOVES"), BOMB_MOVES));
		if (board.goldPack != null)
			board.goldPack.setValue(prefs.sharedPrefs.getInt(App.prefKey("KEY_NUMBER_OF_GOLD_PACK"), GOLD_PACK_COUNT));
	}

	public void applyTheme(com.badlogic.gdx.graphics.Color background, com.badlogic.gdx.graphics.Color levelColor) {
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
		answerBar.setY(letterBoard.y + letterBoard.height + answerBar.height * 0.2F);
		if (answerBar.stage != null)
			answerBar.setX((uiStage.viewport.worldWidth - answerBar.width) * 0.5F);
	}

	public void enableInput() {
		uiStage.root.touchable = Touchable.enabled;
	}

	/** Empties the answer bar and the dial selection after 0.3 s, then runs after. */
	public void clearInput(final Runnable after) {
		uiStage.root.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(a.d.a.b_2.delay(0.3F), a.d.a.b_2.run(new Runnable() {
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
					current.remove();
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
				buyListener.changed(null, null);
				return false;
			}
			GameUtils.setCoinCount(coins - HINT_COSTS[type.ordinal()]);
		}
		refreshHud();
		return true;
	}

	/** Uses a hint button: reveals random cells, starts the finger pick or sends the rocket. */
	public void applyReveal(RevealType type) {
		if (controller.levelState.solved || board.getEmptyCells().size == 0)
			return;
		clearHints();
		if (type == RevealType.FINGER_REVEAL) {
			if (hintCount(type) == 0 && !payHint(type))
				return;
			fingerHint = new FingerHintPanel(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, AssetRegistry.fingerHintUp, fingerRevealButton, board, this);
			uiStage.root.addActor(fingerHint);
			screenStack.push(fingerHint);
			board.setZIndex(fingerHint.getZIndex() + 1);
			board.wordSelected = true;
			fingerHint.showAction.runnable = fingerHint.showHintRunnable;
			fingerHint.showSequence.addAction(fingerHint.fadeIn);
			fingerHint.showSequence.addAction(fingerHint.showAction);
			fingerHint.addAction(fingerHint.showSequence);
			return;
		}
		if (type == RevealType.ROCKET_REVEAL) {
			launchRocket();
			return;
		}
		if (!payHint(type))
			return;
		com.badlogic.gdx.utils.Array<LevelItem> cells = board.pickEmptyCells(type == RevealType.MULTI_RANDOM_REVEAL ? MULTI_REVEAL_CELLS : 1);
		revealCells(cells, type == RevealType.MULTI_RANDOM_REVEAL ? multiRevealButton : singleRevealButton);
	}

	/** The finger pick: the tapped cell is revealed. */
	public void applyHint(com.badlogic.gdx.utils.Array<LevelItem> cells, LevelItem cell) {
		revealCells(cells, fingerRevealButton);
	}

	/** Reveals every still empty cell of the named words. */
	public void revealWords(String[] words) {
		com.badlogic.gdx.utils.Array<LevelItem> cells = new com.badlogic.gdx.utils.Array<>();
		for (Word word : board.crossword.getWords(true))
			for (String text : words)
				if (word.answer.equals(text))
					for (LevelItem item : board.cellsOf(word))
						if (item.cell.state == 0 && !cells.contains(item, true))
							cells.add(item);
		if (cells.size > 0)
			revealCells(cells, fingerRevealButton);
	}

	/**
	 * Marks the cells as revealed (state 2) and flies a letter from the button to each; the last
	 * letter to land submits the cells, so that completed words are claimed.
	 */
	public void revealCells(com.badlogic.gdx.utils.Array<LevelItem> picked, com.badlogic.gdx.scenes.scene2d.Actor from) {
		final com.badlogic.gdx.utils.Array<LevelItem> cells = new com.badlogic.gdx.utils.Array<>();
		for (LevelItem item : picked)
			cells.add(item);
		if (cells.size == 0)
			return;
		uiStage.root.touchable = Touchable.disabled;
		com.badlogic.gdx.math.Vector2 start = new com.badlogic.gdx.math.Vector2(from.width * 0.5F, from.height * 0.5F);
		from.localToStageCoordinates(start);
		if (!Settings.muted) game.assets.get("sfx/hint.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0F);
		// A hint light glows on the button until the last letter has landed.
		if (board.hintLight == null) {
			com.badlogic.gdx.scenes.scene2d.Actor light = board.hintLight = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.hintLight);
			light.setPosition(start.x - light.width * 0.5F, start.y - light.height * 0.5F);
			light.touchable = Touchable.disabled;
			uiStage.root.addActor(light);
		}
		for (int i = 0; i < cells.size; i++) {
			LevelItem item = cells.get(i);
			Cell cell = item.cell;
			cell.state = 2;
			App.setCellState(cell.column, cell.row, 2);
			WordPanel letter = (WordPanel) Presets.wordPanels.obtain();
			letter.controller = controller;
			letter.currentCell = item;
			letter.hintEnabled = false;
			letter.setWord(String.valueOf(cell.letter), ThemeColors.tileColor, from.height * 0.5F, game.assets);
			letter.setPosition(start.x - letter.width * 0.5F, start.y - letter.height * 0.5F);
			letter.onFinished = i < cells.size - 1 ? null : new Runnable() {
				@Override
				public void run() {
					new ProgressReleaser(LevelScreen.this).run();
					controller.submitWords(cells);
					enableInput();
					resetHints();
				}
			};
			com.badlogic.gdx.math.Vector2 target = item.getPosition();
			ScaleActorAction move = new ScaleActorAction(letter, letter.scaleX, 1.0F);
			move.endX = target.x + (item.width - letter.width) * 0.5F;
			move.endY = target.y + (item.height - letter.height) * 0.5F;
			move.duration = 0.5F;
			move.interpolation = Easings.EASE_IN_OUT_CUBIC;
			uiStage.root.addActor(letter);
			letter.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(a.d.a.b_2.delay(i * 0.15F), move, a.d.a.b_2.run(letter.onBoardTick)));
		}
	}

	/** Sends the rocket along a word that still has empty cells. */
	public void launchRocket() {
		com.badlogic.gdx.utils.Array<Word> words = new com.badlogic.gdx.utils.Array<>();
		for (Word word : board.crossword.getWords(false))
			for (LevelItem item : board.cellsOf(word))
				if (item.cell.state == 0 && !words.contains(word, true))
					words.add(word);
		if (words.size == 0 || !payHint(RevealType.ROCKET_REVEAL))
			return;
		Word word = words.get(com.badlogic.gdx.math.MathUtils.random(words.size - 1));
		com.badlogic.gdx.utils.Array<LevelItem> cells = board.cellsOf(word);
		CrosswordBoard rocket = new CrosswordBoard(this);
		rocket.words = cells;
		rocket.direction = word.direction;
		com.badlogic.gdx.math.Vector2 first = cells.get(0).getPosition();
		float firstX = first.x, firstY = first.y;
		com.badlogic.gdx.math.Vector2 last = cells.get(cells.size - 1).getPosition();
		LevelItem end = cells.get(cells.size - 1);
		if (word.direction == Direction.ACROSS) {
			rocket.offsetX = last.x + end.width + rocket.width;
			rocket.offsetY = firstY + end.height * 0.5F;
		} else {
			rocket.offsetX = firstX + end.width * 0.5F;
			rocket.offsetY = firstY + end.height;
		}
		uiStage.root.touchable = Touchable.disabled;
		uiStage.root.addActor(rocket);
		if (!Settings.muted) game.assets.get("sfx/rocket.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0F);
		rocket.slideInAction.run();
	}

	/** A points crate or a monster paid out: the coins fly from the cell to the coin counter. */
	public void onCellScored(LevelItem cell, int points) {
		GameUtils.setCoinCount(GameUtils.getCoinCount() + points);
		com.badlogic.gdx.math.Vector2 from = new com.badlogic.gdx.math.Vector2(cell.width * 0.5F, cell.height * 0.5F);
		cell.localToActorCoordinates(levelPanel.bonusWordGroup, from);
		levelPanel.bonusWordGroup.spawnWords(points, from.x, from.y, null);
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
		monster.addAction(a.d.a.b_2.moveTo(to.x + (to.width - monster.width * monster.scaleX) * 0.5F, to.y + to.height * 0.1F, 0.4F, Easings.EASE_IN_OUT_CUBIC));
	}

	public void createBombMessage() {
		bombMessage = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.bombFire);
		bombMessage.setX((uiStage.viewport.worldWidth - bombMessage.width) * 0.5F);
		bombMessage.touchable = Touchable.disabled;
	}

	public void createTipBanner() {
		tipBanner = new app.scene.LevelScreen(this);
	}

	/** The bomb ran out of moves and no video was watched: it explodes and the level starts over. */
	public void useBlast() {
		uiStage.root.touchable = Touchable.disabled;
		if (!Settings.muted) game.assets.get("sfx/blast.mp3", com.badlogic.gdx.audio.Sound.class).play(1.0F);
		Runnable restart = new Runnable() {
			@Override
			public void run() {
				com.badlogic.gdx.Preferences prefs = a.d.a.b_2.app.getPreferences("evtelor");
				prefs.remove(App.prefKey("KEY_NUMBER_OF_BOMB_MOVES"));
				prefs.flush();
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
		OutOfMovesPopup popup = new OutOfMovesPopup(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, this);
		popup.listener = new ScreenCallback(this);
		uiStage.root.addActor(popup);
		popup.show();
	}

	/** The rate prompt, until it is answered, unless another popup or a tutorial is up. */
	public void showRatePrompt() {
		if (((com.badlogic.gdx.backends.android.AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor")).sharedPrefs.getBoolean("KEY_DONT_SHOW_AGAIN", false) || overlay != null)
			return;
		for (Completable open : screenStack)
			if (((com.badlogic.gdx.scenes.scene2d.Actor) open).stage != null)
				return;
		ChoicePopup prompt = new ChoicePopup(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, this, GameUtils.translate("rate_message"),
				GameUtils.translate("rate_title"), GameUtils.translate("rate_button_label"), GameUtils.translate("rate_later"));
		prompt.listener = new RateDialogListener(this);
		uiStage.root.addActor(prompt);
		prompt.show();
	}

	/** The 50 extra words dialog. */
	public void showDialog(boolean show) {
		if (!show)
			return;
		ExtraWordsDialog dialog = new ExtraWordsDialog(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, this, levelPanel);
		uiStage.root.addActor(dialog);
		dialog.show();
	}

	/**
	 * The level is solved: the win panel goes up over the coin counter, LEVEL_REWARD coins fly from
	 * its "+N" label into the counter, and its next button starts the next level.
	 */
	public void showPanel(GameStage panel) {
		if (panel == null)
			panel = winPanel = new GameStage(this, uiStage.viewport.worldWidth, uiStage.viewport.worldHeight);
		panel.exitAction = nextLevelRunnable;
		panel.host = this;
		// The dictionary button is built at scale 0 and pops in.
		GameUtils.runPopAnimation(panel.nextButton, 0.1F, null);
		panel.backdrop = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.boxRays);
		panel.backdrop.setPosition((panel.width - panel.backdrop.width) * 0.5F, (panel.height - panel.backdrop.height) * 0.5F);
		panel.fadeTarget = new com.badlogic.gdx.scenes.scene2d.Group();
		panel.fadeTarget.addActor(panel.backdrop);
		panel.fadeTarget.addActor(panel.particleLayer = panel.new Particle());
		panel.addActor(panel.fadeTarget);
		panel.leftCup = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.cup);
		panel.rightCup = new com.badlogic.gdx.scenes.scene2d.ui.Image(AssetRegistry.cup);
		panel.leftCup.setPosition(panel.width * 0.05F, panel.height * 0.55F);
		panel.rightCup.setPosition(panel.width * 0.95F - panel.rightCup.width, panel.height * 0.55F);
		panel.addActor(panel.leftCup);
		panel.addActor(panel.rightCup);
		panel.rewardLabel = new com.badlogic.gdx.scenes.scene2d.ui.Label("+" + LEVEL_REWARD, new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class), com.badlogic.gdx.graphics.Color.WHITE));
		panel.rewardGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		panel.rewardGroup.addActor(panel.rewardLabel);
		panel.rewardGroup.setPosition((panel.width - panel.rewardLabel.width) * 0.5F, panel.height * 0.35F);
		panel.addActor(panel.rewardGroup);
		// The end panel's video button offers coins for a rewarded video; its timer shows the cooldown across levels.
		if (endPanel == null) {
			endPanel = new AdCountdownWidget(this);
			endPanel.frame.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
				@Override
				public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
					showEndPanel(false);
				}
			});
			// A video watched before a restart keeps its cooldown: the countdown goes on from its stored time.
			long rewarded = ((com.badlogic.gdx.backends.android.AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor")).sharedPrefs.getLong("KEY_LAST_REWARDED_AD_TIME", 0L);
			if (System.currentTimeMillis() - rewarded < game.settings.getRewardCooldownSeconds() * 1000L) {
				endPanel.startTime = rewarded;
				endPanel.isWaiting = true;
			}
		}
		panel.videoGroup = new com.badlogic.gdx.scenes.scene2d.Group();
		panel.videoGroup.addActor(endPanel);
		panel.videoGroup.setPosition((panel.width - endPanel.width) * 0.5F, panel.height * 0.2F);
		panel.addActor(panel.videoGroup);
		panel.color.a = 0;
		uiStage.root.addActor(panel);
		// The coin counter sits on the panel until the coins have landed; restoreStage puts it back.
		com.badlogic.gdx.scenes.scene2d.Group coins = levelPanel.bonusWordGroup;
		panel.originX = coins.x;
		panel.originY = coins.y;
		com.badlogic.gdx.math.Vector2 at = new com.badlogic.gdx.math.Vector2(0, 0);
		coins.localToActorCoordinates(panel, at);
		coins.remove();
		coins.setPosition(at.x, at.y);
		panel.addActor(coins);
		int before = GameUtils.getCoinCount();
		GameUtils.setCoinCount(before + LEVEL_REWARD);
		panel.addAction(a.d.a.b_2.fadeIn(0.3F));
		panel.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(a.d.a.b_2.delay(0.6F), a.d.a.b_2.run(new DelayedShake(panel, LEVEL_REWARD))));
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
