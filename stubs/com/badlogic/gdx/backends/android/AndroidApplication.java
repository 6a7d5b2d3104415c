// Stand-in for libGDX AndroidApplication: an Activity that sets the Gdx statics, shows a touch view and renders the listener on the main Looper about every 16 ms.
package com.badlogic.gdx.backends.android;

public class AndroidApplication extends android.app.Activity implements b.b.a.a_2 {
  public static final int FRAME_MILLIS = 16;
  public b.b.a.b_2 listener;
  public AndroidGraphics graphics;
  public b.b.a.o.a.w input;
  public b.b.a.o.a.i files;
  public b.b.a.o.a.p net;
  public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
  private final java.util.Map<String, AndroidPreferences> preferences = new java.util.HashMap<>();
  private boolean running;
  private final Runnable frame = new Runnable() {
    public void run() {
      if (!running) return;
      graphics.update();
      listener.p();
      if (running) handler.postDelayed(this, FRAME_MILLIS);
    }
  };

  public void initialize(b.b.a.b_2 listener, AndroidApplicationConfiguration config) {
    this.listener = listener;
    graphics = new AndroidGraphics();
    input = new b.b.a.o.a.w();
    files = new b.b.a.o.a.i(getAssets());
    net = new b.b.a.o.a.p();
    android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
    graphics.b_4 = metrics.widthPixels;
    graphics.c = metrics.heightPixels;
    graphics.s = metrics.density;
    android.view.View view = new android.view.View(this);
    view.setFocusableInTouchMode(true);
    view.setOnTouchListener(input);
    view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
      int width = right - left, height = bottom - top;
      if (width > 0 && height > 0 && (width != graphics.b_4 || height != graphics.c)) {
        graphics.b_4 = width;
        graphics.c = height;
        listener.n(width, height);
      }
    });
    graphics.view = view;
    setContentView(view);
    a.d.a.b_2.e = this;
    a.d.a.b_2.f = graphics;
    a.d.a.b_2.h = input;
    a.d.a.b_2.i_3 = files;
    a.d.a.b_2.j_2 = net;
    a.d.a.ActorFactory.sync();
    listener.o();
    listener.n(graphics.b_4, graphics.c);
    graphics.lastFrameTime = android.os.SystemClock.uptimeMillis();
    running = true;
    handler.postDelayed(frame, FRAME_MILLIS);
  }

  public b.b.a.a_2.a_3 l() { return b.b.a.a_2.a_3.Android; }

  public b.b.a.k m(String name) {
    synchronized (preferences) {
      return preferences.computeIfAbsent(name, n -> new AndroidPreferences(getSharedPreferences(n, MODE_PRIVATE)));
    }
  }

  public void u(String tag, String message) { android.util.Log.i(tag, message); }

  public void n(Runnable runnable) { handler.post(runnable); }

  @Override
  protected void onPause() {
    super.onPause();
    if (listener != null && running) {
      running = false;
      handler.removeCallbacks(frame);
      listener.e();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (listener != null && !running) {
      running = true;
      graphics.lastFrameTime = android.os.SystemClock.uptimeMillis();
      listener.m();
      handler.postDelayed(frame, FRAME_MILLIS);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (listener != null) {
      running = false;
      handler.removeCallbacks(frame);
      listener.f();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    if (input != null && input.keyDown(keyCode)) return true;
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (input != null && input.H.contains(keyCode)) return true;
    return super.onKeyUp(keyCode, event);
  }
}
