/*
 * Gathers static helpers and shared state for a libGDX game on Android: nine-patch slots, the
 * I18NBundle used for text, scene2d animations, and counters kept in Android shared preferences.
 * Each animation method builds a chain of actions with ActorFactory helpers and hands it to the
 * actor with addAction. Text goes through localizer, so it must be set before translate or
 * formatText runs. Coin and hint counters live under fixed keys in the "evtelor" preferences, each
 * setter flushing at once, and getSelectedLanguage prefers the in-memory languageSettings over the
 * stored value.
 */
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

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.TextFormatter;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Only static members and small nested types; all state here is process-wide and shared by every
 * screen.
 */
public class GameUtils {
    /**
     * Replaced by a new Menu on each showHintEffect call, so it refers only to the newest shake.
     */
    public static Menu hintGroup;
    /**
     * Nothing in this class assigns these nine-patch slots; they stay null until set from outside.
     */
    public static NinePatch comboBg;
    public static NinePatch drawableW;
    public static NinePatch drawableE;
    public static NinePatch drawableR;
    public static NinePatch drawableT;
    public static NinePatch drawableY;
    public static NinePatch drawableU;
    public static NinePatch drawableI;
    public static NinePatch tooltip;
    public static NinePatch drawableP;
    public static NinePatch drawableA;
    public static NinePatch drawableS;
    public static NinePatch drawableD;
    public static NinePatch drawableF;
    public static NinePatch drawableG;
    public static NinePatch drawableH;
    public static NinePatch drawableJ;
    public static NinePatch drawableK;

    /**
     * Read by formatText and translate without a null check, so either throws NullPointerException
     * until this is set.
     */
    public static I18NBundle localizer;
    public static Toggle progressStore;
    /**
     * When set, its code wins over the stored language in getSelectedLanguage.
     */
    public static Item languageSettings;
    public static Map<String, Resolver> levelCache;

    /** Nine-patches that LoadingScreen stores from the atlases. */
    public static NinePatch videoButtonUp, videoButtonDown, panelBackground, whitePixel, titleCard, card, nameBar, buttonUp,
            buttonDown, dialogButtonDisabled, buttonPatch, roundRectShadow, feedback, preview, boardCell,
            boardCellSolved;

    /** Spacing the screens keep from their edges, in stage units. */
    public static final Layout layout = new Layout();
    /**
     * Holds no state; each isConnected call queries the system afresh.
     */
    public static final Network network = new Network();
    /** Products the player owns, by product id; the store reports none here until a purchase. */
    public static final Map<String, Object> ownedProducts = new HashMap<>();
    /** The product that reveals a word for good. */
    public static final Product revealProduct = new Product("reveal");

    public static class Layout {
        /**
         * The instance is final but this field is not, so a change here is seen by every screen
         * that reads GameUtils.layout.
         */
        public float padding = 20;
    }

    public static class Network {
        /** Whether the device has a connected network. */
        public boolean isConnected() {
            // ActorFactory.app is cast to an Android Context to reach the system service, so this
            // only works when that object is one; otherwise the cast throws ClassCastException.
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager) ((Context) ActorFactory.app)
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo gives null when no network is active, which the next line
            // treats as offline.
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
    public static NinePatch patch(String name) {
        // Each call builds a new NinePatch from the named region, and createPatch gives null when
        // no region has that name.
        return App.assets.get(AssetPaths.uiAtlas, com.badlogic.gdx.graphics.g2d.TextureAtlas.class).createPatch(name);
    }

