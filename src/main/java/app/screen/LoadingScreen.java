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
 * Loading screen: create queues every asset and builds a progress bar, and render moves the bar
 * each frame and fills the static registries once loading is done.
 */
public class LoadingScreen extends app.screen.GameScreen {
  public boolean loaded;
  public b.b.a.u.a.e_2 root = new b.b.a.u.a.e_2();
  public b.b.a.u.a.k.f_2 loadingBg;
  public b.b.a.u.a.k.f_2 loadingBar;
  public b.b.a.q.k loadingBgTexture;
  public b.b.a.q.k loadingTexture;
  public float barWidth;

  public LoadingScreen(DictionaryScreen game) {
    super(game);
    b.b.a.q.s.m.A = false;
  }

  /**
   * Runs in three stages: it prepares the locale atlas, builds the bar from two nine-patch
   * textures, and then queues the remaining atlases, shaders, fonts and sounds.
   */
  @Override
  public void create() {
    /* Load loading screen assets synchronously */
    AssetPaths.localeAtlas = ThemeColors.introBackground(game);
    // The locale atlas is queued and assets.e() is called before loadBackground, because
    // loadBackground receives this same path.
    game.assets.load(AssetPaths.localeAtlas, b.b.a.q.k.class);
    game.assets.e();

    loadBackground(ThemeColors.panelColor, AssetPaths.localeAtlas);

    // These two textures are built directly rather than through game.assets, so hide has to
    // release them itself.
    b.b.a.q.k texture = new b.b.a.q.k(new b.b.a.o.a.h_2(((b.b.a.o.a.i) a.d.a.b_2.i_3).c, "textures/loading_bg.png", b.b.a.c_2.a_2.Internal), null, false);
    this.loadingBgTexture = texture;
    // Each nine-patch border is one third of q(), so a value of 90 gives 30 on every side and
    // leaves a centre third to stretch.
    int edge = texture.q() / 3;
    b.b.a.q.q.f_2 patch = new b.b.a.q.q.f_2(new b.b.a.q.q.n(this.loadingBgTexture), edge, edge, edge, edge);
    this.loadingBg = new b.b.a.u.a.k.f_2(patch);

    if (GameUtils.isNarrowScreen()) this.loadingBg.d0(0.3F * uiStage.i_3.b_4);
    else this.loadingBg.d0(0.5F * uiStage.i_3.b_4);

    this.loadingBg.W(((b.b.a.o.a.l) a.d.a.b_2.f).s * 35 * AssetPaths.uiScale);
    this.root.j0(this.loadingBg);
    // The root takes the background's size, so root.t matches the background's t when barWidth is
    // worked out below.
    this.root.b0(this.loadingBg.t, this.loadingBg.u);
    this.root.X(1);
    b.a.b.a.LayoutHelper.alignX(uiStage.i_3.b_4, this.root.t, 0.5F, this.root);
    this.root.f0(uiStage.i_3.c * 0.2f);
    uiStage.l.j0(this.root);

    texture = new b.b.a.q.k(new b.b.a.o.a.h_2(((b.b.a.o.a.i) a.d.a.b_2.i_3).c, "textures/loading.png", b.b.a.c_2.a_2.Internal), null, false);
    this.loadingTexture = texture;
    edge = this.loadingTexture.q() / 3;
    patch = new b.b.a.q.q.f_2(new b.b.a.q.q.n(this.loadingTexture), edge, edge, edge, edge);
    this.loadingBar = new b.b.a.u.a.k.f_2(patch);
    this.loadingBar.A.e(ThemeColors.shadowColor);
    // The bar starts at zero width, and render widens it to barWidth * progress.
    this.loadingBar.d0(0);
    this.loadingBar.W(this.loadingBg.u * 0.8f);
    this.root.j0(this.loadingBar);
    b.b.a.u.a.b_2 bar = this.loadingBar;
    // The bar is 0.8 of the background's u, so padding is 0.2 * 0.52 = 0.104 of it. With a u of
    // 100 the bar is 80 and the padding is 10.4, which leaves barWidth at root.t - 20.8.
    float padding = (this.loadingBg.u - bar.u) * 0.52f;
    bar.Y(padding, padding);
    this.barWidth = this.root.t - padding * 2;

    App.assets = game.assets;
    b.b.a.v.i.f = true;
    String lang = GameUtils.getSelectedLanguage();
    // No language is applied when none is stored yet; in that case render shows the language
    // choice once loading finishes.
    if (lang != null) setLanguage(lang);
    AssetPaths.uiAtlas = AssetPaths.resolve(AssetPaths.uiAtlas);
    AssetPaths.gameAtlas = AssetPaths.resolve(AssetPaths.gameAtlas);
    AssetPaths.starAtlas = AssetPaths.resolve(AssetPaths.starAtlas);
    AssetPaths.coinAtlas = AssetPaths.resolve(AssetPaths.coinAtlas);

    game.assets.load(AssetPaths.uiAtlas, b.b.a.q.q.m.class);
    game.assets.load(AssetPaths.gameAtlas, b.b.a.q.q.m.class);
    game.assets.load(AssetPaths.starAtlas, b.b.a.q.q.m.class);
    game.assets.load(AssetPaths.coinAtlas, b.b.a.q.q.m.class);

    // The shaders go through custom loaders that receive this screen, not the default load path.
    game.assets.x("shader/line.frag", b.b.a.q.s.m.class, new ShaderLoaderC(this));
    game.assets.x("shader/dial.fsh", b.b.a.q.s.m.class, new ShaderLoaderD(this));
    game.assets.x("shader/overlay.fsh", b.b.a.q.s.m.class, new ShaderLoaderE(this));
    AssetPaths.fontMain = AssetPaths.resolve(AssetPaths.fontMain);
    game.assets.load(AssetPaths.fontMain, b.b.a.q.q.c_2.class);
    AssetPaths.fontBold = AssetPaths.resolve(AssetPaths.fontBold);
    game.assets.load(AssetPaths.fontBold, b.b.a.q.q.c_2.class);
    AssetPaths.fontSmall = AssetPaths.resolve(AssetPaths.fontSmall);
    game.assets.load(AssetPaths.fontSmall, b.b.a.q.q.c_2.class);
    AssetPaths.fontLarge = AssetPaths.resolve(AssetPaths.fontLarge);
    game.assets.load(AssetPaths.fontLarge, b.b.a.q.q.c_2.class);

    game.assets.load("sfx/blast.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/hint.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/monster_jump.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/level_end.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/rocket.mp3", b.b.a.n.b_2.class);

    game.assets.load("sfx/SELECT_1.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/SELECT_2.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/SELECT_3.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/SELECT_4.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/SELECT_5.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/SELECT_6.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/SELECT_7.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/SELECT_8.mp3", b.b.a.n.b_2.class);

    game.assets.load("sfx/spin_click.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/success.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/wheel_spin.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/found_before.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/bonus_word.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/wrong.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/shuffle.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/notification.mp3", b.b.a.n.b_2.class);
    game.assets.load("sfx/hit_booster.mp3", b.b.a.n.b_2.class);

    /* Optional texture resolved from App.defaultLocale(). */
    AssetPaths.localeAssets = ThemeColors.resolveTheme(App.defaultLocale());
    // The locale theme can resolve to null, and it is only queued when it does not.
    if (AssetPaths.localeAssets != null)
      game.assets.load(AssetPaths.localeAssets, b.b.a.q.k.class);

    // This is set last so render does not start polling until everything above has been queued.
    this.loaded = true;
  }

