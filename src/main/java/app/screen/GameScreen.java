/*
 * Runs one scene2d screen: a Stage on a ScreenViewport gets Android input through a multiplexer,
 * which offers each event to the stage first and to a back-key handler second. Each render frame
 * updates pointer enter/exit state, acts the actor tree, clears to the color stored by
 * loadBackground and draws the stage through its SpriteBatch. The other methods build popups,
 * toasts and panels on that stage, mostly creating one lazily and recycling its actions. Shared
 * Runnable and listener fields link the shop, purchase errors, rewarded video, settings and
 * tutorial overlay, and switch root touchability around dialogs.
 */
package app.screen;

import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import android.content.res.AssetManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Matrix4;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import app.DictionaryScreen;
import app.asset.AssetPaths;
import app.config.GameDefaults;
import app.locale.GameUtils;
import wordgame.core.model.Language;
import app.scene.DeferredReset;
import app.scene.HeaderPanel;
import app.scene.SliderPanel;
import app.game.wheel.ui.AdCountdownWidget;
import app.scene.reward.FreeHintsDialog;
import app.game.wheel.ui.SpinWheelGroup;
import app.scene.game.BonusOverlay;
import app.scene.game.BonusWordGroup;
import app.scene.reward.ConfirmPopup;
import app.scene.reward.Popup;
import app.scene.reward.ResultView;
import app.game.wheel.ui.RewardedAdButton;
import app.screen.settings.SettingsMenu;
import app.ui.result.BattleResultPanel;
import app.ui.result.ItemContent;
import app.ui.result.ItemContentListener;
import app.game.wheel.actions.LuckyWheelDialog;
import ui.tutorial.TutorialActor;
import game.model.Completable;
import game.model.Toggleable;
import wordgame.core.util.WordList;
import wordgame.core.util.WordListLoader;

/**
 * Code that tests for LevelScreen (updateHintCount and closeShopRunnable) changes hint buttons
 * only when the screen is a LevelScreen.
 */
public class GameScreen extends com.badlogic.gdx.Screen implements PlayScreen {
	//遊戲相關變數
	public DictionaryScreen game;
	/**
	 * handleBack looks only at the top entry and casts it to Actor, so every Completable pushed
	 * here must also be a scene2d Actor.
	 */
	public Stack<Completable> screenStack = new Stack<>();
	public int maxDelay = 500;
	/**
	 * Created on the first showMessage call and reused after that; its four actions are also kept
	 * on it and restarted rather than rebuilt.
	 */
	public HeaderPanel messageBox; //訊息面板
	public BonusOverlay levelPanel;
	
	/**
	 * Only updateHintCount writes their counts, and it skips a null button, so these may stay null
	 * on screens that have no reveal buttons.
	 */
	public SpinWheelGroup singleRevealButton, multiRevealButton, fingerRevealButton, rocketRevealButton;
	/**
	 * removePanel drops an entry before removing its actor, so a second removePanel call for the
	 * same id finds nothing.
	 */
	public Map<Integer, Popup> panelsById = new HashMap<>();
	/**
	 * Built once by tryShowWheel with popup type 7 and re-added to the root on each later call.
	 */
	public LuckyWheelDialog wheelPanel;
	/**
	 * Built once by showSpinWheel and given showVideoRunnable, so its video action goes through
	 * the ad availability check.
	 */
	public FreeHintsDialog spinWheelDialog;
	/**
	 * Created by adRewardCallback on the first granted reward and reused for later rewards.
	 */
	public RewardedAdButton videoPanel; //免費提示面板
	public SettingsMenu settingsDialog; //設定面板
	/**
	 * buyListener sets a fresh panel on each purchase click, and closeShopRunnable or
	 * onPurchaseError sets it back to null; a null value tells closeShopRunnable that the shop is
	 * already closed.
	 */
	public BattleResultPanel shopDialog; //商店面板
	/**
	 * Only read here: its isWaiting flag picks between proceed() and the spin wheel, and it stores
	 * the last reward time.
	 */
	public AdCountdownWidget endPanel;
	
	/**
	 * clearOverlay disposes it but leaves the field set; onTutorialClosed removes it from the
	 * stage and clears the field.
	 */
	public TutorialActor overlay;
	/**
	 * Built once by showHint and left on the stage between hints, faded to alpha 0.
	 */
	public SliderPanel hintPanel;
	
	//UI與繪圖相關變數
	public com.badlogic.gdx.scenes.scene2d.Stage uiStage;
	/**
	 * Its unitsPerPixel is set to 1/uiScale, so world sizes are screen pixels divided by uiScale:
	 * a 1080-pixel-wide screen with uiScale 2 gives worldWidth 540.
	 */
	public com.badlogic.gdx.utils.viewport.ScreenViewport viewport;
	public com.badlogic.gdx.scenes.scene2d.ui.Image backgroundImage; //後景圖片
	public com.badlogic.gdx.graphics.OrthographicCamera camera;
	/**
	 * Set by loadBackground and used by render with alpha fixed at 1; until the first call they
	 * keep Java's default 0, so the clear is black.
	 */
	public float clearRed, clearGreen, clearBlue; //螢幕顏色
	//其他變數
	public com.badlogic.gdx.graphics.Texture newTexture; //後景新圖
	/**
	 * loadBackground compares this texture's toString() with the requested asset name and also
	 * unloads by that string, so it depends on toString returning the asset path.
	 */
	public com.badlogic.gdx.graphics.Texture backgroundTexture; //目前後景圖
	
