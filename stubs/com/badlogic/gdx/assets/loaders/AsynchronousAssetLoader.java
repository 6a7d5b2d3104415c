// Stands in for libGDX's AsynchronousAssetLoader: the manager calls getDependencies, then loadAsync, then loadSync (the asset).
package com.badlogic.gdx.assets.loaders;

public abstract class AsynchronousAssetLoader {
  public com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver;
  protected AsynchronousAssetLoader() { this(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver()); }
  public AsynchronousAssetLoader(com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver fileResolver) { resolver = fileResolver; }
  public com.badlogic.gdx.files.FileHandle resolve(String fileName) { return resolver.resolve(fileName); }
  public abstract void loadAsync(com.badlogic.gdx.assets.AssetManager manager, java.lang.String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter);
  /** loadSync(manager, fileName, file, parameter): the asset */
  public abstract java.lang.Object loadSync(com.badlogic.gdx.assets.AssetManager manager, java.lang.String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter);
  /** getDependencies(fileName, file, parameter): an Array of AssetDescriptors, or null */
  public abstract com.badlogic.gdx.utils.Array getDependencies(java.lang.String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter);
}
