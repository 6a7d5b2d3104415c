package app.game.wheel.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.config.ThemeColors;
import app.crossword.App;
import app.crossword.Direction;
import app.locale.AssetRegistry;
import app.screen.LevelScreen;
import app.evtelor.board.LevelItem;
import app.game.effects.Particle;
import b.b.a.q.q.l;
import b.b.a.u.a.j.h_2;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.p;

public class CrosswordBoard extends b.b.a.u.a.b_2 {
    public b.b.a.q.q.n boardTexture;
    public b.b.a.q.q.n tileTexture;
    public b.b.a.v.a_2<Particle> letters = new b.b.a.v.a_2<>();
    public b.b.a.v.a_2<LevelItem> words;
    public b.b.a.v.a_2<LevelItem> selectedWords;

    public float offsetX;
    public float offsetY;
    public Direction direction;
    public LevelScreen screen;

    public CrosswordBoard(LevelScreen screen) {
        this.screen = screen;
        boardTexture = AssetRegistry.find("board_region");
        b0(boardTexture.n, boardTexture.o);
        X(1);
        o = Touchable.disabled;
        tileTexture = AssetRegistry.find("particle_region");
    }

    /**
     * Slides the board to (offsetX, offsetY).
     * When the slide ends, the auto selected words are submitted and the particles are moved to the new position.
     */
    public Runnable slideInAction = new Runnable() {
        @Override
        public void run() {
            a0(0);
            Y(0, offsetY);
            h_2 move = a.d.a.b_2.t(offsetX, offsetY, 1, b.b.a.s.d_2.h);
            n replaceSelections = new n();
            replaceSelections.l = new Runnable() {
                @Override
                public void run() {
                    //only auto selected words will be submitted to level controller
                    if (selectedWords == null) selectedWords = new b.b.a.v.a_2<>();
                    else selectedWords.clear();
                    // words must be set before the slide ends, or this loop fails.
                    for (LevelItem item : words) {
                        if (item.cell.state == 2) {
                            selectedWords.a(item);
                        }
                    }
                    // The same list is cleared and refilled on every slide, so a kept reference
                    // sees its contents change.
                    screen.controller.submitWords(selectedWords);

                    //bring particles to new location instantly
                    words.clear();
                    for (Particle particle : letters) {
                        particle.u(tileX(particle));
                        particle.v(tileY(particle));
                    }
                    i_3.l.o = Touchable.enabled;
                    screen.resetHints();
                }
            };
            // The move runs first, so selections are submitted only after the slide has finished.
            z(new p(move, replaceSelections));
        }
    };

    @Override
    public void G(b.b.a.q.q.b_2 batch, float parentAlpha) {
        float red = A.a;
        float green = A.b_4;
        float blue = A.c;
        // Parent alpha is folded in so the board fades with its parent.
        float alpha = A.d * parentAlpha;
        l spriteBatch = (l) batch;
        spriteBatch.o(red, green, blue, alpha);
        spriteBatch.g(boardTexture, r_2, s, v, w, boardTexture.n, boardTexture.o, x_2, y_2, z);

        if (words != null && words.j > 0) {
            for (int i = 0; i < words.j; i++) {
                LevelItem item = words.get(i);
                b.b.a.s.k position = item.getPosition();
                // A word is handled only after the board has passed it; ACROSS compares both
                // coordinates, DOWN only the second.
                if ((direction == Direction.ACROSS && r_2 > position.i && s > position.j) || (direction == Direction.DOWN && s > position.j)) {

                    // Cells already in state 1, 2 or 4 are skipped so their state is never
                    // overwritten.
                    if (item.cell.state == 2 || item.cell.state == 1 || item.cell.state == 4)
                        continue;

                    // first and last cells get state 2, cells in between state 4
                    if (i == 0 && words.get(0).cell.state == 0) {
                        LevelItem word = words.get(0);
                        word.cell.state = 2;
                        word.updateAppearance();
                        // The stored cell state is kept in step with the in-memory state.
                        App.setCellState(word.cell.column, word.cell.row, 2);
                    } else if (i == words.j - 1 && words.get(words.j - 1).cell.state == 0) {
                        LevelItem word = words.get(words.j - 1);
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
                    // Reveal runs for every word that passed the checks, whatever its state was.
                    item.reveal();
                }
            }
            // One particle is added per draw until there are 30.
            if (letters.j < 30) {
                Particle particle = new Particle(tileTexture);
                letters.a(particle);
            }
            for (int i = 0; i < letters.j; i++) {
                Particle particle = letters.get(i);
                float newX = tileX(particle);
                float newY = tileY(particle);
                // A particle is moved to its tile only when its value is back at 1, at the start
                // of each cycle.
                if (particle.y == 1) {
                    particle.p(newX, newY);
                }
                ThemeColors.particleTint.d = A.d;
                particle.n(ThemeColors.particleTint);
                particle.d(spriteBatch);
                // Stepping 0.05 from 1 and resetting at 0 gives a cycle of about 20 draws.
                particle.r(particle.y - 0.05f);
                if (particle.y <= 0) {
                    particle.r(1);
                }
            }
        }

        // Alpha is restored to 1 so later draws in the batch are not faded.
        spriteBatch.o(A.a, A.b_4, A.c, 1);
    }

    public final float tileX(Particle particle) {
        float tileHalfSize = (t - particle.t) * 0.5f;
        // Multiplying by 0.017453292 (π/180) converts degrees to radians, e.g. 90 becomes about
        // 1.5708.
        return (r_2 - b.b.a.s.e_2.c(z * 0.017453292f) * particle.t) + tileHalfSize;
    }

    public final float tileY(Particle particle) {
        float tileHalfSize = (u - particle.u) * 0.5f;
        return (s - b.b.a.s.e_2.k(z * 0.017453292f) * particle.u) + tileHalfSize;
    }
}