	public GameScreen(DictionaryScreen game) {
		this.game = game;
		AssetPaths.initialize();
		com.badlogic.gdx.backends.android.AndroidGraphics graphics;
		// This camera is sized in raw pixels and updated in render, but drawing uses the stage's
		// own viewport camera.
		camera = new com.badlogic.gdx.graphics.OrthographicCamera((graphics = (com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).width, graphics.height);
		com.badlogic.gdx.utils.viewport.ScreenViewport screenViewport = new com.badlogic.gdx.utils.viewport.ScreenViewport();
		viewport = screenViewport;
		screenViewport.unitsPerPixel = 1.0F / AssetPaths.uiScale;
		// Called after unitsPerPixel is set, so the stage built on the next line starts with the
		// scaled world size.
		screenViewport.update(false);
		com.badlogic.gdx.scenes.scene2d.Stage newStage = uiStage = new com.badlogic.gdx.scenes.scene2d.Stage(viewport);
		com.badlogic.gdx.backends.android.AndroidInput stageInput = (com.badlogic.gdx.backends.android.AndroidInput) a.d.a.b_2.input;
		// The processor field is swapped under the input object's lock, the same lock render takes
		// to read touchX and touchY.
		synchronized (stageInput) {
			// Short-lived: the multiplexer assignment below replaces this stage-only processor.
			stageInput.processor = newStage;
		}
		//強制使用返回鍵
		com.badlogic.gdx.backends.android.AndroidInput catchInput = (com.badlogic.gdx.backends.android.AndroidInput) a.d.a.b_2.input;
		// Keeps key code 4, Android's back key, from reaching the system, so the back handler
		// below receives it.
		catchInput.keysToCatch.a(4);
		// Back (4) and backspace (67) both call handleBack, and keyDown returns false whatever
		// handleBack returned.
		com.badlogic.gdx.InputAdapter backProcessor = new com.badlogic.gdx.InputAdapter() {
			
			@Override
			public boolean keyDown(int keycode) {
				//返回鍵(4)或退格鍵(67)：上一個螢幕
				if (keycode == 4 || keycode == 67)
					handleBack();
				return false;
			}
		};
		// InputMultiplexer stops at the first processor that returns true, so the back handler
		// sees a key only when the stage did not handle it.
		com.badlogic.gdx.InputMultiplexer inputMultiplexer = new com.badlogic.gdx.InputMultiplexer(uiStage, backProcessor);
		com.badlogic.gdx.backends.android.AndroidInput multiplexerInput = (com.badlogic.gdx.backends.android.AndroidInput) a.d.a.b_2.input;
		synchronized (multiplexerInput) {
			multiplexerInput.processor = inputMultiplexer;
		}
		//後景圖片
		backgroundImage = new com.badlogic.gdx.scenes.scene2d.ui.Image((com.badlogic.gdx.scenes.scene2d.utils.Drawable) null);
		uiStage.root.addActor(backgroundImage);
	}
	
	/**
	 * Repeats the pointer enter/exit work of Stage.act, acts the root directly, then does the
	 * SpriteBatch begin/draw/end sequence itself, and draws debug outlines last.
	 */
	@Override
	public void render(float delta) {
		//更新各指標的進出狀態
		com.badlogic.gdx.scenes.scene2d.Stage actStage = uiStage;
		// There is one slot per tracked pointer, and each slot holds the actor last under that
		// pointer.
		int pointerCount = actStage.pointerOverActors.length;
		for (int pointer = 0; pointer < pointerCount; pointer++) {
			com.badlogic.gdx.scenes.scene2d.Actor[] overActors = actStage.pointerOverActors;
			com.badlogic.gdx.scenes.scene2d.Actor lastOver = overActors[pointer];
			// When pointerTouched[pointer] is false, the actor last under that pointer gets one exit
			// event and the slot is cleared, so the exit is sent only once; otherwise the slot is
			// resolved again.
			if (!actStage.pointerTouched[pointer]) {
				if (lastOver != null) {
					overActors[pointer] = null;
					com.badlogic.gdx.math.Vector2 coords = actStage.tempCoords;
					float screenX = actStage.pointerScreenX[pointer];
					float screenY = actStage.pointerScreenY[pointer];
					coords.x = screenX;
					coords.y = screenY;
					actStage.screenToStageCoordinates(coords);
					com.badlogic.gdx.scenes.scene2d.InputEvent exitEvent = com.badlogic.gdx.utils.Pools.obtain(com.badlogic.gdx.scenes.scene2d.InputEvent.class);
					exitEvent.type = com.badlogic.gdx.scenes.scene2d.InputEvent.Type.exit;
					exitEvent.stage = actStage;
					com.badlogic.gdx.math.Vector2 stageCoords = actStage.tempCoords;
					exitEvent.stageX = stageCoords.x;
					exitEvent.stageY = stageCoords.y;
					exitEvent.relatedActor = lastOver;
					exitEvent.pointer = pointer;
					lastOver.fire(exitEvent);
					com.badlogic.gdx.utils.Pools.free(exitEvent);
				}
			} else {
				// For a pointer that is down, fireEnterAndExit returns the actor now under it and
				// sends enter/exit events when that actor differs from lastOver; the result is
				// stored back into the slot.
				overActors[pointer] = actStage.fireEnterAndExit(lastOver, actStage.pointerScreenX[pointer], actStage.pointerScreenY[pointer], pointer);
			}
		}
		com.badlogic.gdx.Application.ApplicationType appType = a.d.a.b_2.app.getType();
		// Mouse hover exists only on desktop-like application types; an Android run skips this
		// branch.
		if (appType == com.badlogic.gdx.Application.ApplicationType.Desktop || appType == com.badlogic.gdx.Application.ApplicationType.Applet || appType == com.badlogic.gdx.Application.ApplicationType.WebGL) {
			actStage.mouseOverActor = actStage.fireEnterAndExit(actStage.mouseOverActor, actStage.mouseScreenX, actStage.mouseScreenY, -1);
		}
		// Acting the root advances every actor's actions by delta, which drives the fades, delays
		// and moves set up by the panel methods.
		actStage.root.act(delta);
		camera.update();
		// With loadBackground given (0.2, 0.3, 0.4), the clear fills any area the background image
		// leaves uncovered with that color.
		GLES20.glClearColor(clearRed, clearGreen, clearBlue, 1.0F);//顏色與透明度
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		//繪製舞台
		com.badlogic.gdx.scenes.scene2d.Stage drawStage = uiStage;
		// This local shadows the camera field and is the stage viewport's camera, which sets the
		// projection used for drawing.
		com.badlogic.gdx.graphics.OrthographicCamera camera = drawStage.viewport.camera;
		camera.update();
		if (drawStage.root.visible) {
			com.badlogic.gdx.graphics.g2d.Batch batch = drawStage.batch;
			Matrix4 combined = camera.combined;
			com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch = (com.badlogic.gdx.graphics.g2d.SpriteBatch) batch;
			// Batched vertices are flushed under the old matrix before the projection is replaced,
			// and the matrices are re-applied if a draw is in progress.
			if (spriteBatch.drawing) {
				spriteBatch.flush();
			}
			spriteBatch.projectionMatrix.set(combined);
			if (spriteBatch.drawing) {
				spriteBatch.setupMatrices();
			}
			// This is the begin precondition: the batch must not be drawing on entry, or render
			// throws here.
			if (spriteBatch.drawing) {
				throw new IllegalStateException("SpriteBatch.end must be called before begin.");
			}
			// renderCalls restarts at 0 each frame, so it counts the flushes made by this frame's
			// draw only.
			spriteBatch.renderCalls = 0;
			// Depth writes stay off while sprites draw and are turned back on once the batch ends.
			GLES20.glDepthMask(false);
			com.badlogic.gdx.graphics.glutils.ShaderProgram customShader = spriteBatch.customShader;
			(customShader == null ? spriteBatch.shader : customShader).bind();
			spriteBatch.setupMatrices();
			spriteBatch.drawing = true;
			// The root draws with a parent alpha of 1, so each actor's own color alpha alone
			// decides its fade.
			drawStage.root.draw(batch, 1.0F);
			if (!spriteBatch.drawing) {
				throw new IllegalStateException("SpriteBatch.begin must be called before end.");
			}
			// idx counts queued vertex floats; anything still queued is flushed before the batch
			// is marked as not drawing.
			if (spriteBatch.idx > 0) {
				spriteBatch.flush();
			}
			// Clearing lastTexture makes the next frame's first draw start a fresh texture switch.
			spriteBatch.lastTexture = null;
			spriteBatch.drawing = false;
			GLES20.glDepthMask(true);
			// Blending is off after the stage pass; the debug pass below turns it on only around
			// the line drawing.
			GLES20.glDisable(GLES20.GL_BLEND);
			//除錯框線
			if (com.badlogic.gdx.scenes.scene2d.Stage.debug) {
				// The ShapeRenderer is made once and kept; autoShapeType must be true for the
				// begin(ShapeType) check further down.
				if (drawStage.debugShapes == null) {
					(drawStage.debugShapes = new com.badlogic.gdx.graphics.glutils.ShapeRenderer()).autoShapeType = true;
				}
				com.badlogic.gdx.scenes.scene2d.ui.Table.Debug debugMode = drawStage.debugTableUnderMouse;
				com.badlogic.gdx.scenes.scene2d.ui.Table.Debug none = com.badlogic.gdx.scenes.scene2d.ui.Table.Debug.none;
				// Picking an actor under the pointer happens only when a table debug mode other
				// than none is set.
				if (debugMode != none) {
					com.badlogic.gdx.math.Vector2 coords = drawStage.tempCoords;
					com.badlogic.gdx.backends.android.AndroidInput xInput = (com.badlogic.gdx.backends.android.AndroidInput) a.d.a.b_2.input;
					int mouseX;
					synchronized (xInput) {
						// On Android, pointer 0's touch position stands in for the mouse position
						// used by the debug pick.
						mouseX = xInput.touchX[0];
					}
					float pointerX = mouseX;
					com.badlogic.gdx.backends.android.AndroidInput yInput = (com.badlogic.gdx.backends.android.AndroidInput) a.d.a.b_2.input;
					int mouseY;
					synchronized (yInput) {
						mouseY = yInput.touchY[0];
					}
					coords.x = pointerX;
					coords.y = mouseY;
					drawStage.screenToStageCoordinates(coords);
					com.badlogic.gdx.math.Vector2 stageCoords = drawStage.tempCoords;
					com.badlogic.gdx.scenes.scene2d.Actor hit = drawStage.hit(stageCoords.x, stageCoords.y, true);
					// With no actor under the pointer, render returns at this point, and no debug
					// lines are drawn this frame.
					if (hit == null) {
						return;
					}
					if (drawStage.debugTableUnderMouse == none) {
						hit.setDebug(true);
					} else {
						// Walks up the parent chain from the hit actor to the nearest Table, which
						// gets the table debug mode.
						for (; hit != null && !(hit instanceof com.badlogic.gdx.scenes.scene2d.ui.Table); hit = hit.parent) {}
						if (hit == null) {
							return;
						}
						((com.badlogic.gdx.scenes.scene2d.ui.Table) hit).debug(drawStage.debugTableUnderMouse);
					}
					drawStage.disableDebug(drawStage.root, hit);
				}
				GLES20.glEnable(GLES20.GL_BLEND);
				com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes = drawStage.debugShapes;
				Matrix4 projection = drawStage.viewport.camera.combined;
				shapes.projectionMatrix.set(projection);
				// Marking the matrix dirty makes the ShapeRenderer rebuild its combined matrix
				// from the new projection when begin runs.
				shapes.matrixDirty = true;
				com.badlogic.gdx.graphics.glutils.ShapeRenderer lineShapes = drawStage.debugShapes;
				if (!lineShapes.autoShapeType) {
					throw new IllegalStateException("autoShapeType must be true to use this method.");
				}
				lineShapes.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Line);
				drawStage.root.drawDebug(drawStage.debugShapes);
				drawStage.debugShapes.end();
				GLES20.glDisable(GLES20.GL_BLEND);
			}
		}
	}
	
