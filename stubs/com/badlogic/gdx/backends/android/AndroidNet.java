// Stand-in for libGDX AndroidNet (Gdx.net): its NetJavaImpl.
package com.badlogic.gdx.backends.android;

public class AndroidNet implements com.badlogic.gdx.Net {
  public com.badlogic.gdx.net.NetJavaImpl netJavaImpl = new com.badlogic.gdx.net.NetJavaImpl();
}
