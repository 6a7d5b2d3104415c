package app.screen;

import b.b.a.m.f.j.a_2;

public class ShaderLoaderE extends a_2 {

  public ShaderLoaderE(LoadingScreen loadingScreen) {
    a = "shader/vertex.vsh";
  }
}
