// Stands in for libGDX's AssetDescriptor: a dependency a loader names (file name, type, parameter).
package com.badlogic.gdx.assets;

public class AssetDescriptor<T> {
  public final String fileName;
  public final Class<T> type;
  public final com.badlogic.gdx.assets.AssetLoaderParameters<T> params;
  public AssetDescriptor(String fileName, Class<T> type, com.badlogic.gdx.assets.AssetLoaderParameters<T> params) { this.fileName = fileName; this.type = type; this.params = params; }
}