    /**
     * Does nothing when actor is null or actor.visible is false. Steps run in order: the delay, then a
     * 0.3s scale to 1 with EASE_OUT_BACK, then the runnable if one is given.
     */
    public static void runPopAnimation(com.badlogic.gdx.scenes.scene2d.Actor actor, float delay, Runnable runnable) {
        // When this check fails the runnable is skipped too, so a caller waiting on it never hears
        // back.
        if (actor != null && actor.visible) {
            // Scale drops to 0 at once, before the delay starts, so the actor is invisible while
            // it waits and then grows from nothing.
            actor.scaleX = 0;
            actor.scaleY = 0;
            SequenceAction sequence = new SequenceAction();
            DelegateAction delayAction = ActorFactory.delay(delay);
            sequence.actions.add(delayAction);
            // A new SequenceAction has no actor yet, so these setActor branches are skipped here;
            // the actor reaches every child when addAction at the end attaches the sequence.
            com.badlogic.gdx.scenes.scene2d.Actor target = sequence.actor;
            if (target != null) {
                delayAction.setActor(target);
            }
            com.badlogic.gdx.scenes.scene2d.Action scaleAction = ActorFactory.scaleTo(1, 1, 0.3f, Easings.EASE_OUT_BACK);
            sequence.actions.add(scaleAction);
            com.badlogic.gdx.scenes.scene2d.Actor scaleTarget = sequence.actor;
            if (scaleTarget != null) {
                scaleAction.setActor(scaleTarget);
            }
            if (runnable != null) {
                com.badlogic.gdx.scenes.scene2d.Action runAction = ActorFactory.run(runnable);
                sequence.actions.add(runAction);
                com.badlogic.gdx.scenes.scene2d.Actor runTarget = sequence.actor;
                if (runTarget != null) {
                    runAction.setActor(runTarget);
                }
            }
            // Added, not replacing: actions already on the actor keep running alongside this one.
            actor.addAction(sequence);
        }
    }

    /**
     * pauseAfter is a pause after the scale-down, added only when it is above 0. The shrink to 0
     * takes 0.3s with EASE_IN_BACK.
     */
    public static void runFadeOutAnimation(com.badlogic.gdx.scenes.scene2d.Actor actor, float delay, final float pauseAfter, Runnable doneRunnable) {
        // Unlike runPopAnimation, the start scale is not reset, so the shrink begins from whatever
        // scale the actor has.
        if (actor != null && actor.visible) {
            SequenceAction sequence = new SequenceAction();
            DelegateAction delayAction = ActorFactory.delay(delay);
            sequence.actions.add(delayAction);
            com.badlogic.gdx.scenes.scene2d.Actor target = sequence.actor;
            if (target != null) {
                delayAction.setActor(target);
            }
            com.badlogic.gdx.scenes.scene2d.Action scaleAction = ActorFactory.scaleTo(0, 0, 0.3f, Easings.EASE_IN_BACK);
            sequence.actions.add(scaleAction);
            com.badlogic.gdx.scenes.scene2d.Actor scaleTarget = sequence.actor;
            if (scaleTarget != null) {
                scaleAction.setActor(scaleTarget);
            }
            // With a pauseAfter of 0, doneRunnable runs as soon as the shrink ends; with 0.5 it
            // runs 0.5s later.
            if (pauseAfter > 0) {
                DelegateAction afterDelay = ActorFactory.delay(pauseAfter);
                sequence.actions.add(afterDelay);
                com.badlogic.gdx.scenes.scene2d.Actor delayTarget = sequence.actor;
                if (delayTarget != null) {
                    afterDelay.setActor(delayTarget);
                }
            }
            if (doneRunnable != null) {
                com.badlogic.gdx.scenes.scene2d.Action runAction = ActorFactory.run(doneRunnable);
                sequence.actions.add(runAction);
                com.badlogic.gdx.scenes.scene2d.Actor runTarget = sequence.actor;
                if (runTarget != null) {
                    runAction.setActor(runTarget);
                }
            }
            actor.addAction(sequence);
        }
    }

