/*
 * Shows a progress bar while the shared AssetManager loads atlases, shaders, fonts and sounds,
 * then copies the loaded regions, patches and styles into static holders and moves on. create
 * builds the bar from two directly loaded nine-patch textures, queues everything asynchronously
 * and sets loaded. render pumps the manager only while loaded is true and widens the bar in
 * proportion to progress. At completion it clears the flag, runs the lookup block, then either
 * offers language selection, selects the single configured language, or shrinks the bar and runs a
 * Retryer. hide and dispose release the two bar textures.
 */
package app.screen;

import app.DictionaryScreen;
import app.asset.AssetPaths;
import app.config.GameDefaults;
import app.config.ThemeColors;
import app.crossword.App;
import app.evtelor.board.LevelItem;
import app.game.effects.SymbolTile;
import app.ui.result.BattleResultPanel;
import app.ui.result.ItemContent;
import app.screen.settings.LanguageScreen;
import app.locale.AssetRegistry;
import app.locale.GameUtils;

/**
 * Relies on inherited members, game, uiStage and exitRunnable, and overrides create, render and
 * hide.
 */
public class LoadingScreen extends app.screen.GameScreen {
  /**
   * Set true as the last step of create and cleared as soon as progress reaches 1, so render pumps
   * the manager only after everything is queued, and the completion block runs once per create.
   */
  public boolean loaded;
  /**
   * Holds the background and the bar, so they are placed together and scaled to zero together in
   * the exit action.
   */
  public com.badlogic.gdx.scenes.scene2d.Group root = new com.badlogic.gdx.scenes.scene2d.Group();
  public com.badlogic.gdx.scenes.scene2d.ui.Image loadingBg;
  public com.badlogic.gdx.scenes.scene2d.ui.Image loadingBar;
  /**
   * Both textures are built from files rather than through the asset manager, so this screen owns
   * them and hide disposes them.
   */
  public com.badlogic.gdx.graphics.Texture loadingBgTexture;
  public com.badlogic.gdx.graphics.Texture loadingTexture;
  /**
   * Width of the bar at progress 1, fixed in create from the root's width minus the padding on
   * both sides.
   */
  public float barWidth;

  public LoadingScreen(DictionaryScreen game) {
    super(game);
    // With pedantic off, libGDX does not throw when a uniform set on a ShaderProgram is missing
    // from the shader; it is set here, before create queues the three shaders.
    com.badlogic.gdx.graphics.glutils.ShaderProgram.pedantic = false;
  }

  @Override
  public void create() {
    /* Load loading screen assets synchronously */
    AssetPaths.localeAtlas = ThemeColors.introBackground(game);
    // The locale atlas is queued and assets.finishLoading() is called before loadBackground,
    // because loadBackground receives this same path.
    game.assets.load(AssetPaths.localeAtlas, com.badlogic.gdx.graphics.Texture.class);
    // finishLoading blocks this thread until every queued asset is loaded, including any queued
    // before this screen, so this step is synchronous unlike the queue built later.
    game.assets.finishLoading();

    loadBackground(ThemeColors.panelColor, AssetPaths.localeAtlas);

    // The casts to AndroidFiles and AndroidGraphics tie this method to the Android backend; the
    // texture is built with no mipmaps and its format taken from the file.
    com.badlogic.gdx.graphics.Texture texture = new com.badlogic.gdx.graphics.Texture(new com.badlogic.gdx.backends.android.AndroidFileHandle(((com.badlogic.gdx.backends.android.AndroidFiles) a.d.a.b_2.files).assets, "textures/loading_bg.png", com.badlogic.gdx.Files.FileType.Internal), null, false);
    this.loadingBgTexture = texture;
    // Each nine-patch border is one third of getWidth(), so a value of 90 gives 30 on every side and
    // leaves a centre third to stretch.
    int edge = texture.getWidth() / 3;
    com.badlogic.gdx.graphics.g2d.NinePatch patch = new com.badlogic.gdx.graphics.g2d.NinePatch(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.loadingBgTexture), edge, edge, edge, edge);
    this.loadingBg = new com.badlogic.gdx.scenes.scene2d.ui.Image(patch);

