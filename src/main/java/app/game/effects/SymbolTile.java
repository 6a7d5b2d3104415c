package app.game.effects;

import com.badlogic.gdx.utils.Scaling;

import app.anim.ShakeAction;
import app.anim.WobbleAction;
import app.locale.AssetRegistry;
import app.effect.shader.LineEffect;
import b.b.a.u.a.e_2;
import b.b.a.u.a.j.l;
import b.b.a.u.a.j.m;
import b.b.a.u.a.j.n;
import b.b.a.u.a.j.o;
import b.b.a.u.a.j.p;
import b.b.a.u.a.k.f_2;
import b.b.a.u.a.k.i;
import b.b.a.v.x;

public class SymbolTile extends e_2 implements x.a_2 {

    public char symbol;
    public int index;
    public b.b.a.u.a.l.g_2 drawable;
    public i label;
    public boolean active;
    public f_2 bottomTable, topTable;
    public b.b.a.u.a.j.a_2 fadeEffect;
    public o scaleUp;
    public b.b.a.u.a.j.i sequence;
    public LineEffect line;
    public ShakeAction shakeAction;
    public WobbleAction wobbleAction;
    public n rotateEffect;
    public p pulseEffect;
    public l scaleEffect;
    public m moveEffect;
    public float elapsed;
    public LetterBoard board;

    /**
     * Both styles are shared by every tile. The constructor reads normalStyle, so it must be
     * assigned before any tile is built.
     */
    public static i.a_2 normalStyle, activeStyle;

    public SymbolTile() {

        if (drawable == null) drawable = new b.b.a.u.a.l.m(AssetRegistry.find("tile_region"));

        topTable = new f_2( new b.b.a.u.a.l.m(AssetRegistry.find("tile_region")), Scaling.stretch, 1);
        topTable.X( 1 );  // center
        j0(this.topTable);

        bottomTable = new f_2( drawable );
        b0(bottomTable.t, bottomTable.u);
        X(1);
        this.j0(this.bottomTable);

        label = new i( String.valueOf( symbol ), normalStyle );
        label.X( 12 );  // 8 + 4 ...
        j0(label);
    }

    public void setActive(boolean active) {
        this.bottomTable.p = active;
        if (active) {
            label.n0( activeStyle );

            // The three actions are created on the first activation and reset with e() on later
            // ones, so repeated activation reuses them.
            if (sequence == null) {
                sequence = new b.b.a.u.a.j.i();
                scaleUp = new o();
                fadeEffect = new b.b.a.u.a.j.a_2();
            } else {
                sequence.e();
                scaleUp.e();
                fadeEffect.e();
            }
            scaleUp.s = scaleUp.t = 1.3f;
            scaleUp.l = 0.3f;

            fadeEffect.r = 0.0f;  // start alpha
            fadeEffect.l = 0.3f;
            sequence.l.a( scaleUp);
            // scaleUp is attached to sequence.i only when that is already set.
            if (sequence.i != null) {
                scaleUp.c(sequence.i);
            }
            sequence.f( fadeEffect );

            // topTable is put back to 1.0 in x_2, y_2 and A.d before the sequence runs, so every
            // activation starts from the same state.
            topTable.p = true;
            topTable.x_2 = 1.0f;
            topTable.y_2 = 1.0f;
            b.b.a.q.a_2 clr = topTable.A;
            clr.d = 1.0f;
            clr.a();
            topTable.z( sequence );

        } else {    // default normal
            this.active = false;
            if (line != null) {
                line.p = false;
            }

            label.n0( normalStyle );   // clear effects
        }
    }

    @Override
    public void e() {
        active = false;
        // wobbleAmount is static, so this resets it for every tile, not just this one.
        WobbleAction.wobbleAmount = 0;
    }

    /**
     * Tiles compare equal by index alone; symbol is ignored.
     */
    @Override
    public boolean equals(Object obj) {

        SymbolTile other = (SymbolTile) obj;
        return index == other.index;
    }

    @Override
    public int hashCode() {
        return index;
    }

     @Override
    public String toString() {
        return ""+symbol;
    }

}
