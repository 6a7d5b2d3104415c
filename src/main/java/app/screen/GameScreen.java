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
 * Base screen that owns the stage, input routing, background, toast messages, hints and the
 * reward, shop, wheel and settings dialogs used by screens such as LevelScreen.
 */
public class GameScreen extends b.b.a.l implements PlayScreen {
	//遊戲相關變數
	public DictionaryScreen game;
	/**
	 * handleBack only peeks at this stack and never pops it.
	 */
	public Stack<Completable> screenStack = new Stack<>();
	public int maxDelay = 500;
	public HeaderPanel messageBox; //訊息面板
	public BonusOverlay levelPanel;
	
	public SpinWheelGroup singleRevealButton, multiRevealButton, fingerRevealButton, rocketRevealButton;
	public Map<Integer, Popup> panelsById = new HashMap<>();
	public LuckyWheelDialog wheelPanel;
	public FreeHintsDialog spinWheelDialog;
	public RewardedAdButton videoPanel; //免費提示面板
	public SettingsMenu settingsDialog; //設定面板
	public BattleResultPanel shopDialog; //商店面板
	public AdCountdownWidget endPanel;
	
	public TutorialActor overlay;
	public SliderPanel hintPanel;
	
	//UI與繪圖相關變數
	public b.b.a.u.a.h_2 uiStage;
	public b.b.a.v.p0.a_2 viewport;
	public b.b.a.u.a.k.f_2 backgroundImage; //後景圖片
	public b.b.a.q.h_2 camera;
	public float clearRed, clearGreen, clearBlue; //螢幕顏色
	//其他變數
	public b.b.a.q.k newTexture; //後景新圖
	public b.b.a.q.k backgroundTexture; //目前後景圖
	
	public GameScreen(DictionaryScreen game) {
		this.game = game;
		AssetPaths.initialize();
		b.b.a.o.a.l graphics;
		camera = new b.b.a.q.h_2((graphics = (b.b.a.o.a.l) a.d.a.b_2.f).b_4, graphics.c);
		b.b.a.v.p0.a_2 screenViewport = new b.b.a.v.p0.a_2();
		viewport = screenViewport;
		// Stores the inverse of AssetPaths.uiScale, for example 0.5 when uiScale is 2.
		screenViewport.i = 1.0F / AssetPaths.uiScale;
		screenViewport.a(false);
		// The stage is set as input target here, then replaced below by a multiplexer that wraps
		// the stage together with backProcessor.
		b.b.a.u.a.h_2 newStage = uiStage = new b.b.a.u.a.h_2(viewport);
		b.b.a.o.a.w stageInput = (b.b.a.o.a.w) a.d.a.b_2.h;
		synchronized (stageInput) {
			stageInput.M = newStage;
		}
		//強制使用返回鍵
		b.b.a.o.a.w catchInput = (b.b.a.o.a.w) a.d.a.b_2.h;
		catchInput.H.a(4);
		// Back (4) and backspace (67) both call handleBack, and o returns false whatever
		// handleBack returned.
		b.b.a.f_2 backProcessor = new b.b.a.f_2() {
			
			@Override
			public boolean o(int keycode) {
				//返回鍵(4)或退格鍵(67)：上一個螢幕
				if (keycode == 4 || keycode == 67)
					handleBack();
				return false;
			}
		};
		b.b.a.g_2 inputMultiplexer = new b.b.a.g_2(uiStage, backProcessor);
		b.b.a.o.a.w multiplexerInput = (b.b.a.o.a.w) a.d.a.b_2.h;
		synchronized (multiplexerInput) {
			multiplexerInput.M = inputMultiplexer;
		}
		//後景圖片
		backgroundImage = new b.b.a.u.a.k.f_2((b.b.a.u.a.l.g_2) null);
		uiStage.l.j0(backgroundImage);
	}
	