    // When GameUtils.isNarrowScreen() is true the bar background takes 0.3 of the world width,
    // otherwise 0.5; with a world width of 1000 that is 300 or 500.
    if (GameUtils.isNarrowScreen()) this.loadingBg.setWidth(0.3F * uiStage.viewport.worldWidth);
    else this.loadingBg.setWidth(0.5F * uiStage.viewport.worldWidth);

    // Height scales with screen density and uiScale: a density of 2 and a uiScale of 1 give 2 * 35
    // * 1 = 70.
    this.loadingBg.setHeight(((com.badlogic.gdx.backends.android.AndroidGraphics) a.d.a.b_2.graphics).density * 35 * AssetPaths.uiScale);
    this.root.addActor(this.loadingBg);
    // The root takes the background's size, so root.width matches the background's width when
    // barWidth is worked out below.
    this.root.setSize(this.loadingBg.width, this.loadingBg.height);
    // Align value 1 is the centre in libGDX, so the final scale-to-zero shrinks the bar toward its
    // middle instead of its corner.
    this.root.setOrigin(1);
    b.a.b.a.LayoutHelper.alignX(uiStage.viewport.worldWidth, this.root.width, 0.5F, this.root);
    // The bottom of the group sits at a fifth of the world height, 320 for a height of 1600.
    this.root.setY(uiStage.viewport.worldHeight * 0.2f);
    uiStage.root.addActor(this.root);

    texture = new com.badlogic.gdx.graphics.Texture(new com.badlogic.gdx.backends.android.AndroidFileHandle(((com.badlogic.gdx.backends.android.AndroidFiles) a.d.a.b_2.files).assets, "textures/loading.png", com.badlogic.gdx.Files.FileType.Internal), null, false);
    this.loadingTexture = texture;
    edge = this.loadingTexture.getWidth() / 3;
    patch = new com.badlogic.gdx.graphics.g2d.NinePatch(new com.badlogic.gdx.graphics.g2d.TextureRegion(this.loadingTexture), edge, edge, edge, edge);
    this.loadingBar = new com.badlogic.gdx.scenes.scene2d.ui.Image(patch);
    this.loadingBar.color.set(ThemeColors.shadowColor);
    // The bar starts empty; render sets its width each frame as barWidth times progress.
    this.loadingBar.setWidth(0);
    this.loadingBar.setHeight(this.loadingBg.height * 0.8f);
    this.root.addActor(this.loadingBar);
    com.badlogic.gdx.scenes.scene2d.Actor bar = this.loadingBar;
    // The bar is 0.8 of the background's height, so padding is 0.2 * 0.52 = 0.104 of it. With a
    // height of 100 the bar is 80 and the padding is 10.4, which leaves barWidth at
    // root.width - 20.8.
    float padding = (this.loadingBg.height - bar.height) * 0.52f;
    // The same offset on x and y centres the bar vertically inside the background and gives it an
    // equal left margin.
    bar.setPosition(padding, padding);
    this.barWidth = this.root.width - padding * 2;

    // Publishes the screen's manager as a static so other code can fetch the assets queued here.
    App.assets = game.assets;
    // Set before any I18NBundle is loaded so bundles use simple {0}-style placeholders instead of
    // MessageFormat formatting.
    com.badlogic.gdx.utils.I18NBundle.simpleFormatter = true;
    String lang = GameUtils.getSelectedLanguage();
    // Only a language saved earlier is applied here; without one, the choice is made after
    // loading, in the completion block of render.
    if (lang != null) setLanguage(lang);
    // Each path field is overwritten with its resolved form before being queued, and render later
    // passes the same fields to get, so the load and get keys match.
    AssetPaths.uiAtlas = AssetPaths.resolve(AssetPaths.uiAtlas);
    AssetPaths.gameAtlas = AssetPaths.resolve(AssetPaths.gameAtlas);
    AssetPaths.starAtlas = AssetPaths.resolve(AssetPaths.starAtlas);
    AssetPaths.coinAtlas = AssetPaths.resolve(AssetPaths.coinAtlas);

