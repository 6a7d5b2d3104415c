// Stand-in for libGDX AndroidApplicationConfiguration: nothing in it changes the stand-in backend.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