	/**
	 * Per frame: update pointer enter and exit state, act the root with delta, clear to the color
	 * set by loadBackground, draw the stage, then draw debug outlines when enabled.
	 */
	@Override
	public void render(float delta) {
		//更新各指標的進出狀態
		b.b.a.u.a.h_2 actStage = uiStage;
		int pointerCount = actStage.n.length;
		for (int pointer = 0; pointer < pointerCount; pointer++) {
			b.b.a.u.a.b_2[] overActors = actStage.n;
			b.b.a.u.a.b_2 lastOver = overActors[pointer];
			// When o[pointer] is false, the actor last under that pointer gets one exit event and
			// the slot is cleared, so the exit is sent only once; otherwise the slot is resolved
			// again.
			if (!actStage.o[pointer]) {
				if (lastOver != null) {
					overActors[pointer] = null;
					b.b.a.s.k coords = actStage.m;
					float screenX = actStage.p[pointer];
					float screenY = actStage.q[pointer];
					coords.i = screenX;
					coords.j = screenY;
					actStage.C(coords);
					b.b.a.u.a.f_2 exitEvent = b.b.a.v.y.c(b.b.a.u.a.f_2.class);
					exitEvent.o = b.b.a.u.a.f_2.a_2.exit;
					exitEvent.i = actStage;
					b.b.a.s.k stageCoords = actStage.m;
					exitEvent.p = stageCoords.i;
					exitEvent.q = stageCoords.j;
					exitEvent.w = lastOver;
					exitEvent.r = pointer;
					lastOver.J(exitEvent);
					b.b.a.v.y.a(exitEvent);
				}
			} else {
				overActors[pointer] = actStage.z(lastOver, actStage.p[pointer], actStage.q[pointer], pointer);
			}
		}
		b.b.a.a_2.a_3 appType = a.d.a.b_2.e.l();
		// Hover tracking without a touch, under pointer index -1, happens only on these app types.
		if (appType == b.b.a.a_2.a_3.Desktop || appType == b.b.a.a_2.a_3.Applet || appType == b.b.a.a_2.a_3.WebGL) {
			actStage.t = actStage.z(actStage.t, actStage.r_2, actStage.s, -1);
		}
		actStage.l.y(delta);
		camera.c();
		GLES20.glClearColor(clearRed, clearGreen, clearBlue, 1.0F);//顏色與透明度
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
		
		//繪製舞台
		b.b.a.u.a.h_2 drawStage = uiStage;
		b.b.a.q.h_2 camera = drawStage.i_3.a_5;
		camera.c();
		if (drawStage.l.p) {
			b.b.a.q.q.b_2 batch = drawStage.j;
			Matrix4 combined = camera.f;
			b.b.a.q.q.l spriteBatch = (b.b.a.q.q.l) batch;
			if (spriteBatch.m) {
				spriteBatch.i();
			}
			spriteBatch.o.d(combined);
			if (spriteBatch.m) {
				spriteBatch.q();
			}
			if (spriteBatch.m) {
				throw new IllegalStateException("SpriteBatch.end must be called before begin.");
			}
			spriteBatch.z = 0;
			GLES20.glDepthMask(false);
			b.b.a.q.s.m customShader = spriteBatch.v;
			(customShader == null ? spriteBatch.u : customShader).r();
			spriteBatch.q();
			spriteBatch.m = true;
			drawStage.l.G(batch, 1.0F);
			if (!spriteBatch.m) {
				throw new IllegalStateException("SpriteBatch.begin must be called before end.");
			}
			if (spriteBatch.k > 0) {
				spriteBatch.i();
			}
			spriteBatch.l = null;
			spriteBatch.m = false;
			GLES20.glDepthMask(true);
			GLES20.glDisable(GLES20.GL_BLEND);
			//除錯框線
			if (b.b.a.u.a.h_2.B) {
				if (drawStage.y_2 == null) {
					(drawStage.y_2 = new b.b.a.q.s.n()).p = true;
				}
				b.b.a.u.a.k.r.f_2 debugMode = drawStage.z;
				b.b.a.u.a.k.r.f_2 none = b.b.a.u.a.k.r.f_2.none;
				if (debugMode != none) {
					b.b.a.s.k coords = drawStage.m;
					b.b.a.o.a.w xInput = (b.b.a.o.a.w) a.d.a.b_2.h;
					int mouseX;
					synchronized (xInput) {
						mouseX = xInput.n[0];
					}
					float pointerX = mouseX;
					b.b.a.o.a.w yInput = (b.b.a.o.a.w) a.d.a.b_2.h;
					int mouseY;
					synchronized (yInput) {
						mouseY = yInput.o[0];
					}
					coords.i = pointerX;
					coords.j = mouseY;
					drawStage.C(coords);
					b.b.a.s.k stageCoords = drawStage.m;
					b.b.a.u.a.b_2 hit = drawStage.A(stageCoords.i, stageCoords.j, true);
					if (hit == null) {
						// Returning here leaves the whole frame method, so no debug lines are
						// drawn while nothing is under the pointer.
						return;
					}
					if (drawStage.z == none) {
						hit.V(true);
					} else {
						for (; hit != null && !(hit instanceof b.b.a.u.a.k.r); hit = hit.j_2) {}
						if (hit == null) {
							return;
						}
						((b.b.a.u.a.k.r) hit).C0(drawStage.z);
					}
					drawStage.y(drawStage.l, hit);
				}
				GLES20.glEnable(GLES20.GL_BLEND);
				b.b.a.q.s.n shapes = drawStage.y_2;
				Matrix4 projection = drawStage.i_3.a_5.f;
				shapes.k.d(projection);
				shapes.j = true;
				b.b.a.q.s.n lineShapes = drawStage.y_2;
				if (!lineShapes.p) {
					throw new IllegalStateException("autoShapeType must be true to use this method.");
				}
				lineShapes.a(b.b.a.q.s.n.a_2.Line);
				drawStage.l.H(drawStage.y_2);
				drawStage.y_2.e();
				GLES20.glDisable(GLES20.GL_BLEND);
			}
		}
	}
	
