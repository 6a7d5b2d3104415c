// Stand-in for libGDX scene2d.ui.Stack: every child takes the stack's whole size.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

/**
 * Unlike libGDX's Stack, no 150 by 150 start size or childrenOnly touchability.
 */
public class Stack extends WidgetGroup {

  public float getPrefWidth() {
    float w = 0;
    for (int n = 0; n < children.size; n++) w = Math.max(w, Layout.prefWidth(children.get(n)));
    return w;
  }

  public float getPrefHeight() {
    float h = 0;
    for (int n = 0; n < children.size; n++) h = Math.max(h, Layout.prefHeight(children.get(n)));
    return h;
  }

  public void layout() {
    for (int n = 0; n < children.size; n++) Layout.setBounds(children.get(n), 0, 0, width, height);
  }
}