  /**
   * Polls the manager each frame. The completion block runs only once, because it clears loaded
   * and the early return then skips later frames.
   */
  @Override
  public void render(float delta) {
    super.render(delta);
    if (!this.loaded) return;
    // Both the polling and the progress read lock game.assets, and the inner block also locks the
    // manager.
    synchronized (game.assets) {
      game.assets.C();
    }
    float progress;
    synchronized (game.assets) {
      b.b.a.m.d_2 manager = game.assets;
      synchronized (manager) {
        // When r is 0 the progress is forced to 1, which avoids dividing by zero.
        if (manager.r == 0) {
          progress = 1.0F;
        } else {
          float loadedAssets = manager.q;
          int peakTasks = manager.s;
          // Worked example with r=4, q=1, s=2 and p.size()=1: (1 + (2-1)/2) / 4 = 0.375. When s is
          // 0 the term is just q / r. Math.min keeps the value at or below 1.
          progress = Math.min(1.0F, (peakTasks > 0 ? loadedAssets + (float) (peakTasks - manager.p.size()) / manager.s : loadedAssets) / manager.r);
        }
      }
    }
    this.loadingBar.d0(this.barWidth * progress);
    // This is an exact comparison with 1.0F. Reaching it relies on the r == 0 branch or on
    // Math.min capping the value.
    if (progress == 1.0F) {
      // Cleared first so later frames return early and this block never repeats.
      this.loaded = false;
      /* UI Atlas */ {
        // Fields are copied from each atlas into static registries. Other screens read those
        // registries, so they are only valid after this block has run.
        b.b.a.q.q.m atlas = game.assets.get(AssetPaths.uiAtlas, b.b.a.q.q.m.class);
        atlas.b("star_template_empty");
        atlas.b("star_template_1");
        atlas.b("star_template_2");
        atlas.b("star_template_3");
        AssetRegistry.knobUp = atlas.b("knob_up");
        AssetRegistry.knobDown = atlas.b("knob_down");
        AssetRegistry.bgRed = atlas.b("bg_red");
        AssetRegistry.bgGreen = atlas.b("bg_green");
        AssetRegistry.switchBorder = atlas.b("ui_switch_border");
        AssetRegistry.icSound = atlas.b("ic_sound");
        AssetRegistry.icLanguage = atlas.b("ic_language");
        atlas.b("ic_email");
        AssetRegistry.rateIcon = atlas.b("ic_rate_us");
        AssetRegistry.splashLogo = atlas.b("splash_logo");
        AssetRegistry.sparkRegion = atlas.b("spark");

        atlas.b("btn_oval_up");
        atlas.b("btn_oval_down");
        atlas.b("btn_oval_disabled");
        AssetRegistry.rewardCountBg = atlas.b("reward_count_bg");
        AssetRegistry.coinSmall = atlas.b("coin_small");
        AssetRegistry.arrowLeft = atlas.b("arrow_left");
        AssetRegistry.arrowRight = atlas.b("arrow_right");
        AssetRegistry.rect = atlas.b("rect");
        AssetRegistry.closeButtonUp = atlas.b("close_button_up");
        AssetRegistry.closeButtonDown = atlas.b("close_button_down");
        AssetRegistry.closeButtonDisabled = atlas.b("close_button_disabled");
        AssetRegistry.multiRandomHintSmall = atlas.b("multi_random_hint_small");
        AssetRegistry.rocketSmall = atlas.b("rocket_small");
        AssetRegistry.coinBig = atlas.b("coin_big");
        AssetRegistry.randomHintBig = atlas.b("random_hint_big");
        AssetRegistry.fingerHintBig = atlas.b("finger_hint_big");
        AssetRegistry.multiRandomHintBig = atlas.b("multi_random_hint_big");
        AssetRegistry.rocketBig = atlas.b("rocket_big");

        atlas.b("toast_bg");
        AssetPaths.panelRegion = atlas.b("base_packs");
        AssetPaths.nameBarRegion = atlas.b("light_base");
        atlas.b("grey_btn");
        atlas.b("iap_ribbon_blue");
        AssetRegistry.bundle1 = atlas.b("bundle1");
        AssetRegistry.bundle2 = atlas.b("bundle2");
        AssetRegistry.bundle3 = atlas.b("bundle3");
        AssetRegistry.bundle4 = atlas.b("bundle4");
        AssetPaths.coinIcon = atlas.b("bundle_coins");
        AssetPaths.singleRandomIcon = atlas.b("bundle_random_hint");
        AssetPaths.multiRandomIcon = atlas.b("bundle_multi_random_hint");
        AssetPaths.fingerRandomIcon = atlas.b("bundle_finger_hint");
        AssetPaths.multiRocketIcon = atlas.b("bundle_rocket");
        AssetRegistry.removeAds = atlas.b("remove_ads");

        AssetRegistry.inviteCoins = atlas.b("invite_coins");
        AssetRegistry.coinsToEarn = atlas.b("coins_to_earn");

        AssetRegistry.removeAds2 = atlas.b("remove_ads2");
        atlas.b("btn_red");
        AssetRegistry.settingsUp = atlas.b("settings_up");
        AssetRegistry.settingsDown = atlas.b("settings_down");
        AssetRegistry.adIcon = atlas.b("ic_video");
        AssetRegistry.backUp = atlas.b("back_up");
        AssetRegistry.backDown = atlas.b("back_down");
        AssetRegistry.dialogTitle = atlas.b("dialog_title");
        atlas.b("btn_purchase_up");
        atlas.b("btn_purchase_down");

        AssetRegistry.coinViewPlusUp = atlas.b("coin_view_plus_up");
        AssetRegistry.coinViewPlusDown = atlas.b("coin_view_plus_down");
        AssetRegistry.arrow = atlas.b("arrow");
        AssetRegistry.coinViewBg = atlas.b("coin_view_bg");
        AssetRegistry.coinViewCoin = atlas.b("coin_view_coin");
        AssetRegistry.wheelArrow = atlas.b("wheel_arrow");
        AssetRegistry.giftBoxOpen = atlas.b("gift_box_open");
        AssetRegistry.giftBoxLid = atlas.b("gift_box_lid");
        AssetRegistry.giftGlow = atlas.b("gift_glow");
        AssetRegistry.openGiftbox = atlas.b("giftbox_open");
        AssetRegistry.closedGiftbox = atlas.b("giftbox_closed");

        AssetRegistry.glowRegion = atlas.b("glow");

        //hint
        AssetRegistry.helpHand = atlas.b("help_hand");
        AssetRegistry.randomHintSmall = atlas.b("random_hint_small");
        AssetRegistry.fingerHintSmall = atlas.b("finger_hint_small");

        atlas.b("calendar_cell_checked");

        AssetRegistry.howToPlay1 = atlas.b("howtoplay_1");
        AssetRegistry.howToPlay2 = atlas.b("howtoplay_2");
        AssetRegistry.howToPlay3 = atlas.b("howtoplay_3");

        AssetRegistry.loading = atlas.b("loading");

        AssetRegistry.singleHintBulb = atlas.b("single_hint_bulb");
        AssetRegistry.padlock = atlas.b("padlock");
        AssetRegistry.hintLight = atlas.b("hint_light");
        AssetRegistry.valueBg = atlas.b("value_bg");

        AssetRegistry.sparkleRegion = atlas.b("sparkle");
        atlas.b("gdpr");
      }
      /* Game Atlas */ {
        b.b.a.q.q.m atlas = game.assets.get(AssetPaths.gameAtlas, b.b.a.q.q.m.class);

        atlas.b("round_rect");
        AssetRegistry.dialButton = atlas.b("dial_button");
        AssetRegistry.starRegion = atlas.b("star_particle");
        AssetRegistry.dial = atlas.b("dial");
        atlas.b("ic_game_services");
        AssetRegistry.hintEmptyUp = atlas.b("hint_empty_up");
        AssetRegistry.hintEmptyDown = atlas.b("hint_empty_down");
        AssetRegistry.shuffleUp = atlas.b("shuffle_up");
        AssetRegistry.shuffleDown = atlas.b("shuffle_down");
        AssetRegistry.fingerHintUp = atlas.b("finger_hint_up");
        AssetRegistry.fingerHintDown = atlas.b("finger_hint_down");
        AssetRegistry.extraWordsUp = atlas.b("extra_words_up");
        AssetRegistry.extraWordsDown = atlas.b("extra_words_down");
        AssetRegistry.dictionaryButtonUp = atlas.b("btn_dictionary_up");
        AssetRegistry.dictionaryButtonDown = atlas.b("btn_dictionary_down");
        AssetRegistry.smoke = atlas.b("smoke");
        AssetRegistry.discRegion = atlas.b("disc_particle");
        AssetRegistry.randomHintMultiUp = atlas.b("random_hint_multi_up");
        AssetRegistry.randomHintMultiDown = atlas.b("random_hint_multi_down");
        AssetRegistry.boxRays = atlas.b("box_rays");
        AssetRegistry.cup = atlas.b("cup");
        AssetRegistry.luckyWheel = atlas.b("lucky_wheel");
        AssetRegistry.rocketCoin = atlas.b("rocket_coin");
        AssetRegistry.stripeParticle = atlas.b("stripe_particle");
        AssetRegistry.costBadge = atlas.b("hint_btn_cost_bg");
        AssetRegistry.waveBadge = atlas.b("wave_badge");
        AssetRegistry.rewardedVideoDown = atlas.b("rewarded_video_down");
        AssetRegistry.rewardedVideoUp = atlas.b("rewarded_video_up");

        AssetRegistry.wave = atlas.b("wave");
      }
      /* Star Atlas */ {
        b.b.a.q.q.m atlas = game.assets.get(AssetPaths.starAtlas, b.b.a.q.q.m.class);
        atlas.b("star_bar_bg");
        atlas.b("star_bar_track");
        AssetRegistry.threeScoreBlast = atlas.b("three_score_blast");
        atlas.b("star_score");
        atlas.b("jelly_star");
        AssetRegistry.combo = atlas.e("combo");
        AssetRegistry.cupRays = atlas.b("cup_rays");

        //Coin animation
        AssetRegistry.iconFrames = atlas.e("coin_rotate");

        AssetRegistry.playerFrames = atlas.e("idle");
        AssetRegistry.jumpUp = atlas.b("jump_up");
        AssetRegistry.jumpFall = atlas.b("jump_fall");

        AssetRegistry.bomb = atlas.b("bomb");
        AssetRegistry.bombFire = atlas.b("bomb_fire");

        AssetRegistry.bonusBarBg = atlas.b("bonus_bar_bg");
        AssetRegistry.bonusBarTrack = atlas.b("bonus_words_bar_track");

        //rocket
        AssetRegistry.rocket = atlas.b("rocket");
        AssetRegistry.rewardedVideoGlow = atlas.b("rewarded_video_glow");
        //UFO
        AssetRegistry.ufo = atlas.b("ufo");
        AssetRegistry.ufoThrust = atlas.b("ufo_thrust");

        //Explosion
        AssetRegistry.explosion = atlas.e("explosion");
        AssetRegistry.giftRay = atlas.b("gift_ray");
      }

      /* Coins atlas */ {
        b.b.a.q.q.m atlas = game.assets.get(AssetPaths.coinAtlas, b.b.a.q.q.m.class);

        AssetRegistry.coins1 = atlas.b("coins1");
        AssetRegistry.coins2 = atlas.b("coins2");
        AssetRegistry.coins3 = atlas.b("coins3");
        AssetRegistry.coins4 = atlas.b("coins4");
        AssetRegistry.coins5 = atlas.b("coins5");
        AssetRegistry.coins6 = atlas.b("coins6");

        AssetRegistry.goldPack = atlas.b("gold_pack");
      }
      /* GameUtils resources */ {
        /* GameUtils atlas entries */ {
          // The same uiAtlas, gameAtlas and coinAtlas are read again, this time with a(...)
          // instead of b(...), to fill GameUtils.
          b.b.a.q.q.m atlas = game.assets.get(AssetPaths.uiAtlas, b.b.a.q.q.m.class);
          GameUtils.videoButtonUp = atlas.a("play_r_up");
          GameUtils.videoButtonDown = atlas.a("play_r_down");

          GameUtils.panelBackground = atlas.a("dialog_bg");
          GameUtils.whitePixel = atlas.a("rect");
          GameUtils.titleCard = atlas.a("ribbon");

          GameUtils.card = atlas.a("iap_card1");
          GameUtils.nameBar = atlas.a("iap_card2");

          GameUtils.buttonUp = atlas.a("btn_dialog_up");
          GameUtils.buttonDown = atlas.a("btn_dialog_down");
          GameUtils.dialogButtonDisabled = atlas.a("btn_dialog_disabled");

          atlas.a("rrect");
          GameUtils.tooltip = atlas.a("tooltip");
          GameUtils.buttonPatch = atlas.a("flat_btn");
          GameUtils.roundRectShadow = atlas.a("round_rect_shadow");

          GameUtils.comboBg = atlas.a("combo_bg");
          GameUtils.feedback = atlas.a("feedback");

          atlas = game.assets.get(AssetPaths.gameAtlas, b.b.a.q.q.m.class);
          GameUtils.preview = atlas.a("preview");
          GameUtils.boardCell = atlas.a("board_cell");
          GameUtils.boardCellSolved = atlas.a("board_cell_solved");

          atlas = game.assets.get(AssetPaths.coinAtlas, b.b.a.q.q.m.class);
          atlas.a("hint_btn_cost_bg");
        }
        /* Coin shop items */ {
          // The shop entries are keyed by two-digit strings. They must be built after the coin and
          // bundle registry fields above are assigned, or they would hold nulls.
          BattleResultPanel.entries.put("06", new ItemContent(240, AssetRegistry.coins1));
          BattleResultPanel.entries.put("07", new ItemContent(760, AssetRegistry.coins2));
          BattleResultPanel.entries.put("08", new ItemContent(1340, AssetRegistry.coins3));
          BattleResultPanel.entries.put("09", new ItemContent(2940, AssetRegistry.coins4));
          BattleResultPanel.entries.put("10", new ItemContent(6240, AssetRegistry.coins5));
          BattleResultPanel.entries.put("11", new ItemContent(13440, AssetRegistry.coins6));

          BattleResultPanel.entries.put("02", new ItemContent(1340, 3, 3, 3, 3, AssetRegistry.bundle1));
          BattleResultPanel.entries.put("03", new ItemContent(2940, 7, 7, 7, 7, AssetRegistry.bundle2));
          BattleResultPanel.entries.put("04", new ItemContent(6840, 14, 14, 14, 14, AssetRegistry.bundle3));
          BattleResultPanel.entries.put("05", new ItemContent(15440, 30, 30, 30, 30, AssetRegistry.bundle4));
          // Entry 01 takes a boolean instead of an amount.
          BattleResultPanel.entries.put("01", new ItemContent(true, AssetRegistry.removeAds));
        }
      }

      /* Fonts */ {
        b.b.a.q.k.a_2 linear = b.b.a.q.k.a_2.Linear;
        b.b.a.q.f_2 fontBold = game.assets.get(AssetPaths.fontBold, b.b.a.q.q.c_2.class).a().i;
        fontBold.b(linear, linear);
        b.b.a.q.f_2 fontMain = game.assets.get(AssetPaths.fontMain, b.b.a.q.q.c_2.class).a().i;
        fontMain.b(linear, linear);
        b.b.a.q.q.c_2 fontLarge = game.assets.get(AssetPaths.fontLarge, b.b.a.q.q.c_2.class);
        fontLarge.a().i.b(linear, linear);

        b.d.c.u.Settings.muted = App.isMutedSaved();

        // Both label styles share fontLarge, so the font block must run after the fonts have
        // finished loading.
        LevelItem.styleActive = new b.b.a.u.a.k.i.a_2(fontLarge, ThemeColors.chipTextColor);
        LevelItem.styleDone = new b.b.a.u.a.k.i.a_2(fontLarge, ThemeColors.starColor);

        SymbolTile.normalStyle = new b.b.a.u.a.k.i.a_2();
        SymbolTile.normalStyle.a = fontLarge;
        SymbolTile.activeStyle = new b.b.a.u.a.k.i.a_2();
        SymbolTile.activeStyle.a = fontLarge;
      }
      // With no configured languages the problem is only logged. Because loaded is already false,
      // the screen stays as it is.
      if (GameDefaults.languages == null || GameDefaults.languages.size() == 0) {
        a.d.a.b_2.e.u("game.log", "No language has been configured in GameConfig.");
      } else if (GameUtils.getSelectedLanguage() == null) {
        /* Selected language is null, present language selection dialog. */
        hide();
        // Two or more languages open LanguageScreen with exitRunnable.
        if (GameDefaults.languages.size() > 1) {
          b.b.a.v.p0.a_2 viewport = uiStage.i_3;
          LanguageScreen languageScreen = new LanguageScreen(viewport.b_4, viewport.c, this, exitRunnable);
          uiStage.l.j0(languageScreen);
          languageScreen.show();
        } else {
          /* A single configured language is selected directly. */
          for (String language : GameDefaults.languages.keySet()) {
            setLanguage(language);
            exitRunnable.run();
          }
        }
      } else {
        // The localizer is read only when a language is already stored. The chained steps end with
        // Retryer(this), after a 0.1 step.
        GameUtils.localizer = game.assets.get(AssetPaths.localizerPath, b.b.a.v.i.class);
        this.root.z(a.d.a.b_2.D(a.d.a.b_2.g(0.1F), a.d.a.b_2.B(0.0F, 0.0F, 0.3F, b.b.a.s.d_2.i),
            a.d.a.b_2.z(new Retryer(this))));
      }
    }
  }

  /**
   * hide is also called from render, before the language choice. Both actors are handled before
   * the textures that their patches were built from.
   */
  @Override
  public void hide() {
    super.hide();
    this.loadingBar.T();
    this.loadingBg.T();
    this.loadingBgTexture.f();
    this.loadingTexture.f();
  }

  /** Leaving the loading screen releases what hide releases. */
  public void dispose() {
    hide();
  }
}
