/*
 * Draws a board texture and, while it has a word list, marks the words its position has passed and
 * leaves a trail of up to 30 shrinking particles behind it. slideInAction resets the rotation,
 * puts the board at x 0 and slides it to (offsetX, offsetY) over one second. When the slide ends
 * it gathers the items whose cell state is 2, submits them to the screen's controller, empties
 * words and snaps the particles into place. Each state change is written both to the item's cell
 * and through App.setCellState.
 */
package app.game.wheel.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.config.ThemeColors;
import app.crossword.App;
import app.crossword.Direction;
import app.locale.AssetRegistry;
import app.screen.LevelScreen;
import app.evtelor.board.LevelItem;
import app.game.effects.Particle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class CrosswordBoard extends com.badlogic.gdx.scenes.scene2d.Actor {
    public com.badlogic.gdx.graphics.g2d.TextureRegion boardTexture;
    public com.badlogic.gdx.graphics.g2d.TextureRegion tileTexture;
    /**
     * Trail particles, created in draw one per frame until there are 30.
     */
    public com.badlogic.gdx.utils.Array<Particle> letters = new com.badlogic.gdx.utils.Array<>();
    /**
     * Items checked against the board position in draw; when it is null or empty, no marking or
     * particles happen.
     */
    public com.badlogic.gdx.utils.Array<LevelItem> words;
    /**
     * Reused across slides: cleared rather than replaced after the first one.
     */
    public com.badlogic.gdx.utils.Array<LevelItem> selectedWords;

    public float offsetX;
    public float offsetY;
    /**
     * Chooses the test in draw for whether an item has been passed.
     */
    public Direction direction;
    public LevelScreen screen;

    public CrosswordBoard(LevelScreen screen) {
        this.screen = screen;
        boardTexture = AssetRegistry.find("board_region");
        setSize(boardTexture.regionWidth, boardTexture.regionHeight);
        setOrigin(1);
        // The board itself never takes input.
        touchable = Touchable.disabled;
        tileTexture = AssetRegistry.find("particle_region");
    }

    /**
     * Slides the board to (offsetX, offsetY).
     * When the slide ends, the auto selected words are submitted and the particles are moved to the new position.
     */
    public Runnable slideInAction = new Runnable() {
        @Override
        public void run() {
            setRotation(0);
            setPosition(0, offsetY);
            // A one-second slowFast move, run ahead of replaceSelections in the sequence below.
            MoveToAction move = a.d.a.b_2.moveTo(offsetX, offsetY, 1, com.badlogic.gdx.math.Interpolation.slowFast);
            RunnableAction replaceSelections = new RunnableAction();
            replaceSelections.runnable = new Runnable() {
                @Override
                public void run() {
                    //only auto selected words will be submitted to level controller
                    if (selectedWords == null) selectedWords = new com.badlogic.gdx.utils.Array<>();
                    else selectedWords.clear();
                    // Only items in state 2 are gathered; draw gives state 2 to the first and last
                    // items it passes.
                    for (LevelItem item : words) {
                        if (item.cell.state == 2) {
                            selectedWords.add(item);
                        }
                    }
                    screen.controller.submitWords(selectedWords);

                    //bring particles to new location instantly
                    words.clear();
                    for (Particle particle : letters) {
                        particle.setX(tileX(particle));
                        particle.setY(tileY(particle));
                    }
                    // The stage root accepts touch again only once the slide has finished and the
                    // words are submitted.
                    stage.root.touchable = Touchable.enabled;
                    screen.resetHints();
                }
            };
            // The sequence makes the submission wait until the move has completed.
            addAction(new SequenceAction(move, replaceSelections));
        }
    };

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        float red = color.r;
        float green = color.g;
        float blue = color.b;
        // Multiplying by parentAlpha lets a fading parent fade the board too.
        float alpha = color.a * parentAlpha;
        SpriteBatch spriteBatch = (SpriteBatch) batch;
        spriteBatch.setColor(red, green, blue, alpha);
        spriteBatch.draw(boardTexture, x, y, originX, originY, boardTexture.regionWidth, boardTexture.regionHeight, scaleX, scaleY, rotation);

        if (words != null && words.size > 0) {
            for (int i = 0; i < words.size; i++) {
                LevelItem item = words.get(i);
                com.badlogic.gdx.math.Vector2 position = item.getPosition();
                // For ACROSS an item counts as passed when the board's x and y both exceed its
                // position; for DOWN only y matters, e.g. board y 300 against an item at y 250
                // passes.
                if ((direction == Direction.ACROSS && x > position.x && y > position.y) || (direction == Direction.DOWN && y > position.y)) {

                    // Items already in state 1, 2 or 4 are skipped, so each one is marked and
                    // revealed once.
                    if (item.cell.state == 2 || item.cell.state == 1 || item.cell.state == 4)
                        continue;

                    // first and last cells get state 2, cells in between state 4
                    if (i == 0 && words.get(0).cell.state == 0) {
                        LevelItem word = words.get(0);
                        word.cell.state = 2;
                        word.updateAppearance();
                        App.setCellState(word.cell.column, word.cell.row, 2);
                    } else if (i == words.size - 1 && words.get(words.size - 1).cell.state == 0) {
                        LevelItem word = words.get(words.size - 1);
                        word.cell.state = 2;
                        word.updateAppearance();
                        App.setCellState(word.cell.column, word.cell.row, 2);
                    } else {
                        LevelItem word = words.get(i);
                        if (word.cell.state == 0) {
                            word.cell.state = 4;
                            word.updateAppearance();
                            App.setCellState(word.cell.column, word.cell.row, 4);
                        }
                    }
                    // Reached for every passed item not in state 1, 2 or 4, even if its state
                    // stayed the same.
                    item.reveal();
                }
            }
            // The trail grows by one particle per frame up to 30.
            if (letters.size < 30) {
                Particle particle = new Particle(tileTexture);
                letters.add(particle);
            }
            for (int i = 0; i < letters.size; i++) {
                Particle particle = letters.get(i);
                float newX = tileX(particle);
                float newY = tileY(particle);
                // Only full-size particles jump to the current tile position; shrinking ones stay
                // where they were, which leaves the trail behind a moving board.
                if (particle.scaleX == 1) {
                    particle.setPosition(newX, newY);
                }
                // This writes the board's alpha into the shared ThemeColors.particleTint on every
                // frame.
                ThemeColors.particleTint.a = color.a;
                particle.setColor(ThemeColors.particleTint);
                particle.draw(spriteBatch);
                // At 0.05 per frame a particle shrinks from 1 to about 0 in 20 frames, then resets
                // to 1 and repositions on the next frame.
                particle.setScale(particle.scaleX - 0.05f);
                if (particle.scaleX <= 0) {
                    particle.setScale(1);
                }
            }
        }

        // The batch colour is left with the actor's RGB and full alpha.
        spriteBatch.setColor(color.r, color.g, color.b, 1);
    }

    public final float tileX(Particle particle) {
        float tileHalfSize = (width - particle.width) * 0.5f;
        // Rotation is in degrees and the factor converts it to the radians MathUtils.cos takes; at
        // rotation 0 with x 100, width 200 and particle width 20 this gives 100 - 20 + 90 = 170.
        return (x - com.badlogic.gdx.math.MathUtils.cos(rotation * 0.017453292f) * particle.width) + tileHalfSize;
    }

    public final float tileY(Particle particle) {
        float tileHalfSize = (height - particle.height) * 0.5f;
        // At rotation 0 the sine term is 0, so the particle is just centred vertically on the
        // board.
        return (y - com.badlogic.gdx.math.MathUtils.sin(rotation * 0.017453292f) * particle.height) + tileHalfSize;
    }
}
