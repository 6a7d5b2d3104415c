// Stand-in for libGDX NetJavaImpl: the executor and the request maps that EnglishDictionary's inlined sendHttpRequest uses; HttpClientResponse wraps the connection.
package com.badlogic.gdx.net;

public class NetJavaImpl {
  public java.util.concurrent.ExecutorService executorService = java.util.concurrent.Executors.newCachedThreadPool(r -> {
    java.lang.Thread t = new java.lang.Thread(r, "NetThread");
    t.setDaemon(true);
    return t;
  });
  public com.badlogic.gdx.utils.ObjectMapLike connections = new com.badlogic.gdx.utils.ObjectMapLike();
  public com.badlogic.gdx.utils.ObjectMapLike listeners = new com.badlogic.gdx.utils.ObjectMapLike();
  public synchronized void removeFromConnectionsAndListeners(com.badlogic.gdx.Net.HttpRequest request) {
    connections.remove(request);
    listeners.remove(request);
  }
  public synchronized com.badlogic.gdx.Net.HttpResponseListener listener(com.badlogic.gdx.Net.HttpRequest request) { return (com.badlogic.gdx.Net.HttpResponseListener) listeners.get(request); }
  public static class HttpClientResponse implements com.badlogic.gdx.Net.HttpResponse {
    public java.net.HttpURLConnection connection;
    /**
     * Only the connection is kept; libGDX's response also reads the status, headers and body from
     * it.
     */
    public HttpClientResponse(java.net.HttpURLConnection connection) { this.connection = connection; }
  }
}
