// Stands in for libGDX's InternalFileHandleResolver: a file name becomes a handle over the Android assets.
package com.badlogic.gdx.assets.loaders.resolvers;

public class InternalFileHandleResolver {
  public com.badlogic.gdx.files.FileHandle resolve(String fileName) {
    return new com.badlogic.gdx.backends.android.AndroidFileHandle(((com.badlogic.gdx.backends.android.AndroidFiles) a.d.a.b_2.files).assets, fileName, com.badlogic.gdx.Files.FileType.Internal);
  }
}
