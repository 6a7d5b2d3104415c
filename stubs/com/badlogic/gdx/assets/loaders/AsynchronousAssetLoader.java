// Stands in for libGDX's AsynchronousAssetLoader: the manager calls getDependencies, then loadAsync, then loadSync (the asset).
package com.badlogic.gdx.assets.loaders;

public abstract class AsynchronousAssetLoader {
  public com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver;
  protected AsynchronousAssetLoader() { this(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver()); }
  public AsynchronousAssetLoader(com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver p0) { resolver = p0; }
  public com.badlogic.gdx.files.FileHandle resolve(String fileName) { return resolver.resolve(fileName); }
  /** loadAsync(manager, fileName, file, parameter) */
  public abstract void loadAsync(com.badlogic.gdx.assets.AssetManager p0, java.lang.String p1, com.badlogic.gdx.files.FileHandle p2, com.badlogic.gdx.assets.AssetLoaderParameters p3);
  /** loadSync(manager, fileName, file, parameter): the asset */
  public abstract java.lang.Object loadSync(com.badlogic.gdx.assets.AssetManager p0, java.lang.String p1, com.badlogic.gdx.files.FileHandle p2, com.badlogic.gdx.assets.AssetLoaderParameters p3);
  /** getDependencies(fileName, file, parameter): an Array of AssetDescriptors, or null */
  public abstract com.badlogic.gdx.utils.Array getDependencies(java.lang.String p0, com.badlogic.gdx.files.FileHandle p1, com.badlogic.gdx.assets.AssetLoaderParameters p2);
}