    public static String formatText(String key, Object... args) {
        I18NBundle bundle = localizer;
        TextFormatter formatter = bundle.formatter;
        String pattern = bundle.get(key);
        MessageFormat messageFormat = formatter.messageFormat;
        int index = 0;
        if (messageFormat != null) {
            // Escape quotes and doubled left braces before handing the pattern to MessageFormat
            formatter.buffer.setLength(0);
            int length = pattern.length();
            boolean changed = false;
            for (; index < length; index++) {
                char ch = pattern.charAt(index);
                // MessageFormat treats a single quote as a quoting character, so each one is
                // doubled to come out as a plain quote.
                if (ch == '\'') {
                    formatter.buffer.append("''");
                    changed = true;
                } else if (ch == '{') {
                    int end;
                    // end stops at the first character that is not a left brace, so end - index is
                    // the length of the brace run.
                    for (end = index + 1; end < length && pattern.charAt(end) == '{'; end++) {}
                    int braceCount = end - index;
                    // Each pair of braces becomes one quoted literal brace. For "{{{0}" the run is
                    // 3: one quoted brace is written, then a bare one starts {0}, giving "'{'{0}",
                    // which prints a literal brace followed by the first argument.
                    int escapedCount = braceCount / 2;
                    if (escapedCount > 0) {
                        formatter.buffer.append('\'');
                        do {
                            formatter.buffer.append('{');
                        } while (--escapedCount > 0);
                        formatter.buffer.append('\'');
                        changed = true;
                    }
                    // An odd run leaves one brace to open a placeholder; a lone brace does not set
                    // changed, so "{0}" alone leaves the pattern as looked up.
                    if (braceCount % 2 != 0) {
                        formatter.buffer.append('{');
                    }
                    // Moves to the last brace of the run so the loop's increment lands on the
                    // character after it.
                    index = end - 1;
                } else {
                    formatter.buffer.append(ch);
                }
            }
            // Without quotes or brace pairs the buffer equals the pattern, so the original string
            // is kept.
            if (changed) {
                pattern = formatter.buffer.toString();
            }
            // applyPattern changes the shared MessageFormat, so this call's pattern stays in it
            // until the next call.
            messageFormat.applyPattern(pattern);
            pattern = formatter.messageFormat.format(args);
        } else {
            // Simple {n} substitution; "{{" stands for a literal left brace
            formatter.buffer.setLength(0);
            int length = pattern.length();
            // -1 means outside a placeholder; 0 or more is the index being read between braces.
            int argIndex = -1;
            boolean changed = false;
            for (int pos = 0; pos < length; pos++) {
                char ch = pattern.charAt(pos);
                if (argIndex < 0) {
                    if (ch == '{') {
                        int next = pos + 1;
                        // Two left braces in a row give one literal brace and skip the second; a
                        // right brace outside a placeholder falls to the plain-copy branch.
                        if (next < length && pattern.charAt(next) == '{') {
                            formatter.buffer.append(ch);
                            pos = next;
                        } else {
                            argIndex = 0;
                        }
                        changed = true;
                    } else {
                        formatter.buffer.append(ch);
                    }
                } else if (ch == '}') {
                    // This runs before the empty-index check, so "{}" with no args reports
                    // out-of-bounds index 0 rather than a missing index.
                    if (argIndex >= args.length) {
                        throw new IllegalArgumentException("Argument index out of bounds: " + argIndex);
                    }
                    if (pattern.charAt(pos - 1) == '{') {
                        throw new IllegalArgumentException("Missing argument index after a left curly brace");
                    }
                    // A null argument prints as the text null instead of throwing.
                    if (args[argIndex] == null) {
                        formatter.buffer.append("null");
                    } else {
                        formatter.buffer.append(args[argIndex].toString());
                    }
                    argIndex = -1;
                } else {
                    // Only digits may appear between braces; a space, sign or name throws.
                    if (ch < '0' || ch > '9') {
                        throw new IllegalArgumentException("Unexpected '" + ch
                                + "' while parsing argument index");
                    }
                    // Builds the index in base 10: for "{12}" it goes 0*10+1 = 1, then 1*10+2 =
                    // 12.
                    argIndex = (ch - '0') + argIndex * 10;
                }
            }
            // Reached when the pattern ends inside a placeholder, as in "Score {0".
            if (argIndex >= 0) {
                throw new IllegalArgumentException("Unmatched braces in the pattern.");
            }
            // A pattern with no left brace is returned exactly as looked up.
            if (changed) {
                pattern = formatter.buffer.toString();
            }
        }
        return pattern;
    }

    public static final ConsentManager getInstance(Context context) {
        // Creates the ConsentManager only on the first call; later calls return that same instance
        // and ignore the context passed in.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context);
        }
        return ConsentManager.instance;
    }

