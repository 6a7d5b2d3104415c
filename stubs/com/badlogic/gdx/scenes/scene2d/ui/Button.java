// Stand-in for libGDX scene2d.ui.Button: pressed/checked/disabled state; a click toggles checked and fires a ChangeEvent.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class Button extends com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup {
  public boolean isDisabled;
  public boolean checked, pressed;
  public ButtonStyle style;
  protected Actor content;      // the image or label the button lays out
  protected boolean fillContent;

  public Button(com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle style) {
    this.style = style;
    listen();
    setSize(getPrefWidth(), getPrefHeight());
  }

  // the ClickListener: x, y are in this button's coordinates
  private void listen() {
    addListener(new com.badlogic.gdx.scenes.scene2d.InputListener() {
      // Takes any pointer and button; libGDX's ClickListener tracks one pointer and by default
      // only the left button.
      public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        pressed = true;
        return true;
      }

      public void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
        // No tap-square tolerance here, which libGDX's ClickListener adds around the touch-down
        // point.
        pressed = inBounds(x, y);
      }

      public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
        if (pressed && inBounds(x, y) && !isDisabled) {
          checked = !checked;
          // A cancelled ChangeEvent keeps the toggle; libGDX's Button reverts it.
          fire(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent());
        }
        pressed = false;
      }
    });
  }

  public float getPrefWidth() {
    float w = Layout.prefWidth(content);
    if (style != null) w = Math.max(w, Math.max(Layout.minWidth(style.up), Math.max(Layout.minWidth(style.down), Layout.minWidth(style.checked))));
    return w;
  }

  public float getPrefHeight() {
    float h = Layout.prefHeight(content);
    if (style != null) h = Math.max(h, Math.max(Layout.minHeight(style.up), Math.max(Layout.minHeight(style.down), Layout.minHeight(style.checked))));
    return h;
  }

  public void layout() { // the content is centred at its pref size, or fills the button
    if (content == null) return;
    float w = fillContent ? width : Math.min(width, Layout.prefWidth(content));
    float h = fillContent ? height : Math.min(height, Layout.prefHeight(content));
    Layout.setBounds(content, (width - w) / 2, (height - h) / 2, w, h);
  }

  public static class ButtonStyle {
    public ButtonStyle() { }
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable up;
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable down;
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable checked;
  }
}
