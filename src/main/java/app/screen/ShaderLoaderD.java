/*
 * Shader program load parameters whose vertex file is set to shader/vertex.vsh.
 */
package app.screen;

import com.badlogic.gdx.assets.loaders.ShaderProgramLoader.ShaderProgramParameter;

public class ShaderLoaderD extends ShaderProgramParameter {

  public ShaderLoaderD(LoadingScreen loadingScreen) {
    vertexFile = "shader/vertex.vsh";
  }
}
