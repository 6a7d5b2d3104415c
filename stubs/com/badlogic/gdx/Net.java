// Stand-in for libGDX Net (Gdx.net) with HttpRequest, HttpResponse and HttpResponseListener.
package com.badlogic.gdx;

public interface Net {
  public static class HttpRequest {
    public HttpRequest(java.lang.String method) { httpMethod = method; }
    public java.lang.String httpMethod;
    public java.lang.String url;
    public java.util.Map<java.lang.String,java.lang.String> headers = new java.util.HashMap<>();
    public java.lang.String content;
    public boolean followRedirects = true;
  }
  /**
   * Empty here; libGDX's HttpResponse gives the status, headers and body.
   */
  public interface HttpResponse {
  }
  public interface HttpResponseListener {
    void handleHttpResponse(com.badlogic.gdx.Net.HttpResponse response);
    void failed(java.lang.Throwable t);
  }
}