	/**
	 * The clear color is updated even when name is null; only a non-null name swaps the texture.
	 */
	public void loadBackground(b.b.a.q.a_2 bgColor, String name) {
		clearRed = bgColor.a;
		clearGreen = bgColor.b_4;
		clearBlue = bgColor.c;
		
		if (name != null) {
			// Skips reloading when the current texture's toString matches the requested name.
			if (backgroundTexture != null && backgroundTexture.toString().equals(name))
				return;
			
			if (game.assets.isLoaded(name))
				newTexture = game.assets.get(name, b.b.a.q.k.class);
			else { //開始載入
				// If get throws after the load, the texture is built straight from the internal
				// asset file of that name, outside the store.
				game.assets.load(name, b.b.a.q.k.class);
				game.assets.e();
				try {
					newTexture = game.assets.get(name, b.b.a.q.k.class);
				} catch (b.b.a.v.h_2 e) {
					//載入失敗時直接由內部檔案建立
					AssetManager assets = ((b.b.a.o.a.i) a.d.a.b_2.i_3).c;
					newTexture = new b.b.a.q.k(new b.b.a.o.a.h_2(assets, name, b.b.a.c_2.a_2.Internal), null, false);
				}
			}
			newTexture.b(b.b.a.q.k.a_2.Linear, b.b.a.q.k.a_2.Linear);
			backgroundImage.k0(new b.b.a.u.a.l.m(newTexture));
			backgroundImage.l0(Scaling.fill);
			backgroundImage.b0(uiStage.i_3.b_4, uiStage.i_3.c);
			
			// The new texture is installed on backgroundImage before the old one is unloaded and
			// disposed, so the table never holds a disposed texture.
			if (backgroundTexture != null) {
				game.assets.B(backgroundTexture.toString());
				backgroundTexture.f();
			}
			backgroundTexture = newTexture;
		}
	}
	