	/**
	 * The clear color is applied on every call; a null name changes only the color, and a name
	 * equal to the current texture's name returns right after the color is set.
	 */
	public void loadBackground(com.badlogic.gdx.graphics.Color bgColor, String name) {
		clearRed = bgColor.r;
		clearGreen = bgColor.g;
		clearBlue = bgColor.b;
		
		if (name != null) {
			if (backgroundTexture != null && backgroundTexture.toString().equals(name))
				return;
			
			// An asset that is already loaded is taken as is; otherwise it is queued and loaded at
			// once.
			if (game.assets.isLoaded(name))
				newTexture = game.assets.get(name, com.badlogic.gdx.graphics.Texture.class);
			else { //開始載入
				game.assets.load(name, com.badlogic.gdx.graphics.Texture.class);
				// finishLoading blocks until the queue is empty, so anything else queued on the
				// same AssetManager loads here too.
				game.assets.finishLoading();
				try {
					newTexture = game.assets.get(name, com.badlogic.gdx.graphics.Texture.class);
				} catch (com.badlogic.gdx.utils.GdxRuntimeException e) {
					//載入失敗時直接由內部檔案建立
					AssetManager assets = ((com.badlogic.gdx.backends.android.AndroidFiles) a.d.a.b_2.files).assets;
					// On a load error, the texture is built straight from the internal file, with
					// no pixel format given and no mipmaps; the AssetManager does not track this
					// texture.
					newTexture = new com.badlogic.gdx.graphics.Texture(new com.badlogic.gdx.backends.android.AndroidFileHandle(assets, name, com.badlogic.gdx.Files.FileType.Internal), null, false);
				}
			}
			// Linear min and mag filtering smooths the texture when it is stretched to the world
			// size.
			newTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
			backgroundImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(newTexture));
			// Scaling.fill covers the whole image area and crops the overflow; the size is the
			// world size at the time of this call.
			backgroundImage.setScaling(Scaling.fill);
			backgroundImage.setSize(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight);
			
			// The new texture is installed on backgroundImage before the old one is unloaded and
			// disposed, so the table never holds a disposed texture.
			if (backgroundTexture != null) {
				game.assets.unload(backgroundTexture.toString());
				backgroundTexture.dispose();
			}
			backgroundTexture = newTexture;
		}
	}
	
	/**
	 * Example: "en" persists the code and loads data/en/strings, data/en/words.txt and
	 * data/en/vulgar.txt synchronously before the localizer is replaced.
	 */
	public void setLanguage(String languageCode) {
		// languageCode must be a key of GameDefaults.languages; a miss leaves language null and the next
		// line throws.
		Language language = (Language) GameDefaults.languages.get(languageCode);
		language.code = languageCode;
		GameUtils.languageSettings = language;
		com.badlogic.gdx.backends.android.AndroidPreferences prefs = (com.badlogic.gdx.backends.android.AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
		// The preference is written through the editor and committed by flush, so the choice
		// persists across launches.
		prefs.edit();
		prefs.editor.putString("KEY_SELECTED_LANGUAGE", languageCode);
		prefs.flush();
		String stringsPath = AssetPaths.stringsPath = "data/" + languageCode + "/strings";
		game.assets.load(stringsPath, com.badlogic.gdx.utils.I18NBundle.class);
		//字詞清單載入器
		WordListLoader loader = new WordListLoader(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver());
		game.assets.setLoader(WordList.class, loader);
		// languageSettings.code was set to languageCode just above, so this path shares the
		// strings path's folder.
		String wordsPath = "data/" + GameUtils.languageSettings.code + "/words.txt";
		WordListLoader.Parameters wordsParams = new WordListLoader.Parameters();
		game.assets.load(wordsPath, WordList.class, wordsParams);
		String vulgarPath = "data/" + GameUtils.languageSettings.code + "/vulgar.txt";
		WordListLoader.Parameters vulgarParams = new WordListLoader.Parameters();
		game.assets.load(vulgarPath, WordList.class, vulgarParams);
		game.assets.finishLoading();
		// The strings are read only after assets.finishLoading() has run over all three queued assets.
		GameUtils.localizer = game.assets.get(AssetPaths.stringsPath, com.badlogic.gdx.utils.I18NBundle.class);
	}
	
	/**
	 * Example: worldWidth 540 gives a 16.2 margin (3%) on each side, a panel 507.6 wide placed at
	 * x 16.2, and a top edge flush with the world top.
	 */
	public void createLevelPanel() {
		float width = uiStage.viewport.worldWidth;
		(levelPanel = new BonusOverlay(this, width - width * 0.03F * 2.0F)).setOrigin(1);
		levelPanel.setX(uiStage.viewport.worldWidth * 0.03F);
		levelPanel.setY(uiStage.viewport.worldHeight - levelPanel.height);
		uiStage.root.addActor(levelPanel);
		BonusWordGroup coinsBar = levelPanel.bonusWordGroup;
		com.badlogic.gdx.scenes.scene2d.Actor shopButton = coinsBar.shopButton;
		// Listeners are attached only to buttons that exist; the shop button opens buyListener's
		// shop and the extra button opens the settings.
		if (shopButton != null)
			shopButton.addListener(buyListener);
		com.badlogic.gdx.scenes.scene2d.Actor settingsButton = levelPanel.extraButton;
		if (settingsButton != null)
			settingsButton.addListener(openSettingsListener);
	}
	
	public HeaderPanel showMessage(String msg) {
		// A fresh panel gets z-index 1000; a reused panel has its running actions cleared, so an
		// earlier message's fade or shrink stops.
		if (messageBox == null)
			(messageBox = new HeaderPanel(game.assets, uiStage.viewport.worldWidth)).setZIndex(1000); //置於最上層
		else
			messageBox.clearActions();
		
		// Horizontally centered and at 60% of the free vertical space: world 540x960 and panel
		// 400x100 give x 70 and y 516.
		messageBox.setX((uiStage.viewport.worldWidth - messageBox.width) * 0.5f);
		messageBox.setY((uiStage.viewport.worldHeight - messageBox.height) * 0.6f);
		messageBox.visible = true;
		// Group.addActor first detaches an actor from its old parent, so calling this again does
		// not add a duplicate.
		uiStage.root.addActor(messageBox);
		// Alpha and scale are reset because a previous message ends faded in and shrunk to scaleY
		// 0.
		messageBox.color.a = 0;
		messageBox.scaleX = 1;
		messageBox.scaleY = 1;
		messageBox.label.setText(msg);
		// The pooled GlyphLayout measures the text in the label's font, and the label's font scale
		// is applied afterward.
		com.badlogic.gdx.graphics.g2d.GlyphLayout gl = com.badlogic.gdx.utils.Pools.obtain(com.badlogic.gdx.graphics.g2d.GlyphLayout.class);
		gl.setText(messageBox.label.style.font, msg);
		//設定字型大小，最大百分之90面板寬度
		float textWidth = gl.width;
		float maxWidth = messageBox.width * 0.9f;
		// Text wider than 90% of the panel is scaled down to fit: panel 500 and text 600 give a
		// limit of 450 and scale 0.75.
		// A text that fits is shown at full size, also after a longer one shrank the label.
		messageBox.label.setFontScale(textWidth > maxWidth ? maxWidth / textWidth : 1);
		//設定置中，需算上縮放值
		messageBox.label.setX((messageBox.width - gl.width * messageBox.label.fontScaleX) * 0.5f);
		// Centering multiplies the measured size by the label's font scale, so scaled-down text is
		// centered by its drawn size.
		messageBox.label.setY((messageBox.height - gl.height * messageBox.label.fontScaleY) * 0.5f);
		// The layout goes back to the pool only after its width and height are last read.
		com.badlogic.gdx.utils.Pools.free(gl);
		
		if (messageBox.fadeInAction == null)
			messageBox.fadeInAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
		else
			messageBox.fadeInAction.restart();
		messageBox.fadeInAction.end = 1;
		messageBox.fadeInAction.duration = 0.3f;
		// The fade-in runs alongside the sequence: it ends at 0.3 s, the 2 s delay ends at 2 s,
		// the shrink to scaleY 0 ends at 2.5 s, and DeferredReset runs after that.
		messageBox.addAction(messageBox.fadeInAction);
		if (messageBox.delayAction == null)
			messageBox.delayAction = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
		else
			messageBox.delayAction.restart();
		messageBox.delayAction.duration = 2;
		if (messageBox.hideAction == null)
			messageBox.hideAction = new com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction();
		else
			messageBox.hideAction.restart();
		messageBox.hideAction.endX = 1f;
		messageBox.hideAction.endY = 0f;
		messageBox.hideAction.duration = 0.5f;
		if (messageBox.removeAction == null)
			messageBox.removeAction = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
		else
			messageBox.removeAction.restart();
		// A new DeferredReset is created on each call for the reused panel.
		messageBox.removeAction.runnable = new DeferredReset(messageBox);
		if (messageBox.sequenceAction == null)
			messageBox.sequenceAction = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();
		else
			messageBox.sequenceAction.restart();
		messageBox.sequenceAction.addAction(messageBox.delayAction);
		messageBox.sequenceAction.addAction(messageBox.hideAction);
		messageBox.sequenceAction.addAction(messageBox.removeAction);
		messageBox.addAction(messageBox.sequenceAction);
		return messageBox;
	}

	/**
	 * Opens the dictionary with the words of the level just solved.
	 */
	@Override
	public void showLeaderboard(Object unused) {
		// A new ResultView sized to the world is built on each call; the argument is not read.
		ResultView dictionary = new ResultView(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, this);
		uiStage.root.addActor(dictionary);
		dictionary.show();
	}
	
	/**
	 * Position 16 puts the hint left of target with the arrow at 0 degrees; any other value puts it
	 * right with the arrow at 180.
	 */
	public void showHint(int position, com.badlogic.gdx.scenes.scene2d.Actor target, String msg) {
		if (hintPanel == null)
			(hintPanel = new SliderPanel(game)).setWidth(uiStage.viewport.worldWidth * 0.3f);
		float gap = uiStage.viewport.worldWidth * 0.01f;
		//16：提示放在目標左側
		hintPanel.setX(position == 16 ? target.x - hintPanel.width - gap : target.x + target.width + gap);
		// The panel's vertical center is aligned with the target's vertical center.
		hintPanel.setY(target.y + (target.height * 0.5f) - (hintPanel.height * 0.5f));
		// The panel is added only while it has no parent, and it stays on the stage between hints.
		if (hintPanel.parent == null)
			uiStage.root.addActor(hintPanel);
		// Clearing the actions stops an earlier hint's fade, so the new one starts from alpha 0.
		hintPanel.clearActions();
		hintPanel.color.a = 0;
		hintPanel.bar.setRotation(position == 16 ? 0 : 180);
		// The label is built once, wrapping at 70% of the panel width with font scale 0.7, and is
		// reused for later messages.
		if (hintPanel.label == null) {
			com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle style = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
			style.font = hintPanel.game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
			style.fontColor = GameDefaults.hintTextColor;
			com.badlogic.gdx.scenes.scene2d.ui.Label label = new com.badlogic.gdx.scenes.scene2d.ui.Label("", style);
			hintPanel.label = label;
			label.wrap = true;//wraping
			label.invalidateHierarchy();
			hintPanel.label.setWidth(hintPanel.width * 0.7f);
			hintPanel.label.setFontScale(0.7f);
			hintPanel.label.setOrigin(12);
			hintPanel.addActor(hintPanel.label);
		}
		hintPanel.label.setText(msg);
		// Inset half the padding when the hint is on the left and the full padding when it is on
		// the right.
		hintPanel.label.setX(position == 16 ? GameUtils.layout.padding * 0.5f : GameUtils.layout.padding);
		hintPanel.label.setY((hintPanel.height - hintPanel.label.height) * 0.5f);
		if (hintPanel.fadeInAction == null)
			hintPanel.fadeInAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
		else
			hintPanel.fadeInAction.restart();
		hintPanel.fadeInAction.end = 1;
		hintPanel.fadeInAction.duration = 0.2f;
		if (hintPanel.delayAction == null)
			hintPanel.delayAction = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
		else
			hintPanel.delayAction.restart();
		hintPanel.delayAction.duration = 3;
		if (hintPanel.fadeOutAction == null)
			hintPanel.fadeOutAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
		else
			hintPanel.fadeOutAction.restart();
		hintPanel.fadeOutAction.end = 0;
		hintPanel.fadeOutAction.duration = 0.3f;
		// Fades in over 0.2 s, holds for 3 s and fades out over 0.3 s, so one hint lasts 3.5 s and
		// leaves the panel invisible but attached.
		hintPanel.addAction(a.d.a.b_2.sequence(hintPanel.fadeInAction, hintPanel.delayAction, hintPanel.fadeOutAction));
	}
	
	//遊戲是否應為下個新關卡或結束
	public void showEndPanel(boolean next) {
		// A waiting end panel takes priority: input is re-enabled and the panel proceeds, and the
		// next flag is ignored.
		if (endPanel != null && endPanel.isWaiting) {
			uiStage.root.touchable = Touchable.enabled;
			endPanel.proceed();
		} else {
			if (next) {
				com.badlogic.gdx.scenes.scene2d.actions.RunnableAction container = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
				container.runnable = new Runnable() {
					
					@Override
					public void run() {
						showSpinWheel();
					}
				};
				// With next set, the wheel opens 0.5 s later through an action on the root;
				// otherwise it opens in this call.
				uiStage.root.addAction(new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction(a.d.a.b_2.delay(0.5f), container));
			} else
				showSpinWheel();
		}
	}
	
	public final void showSpinWheel() {
		// The dialog is built once and then re-added and shown on each call.
		if (spinWheelDialog == null) {
			spinWheelDialog = new FreeHintsDialog(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, this, showVideoRunnable);
		}
		uiStage.root.addActor(spinWheelDialog);
		spinWheelDialog.show();
	}
	
	public Toggleable adRewardCallback = new Toggleable() {
		
		@Override
		public void setEnabled(boolean rewarded) {
			// Only a granted reward acts: 10 coins are added (120 becomes 130) and the level panel
			// label shows the new total, so levelPanel must already exist.
			if (rewarded) {
				int bonusCoins = GameUtils.getCoinCount() + 10;
				GameUtils.setCoinCount(bonusCoins);
				levelPanel.bonusWordGroup.updateLabelText(bonusCoins);
				if (videoPanel == null) {
					videoPanel = new RewardedAdButton(GameScreen.this);
				}
				uiStage.root.addActor(videoPanel);
				RewardedAdButton panel = videoPanel;
				com.badlogic.gdx.scenes.scene2d.Group reward = panel.iconGroup;
				//水平置中
				reward.setX((panel.width - reward.width) * 0.5F);
				// The reward starts at 60% of the panel height and moves to 75% over 0.8 s; the
				// 0.56 s wait plus the 0.24 s fade also end at 0.8 s, so the fade finishes with
				// the move before fadeOutRunnable runs.
				panel.iconGroup.setY(panel.height * 0.6F);
				if (panel.riseAction == null)
					panel.riseAction = new com.badlogic.gdx.scenes.scene2d.actions.MoveToAction();
				else
					panel.riseAction.restart();
				com.badlogic.gdx.scenes.scene2d.actions.MoveToAction move = panel.riseAction;
				float targetX = panel.iconGroup.x;
				float targetY = panel.height * 0.75F;
				move.endX = targetX;
				move.endY = targetY;
				move.duration = 0.8F;
				move.interpolation = com.badlogic.gdx.math.Interpolation.pow2Out;
				if (panel.waitAction == null)
					panel.waitAction = new com.badlogic.gdx.scenes.scene2d.actions.DelayAction();
				else
					panel.waitAction.restart();
				panel.waitAction.duration = 0.56F;
				if (panel.iconFadeAction == null)
					panel.iconFadeAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
				else
					panel.iconFadeAction.restart();
				com.badlogic.gdx.scenes.scene2d.actions.AlphaAction fade = panel.iconFadeAction;
				fade.end = 0.0F;
				fade.duration = 0.24000001F;
				if (panel.closeAction == null)
					panel.closeAction = new com.badlogic.gdx.scenes.scene2d.actions.RunnableAction();
				else
					panel.closeAction.restart();
				panel.closeAction.runnable = panel.fadeOutRunnable;
				if (panel.sequenceAction == null)
					panel.sequenceAction = new com.badlogic.gdx.scenes.scene2d.actions.SequenceAction();
				else
					panel.sequenceAction.restart();
				panel.sequenceAction.addAction(panel.waitAction);
				panel.sequenceAction.addAction(panel.iconFadeAction);
				panel.sequenceAction.addAction(panel.closeAction);
				// The backdrop is set to half alpha and the icon to full alpha, because the
				// previous reward's fade left the icon at 0.
				panel.backdrop.color.a = 0.5F;
				panel.iconGroup.getColor().a = 1.0F;
				panel.iconGroup.addAction(panel.riseAction);
				panel.iconGroup.addAction(panel.sequenceAction);
				// The reward time is saved only when endPanel exists and the reward cooldown is
				// above 0.
				if (endPanel != null && game.ads.getRewardCooldownSeconds() > 0) {
					endPanel.saveLastRewardTime(System.currentTimeMillis());
				}
			}
		}
	};
	
	public boolean tryShowWheel() {
		// This method only reads the spin time; 0 means no spin has been saved.
		com.badlogic.gdx.backends.android.AndroidPreferences prefs = (com.badlogic.gdx.backends.android.AndroidPreferences) a.d.a.b_2.app.getPreferences("evtelor");
		long lastSpinTime = prefs.sharedPrefs.getLong("KEY_LAST_WHEEL_SPIN_TIME", 0L);
		//每24小時可再轉一次
		boolean readyForNewSpin = (lastSpinTime == 0) || ((System.currentTimeMillis() - lastSpinTime) > (1000 * 60 * 60 * 24));
		if (readyForNewSpin) {
			if (wheelPanel == null) {
				wheelPanel = new LuckyWheelDialog(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, this);
				// The popup type is set once, when the dialog is first built.
				wheelPanel.setPopupType(7);
			}
			uiStage.root.addActor(wheelPanel);
			wheelPanel.visible = true;
			wheelPanel.show();
			return true;
		}
		return false;
	}
	
	public final void updateHintCount(SpinWheelGroup wheel, int count) {
		// The stored counts change in applyReward either way; only a LevelScreen with that button
		// shows the new number.
		if ((this instanceof LevelScreen) && wheel != null)
			wheel.setCount(count);
	}
	
	public void applyReward(ItemContent content) {
		// Each field adds to its stored count only when positive: coins 50 on a balance of 100
		// store 150, and zero or negative amounts change nothing.
		if (content.coins > 0) {
			int newCount = GameUtils.getCoinCount() + content.coins;
			GameUtils.setCoinCount(newCount);
			BonusOverlay panel = levelPanel;
			// The coin label is refreshed only when the level panel exists; the stored count
			// changes regardless.
			if (panel != null)
				panel.bonusWordGroup.updateLabelText(newCount);
		}
		if (content.singleRandomReveal > 0) {
			int newCount = GameUtils.getSingleRandomHintCount() + content.singleRandomReveal;
			GameUtils.setSingleRandomHintCount(newCount);
			updateHintCount(singleRevealButton, newCount);
		}
		if (content.multiRandomReveal > 0) {
			int newCount = GameUtils.getMultiRandomRevealCount() + content.multiRandomReveal;
			GameUtils.setMultiRandomRevealCount(newCount);
			updateHintCount(multiRevealButton, newCount);
		}
		if (content.fingerReveal > 0) {
			int newCount = GameUtils.getFingerRevealCount() + content.fingerReveal;
			GameUtils.setFingerRevealCount(newCount);
			updateHintCount(fingerRevealButton, newCount);
		}
		if (content.rocketReveal > 0) {
			int newCount = GameUtils.getRocketRevealCount() + content.rocketReveal;
			GameUtils.setRocketRevealCount(newCount);
			updateHintCount(rocketRevealButton, newCount);
		}
	}
	
	public void clearOverlay() {
		TutorialActor current = overlay;
		// Only disposes the overlay; it stays attached and referenced until onTutorialClosed runs.
		if (current != null)
			current.dispose();
	}
	
	/**
	 * The entry leaves the map before the panel's remove() runs, so an id is handled at most once.
	 */
	public void removePanel(int id) {
		//-1 代表無效
		if (id == -1)
			return;
		
		com.badlogic.gdx.scenes.scene2d.Actor panel = panelsById.get(id);
		if (panel != null) {
			// Removing the entry before calling panel.remove() means a nested removePanel call for
			// this id finds nothing.
			panelsById.remove(id);
			panel.remove();
		}
	}
	
	/**
	 * Each run registers a fresh PurchaseListener with the purchases.
	 */
	public class PurchaseStarter implements Runnable {
		public final GameScreen screen;
		
		public PurchaseStarter(GameScreen screen) {
			this.screen = screen;
		}
		
		@Override
		public void run() {
			// A new listener is made on each run and handed to the game's purchase target.
			PurchaseListener handler = new PurchaseListener(this);
			screen.game.purchases.setTarget(handler);
		}
		
		public class PurchaseListener implements ItemContentListener {
			public final PurchaseStarter starter;
			
			public PurchaseListener(PurchaseStarter starter) {
				this.starter = starter;
			}
			
			/**
			 * Closes the shop, shows an alert with the error code and re-enables input; its button
			 * runs closeShopRunnable, which then finds shopDialog null and only resets
			 * shopButton.isDisabled.
			 */
			@Override
			public void onPurchaseError(int errorCode) {
				// If the shop is already closed, only the alert below appears.
				if (starter.screen.shopDialog != null) {
					starter.screen.shopDialog.remove();
					starter.screen.shopDialog = null;//釋放記憶體
				}
				// The alert text carries the error code through formatText, and its button runs
				// closeShopRunnable.
				Popup confirmPanel = new ConfirmPopup(starter.screen.uiStage.viewport.worldWidth, 
						starter.screen.uiStage.viewport.worldHeight, starter.screen, GameUtils.translate("iap_error"), 
						GameUtils.formatText("iap_error_text", errorCode), GameUtils.translate("okay"), starter.screen.closeShopRunnable);
				confirmPanel.setPopupType(1);
				starter.screen.uiStage.root.addActor(confirmPanel);
				confirmPanel.show();
				// Root touch is re-enabled because buyListener disabled it when the shop opened.
				starter.screen.uiStage.root.touchable = Touchable.enabled;
			}
		};
	}
	
	/**
	 * Handed to each shop panel that buyListener creates.
	 */
	public Runnable purchaseRunnable = new PurchaseStarter(this);
	/**
	 * A purchase asked for outside the shop (the remove-ads offer) opens the shop, where the
	 * products are queried and bought.
	 */
	public interface PurchaseRequest {
		void onPurchase(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor);
	}
	/**
	 * Forwards to buyListener, so the connection check and the touch lock apply in the same way.
	 */
	public PurchaseRequest purchaseListener = (event, actor) -> this.buyListener.changed(event, actor);
	/**
	 * An unfinished shop leads on to the end panel when endPanel exists and is not waiting and
	 * the ad service is enabled; otherwise input is re-enabled and a LevelScreen resets its hints.
	 */
	public Runnable closeShopRunnable = new Runnable() {
		
		@Override
		public void run() {
			// Runs before the null check, so levelPanel and its shop button must exist whenever
			// this runnable runs.
			levelPanel.bonusWordGroup.shopButton.isDisabled = false;
			if (shopDialog == null)
				return;
			
			// The finished flag is read before the panel is removed and the field is cleared.
			boolean finished = shopDialog.finished;
			shopDialog.remove();
			shopDialog = null;//釋放記憶體
			// Needs all four: an unfinished shop, an end panel that exists and is not waiting, and
			// an ad service that is present and enabled.
			if (!finished && endPanel != null && !endPanel.isWaiting &&
					game.ads != null && game.ads.isEnabled()) {
				showEndPanel(true);
			} else {
				uiStage.root.touchable = Touchable.enabled;//準備使用面板
				if (GameScreen.this instanceof LevelScreen)
					((LevelScreen)GameScreen.this).resetHints();
			}
		}
	};
	/**
	 * Registers the reward callback only when a video is available; otherwise a no-video message is
	 * shown.
	 */
	public Runnable showVideoRunnable = new Runnable() {
		
		@Override
		public void run() {
			// When no video is ready, a toast is shown and no reward callback is registered.
			if (game.ads.isVideoAvailable()) {
				game.ads.showRewardedVideo(adRewardCallback);
			} else
				showMessage(GameUtils.translate("no_video"));
		}
	};
	public Runnable onTutorialClosed = new Runnable() {
		
		@Override
		public void run() {
			// Removes the overlay and clears the field, so clearOverlay does nothing afterward.
			TutorialActor current = overlay;
			if (current != null) {
				current.remove();
				overlay = null;
			}
		}
	};
	public Runnable exitRunnable = new Runnable() {
		
		@Override
		public void run() {
			DictionaryScreen current = game;
			// Replaces the current screen with a new LevelScreen built on the same game;
			// SettingsMenu receives this runnable.
			current.setScreen(new LevelScreen(current));
		}
	};
	
	public com.badlogic.gdx.scenes.scene2d.utils.ChangeListener openSettingsListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {

		@Override
		public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
			// The whole tree stops taking touches while the menu opens; the menu is created once
			// and reused.
			uiStage.root.touchable = Touchable.disabled;
			if (settingsDialog == null)
				settingsDialog = new SettingsMenu(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, GameScreen.this, exitRunnable);
			uiStage.root.addActor(settingsDialog);
			settingsDialog.show();
		}
	};
	
	public com.badlogic.gdx.scenes.scene2d.utils.ChangeListener buyListener = new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
		
		@Override
		public void changed(com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
			// With no network connection, only a toast appears and input stays enabled.
			if (!GameUtils.network.isConnected())
				showMessage(GameUtils.translate("no_connection"));
			else {
				// A new shop panel is built on each click with the root touch disabled;
				// closeShopRunnable or a purchase error later re-enables it.
				uiStage.root.touchable = Touchable.disabled;
				shopDialog = new BattleResultPanel(uiStage.viewport.worldWidth, uiStage.viewport.worldHeight, GameScreen.this, 
						levelPanel, purchaseRunnable, closeShopRunnable);
				shopDialog.visible = true;
				uiStage.root.addActor(shopDialog);
			}
		}
	};
	
	/**
	 * Only the top entry handles back, and only while its stage is set; an empty stack returns
	 * false.
	 */
	public boolean handleBack() {
		if (!screenStack.empty()) {
			Completable top = screenStack.peek();
			// A stage of null means the top actor is no longer attached; entries below it are not
			// checked, and the method returns false.
			if (top != null && ((com.badlogic.gdx.scenes.scene2d.Actor)top).stage != null)
				return top.isDone();
		}
		return false;
	}
}