    // These calls only queue work; nothing is read from disk until render calls update.
    game.assets.load(AssetPaths.uiAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
    game.assets.load(AssetPaths.gameAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
    game.assets.load(AssetPaths.starAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
    game.assets.load(AssetPaths.coinAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);

    // Each shader is queued with its own parameter object built from this screen.
    game.assets.load("shader/line.frag", com.badlogic.gdx.graphics.glutils.ShaderProgram.class, new ShaderLoaderC(this));
    game.assets.load("shader/dial.fsh", com.badlogic.gdx.graphics.glutils.ShaderProgram.class, new ShaderLoaderD(this));
    game.assets.load("shader/overlay.fsh", com.badlogic.gdx.graphics.glutils.ShaderProgram.class, new ShaderLoaderE(this));
    AssetPaths.fontMain = AssetPaths.resolve(AssetPaths.fontMain);
    game.assets.load(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
    AssetPaths.fontBold = AssetPaths.resolve(AssetPaths.fontBold);
    game.assets.load(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
    AssetPaths.fontSmall = AssetPaths.resolve(AssetPaths.fontSmall);
    game.assets.load(AssetPaths.fontSmall, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
    AssetPaths.fontLarge = AssetPaths.resolve(AssetPaths.fontLarge);
    game.assets.load(AssetPaths.fontLarge, com.badlogic.gdx.graphics.g2d.BitmapFont.class);

    // These sounds are queued so they load behind the progress bar; this class never fetches them
    // again.
    game.assets.load("sfx/blast.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/hint.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/monster_jump.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/level_end.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/rocket.mp3", com.badlogic.gdx.audio.Sound.class);

    game.assets.load("sfx/SELECT_1.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/SELECT_2.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/SELECT_3.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/SELECT_4.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/SELECT_5.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/SELECT_6.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/SELECT_7.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/SELECT_8.mp3", com.badlogic.gdx.audio.Sound.class);

    game.assets.load("sfx/spin_click.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/success.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/wheel_spin.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/found_before.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/bonus_word.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/wrong.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/shuffle.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/notification.mp3", com.badlogic.gdx.audio.Sound.class);
    game.assets.load("sfx/hit_booster.mp3", com.badlogic.gdx.audio.Sound.class);

    /* Optional texture resolved from App.defaultLocale(). */
    AssetPaths.localeAssets = ThemeColors.resolveTheme(App.defaultLocale());
    // Queued only when a theme path resolves; this class never reads it back.
    if (AssetPaths.localeAssets != null)
      game.assets.load(AssetPaths.localeAssets, com.badlogic.gdx.graphics.Texture.class);

    // Set last, so if any step above throws, render never starts pumping the manager.
    this.loaded = true;
  }

  @Override
  public void render(float delta) {
    super.render(delta);
    // Until create finishes, or once loading has completed, render only does the superclass work.
    if (!this.loaded) return;
    synchronized (game.assets) {
      // Each update advances the asynchronous load by one step; its finished flag is ignored
      // because progress is recomputed from the manager's fields below.
      game.assets.update();
    }
    float progress;
    // The nested lock on the same manager is reentrant in Java, so it cannot block the thread that
    // already holds it.
    synchronized (game.assets) {
      com.badlogic.gdx.assets.AssetManager manager = game.assets;
      synchronized (manager) {
        // When toLoad is 0 the progress is forced to 1, which avoids dividing by zero.
        if (manager.toLoad == 0) {
          progress = 1.0F;
        } else {
          float loadedAssets = manager.loaded;
          int peakTasks = manager.peakTasks;
          // Worked example with toLoad=4, loaded=1, peakTasks=2 and tasks.size()=1:
          // (1 + (2-1)/2) / 4 = 0.375. When peakTasks is 0 the term is just loaded / toLoad.
          // Math.min keeps the value at or below 1.
          progress = Math.min(1.0F, (peakTasks > 0 ? loadedAssets + (float) (peakTasks - manager.tasks.size()) / manager.peakTasks : loadedAssets) / manager.toLoad);
        }
      }
    }
    // With barWidth 480 and progress 0.375 the bar is 180 wide; at 1 it fills the whole 480.
    this.loadingBar.setWidth(this.barWidth * progress);
    // This is an exact comparison with 1.0F. Reaching it relies on the toLoad == 0 branch or on
    // Math.min capping the value.
    if (progress == 1.0F) {
      // Cleared before the lookups so later frames skip both the update and this block.
      this.loaded = false;
      /* UI Atlas */ {
        // AssetManager.get throws if the asset is not loaded, which is why the lookups wait for
        // progress 1. findRegion returns null for a missing name, so a misspelt region leaves its
        // registry field null without an error.
        com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = game.assets.get(AssetPaths.uiAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
        atlas.findRegion("star_template_empty");
        atlas.findRegion("star_template_1");
        atlas.findRegion("star_template_2");
        atlas.findRegion("star_template_3");
        AssetRegistry.knobUp = atlas.findRegion("knob_up");
        AssetRegistry.knobDown = atlas.findRegion("knob_down");
        AssetRegistry.bgRed = atlas.findRegion("bg_red");
        AssetRegistry.bgGreen = atlas.findRegion("bg_green");
        AssetRegistry.switchBorder = atlas.findRegion("ui_switch_border");
        AssetRegistry.icSound = atlas.findRegion("ic_sound");
        AssetRegistry.icLanguage = atlas.findRegion("ic_language");
        atlas.findRegion("ic_email");
        AssetRegistry.rateIcon = atlas.findRegion("ic_rate_us");
        AssetRegistry.splashLogo = atlas.findRegion("splash_logo");
        AssetRegistry.sparkRegion = atlas.findRegion("spark");

        atlas.findRegion("btn_oval_up");
        atlas.findRegion("btn_oval_down");
        atlas.findRegion("btn_oval_disabled");
        AssetRegistry.rewardCountBg = atlas.findRegion("reward_count_bg");
        AssetRegistry.coinSmall = atlas.findRegion("coin_small");
        AssetRegistry.arrowLeft = atlas.findRegion("arrow_left");
        AssetRegistry.arrowRight = atlas.findRegion("arrow_right");
        AssetRegistry.rect = atlas.findRegion("rect");
        AssetRegistry.closeButtonUp = atlas.findRegion("close_button_up");
        AssetRegistry.closeButtonDown = atlas.findRegion("close_button_down");
        AssetRegistry.closeButtonDisabled = atlas.findRegion("close_button_disabled");
        AssetRegistry.multiRandomHintSmall = atlas.findRegion("multi_random_hint_small");
        AssetRegistry.rocketSmall = atlas.findRegion("rocket_small");
        AssetRegistry.coinBig = atlas.findRegion("coin_big");
        AssetRegistry.randomHintBig = atlas.findRegion("random_hint_big");
        AssetRegistry.fingerHintBig = atlas.findRegion("finger_hint_big");
        AssetRegistry.multiRandomHintBig = atlas.findRegion("multi_random_hint_big");
        AssetRegistry.rocketBig = atlas.findRegion("rocket_big");

        atlas.findRegion("toast_bg");
        // These five regions go to AssetPaths rather than AssetRegistry.
        AssetPaths.panelRegion = atlas.findRegion("base_packs");
        AssetPaths.nameBarRegion = atlas.findRegion("light_base");
        atlas.findRegion("grey_btn");
        atlas.findRegion("iap_ribbon_blue");
        AssetRegistry.bundle1 = atlas.findRegion("bundle1");
        AssetRegistry.bundle2 = atlas.findRegion("bundle2");
        AssetRegistry.bundle3 = atlas.findRegion("bundle3");
        AssetRegistry.bundle4 = atlas.findRegion("bundle4");
        AssetPaths.coinIcon = atlas.findRegion("bundle_coins");
        AssetPaths.singleRandomIcon = atlas.findRegion("bundle_random_hint");
        AssetPaths.multiRandomIcon = atlas.findRegion("bundle_multi_random_hint");
        AssetPaths.fingerRandomIcon = atlas.findRegion("bundle_finger_hint");
        AssetPaths.multiRocketIcon = atlas.findRegion("bundle_rocket");
        AssetRegistry.removeAds = atlas.findRegion("remove_ads");

        AssetRegistry.inviteCoins = atlas.findRegion("invite_coins");
        AssetRegistry.coinsToEarn = atlas.findRegion("coins_to_earn");

        AssetRegistry.removeAds2 = atlas.findRegion("remove_ads2");
        atlas.findRegion("btn_red");
        AssetRegistry.settingsUp = atlas.findRegion("settings_up");
        AssetRegistry.settingsDown = atlas.findRegion("settings_down");
        AssetRegistry.adIcon = atlas.findRegion("ic_video");
        AssetRegistry.backUp = atlas.findRegion("back_up");
        AssetRegistry.backDown = atlas.findRegion("back_down");
        AssetRegistry.dialogTitle = atlas.findRegion("dialog_title");
        atlas.findRegion("btn_purchase_up");
        atlas.findRegion("btn_purchase_down");

        AssetRegistry.coinViewPlusUp = atlas.findRegion("coin_view_plus_up");
        AssetRegistry.coinViewPlusDown = atlas.findRegion("coin_view_plus_down");
        AssetRegistry.arrow = atlas.findRegion("arrow");
        AssetRegistry.coinViewBg = atlas.findRegion("coin_view_bg");
        AssetRegistry.coinViewCoin = atlas.findRegion("coin_view_coin");
        AssetRegistry.wheelArrow = atlas.findRegion("wheel_arrow");
        AssetRegistry.giftBoxOpen = atlas.findRegion("gift_box_open");
        AssetRegistry.giftBoxLid = atlas.findRegion("gift_box_lid");
        AssetRegistry.giftGlow = atlas.findRegion("gift_glow");
        AssetRegistry.openGiftbox = atlas.findRegion("giftbox_open");
        AssetRegistry.closedGiftbox = atlas.findRegion("giftbox_closed");

        AssetRegistry.glowRegion = atlas.findRegion("glow");

        //hint
        AssetRegistry.helpHand = atlas.findRegion("help_hand");
        AssetRegistry.randomHintSmall = atlas.findRegion("random_hint_small");
        AssetRegistry.fingerHintSmall = atlas.findRegion("finger_hint_small");

        atlas.findRegion("calendar_cell_checked");

        AssetRegistry.howToPlay1 = atlas.findRegion("howtoplay_1");
        AssetRegistry.howToPlay2 = atlas.findRegion("howtoplay_2");
        AssetRegistry.howToPlay3 = atlas.findRegion("howtoplay_3");

        AssetRegistry.loading = atlas.findRegion("loading");

        AssetRegistry.singleHintBulb = atlas.findRegion("single_hint_bulb");
        AssetRegistry.padlock = atlas.findRegion("padlock");
        AssetRegistry.hintLight = atlas.findRegion("hint_light");
        AssetRegistry.valueBg = atlas.findRegion("value_bg");

        AssetRegistry.sparkleRegion = atlas.findRegion("sparkle");
        atlas.findRegion("gdpr");
      }
      /* Game Atlas */ {
        com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = game.assets.get(AssetPaths.gameAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);

        atlas.findRegion("round_rect");
        AssetRegistry.dialButton = atlas.findRegion("dial_button");
        AssetRegistry.starRegion = atlas.findRegion("star_particle");
        AssetRegistry.dial = atlas.findRegion("dial");
        atlas.findRegion("ic_game_services");
        AssetRegistry.hintEmptyUp = atlas.findRegion("hint_empty_up");
        AssetRegistry.hintEmptyDown = atlas.findRegion("hint_empty_down");
        AssetRegistry.shuffleUp = atlas.findRegion("shuffle_up");
        AssetRegistry.shuffleDown = atlas.findRegion("shuffle_down");
        AssetRegistry.fingerHintUp = atlas.findRegion("finger_hint_up");
        AssetRegistry.fingerHintDown = atlas.findRegion("finger_hint_down");
        AssetRegistry.extraWordsUp = atlas.findRegion("extra_words_up");
        AssetRegistry.extraWordsDown = atlas.findRegion("extra_words_down");
        AssetRegistry.dictionaryButtonUp = atlas.findRegion("btn_dictionary_up");
        AssetRegistry.dictionaryButtonDown = atlas.findRegion("btn_dictionary_down");
        AssetRegistry.smoke = atlas.findRegion("smoke");
        AssetRegistry.discRegion = atlas.findRegion("disc_particle");
        AssetRegistry.randomHintMultiUp = atlas.findRegion("random_hint_multi_up");
        AssetRegistry.randomHintMultiDown = atlas.findRegion("random_hint_multi_down");
        AssetRegistry.boxRays = atlas.findRegion("box_rays");
        AssetRegistry.cup = atlas.findRegion("cup");
        AssetRegistry.luckyWheel = atlas.findRegion("lucky_wheel");
        AssetRegistry.rocketCoin = atlas.findRegion("rocket_coin");
        AssetRegistry.stripeParticle = atlas.findRegion("stripe_particle");
        AssetRegistry.costBadge = atlas.findRegion("hint_btn_cost_bg");
        AssetRegistry.waveBadge = atlas.findRegion("wave_badge");
        AssetRegistry.rewardedVideoDown = atlas.findRegion("rewarded_video_down");
        AssetRegistry.rewardedVideoUp = atlas.findRegion("rewarded_video_up");

        AssetRegistry.wave = atlas.findRegion("wave");
      }
      /* Star Atlas */ {
        com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = game.assets.get(AssetPaths.starAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
        atlas.findRegion("star_bar_bg");
        atlas.findRegion("star_bar_track");
        AssetRegistry.threeScoreBlast = atlas.findRegion("three_score_blast");
        atlas.findRegion("star_score");
        atlas.findRegion("jelly_star");
        // findRegions returns every region with that name ordered by index, the form used for
        // animation frames.
        AssetRegistry.combo = atlas.findRegions("combo");
        AssetRegistry.cupRays = atlas.findRegion("cup_rays");

        //Coin animation
        AssetRegistry.iconFrames = atlas.findRegions("coin_rotate");

        AssetRegistry.playerFrames = atlas.findRegions("idle");
        AssetRegistry.jumpUp = atlas.findRegion("jump_up");
        AssetRegistry.jumpFall = atlas.findRegion("jump_fall");

        AssetRegistry.bomb = atlas.findRegion("bomb");
        AssetRegistry.bombFire = atlas.findRegion("bomb_fire");

        AssetRegistry.bonusBarBg = atlas.findRegion("bonus_bar_bg");
        AssetRegistry.bonusBarTrack = atlas.findRegion("bonus_words_bar_track");

        //rocket
        AssetRegistry.rocket = atlas.findRegion("rocket");
        AssetRegistry.rewardedVideoGlow = atlas.findRegion("rewarded_video_glow");
        //UFO
        AssetRegistry.ufo = atlas.findRegion("ufo");
        AssetRegistry.ufoThrust = atlas.findRegion("ufo_thrust");

        //Explosion
        AssetRegistry.explosion = atlas.findRegions("explosion");
        AssetRegistry.giftRay = atlas.findRegion("gift_ray");
      }

      /* Coins atlas */ {
        com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = game.assets.get(AssetPaths.coinAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);

        AssetRegistry.coins1 = atlas.findRegion("coins1");
        AssetRegistry.coins2 = atlas.findRegion("coins2");
        AssetRegistry.coins3 = atlas.findRegion("coins3");
        AssetRegistry.coins4 = atlas.findRegion("coins4");
        AssetRegistry.coins5 = atlas.findRegion("coins5");
        AssetRegistry.coins6 = atlas.findRegion("coins6");

        AssetRegistry.goldPack = atlas.findRegion("gold_pack");
      }
      /* GameUtils resources */ {
        /* GameUtils atlas entries */ {
          // The same uiAtlas, gameAtlas and coinAtlas are read again, this time to fill GameUtils.
          com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = game.assets.get(AssetPaths.uiAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
          // createPatch builds a NinePatch from the region's split data and, unlike findRegion,
          // throws when the name is missing, so any absent patch stops this block.
          GameUtils.videoButtonUp = atlas.createPatch("play_r_up");
          GameUtils.videoButtonDown = atlas.createPatch("play_r_down");

          GameUtils.panelBackground = atlas.createPatch("dialog_bg");
          GameUtils.whitePixel = atlas.createPatch("rect");
          GameUtils.titleCard = atlas.createPatch("ribbon");

          GameUtils.card = atlas.createPatch("iap_card1");
          GameUtils.nameBar = atlas.createPatch("iap_card2");

          GameUtils.buttonUp = atlas.createPatch("btn_dialog_up");
          GameUtils.buttonDown = atlas.createPatch("btn_dialog_down");
          GameUtils.dialogButtonDisabled = atlas.createPatch("btn_dialog_disabled");

          atlas.createPatch("rrect");
          GameUtils.tooltip = atlas.createPatch("tooltip");
          GameUtils.buttonPatch = atlas.createPatch("flat_btn");
          GameUtils.roundRectShadow = atlas.createPatch("round_rect_shadow");

          GameUtils.comboBg = atlas.createPatch("combo_bg");
          GameUtils.feedback = atlas.createPatch("feedback");

          // The same local is reused for the game atlas and then the coin atlas.
          atlas = game.assets.get(AssetPaths.gameAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
          GameUtils.preview = atlas.createPatch("preview");
          GameUtils.boardCell = atlas.createPatch("board_cell");
          GameUtils.boardCellSolved = atlas.createPatch("board_cell_solved");

          atlas = game.assets.get(AssetPaths.coinAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class);
          atlas.createPatch("hint_btn_cost_bg");
        }
        /* Coin shop items */ {
          // Keys 06 to 11 pair a number with one of the coin regions assigned above, so this block
          // must stay after the coins atlas lookups.
          BattleResultPanel.entries.put("06", new ItemContent(240, AssetRegistry.coins1));
          BattleResultPanel.entries.put("07", new ItemContent(760, AssetRegistry.coins2));
          BattleResultPanel.entries.put("08", new ItemContent(1340, AssetRegistry.coins3));
          BattleResultPanel.entries.put("09", new ItemContent(2940, AssetRegistry.coins4));
          BattleResultPanel.entries.put("10", new ItemContent(6240, AssetRegistry.coins5));
          BattleResultPanel.entries.put("11", new ItemContent(13440, AssetRegistry.coins6));

          // Keys 02 to 05 pair a number and four equal counts with the bundle regions.
          BattleResultPanel.entries.put("02", new ItemContent(1340, 3, 3, 3, 3, AssetRegistry.bundle1));
          BattleResultPanel.entries.put("03", new ItemContent(2940, 7, 7, 7, 7, AssetRegistry.bundle2));
          BattleResultPanel.entries.put("04", new ItemContent(6840, 14, 14, 14, 14, AssetRegistry.bundle3));
          BattleResultPanel.entries.put("05", new ItemContent(15440, 30, 30, 30, 30, AssetRegistry.bundle4));
          // Key 01 uses the boolean constructor with the removeAds region.
          BattleResultPanel.entries.put("01", new ItemContent(true, AssetRegistry.removeAds));
        }
      }

      /* Fonts */ {
        // Linear filtering for both minification and magnification keeps scaled glyphs smooth;
        // only the first page texture of each font is set.
        com.badlogic.gdx.graphics.Texture.TextureFilter linear = com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;
        com.badlogic.gdx.graphics.GLTexture fontBold = game.assets.get(AssetPaths.fontBold, com.badlogic.gdx.graphics.g2d.BitmapFont.class).getRegion().texture;
        fontBold.setFilter(linear, linear);
        com.badlogic.gdx.graphics.GLTexture fontMain = game.assets.get(AssetPaths.fontMain, com.badlogic.gdx.graphics.g2d.BitmapFont.class).getRegion().texture;
        fontMain.setFilter(linear, linear);
        com.badlogic.gdx.graphics.g2d.BitmapFont fontLarge = game.assets.get(AssetPaths.fontLarge, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
        fontLarge.getRegion().texture.setFilter(linear, linear);

        // The muted flag is restored from the saved setting once loading is complete.
        b.d.c.u.Settings.muted = App.isMutedSaved();

        // Both level label styles share fontLarge and differ only in colour; they need the fonts
        // loaded, so they are built here rather than in create.
        LevelItem.styleActive = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(fontLarge, ThemeColors.chipTextColor);
        LevelItem.styleDone = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle(fontLarge, ThemeColors.starColor);

        // Tile styles get fontLarge but no colour here.
        SymbolTile.normalStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        SymbolTile.normalStyle.font = fontLarge;
        SymbolTile.activeStyle = new com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle();
        SymbolTile.activeStyle.font = fontLarge;
      }
      // With no languages configured, only a log line is written; loaded is already false, so the
      // bar stays full and no transition starts from here.
      if (GameDefaults.languages == null || GameDefaults.languages.size() == 0) {
        a.d.a.b_2.app.log("game.log", "No language has been configured in GameConfig.");
      } else if (GameUtils.getSelectedLanguage() == null) {
        /* Selected language is null, present language selection dialog. */
        hide();
        // More than one language opens the selection screen over the UI stage, sized to the world
        // and given exitRunnable for when a choice is made.
        if (GameDefaults.languages.size() > 1) {
          com.badlogic.gdx.utils.viewport.ScreenViewport viewport = uiStage.viewport;
          LanguageScreen languageScreen = new LanguageScreen(viewport.worldWidth, viewport.worldHeight, this, exitRunnable);
          uiStage.root.addActor(languageScreen);
          languageScreen.show();
        } else {
          /* A single configured language is selected directly. */
          for (String language : GameDefaults.languages.keySet()) {
            setLanguage(language);
            exitRunnable.run();
          }
        }
      } else {
        // Reached only when a language is selected; if it already was during create, setLanguage
        // ran there before the other assets were queued.
        GameUtils.localizer = game.assets.get(AssetPaths.localizerPath, com.badlogic.gdx.utils.I18NBundle.class);
        // After a 0.1 s pause the group shrinks to zero over 0.3 s with pow2Out easing, so the
        // Retryer runs 0.4 s after completion.
        this.root.addAction(a.d.a.b_2.sequence(a.d.a.b_2.delay(0.1F), a.d.a.b_2.scaleTo(0.0F, 0.0F, 0.3F, com.badlogic.gdx.math.Interpolation.pow2Out),
            a.d.a.b_2.run(new Retryer(this))));
      }
    }
  }

  @Override
  public void hide() {
    // Superclass hide runs first, then the bar actors leave the stage before their textures are
    // released.
    super.hide();
    this.loadingBar.remove();
    this.loadingBg.remove();
    // These textures were not loaded by the asset manager, so disposing them here is what frees
    // their GPU memory.
    this.loadingBgTexture.dispose();
    this.loadingTexture.dispose();
  }

  /** Leaving the loading screen releases what hide releases. */
  public void dispose() {
    hide();
  }
}