	public void setLanguage(String languageCode) {
		// languageCode must be a key of GameDefaults.languages; a miss leaves language null and the next
		// line throws.
		Language language = (Language) GameDefaults.languages.get(languageCode);
		language.code = languageCode;
		GameUtils.languageSettings = language;
		b.b.a.o.a.q prefs = (b.b.a.o.a.q) a.d.a.b_2.e.m("evtelor");
		// The choice is saved to preferences before any asset for that language is loaded.
		prefs.a();
		prefs.b.putString("KEY_SELECTED_LANGUAGE", languageCode);
		prefs.b();
		// For code "en" the paths become data/en/strings, data/en/words.txt and
		// data/en/vulgar.txt.
		String stringsPath = AssetPaths.stringsPath = "data/" + languageCode + "/strings";
		game.assets.load(stringsPath, b.b.a.v.i.class);
		//字詞清單載入器
		WordListLoader loader = new WordListLoader(new b.b.a.m.f.p.a_2());
		// The WordList loader is registered before the two word lists that use it are queued.
		game.assets.z(WordList.class, loader);
		String wordsPath = "data/" + GameUtils.languageSettings.code + "/words.txt";
		WordListLoader.Parameters wordsParams = new WordListLoader.Parameters();
		game.assets.x(wordsPath, WordList.class, wordsParams);
		String vulgarPath = "data/" + GameUtils.languageSettings.code + "/vulgar.txt";
		WordListLoader.Parameters vulgarParams = new WordListLoader.Parameters();
		game.assets.x(vulgarPath, WordList.class, vulgarParams);
		game.assets.e();
		// The strings are read only after assets.e() has run over all three queued assets.
		GameUtils.localizer = game.assets.get(AssetPaths.stringsPath, b.b.a.v.i.class);
	}
	
	public void createLevelPanel() {
		// The panel leaves 3% of the stage width on each side and its top meets the stage top:
		// width 1000 gives a 940 wide panel at x 30.
		float width = uiStage.i_3.b_4;
		(levelPanel = new BonusOverlay(this, width - width * 0.03F * 2.0F)).X(1);
		levelPanel.e0(uiStage.i_3.b_4 * 0.03F);
		levelPanel.f0(uiStage.i_3.c - levelPanel.u);
		uiStage.l.j0(levelPanel);
		BonusWordGroup coinsBar = levelPanel.bonusWordGroup;
		b.b.a.u.a.b_2 shopButton = coinsBar.shopButton;
		// Either button can be absent; listeners are attached only to those that exist.
		if (shopButton != null)
			shopButton.A(buyListener);
		b.b.a.u.a.b_2 settingsButton = levelPanel.extraButton;
		if (settingsButton != null)
			settingsButton.A(openSettingsListener);
	}
	
