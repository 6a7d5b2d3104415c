// Stand-in for libGDX AndroidFiles (Gdx.files): handles over the activity's Android assets.
package com.badlogic.gdx.backends.android;

public class AndroidFiles implements com.badlogic.gdx.Files {
  public android.content.res.AssetManager assets;
  public AndroidFiles(android.content.res.AssetManager assets) { this.assets = assets; }
}
