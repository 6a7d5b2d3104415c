package app.screen;

import b.b.a.m.f.j.a_2;

public class ShaderLoaderC extends a_2 {

  /**
   * The loading screen argument is not kept. Only the vertex shader path is set.
   */
  public ShaderLoaderC(LoadingScreen loadingScreen) {
    a = "shader/vertex.vsh";
  }
}