	/**
	 * Reuses one messageBox and its actions; each call resets them, so a new message restarts the
	 * timing on the same box.
	 */
	public HeaderPanel showMessage(String msg) {
		if (messageBox == null)
			(messageBox = new HeaderPanel(game.assets, uiStage.i_3.b_4)).g0(1000); //置於最上層
		else
			messageBox.B();
		
		// Centered horizontally and placed at 60% of the free vertical space.
		messageBox.e0((uiStage.i_3.b_4 - messageBox.t) * 0.5f);
		messageBox.f0((uiStage.i_3.c - messageBox.u) * 0.6f);
		messageBox.p = true;
		uiStage.l.j0(messageBox);
		messageBox.A.d = 0;
		messageBox.x_2 = 1;
		messageBox.y_2 = 1;
		messageBox.label.o0(msg);
		b.b.a.q.q.e_2 gl = b.b.a.v.y.c(b.b.a.q.q.e_2.class);
		gl.b(messageBox.label.D.a, msg);
		//設定字型大小，最大百分之90面板寬度
		float textWidth = gl.j;
		float maxWidth = messageBox.t * 0.9f;
		// Text wider than 90% of the panel is scaled down to fit: panel 500 and text 600 give a
		// limit of 450 and scale 0.75.
		// A text that fits is shown at full size, also after a longer one shrank the label.
		messageBox.label.m0(textWidth > maxWidth ? maxWidth / textWidth : 1);
		//設定置中，需算上縮放值
		messageBox.label.e0((messageBox.t - gl.j * messageBox.label.O) * 0.5f);
		messageBox.label.f0((messageBox.u - gl.k * messageBox.label.P) * 0.5f);
		b.b.a.v.y.a(gl);
		
		// The fade-in is added on its own, so it runs alongside the sequence: a 0.3 s fade-in
		// inside the 2 s wait, then a 0.5 s hide and the removal.
		if (messageBox.fadeInAction == null)
			messageBox.fadeInAction = new b.b.a.u.a.j.a_2();
		else
			messageBox.fadeInAction.e();
		messageBox.fadeInAction.r = 1;
		messageBox.fadeInAction.l = 0.3f;
		messageBox.z(messageBox.fadeInAction);
		if (messageBox.delayAction == null)
			messageBox.delayAction = new b.b.a.u.a.j.c_2();
		else
			messageBox.delayAction.e();
		messageBox.delayAction.m = 2;
		if (messageBox.hideAction == null)
			messageBox.hideAction = new b.b.a.u.a.j.o();
		else
			messageBox.hideAction.e();
		messageBox.hideAction.s = 1f;
		messageBox.hideAction.t = 0f;
		messageBox.hideAction.l = 0.5f;
		if (messageBox.removeAction == null)
			messageBox.removeAction = new b.b.a.u.a.j.n();
		else
			messageBox.removeAction.e();
		messageBox.removeAction.l = new DeferredReset(messageBox);
		if (messageBox.sequenceAction == null)
			messageBox.sequenceAction = new b.b.a.u.a.j.p();
		else
			messageBox.sequenceAction.e();
		messageBox.sequenceAction.f(messageBox.delayAction);
		messageBox.sequenceAction.f(messageBox.hideAction);
		messageBox.sequenceAction.f(messageBox.removeAction);
		messageBox.z(messageBox.sequenceAction);
		return messageBox;
	}

	/**
	 * Opens the dictionary with the words of the level just solved.
	 */
	@Override
	public void showLeaderboard(Object unused) {
		ResultView dictionary = new ResultView(uiStage.i_3.b_4, uiStage.i_3.c, this);
		uiStage.l.j0(dictionary);
		dictionary.show();
	}
	
	/**
	 * Position 16 puts the hint left of target with the arrow at 0 degrees; any other value puts it
	 * right with the arrow at 180.
	 */
	public void showHint(int position, b.b.a.u.a.b_2 target, String msg) {
		if (hintPanel == null)
			(hintPanel = new SliderPanel(game)).d0(uiStage.i_3.b_4 * 0.3f);
		// The hint sits 1% of the stage width away from the target and is vertically centered on
		// it.
		float gap = uiStage.i_3.b_4 * 0.01f;
		//16：提示放在目標左側
		hintPanel.e0(position == 16 ? target.r_2 - hintPanel.t - gap : target.r_2 + target.t + gap);
		hintPanel.f0(target.s + (target.u * 0.5f) - (hintPanel.u * 0.5f));
		if (hintPanel.j_2 == null)
			uiStage.l.j0(hintPanel);
		hintPanel.B();
		hintPanel.A.d = 0;
		hintPanel.bar.a0(position == 16 ? 0 : 180);
		// The label is built once, wrapping at 70% of the panel width and drawn at 0.7 scale.
		if (hintPanel.label == null) {
			b.b.a.u.a.k.i.a_2 style = new b.b.a.u.a.k.i.a_2();
			style.a = hintPanel.game.assets.get(AssetPaths.fontMain, b.b.a.q.q.c_2.class);
			style.b = GameDefaults.hintTextColor;
			b.b.a.u.a.k.i label = new b.b.a.u.a.k.i("", style);
			hintPanel.label = label;
			label.L = true;//wraping
			label.g();
			hintPanel.label.d0(hintPanel.t * 0.7f);
			hintPanel.label.m0(0.7f);
			hintPanel.label.X(12);
			hintPanel.j0(hintPanel.label);
		}
		hintPanel.label.o0(msg);
		hintPanel.label.e0(position == 16 ? GameUtils.layout.padding * 0.5f : GameUtils.layout.padding);
		hintPanel.label.f0((hintPanel.u - hintPanel.label.u) * 0.5f);
		if (hintPanel.fadeInAction == null)
			hintPanel.fadeInAction = new b.b.a.u.a.j.a_2();
		else
			hintPanel.fadeInAction.e();
		hintPanel.fadeInAction.r = 1;
		hintPanel.fadeInAction.l = 0.2f;
		if (hintPanel.delayAction == null)
			hintPanel.delayAction = new b.b.a.u.a.j.c_2();
		else
			hintPanel.delayAction.e();
		hintPanel.delayAction.m = 3;
		if (hintPanel.fadeOutAction == null)
			hintPanel.fadeOutAction = new b.b.a.u.a.j.a_2();
		else
			hintPanel.fadeOutAction.e();
		hintPanel.fadeOutAction.r = 0;
		hintPanel.fadeOutAction.l = 0.3f;
		// Fade in 0.2 s, stay 3 s, fade out 0.3 s, about 3.5 s in all; this sequence has no
		// removal step.
		hintPanel.z(a.d.a.b_2.D(hintPanel.fadeInAction, hintPanel.delayAction, hintPanel.fadeOutAction));
	}
	
