package app.locale;

import android.content.Context;

import game.model.Menu;
import a.d.a.ActorFactory;
import app.anim.Easings;
import app.asset.AssetPaths;
import app.crossword.App;
import app.consent.ConsentManager;
import app.contract.Resolver;
import app.contract.Toggle;
import app.model.Item;

import b.b.a.o.a.l;
import b.b.a.o.a.q;
import b.b.a.q.q.f_2;
import b.b.a.u.a.j.d_2;
import b.b.a.u.a.j.h_2;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.p;
import b.b.a.v.i;
import b.b.a.v.j0;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class GameUtils {
    public static Menu hintGroup;
    public static f_2 comboBg;
    public static f_2 drawableW;
    public static f_2 drawableE;
    public static f_2 drawableR;
    public static f_2 drawableT;
    public static f_2 drawableY;
    public static f_2 drawableU;
    public static f_2 drawableI;
    public static f_2 tooltip;
    public static f_2 drawableP;
    public static f_2 drawableA;
    public static f_2 drawableS;
    public static f_2 drawableD;
    public static f_2 drawableF;
    public static f_2 drawableG;
    public static f_2 drawableH;
    public static f_2 drawableJ;
    public static f_2 drawableK;

    public static i localizer;
    public static Toggle progressStore;
    public static Item languageSettings;
    public static Map<String, Resolver> levelCache;

    /** Nine-patches that LoadingScreen stores from the atlases. */
    public static f_2 videoButtonUp, videoButtonDown, panelBackground, whitePixel, titleCard, card, nameBar, buttonUp,
            buttonDown, dialogButtonDisabled, buttonPatch, roundRectShadow, feedback, preview, boardCell,
            boardCellSolved;

    /** Spacing the screens keep from their edges, in stage units. */
    public static final Layout layout = new Layout();
    public static final Network network = new Network();
    /** Products the player owns, by product id; the store reports none here until a purchase. */
    public static final Map<String, Object> ownedProducts = new HashMap<>();
    /** The product that reveals a word for good. */
    public static final Product revealProduct = new Product("reveal");

    public static class Layout {
        public float padding = 20;
    }

    public static class Network {
        /** Whether the device has a connected network. */
        public boolean isConnected() {
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager) ((Context) ActorFactory.e)
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }

    public static class Product {
        public final String id;

        public Product(String id) {
            this.id = id;
        }
    }

    /** The nine-patch of that name in the UI atlas, for the patches LoadingScreen does not store. */
    public static f_2 patch(String name) {
        return App.assets.get(AssetPaths.uiAtlas, b.b.a.q.q.m.class).a(name);
    }

    /**
     * Does nothing when actor is null or actor.p is false. Steps run in order: the delay, then a
     * 0.3s scale to 1 with EASE_OUT_BACK, then the runnable if one is given.
     */
    public static void runPopAnimation(b.b.a.u.a.b_2 actor, float delay, Runnable runnable) {
        if (actor != null && actor.p) {
            actor.x_2 = 0;
            actor.y_2 = 0;
            p sequence = new p();
            d_2 delayAction = ActorFactory.delay(delay);
            sequence.l.a(delayAction);
            b.b.a.u.a.b_2 target = sequence.i;
            if (target != null) {
                delayAction.c(target);
            }
            b.b.a.u.a.a_2 scaleAction = ActorFactory.scaleTo(1, 1, 0.3f, Easings.EASE_OUT_BACK);
            sequence.l.a(scaleAction);
            b.b.a.u.a.b_2 scaleTarget = sequence.i;
            if (scaleTarget != null) {
                scaleAction.c(scaleTarget);
            }
            if (runnable != null) {
                b.b.a.u.a.a_2 runAction = ActorFactory.run(runnable);
                sequence.l.a(runAction);
                b.b.a.u.a.b_2 runTarget = sequence.i;
                if (runTarget != null) {
                    runAction.c(runTarget);
                }
            }
            actor.z(sequence);
        }
    }

    /**
     * pauseAfter is a pause after the scale-down, added only when it is above 0. The shrink to 0
     * takes 0.3s with EASE_IN_BACK.
     */
    public static void runFadeOutAnimation(b.b.a.u.a.b_2 actor, float delay, final float pauseAfter, Runnable doneRunnable) {
        if (actor != null && actor.p) {
            p sequence = new p();
            d_2 delayAction = ActorFactory.delay(delay);
            sequence.l.a(delayAction);
            b.b.a.u.a.b_2 target = sequence.i;
            if (target != null) {
                delayAction.c(target);
            }
            b.b.a.u.a.a_2 scaleAction = ActorFactory.scaleTo(0, 0, 0.3f, Easings.EASE_IN_BACK);
            sequence.l.a(scaleAction);
            b.b.a.u.a.b_2 scaleTarget = sequence.i;
            if (scaleTarget != null) {
                scaleAction.c(scaleTarget);
            }
            if (pauseAfter > 0) {
                d_2 afterDelay = ActorFactory.delay(pauseAfter);
                sequence.l.a(afterDelay);
                b.b.a.u.a.b_2 delayTarget = sequence.i;
                if (delayTarget != null) {
                    afterDelay.c(delayTarget);
                }
            }
            if (doneRunnable != null) {
                b.b.a.u.a.a_2 runAction = ActorFactory.run(doneRunnable);
                sequence.l.a(runAction);
                b.b.a.u.a.b_2 runTarget = sequence.i;
                if (runTarget != null) {
                    runAction.c(runTarget);
                }
            }
            actor.z(sequence);
        }
    }

    /**
     * localizer must be set before this is called, or the first line throws NullPointerException.
     * Text is looked up by key first and then formatted.
     */
    public static String formatText(String key, Object... args) {
        i bundle = localizer;
        j0 formatter = bundle.d;
        String pattern = bundle.b(key);
        MessageFormat messageFormat = formatter.a;
        int index = 0;
        if (messageFormat != null) {
            // Escape quotes and doubled left braces before handing the pattern to MessageFormat
            formatter.b.l(0);
            int length = pattern.length();
            boolean changed = false;
            for (; index < length; index++) {
                char ch = pattern.charAt(index);
                // MessageFormat reads an apostrophe as a quote marker, so each one is doubled to
                // print literally.
                if (ch == '\'') {
                    formatter.b.f("''");
                    changed = true;
                } else if (ch == '{') {
                    int end;
                    for (end = index + 1; end < length && pattern.charAt(end) == '{'; end++) {}
                    int braceCount = end - index;
                    int escapedCount = braceCount / 2;
                    if (escapedCount > 0) {
                        formatter.b.e('\'');
                        do {
                            formatter.b.e('{');
                        } while (--escapedCount > 0);
                        formatter.b.e('\'');
                        changed = true;
                    }
                    if (braceCount % 2 != 0) {
                        formatter.b.e('{');
                    }
                    index = end - 1;
                } else {
                    formatter.b.e(ch);
                }
            }
            // The rebuilt text is used only when a quote or doubled brace was rewritten. Otherwise
            // the looked-up pattern goes to applyPattern unchanged.
            if (changed) {
                pattern = formatter.b.toString();
            }
            messageFormat.applyPattern(pattern);
            pattern = formatter.a.format(args);
        } else {
            // Simple {n} substitution; "{{" stands for a literal left brace
            formatter.b.l(0);
            int length = pattern.length();
            // argIndex is -1 outside a placeholder and is the index parsed so far inside one.
            int argIndex = -1;
            boolean changed = false;
            for (int pos = 0; pos < length; pos++) {
                char ch = pattern.charAt(pos);
                if (argIndex < 0) {
                    if (ch == '{') {
                        int next = pos + 1;
                        // Outside a placeholder, "{{" prints one "{". A lone "}" is copied through
                        // as is.
                        if (next < length && pattern.charAt(next) == '{') {
                            formatter.b.e(ch);
                            pos = next;
                        } else {
                            argIndex = 0;
                        }
                        changed = true;
                    } else {
                        formatter.b.e(ch);
                    }
                } else if (ch == '}') {
                    if (argIndex >= args.length) {
                        throw new IllegalArgumentException("Argument index out of bounds: " + argIndex);
                    }
                    // "{}" with no digits is rejected rather than treated as index 0.
                    if (pattern.charAt(pos - 1) == '{') {
                        throw new IllegalArgumentException("Missing argument index after a left curly brace");
                    }
                    // A null argument prints as the text "null".
                    if (args[argIndex] == null) {
                        formatter.b.f("null");
                    } else {
                        formatter.b.f(args[argIndex].toString());
                    }
                    argIndex = -1;
                } else {
                    if (ch < '0' || ch > '9') {
                        throw new IllegalArgumentException("Unexpected '" + ch
                                + "' while parsing argument index");
                    }
                    // Digits build a base-10 index, so "{12}" goes 1, then 1*10+2 = 12. Any
                    // non-digit inside braces throws.
                    argIndex = (ch - '0') + argIndex * 10;
                }
            }
            // A placeholder still open at the end, as in "a{0", throws.
            if (argIndex >= 0) {
                throw new IllegalArgumentException("Unmatched braces in the pattern.");
            }
            if (changed) {
                pattern = formatter.b.toString();
            }
        }
        return pattern;
    }

    /**
     * Created on the first call. Later calls ignore their context and return the first instance.
     */
    public static final ConsentManager getInstance(Context context) {
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context);
        }
        return ConsentManager.instance;
    }

    /**
     * Coins default to 0 when never saved. Every hint and reveal count below defaults to 2.
     */
    public static int getCoinCount() {
        return ((q) ActorFactory.app.m("evtelor")).a.getInt("KEY_COIN_COUNT", 0);
    }

    public static int getFingerRevealCount() {
        return ((q) ActorFactory.app.m("evtelor")).a.getInt("KEY_FINGER_REVEAL_COUNT", 2);
    }

    public static int getMultiRandomRevealCount() {
        return ((q) ActorFactory.app.m("evtelor")).a.getInt("KEY_MULTI_RANDOM_REVEAL_COUNT", 2);
    }

    public static int getRocketRevealCount() {
        return ((q) ActorFactory.app.m("evtelor")).a.getInt("KEY_ROCKET_REVEAL_COUNT", 2);
    }

    public static int getSingleRandomHintCount() {
        return ((q) ActorFactory.app.m("evtelor")).a.getInt("KEY_SINGLE_RANDOM_HINT_COUNT", 2);
    }

    /**
     * The in-memory languageSettings takes precedence over the stored key. The result is null when
     * neither is set.
     */
    public static String getSelectedLanguage() {
        Item language = languageSettings;
        if (language != null) {
            return language.code;
        }
        return ((q) ActorFactory.app.m("evtelor")).a.getString("KEY_SELECTED_LANGUAGE", null);
    }

    /**
     * True when c divided by b_4 is below 1.43. For example, 1920/1080 ≈ 1.78 gives false, and
     * 1280/1000 = 1.28 gives true.
     */
    public static boolean isNarrowScreen() {
        b.b.a.d_2 graphics = ActorFactory.graphics;
        return ((float) ((l) graphics).c) / ((float) ((l) graphics).b_4) < 1.43f;
    }

    /**
     * Writes go to the same "evtelor" store the getters read.
     */
    public static void setCoinCount(int count) {
        q prefs = (q) ActorFactory.app.m("evtelor");
        prefs.a();
        prefs.b.putInt("KEY_COIN_COUNT", count);
        prefs.b();
    }

    public static void setFingerRevealCount(int count) {
        q prefs = (q) ActorFactory.app.m("evtelor");
        prefs.a();
        prefs.b.putInt("KEY_FINGER_REVEAL_COUNT", count);
        prefs.b();
    }

    public static void setMultiRandomRevealCount(int count) {
        q prefs = (q) ActorFactory.app.m("evtelor");
        prefs.a();
        prefs.b.putInt("KEY_MULTI_RANDOM_REVEAL_COUNT", count);
        prefs.b();
    }

    public static void setRocketRevealCount(int count) {
        q prefs = (q) ActorFactory.app.m("evtelor");
        prefs.a();
        prefs.b.putInt("KEY_ROCKET_REVEAL_COUNT", count);
        prefs.b();
    }

    public static void setSingleRandomHintCount(int count) {
        q prefs = (q) ActorFactory.app.m("evtelor");
        prefs.a();
        prefs.b.putInt("KEY_SINGLE_RANDOM_HINT_COUNT", count);
        prefs.b();
    }

    // Shakes the actor back and forth around its position with shrinking offsets
    public static void showHintEffect(b.b.a.u.a.b_2 actor, boolean horizontal, float distance, Runnable runnable) {
        // Each shake gets a sequence of its own: a shared one would keep the steps, targets and
        // runnable of the one before.
        hintGroup = new Menu();
        Menu effect = hintGroup;
        float x = actor.r_2;
        float y = actor.s;
        float half = 0.5f * distance;
        h_2 cachedOne = effect.moveOne;
        if (cachedOne == null) {
            effect.moveOne = new h_2();
        } else {
            cachedOne.e();
        }
        h_2 cachedTwo = effect.moveTwo;
        if (cachedTwo == null) {
            effect.moveTwo = new h_2();
        } else {
            cachedTwo.e();
        }
        h_2 cachedThree = effect.moveThree;
        if (cachedThree == null) {
            effect.moveThree = new h_2();
        } else {
            cachedThree.e();
        }
        h_2 cachedFour = effect.moveFour;
        if (cachedFour == null) {
            effect.moveFour = new h_2();
        } else {
            cachedFour.e();
        }
        h_2 cachedFive = effect.moveFive;
        if (cachedFive == null) {
            effect.moveFive = new h_2();
        } else {
            cachedFive.e();
        }
        h_2 cachedSix = effect.moveSix;
        if (cachedSix == null) {
            effect.moveSix = new h_2();
        } else {
            cachedSix.e();
        }
        h_2 cachedSeven = effect.moveSeven;
        if (cachedSeven == null) {
            effect.moveSeven = new h_2();
        } else {
            cachedSeven.e();
        }
        b.b.a.u.a.j.a_2 cachedAlpha = effect.alphaAction;
        if (cachedAlpha == null) {
            effect.alphaAction = new b.b.a.u.a.j.a_2();
        } else {
            cachedAlpha.e();
        }
        h_2 moveOne = effect.moveOne;
        if (horizontal) {
            moveOne.s = x - half;
            moveOne.t = y;
        } else {
            moveOne.s = x;
            moveOne.t = y - half;
        }
        moveOne.l = 0.1f;
        effect.l.a(moveOne);
        b.b.a.u.a.b_2 targetOne = effect.i;
        if (targetOne != null) {
            moveOne.c(targetOne);
        }
        h_2 moveTwo = effect.moveTwo;
        if (horizontal) {
            moveTwo.s = half + x;
            moveTwo.t = y;
        } else {
            moveTwo.s = x;
            moveTwo.t = half + y;
        }
        moveTwo.l = 0.1f;
        effect.l.a(moveTwo);
        b.b.a.u.a.b_2 targetTwo = effect.i;
        if (targetTwo != null) {
            moveTwo.c(targetTwo);
        }
        h_2 moveThree = effect.moveThree;
        float third = 0.33f * distance;
        if (horizontal) {
            moveThree.s = x - third;
            moveThree.t = y;
        } else {
            moveThree.s = x;
            moveThree.t = y - third;
        }
        moveThree.l = 0.07f;
        effect.l.a(moveThree);
        b.b.a.u.a.b_2 targetThree = effect.i;
        if (targetThree != null) {
            moveThree.c(targetThree);
        }
        h_2 moveFour = effect.moveFour;
        if (horizontal) {
            moveFour.s = third + x;
            moveFour.t = y;
        } else {
            moveFour.s = x;
            moveFour.t = third + y;
        }
        moveFour.l = 0.07f;
        effect.l.a(moveFour);
        b.b.a.u.a.b_2 targetFour = effect.i;
        if (targetFour != null) {
            moveFour.c(targetFour);
        }
        h_2 moveFive = effect.moveFive;
        float quarter = 0.25f * distance;
        if (horizontal) {
            moveFive.s = x - quarter;
            moveFive.t = y;
        } else {
            moveFive.s = x;
            moveFive.t = y - quarter;
        }
        moveFive.l = 0.04f;
        effect.l.a(moveFive);
        b.b.a.u.a.b_2 targetFive = effect.i;
        if (targetFive != null) {
            moveFive.c(targetFive);
        }
        if (horizontal) {
            effect.moveSix.s = quarter + x;
            effect.moveSix.t = y;
        } else {
            effect.moveSix.s = x;
            effect.moveSix.t = quarter + y;
        }
        effect.moveSix.l = 0.04f;
        effect.l.a(effect.moveSix);
        b.b.a.u.a.b_2 targetSix = effect.i;
        if (targetSix != null) {
            effect.moveSix.c(targetSix);
        }
        h_2 moveSeven = effect.moveSeven;
        // The last step returns to the starting point so the actor ends where it began.
        moveSeven.s = x;
        moveSeven.t = y;
        moveSeven.l = 0.02f;
        effect.l.a(moveSeven);
        b.b.a.u.a.b_2 targetSeven = effect.i;
        if (targetSeven != null) {
            moveSeven.c(targetSeven);
        }
        // The run step is appended last, so the runnable fires only after the shake settles.
        if (runnable != null) {
            n cachedRun = effect.runAction;
            if (cachedRun == null) {
                effect.runAction = new n();
            } else {
                cachedRun.e();
            }
            n runAction = effect.runAction;
            runAction.l = runnable;
            effect.l.a(runAction);
            b.b.a.u.a.b_2 targetEight = effect.i;
            if (targetEight != null) {
                runAction.c(targetEight);
            }
        }
        actor.z(hintGroup);
    }

    public static String translate(String key) {
        return localizer.b(key);
    }

    public static void runPulseAnimation(b.b.a.u.a.b_2 actor) {
        // Loops without end: scale to 0.95 over 1, then back to 1 over 1. Nothing here changes
        // color.
        actor.z(ActorFactory.forever(new p(ActorFactory.scaleTo(0.95f, 0.95f, 1), ActorFactory.scaleTo(1, 1, 1))));
    }

    /**
     * Linear remap without clamping, so inputs outside the range extrapolate. mapRange(5, 0, 10,
     * 100, 200) = 150. When inMin equals inMax the float division gives Infinity or NaN rather
     * than throwing.
     */
    public static float mapRange(float value, float inMin, float inMax, float outMin, float outMax) {
        return (((outMax - outMin) * ((value - inMin) / (inMax - inMin))) + outMin);
    }
}