    /**
     * Reads the Android SharedPreferences behind the libGDX preferences directly, which needs the
     * Android backend; 0 when no coin count was ever stored.
     */
    public static int getCoinCount() {
        return ((AndroidPreferences) ActorFactory.app.getPreferences("evtelor")).sharedPrefs.getInt("KEY_COIN_COUNT", 0);
    }

    public static int getFingerRevealCount() {
        // The hint counters default to 2 rather than 0, so a player with nothing stored starts
        // with two of each kind.
        return ((AndroidPreferences) ActorFactory.app.getPreferences("evtelor")).sharedPrefs.getInt("KEY_FINGER_REVEAL_COUNT", 2);
    }

    public static int getMultiRandomRevealCount() {
        return ((AndroidPreferences) ActorFactory.app.getPreferences("evtelor")).sharedPrefs.getInt("KEY_MULTI_RANDOM_REVEAL_COUNT", 2);
    }

    public static int getRocketRevealCount() {
        return ((AndroidPreferences) ActorFactory.app.getPreferences("evtelor")).sharedPrefs.getInt("KEY_ROCKET_REVEAL_COUNT", 2);
    }

    public static int getSingleRandomHintCount() {
        return ((AndroidPreferences) ActorFactory.app.getPreferences("evtelor")).sharedPrefs.getInt("KEY_SINGLE_RANDOM_HINT_COUNT", 2);
    }

    public static String getSelectedLanguage() {
        Item language = languageSettings;
        if (language != null) {
            return language.code;
        }
        // Without languageSettings it falls back to the stored code, which is null if no language
        // was ever saved.
        return ((AndroidPreferences) ActorFactory.app.getPreferences("evtelor")).sharedPrefs.getString("KEY_SELECTED_LANGUAGE", null);
    }

    /**
     * True when height divided by width is below 1.43. For example, 1920/1080 ≈ 1.78 gives false, and
     * 1280/1000 = 1.28 gives true.
     */
    public static boolean isNarrowScreen() {
        com.badlogic.gdx.Graphics graphics = ActorFactory.graphics;
        // Both sides are cast to float first; integer division would turn both 1280/1000 and
        // 1920/1080 into 1, losing the ratio.
        return ((float) ((AndroidGraphics) graphics).height) / ((float) ((AndroidGraphics) graphics).width) < 1.43f;
    }

    /**
     * Writes go to the same "evtelor" store the getters read.
     */
    public static void setCoinCount(int count) {
        // edit() must come first so that editor exists when putInt runs; flush then writes the
        // value so the next getCoinCount reads it.
        AndroidPreferences prefs = (AndroidPreferences) ActorFactory.app.getPreferences("evtelor");
        prefs.edit();
        prefs.editor.putInt("KEY_COIN_COUNT", count);
        prefs.flush();
    }

    /**
     * Pairs with getFingerRevealCount under the same key, with the same edit, put and flush steps
     * as setCoinCount.
     */
    public static void setFingerRevealCount(int count) {
        AndroidPreferences prefs = (AndroidPreferences) ActorFactory.app.getPreferences("evtelor");
        prefs.edit();
        prefs.editor.putInt("KEY_FINGER_REVEAL_COUNT", count);
        prefs.flush();
    }

    public static void setMultiRandomRevealCount(int count) {
        AndroidPreferences prefs = (AndroidPreferences) ActorFactory.app.getPreferences("evtelor");
        prefs.edit();
        prefs.editor.putInt("KEY_MULTI_RANDOM_REVEAL_COUNT", count);
        prefs.flush();
    }

    /**
     * No check is made on the value, so a negative count is stored as given.
     */
    public static void setRocketRevealCount(int count) {
        AndroidPreferences prefs = (AndroidPreferences) ActorFactory.app.getPreferences("evtelor");
        prefs.edit();
        prefs.editor.putInt("KEY_ROCKET_REVEAL_COUNT", count);
        prefs.flush();
    }