	//遊戲是否應為下個新關卡或結束
	public void showEndPanel(boolean next) {
		// A waiting endPanel takes priority: input is re-enabled, it proceeds, and no wheel is
		// shown.
		if (endPanel != null && endPanel.isWaiting) {
			uiStage.l.o = Touchable.enabled;
			endPanel.proceed();
		} else {
			// For the next level the wheel comes after a 0.5 s delay; otherwise at once.
			if (next) {
				b.b.a.u.a.j.n container = new b.b.a.u.a.j.n();
				container.l = new Runnable() {
					
					@Override
					public void run() {
						showSpinWheel();
					}
				};
				uiStage.l.z(new b.b.a.u.a.j.p(a.d.a.b_2.g(0.5f), container));
			} else
				showSpinWheel();
		}
	}
	
	public final void showSpinWheel() {
		if (spinWheelDialog == null) {
			spinWheelDialog = new FreeHintsDialog(uiStage.i_3.b_4, uiStage.i_3.c, this, showVideoRunnable);
		}
		uiStage.l.j0(spinWheelDialog);
		spinWheelDialog.show();
	}
	
	/**
	 * Grants 10 coins per rewarded ad and plays the reward animation; a non-rewarded result
	 * changes nothing.
	 */
	public Toggleable adRewardCallback = new Toggleable() {
		
		@Override
		public void setEnabled(boolean rewarded) {
			if (rewarded) {
				int bonusCoins = GameUtils.getCoinCount() + 10;
				GameUtils.setCoinCount(bonusCoins);
				levelPanel.bonusWordGroup.updateLabelText(bonusCoins);
				if (videoPanel == null) {
					videoPanel = new RewardedAdButton(GameScreen.this);
				}
				uiStage.l.j0(videoPanel);
				RewardedAdButton panel = videoPanel;
				b.b.a.u.a.e_2 reward = panel.iconGroup;
				//水平置中
				reward.e0((panel.t - reward.t) * 0.5F);
				// The reward starts at 60% of the panel height and moves to 75% over 0.8 s; the
				// 0.56 s wait plus the 0.24 s fade also end at 0.8 s, so the fade finishes with
				// the move before fadeOutRunnable runs.
				panel.iconGroup.f0(panel.u * 0.6F);
				if (panel.riseAction == null)
					panel.riseAction = new b.b.a.u.a.j.h_2();
				else
					panel.riseAction.e();
				b.b.a.u.a.j.h_2 move = panel.riseAction;
				float targetX = panel.iconGroup.r_2;
				float targetY = panel.u * 0.75F;
				move.s = targetX;
				move.t = targetY;
				move.l = 0.8F;
				move.n = b.b.a.s.d_2.i;
				if (panel.waitAction == null)
					panel.waitAction = new b.b.a.u.a.j.c_2();
				else
					panel.waitAction.e();
				panel.waitAction.m = 0.56F;
				if (panel.iconFadeAction == null)
					panel.iconFadeAction = new b.b.a.u.a.j.a_2();
				else
					panel.iconFadeAction.e();
				b.b.a.u.a.j.a_2 fade = panel.iconFadeAction;
				fade.r = 0.0F;
				fade.l = 0.24000001F;
				if (panel.closeAction == null)
					panel.closeAction = new b.b.a.u.a.j.n();
				else
					panel.closeAction.e();
				panel.closeAction.l = panel.fadeOutRunnable;
				if (panel.sequenceAction == null)
					panel.sequenceAction = new b.b.a.u.a.j.p();
				else
					panel.sequenceAction.e();
				panel.sequenceAction.f(panel.waitAction);
				panel.sequenceAction.f(panel.iconFadeAction);
				panel.sequenceAction.f(panel.closeAction);
				panel.backdrop.A.d = 0.5F;
				panel.iconGroup.K().d = 1.0F;
				panel.iconGroup.z(panel.riseAction);
				panel.iconGroup.z(panel.sequenceAction);
				// The reward time is saved only when endPanel exists and the reward cooldown is
				// above 0.
				if (endPanel != null && game.ads.getRewardCooldownSeconds() > 0) {
					endPanel.saveLastRewardTime(System.currentTimeMillis());
				}
			}
		}
	};
	
