// Stands in for libGDX's AssetLoaderParameters (the parameter handed to a loader with load()).
package com.badlogic.gdx.assets;

public class AssetLoaderParameters<T> {
}