    public static void setSingleRandomHintCount(int count) {
        AndroidPreferences prefs = (AndroidPreferences) ActorFactory.app.getPreferences("evtelor");
        prefs.edit();
        prefs.editor.putInt("KEY_SINGLE_RANDOM_HINT_COUNT", count);
        prefs.flush();
    }

    // Shakes the actor back and forth around its position with shrinking offsets
    public static void showHintEffect(com.badlogic.gdx.scenes.scene2d.Actor actor, boolean horizontal, float distance, Runnable runnable) {
        // Each shake gets a sequence of its own: a shared one would keep the steps, targets and
        // runnable of the one before.
        hintGroup = new Menu();
        // effect and hintGroup are the same new object for the rest of the method.
        Menu effect = hintGroup;
        // The start position is taken now and the last move returns here, so a call made while an
        // earlier shake still moves the actor takes a shifted spot as its rest point.
        float x = actor.x;
        float y = actor.y;
        float half = 0.5f * distance;
        MoveToAction cachedOne = effect.moveOne;
        // Each move slot is created if empty or restarted if present before it is filled in below.
        if (cachedOne == null) {
            effect.moveOne = new MoveToAction();
        } else {
            cachedOne.restart();
        }
        MoveToAction cachedTwo = effect.moveTwo;
        if (cachedTwo == null) {
            effect.moveTwo = new MoveToAction();
        } else {
            cachedTwo.restart();
        }
        MoveToAction cachedThree = effect.moveThree;
        if (cachedThree == null) {
            effect.moveThree = new MoveToAction();
        } else {
            cachedThree.restart();
        }
        MoveToAction cachedFour = effect.moveFour;
        if (cachedFour == null) {
            effect.moveFour = new MoveToAction();
        } else {
            cachedFour.restart();
        }
        MoveToAction cachedFive = effect.moveFive;
        if (cachedFive == null) {
            effect.moveFive = new MoveToAction();
        } else {
            cachedFive.restart();
        }
        MoveToAction cachedSix = effect.moveSix;
        if (cachedSix == null) {
            effect.moveSix = new MoveToAction();
        } else {
            cachedSix.restart();
        }
        MoveToAction cachedSeven = effect.moveSeven;
        if (cachedSeven == null) {
            effect.moveSeven = new MoveToAction();
        } else {
            cachedSeven.restart();
        }
        com.badlogic.gdx.scenes.scene2d.actions.AlphaAction cachedAlpha = effect.alphaAction;
        if (cachedAlpha == null) {
            effect.alphaAction = new com.badlogic.gdx.scenes.scene2d.actions.AlphaAction();
        } else {
            cachedAlpha.restart();
        }
        MoveToAction moveOne = effect.moveOne;
        // horizontal picks the axis; the other coordinate stays at its start value for every step.
        if (horizontal) {
            moveOne.endX = x - half;
            moveOne.endY = y;
        } else {
            moveOne.endX = x;
            moveOne.endY = y - half;
        }
        // Offsets and durations both shrink: with distance 10 on the x axis the actor goes to x-5,
        // x+5, x-3.3, x+3.3, x-2.5, x+2.5 and back to x, over 0.1+0.1+0.07+0.07+0.04+0.04+0.02 =
        // 0.44s.
        moveOne.duration = 0.1f;
        effect.actions.add(moveOne);
        // Like the other setActor checks in this method, this only acts if effect already has an
        // actor.
        com.badlogic.gdx.scenes.scene2d.Actor targetOne = effect.actor;
        if (targetOne != null) {
            moveOne.setActor(targetOne);
        }
        MoveToAction moveTwo = effect.moveTwo;
        if (horizontal) {
            moveTwo.endX = half + x;
            moveTwo.endY = y;
        } else {
            moveTwo.endX = x;
            moveTwo.endY = half + y;
        }
        moveTwo.duration = 0.1f;
        effect.actions.add(moveTwo);
        com.badlogic.gdx.scenes.scene2d.Actor targetTwo = effect.actor;
        if (targetTwo != null) {
            moveTwo.setActor(targetTwo);
        }
        MoveToAction moveThree = effect.moveThree;
        float third = 0.33f * distance;
        if (horizontal) {
            moveThree.endX = x - third;
            moveThree.endY = y;
        } else {
            moveThree.endX = x;
            moveThree.endY = y - third;
        }
        moveThree.duration = 0.07f;
        effect.actions.add(moveThree);
        com.badlogic.gdx.scenes.scene2d.Actor targetThree = effect.actor;
        if (targetThree != null) {
            moveThree.setActor(targetThree);
        }
        MoveToAction moveFour = effect.moveFour;
        if (horizontal) {
            moveFour.endX = third + x;
            moveFour.endY = y;
        } else {
            moveFour.endX = x;
            moveFour.endY = third + y;
        }
        moveFour.duration = 0.07f;
        effect.actions.add(moveFour);
        com.badlogic.gdx.scenes.scene2d.Actor targetFour = effect.actor;
        if (targetFour != null) {
            moveFour.setActor(targetFour);
        }
        MoveToAction moveFive = effect.moveFive;
        float quarter = 0.25f * distance;
        if (horizontal) {
            moveFive.endX = x - quarter;
            moveFive.endY = y;
        } else {
            moveFive.endX = x;
            moveFive.endY = y - quarter;
        }
        moveFive.duration = 0.04f;
        effect.actions.add(moveFive);
        com.badlogic.gdx.scenes.scene2d.Actor targetFive = effect.actor;
        if (targetFive != null) {
            moveFive.setActor(targetFive);
        }
        if (horizontal) {
            effect.moveSix.endX = quarter + x;
            effect.moveSix.endY = y;
        } else {
            effect.moveSix.endX = x;
            effect.moveSix.endY = quarter + y;
        }
        effect.moveSix.duration = 0.04f;
        effect.actions.add(effect.moveSix);
        com.badlogic.gdx.scenes.scene2d.Actor targetSix = effect.actor;
        if (targetSix != null) {
            effect.moveSix.setActor(targetSix);
        }
        MoveToAction moveSeven = effect.moveSeven;
        // The last move goes back to the captured start, undoing the final offset.
        moveSeven.endX = x;
        moveSeven.endY = y;
        moveSeven.duration = 0.02f;
        effect.actions.add(moveSeven);
        com.badlogic.gdx.scenes.scene2d.Actor targetSeven = effect.actor;
        if (targetSeven != null) {
            moveSeven.setActor(targetSeven);
        }
        // The runnable goes after the final move, so it fires once the actor is back at rest.
        if (runnable != null) {
            RunnableAction cachedRun = effect.runAction;
            if (cachedRun == null) {
                effect.runAction = new RunnableAction();
            } else {
                cachedRun.restart();
            }
            RunnableAction runAction = effect.runAction;
            runAction.runnable = runnable;
            effect.actions.add(runAction);
            com.badlogic.gdx.scenes.scene2d.Actor targetEight = effect.actor;
            if (targetEight != null) {
                runAction.setActor(targetEight);
            }
        }
        // Adds the whole shake to the actor alongside any actions it already runs.
        actor.addAction(hintGroup);
    }

    public static String translate(String key) {
        // Returns the bundle text with no placeholder handling; formatText does that.
        return localizer.get(key);
    }

    public static void runPulseAnimation(com.badlogic.gdx.scenes.scene2d.Actor actor) {
        // Each call adds one more pulse action: a 1s shrink to 95% then a 1s return to full size,
        // passed to ActorFactory.forever.
        actor.addAction(ActorFactory.forever(new SequenceAction(ActorFactory.scaleTo(0.95f, 0.95f, 1), ActorFactory.scaleTo(1, 1, 1))));
    }

    public static float mapRange(float value, float inMin, float inMax, float outMin, float outMax) {
        // A straight-line map that neither clamps nor checks: 5 in 0..10 mapped to 100..200 gives
        // 100*(5/10)+100 = 150, 15 gives 250, and inMin equal to inMax divides by zero, giving NaN
        // or infinity instead of an exception.
        return (((outMax - outMin) * ((value - inMin) / (inMax - inMin))) + outMin);
    }
}
