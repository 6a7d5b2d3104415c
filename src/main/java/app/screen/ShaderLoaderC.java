/*
 * Shader program load parameters with the vertex shader path set to shader/vertex.vsh.
 */
package app.screen;

import com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter;

public class ShaderLoaderC extends ShaderProgramParameter {

  public ShaderLoaderC(LoadingScreen loadingScreen) {
    vertexFile = "shader/vertex.vsh";
  }
}
