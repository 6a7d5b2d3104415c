// Stands in for libGDX's ShaderProgramLoader: the asset name is the fragment file, the parameter names the vertex file.
package com.badlogic.gdx.assets.loaders;

public class ShaderProgramLoader extends com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader {
  public ShaderProgramLoader(com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver) { super(resolver); }
  String vertex, fragment;
  public void loadAsync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter) {
    String vertexFile = parameter instanceof ShaderProgramParameter && ((ShaderProgramParameter) parameter).vertexFile != null ? ((ShaderProgramParameter) parameter).vertexFile : fileName.replaceAll("\\.frag$", ".vert");
    vertex = resolve(vertexFile).readString();
    fragment = file.readString();
  }
  /**
   * Unlike libGDX's loader, which logs a shader that failed to compile, this stub returns the new
   * program without checking it.
   */
  public Object loadSync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter) { return new com.badlogic.gdx.graphics.glutils.ShaderProgram(vertex, fragment); }
  public com.badlogic.gdx.utils.Array getDependencies(String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameter) { return null; }
  public static class ShaderProgramParameter extends com.badlogic.gdx.assets.AssetLoaderParameters<com.badlogic.gdx.graphics.glutils.ShaderProgram> {
    public ShaderProgramParameter() { }
    public java.lang.String vertexFile;
  }
}
