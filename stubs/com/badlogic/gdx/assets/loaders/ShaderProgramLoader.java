// Stands in for libGDX's ShaderProgramLoader: the asset name is the fragment file, the parameter names the vertex file.
package com.badlogic.gdx.assets.loaders;

public class ShaderProgramLoader extends com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader {
  public ShaderProgramLoader(com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver) { super(resolver); }
  String vertex, fragment;
  public void loadAsync(com.badlogic.gdx.assets.AssetManager p0, String p1, com.badlogic.gdx.files.FileHandle p2, com.badlogic.gdx.assets.AssetLoaderParameters p3) {
    String vertexFile = p3 instanceof ShaderProgramParameter && ((ShaderProgramParameter) p3).vertexFile != null ? ((ShaderProgramParameter) p3).vertexFile : p1.replaceAll("\\.frag$", ".vert");
    vertex = resolve(vertexFile).readString();
    fragment = p2.readString();
  }
  public Object loadSync(com.badlogic.gdx.assets.AssetManager p0, String p1, com.badlogic.gdx.files.FileHandle p2, com.badlogic.gdx.assets.AssetLoaderParameters p3) { return new com.badlogic.gdx.graphics.glutils.ShaderProgram(vertex, fragment); }
  public com.badlogic.gdx.utils.Array getDependencies(String p0, com.badlogic.gdx.files.FileHandle p1, com.badlogic.gdx.assets.AssetLoaderParameters p2) { return null; }
  public static class ShaderProgramParameter extends com.badlogic.gdx.assets.AssetLoaderParameters<com.badlogic.gdx.graphics.glutils.ShaderProgram> {
    public ShaderProgramParameter() { }
    public java.lang.String vertexFile;
  }
}
