// Stand-in for libGDX scene2d.ui.ScrollPane: shows its widget top-aligned, scrolled by the amounts a drag changes.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
  public float amountX, amountY;
  public float maxX, maxY;
  public Actor widget;
  public com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle style;
  private float lastX, lastY;

  public ScrollPane(Actor widget, com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle style) {
    this.widget = widget;
    this.style = style;
    if (widget != null) addActor(widget);
    addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
      public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        lastX = event.stageX;
        lastY = event.stageY;
        return true;
      }

      public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        // Moves at once, clamped to 0..max; libGDX's flick scroll adds fling, overscroll and
        // smoothing.
        amountX = Math.max(0, Math.min(maxX, amountX - (event.stageX - lastX)));
        amountY = Math.max(0, Math.min(maxY, amountY + (event.stageY - lastY)));
        lastX = event.stageX;
        lastY = event.stageY;
        invalidate();
      }
    });
  }

  public Actor hit(float x, float y, boolean touchable) { // nothing outside the pane is hit
    return inBounds(x, y) ? super.hit(x, y, touchable) : null;
  }

  /**
   * Empty: there are no scroll bars to fade, unlike libGDX.
   */
  public void setFadeScrollBars(boolean fade) { }

  /**
   * libGDX adds the background's padding to the widget's size first, plus any scroll bar.
   */
  public float getPrefWidth() { return Math.max(Layout.prefWidth(widget), Layout.minWidth(style.background)); }
  public float getPrefHeight() { return Math.max(Layout.prefHeight(widget), Layout.minHeight(style.background)); }

  public void layout() {
    if (widget == null) return;
    float w = widget instanceof Layout ? Math.max(width, Layout.prefWidth(widget)) : widget.width;
    if (widget instanceof Layout) widget.setWidth(w); // a wrapped label needs its width for its pref height
    float h = widget instanceof Layout ? Math.max(height, Layout.prefHeight(widget)) : widget.height;
    maxX = Math.max(0, w - width);
    maxY = Math.max(0, h - height);
    amountX = Math.max(0, Math.min(maxX, amountX));
    amountY = Math.max(0, Math.min(maxY, amountY));
    Layout.setBounds(widget, -amountX, height - h + amountY, w, h);
  }

  public static class ScrollPaneStyle {
    public ScrollPaneStyle() { }
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable background;
  }
}
