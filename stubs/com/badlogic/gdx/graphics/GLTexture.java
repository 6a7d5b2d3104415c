// Stands in for libGDX's GLTexture: nothing is uploaded to GL, so the filters it is given go nowhere.
package com.badlogic.gdx.graphics;

public class GLTexture {
  public void setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter minFilter, com.badlogic.gdx.graphics.Texture.TextureFilter magFilter) { }
}
