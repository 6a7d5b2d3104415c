// Stand-in for libGDX Graphics (Gdx.graphics); the backend's AndroidGraphics holds the values.
package com.badlogic.gdx;

public interface Graphics {
}