	/**
	 * A stored time of 0 means the wheel was never spun; otherwise more than 86,400,000 ms (24 h)
	 * must have passed. This method does not write the time.
	 */
	public boolean tryShowWheel() {
		b.b.a.o.a.q prefs = (b.b.a.o.a.q) a.d.a.b_2.e.m("evtelor");
		long lastSpinTime = prefs.a.getLong("KEY_LAST_WHEEL_SPIN_TIME", 0L);
		//每24小時可再轉一次
		boolean readyForNewSpin = (lastSpinTime == 0) || ((System.currentTimeMillis() - lastSpinTime) > (1000 * 60 * 60 * 24));
		if (readyForNewSpin) {
			if (wheelPanel == null) {
				wheelPanel = new LuckyWheelDialog(uiStage.i_3.b_4, uiStage.i_3.c, this);
				wheelPanel.setPopupType(7);
			}
			uiStage.l.j0(wheelPanel);
			wheelPanel.p = true;
			wheelPanel.show();
			return true;
		}
		return false;
	}
	
	/**
	 * Only a LevelScreen updates the widget; elsewhere the stored count still changes.
	 */
	public final void updateHintCount(SpinWheelGroup wheel, int count) {
		if ((this instanceof LevelScreen) && wheel != null)
			wheel.setCount(count);
	}
	
