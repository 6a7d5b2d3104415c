// Stand-in for libGDX AndroidApplication: an Activity that sets the Gdx statics, shows a touch view and renders the listener on the main Looper about every 16 ms.
package com.badlogic.gdx.backends.android;

/**
 * Frames run on the main thread through the Handler about every 16 ms, not on a GL render thread
 * as in libGDX, and the configuration is ignored.
 */
public class AndroidApplication extends android.app.Activity implements com.badlogic.gdx.Application {
  public static final int FRAME_MILLIS = 16;
  public com.badlogic.gdx.ApplicationListener listener;
  public AndroidGraphics graphics;
  public com.badlogic.gdx.backends.android.AndroidInput input;
  public com.badlogic.gdx.backends.android.AndroidFiles files;
  public com.badlogic.gdx.backends.android.AndroidNet net;
  public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
  private final java.util.Map<String, AndroidPreferences> preferences = new java.util.HashMap<>();
  private boolean running;
  private final Runnable frame = new Runnable() {
    public void run() {
      if (!running) return;
      graphics.update();
      listener.render();
      if (running) handler.postDelayed(this, FRAME_MILLIS);
    }
  };

  public void initialize(com.badlogic.gdx.ApplicationListener listener, AndroidApplicationConfiguration config) {
    this.listener = listener;
    graphics = new AndroidGraphics();
    input = new com.badlogic.gdx.backends.android.AndroidInput();
    files = new com.badlogic.gdx.backends.android.AndroidFiles(getAssets());
    net = new com.badlogic.gdx.backends.android.AndroidNet();
    android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
    graphics.width = metrics.widthPixels;
    graphics.height = metrics.heightPixels;
    graphics.density = metrics.density;
    android.view.View view = new android.view.View(this);
    view.setFocusableInTouchMode(true);
    view.setOnTouchListener(input);
    view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
      int width = right - left, height = bottom - top;
      if (width > 0 && height > 0 && (width != graphics.width || height != graphics.height)) {
        graphics.width = width;
        graphics.height = height;
        listener.resize(width, height);
      }
    });
    graphics.view = view;
    setContentView(view);
    a.d.a.b_2.app = this;
    a.d.a.b_2.graphics = graphics;
    a.d.a.b_2.input = input;
    a.d.a.b_2.files = files;
    a.d.a.b_2.net = net;
    // Here create and the first resize come straight from initialize, while libGDX waits for the
    // GL surface to be created before calling them.
    listener.create();
    listener.resize(graphics.width, graphics.height);
    graphics.lastFrameTime = android.os.SystemClock.uptimeMillis();
    running = true;
    handler.postDelayed(frame, FRAME_MILLIS);
  }

  public com.badlogic.gdx.Application.ApplicationType getType() { return com.badlogic.gdx.Application.ApplicationType.Android; }

  public com.badlogic.gdx.Preferences getPreferences(String name) {
    synchronized (preferences) {
      // One AndroidPreferences is cached per name, where libGDX builds a new one on each call.
      return preferences.computeIfAbsent(name, n -> new AndroidPreferences(getSharedPreferences(n, MODE_PRIVATE)));
    }
  }

  public void log(String tag, String message) { android.util.Log.i(tag, message); }

  public void postRunnable(Runnable runnable) { handler.post(runnable); }

  @Override
  protected void onPause() {
    super.onPause();
    if (listener != null && running) {
      running = false;
      handler.removeCallbacks(frame);
      listener.pause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (listener != null && !running) {
      running = true;
      graphics.lastFrameTime = android.os.SystemClock.uptimeMillis();
      listener.resume();
      handler.postDelayed(frame, FRAME_MILLIS);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (listener != null) {
      running = false;
      handler.removeCallbacks(frame);
      listener.dispose();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    if (input != null && input.keyDown(keyCode)) return true;
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (input != null && input.keysToCatch.contains(keyCode)) return true;
    return super.onKeyUp(keyCode, event);
  }
}
