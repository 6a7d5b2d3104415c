/*
 * Shader program load parameters that point the vertex file at shader/vertex.vsh.
 */
package app.screen;

import com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter;

public class ShaderLoaderE extends ShaderProgramParameter {

  public ShaderLoaderE(LoadingScreen loadingScreen) {
    vertexFile = "shader/vertex.vsh";
  }
}