	/**
	 * Only positive amounts are applied; zero or negative fields leave that count as it is. Coins
	 * are saved even when levelPanel is null.
	 */
	public void applyReward(ItemContent content) {
		if (content.coins > 0) {
			int newCount = GameUtils.getCoinCount() + content.coins;
			GameUtils.setCoinCount(newCount);
			BonusOverlay panel = levelPanel;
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
		if (current != null)
			current.f();
	}
	
	/**
	 * The entry leaves the map before the panel's T() runs, so an id is handled at most once.
	 */
	public void removePanel(int id) {
		//-1 代表無效
		if (id == -1)
			return;
		
		b.b.a.u.a.b_2 panel = panelsById.get(id);
		if (panel != null) {
			panelsById.remove(id);
			panel.T();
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
			 * shopButton.z0.
			 */
			@Override
			public void onPurchaseError(int errorCode) {
				if (starter.screen.shopDialog != null) {
					starter.screen.shopDialog.T();
					starter.screen.shopDialog = null;//釋放記憶體
				}
				Popup confirmPanel = new ConfirmPopup(starter.screen.uiStage.i_3.b_4, 
						starter.screen.uiStage.i_3.c, starter.screen, GameUtils.translate("iap_error"), 
						GameUtils.formatText("iap_error_text", errorCode), GameUtils.translate("okay"), starter.screen.closeShopRunnable);
				confirmPanel.setPopupType(1);
				starter.screen.uiStage.l.j0(confirmPanel);
				confirmPanel.show();
				starter.screen.uiStage.l.o = Touchable.enabled;
			}
		};
	}
	
	public Runnable purchaseRunnable = new PurchaseStarter(this);
	/**
	 * A purchase asked for outside the shop (the remove-ads offer) opens the shop, where the
	 * products are queried and bought.
	 */
	public interface PurchaseRequest {
		void onPurchase(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor);
	}
	public PurchaseRequest purchaseListener = (event, actor) -> this.buyListener.b(event, actor);
	/**
	 * An unfinished shop leads on to the end panel when endPanel exists and is not waiting and
	 * the ad service is enabled; otherwise input is re-enabled and a LevelScreen resets its hints.
	 */
	public Runnable closeShopRunnable = new Runnable() {
		
		@Override
		public void run() {
			// This runs before the null check, so it happens even when the shop was already
			// closed.
			levelPanel.bonusWordGroup.shopButton.z0 = false;
			if (shopDialog == null)
				return;
			
			boolean finished = shopDialog.finished;
			shopDialog.T();
			shopDialog = null;//釋放記憶體
			if (!finished && endPanel != null && !endPanel.isWaiting &&
					game.ads != null && game.ads.isEnabled()) {
				showEndPanel(true);
			} else {
				uiStage.l.o = Touchable.enabled;//準備使用面板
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
			if (game.ads.isVideoAvailable()) {
				game.ads.showRewardedVideo(adRewardCallback);
			} else
				showMessage(GameUtils.translate("no_video"));
		}
	};
	public Runnable onTutorialClosed = new Runnable() {
		
		@Override
		public void run() {
			TutorialActor current = overlay;
			if (current != null) {
				current.T();
				overlay = null;
			}
		}
	};
	public Runnable exitRunnable = new Runnable() {
		
		@Override
		public void run() {
			DictionaryScreen current = game;
			current.setScreen(new LevelScreen(current));
		}
	};
	
	/**
	 * Input is disabled while settings are open; the dialog is built once and reused.
	 */
	public b.b.a.u.a.l.d_2 openSettingsListener = new b.b.a.u.a.l.d_2() {

		@Override
		public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
			uiStage.l.o = Touchable.disabled;
			if (settingsDialog == null)
				settingsDialog = new SettingsMenu(uiStage.i_3.b_4, uiStage.i_3.c, GameScreen.this, exitRunnable);
			uiStage.l.j0(settingsDialog);
			settingsDialog.show();
		}
	};
	
	/**
	 * Offline only a message is shown; otherwise input is disabled and a new shop dialog is built
	 * each time, replacing the previous reference.
	 */
	public b.b.a.u.a.l.d_2 buyListener = new b.b.a.u.a.l.d_2() {
		
		@Override
		public void b(b.b.a.u.a.l.d_2.a_2 event, b.b.a.u.a.b_2 actor) {
			if (!GameUtils.network.isConnected())
				showMessage(GameUtils.translate("no_connection"));
			else {
				uiStage.l.o = Touchable.disabled;
				shopDialog = new BattleResultPanel(uiStage.i_3.b_4, uiStage.i_3.c, GameScreen.this, 
						levelPanel, purchaseRunnable, closeShopRunnable);
				shopDialog.p = true;
				uiStage.l.j0(shopDialog);
			}
		}
	};
	
	/**
	 * Only the top entry handles back, and only while its i_3 is set; an empty stack returns
	 * false.
	 */
	public boolean handleBack() {
		if (!screenStack.empty()) {
			Completable top = screenStack.peek();
			if (top != null && ((b.b.a.u.a.b_2)top).i_3 != null)
				return top.isDone();
		}
		return false;
	}
}
