package app.screen;

import b.b.a.m.f.j.a_2;

public class ShaderLoaderD extends a_2 {

  public ShaderLoaderD(LoadingScreen loadingScreen) {
    a = "shader/vertex.vsh";
  }
}
