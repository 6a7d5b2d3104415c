// Stands in for libGDX's AssetManager: queued assets load a few per update() from the Android assets; kept by file name.
package com.badlogic.gdx.assets;

public class AssetManager {
  public AssetManager() {
    com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader texture = new Std(0), atlas = new Std(1), font = new Std(2), sound = new Std(3), strings = new Std(4);
    loaders.put(com.badlogic.gdx.graphics.Texture.class, texture);
    loaders.put(com.badlogic.gdx.graphics.g2d.TextureAtlas.class, atlas);
    loaders.put(com.badlogic.gdx.graphics.g2d.TextureAtlas.class, atlas);
    loaders.put(com.badlogic.gdx.graphics.g2d.BitmapFont.class, font);
    loaders.put(com.badlogic.gdx.graphics.g2d.BitmapFont.class, font);
    loaders.put(com.badlogic.gdx.audio.Sound.class, sound);
    loaders.put(com.badlogic.gdx.audio.Sound.class, sound);
    loaders.put(com.badlogic.gdx.utils.I18NBundle.class, strings);
    loaders.put(com.badlogic.gdx.graphics.glutils.ShaderProgram.class, new com.badlogic.gdx.assets.loaders.ShaderProgramLoader(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver()));
  }
  /** Assets loaded at most per update() call. */
  public static int perUpdate = 2;
  /** tasks: the asset being loaded and its dependencies */
  public java.util.Stack<java.lang.Object> tasks = new java.util.Stack<>();
  public int loaded;
  public int toLoad;
  public int peakTasks;
  public final java.util.Map<String, Object> assets = new java.util.HashMap<>();
  final java.util.List<com.badlogic.gdx.assets.AssetDescriptor<?>> queue = new java.util.ArrayList<>();
  final java.util.Map<Class<?>, com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader> loaders = new java.util.HashMap<>();

  public synchronized void finishLoading() { while (!update()) { } }
  /** update(): loads the next few queued assets; true once nothing is left */
  public synchronized boolean update() {
    for (int i = 0; i < perUpdate && !queue.isEmpty(); i++) {
      com.badlogic.gdx.assets.AssetDescriptor<?> next = queue.remove(0);
      loadNow(next);
      loaded++;
      peakTasks = 0;
    }
    return queue.isEmpty();
  }
  public synchronized void unload(java.lang.String fileName) {
    for (int i = 0; i < queue.size(); i++) if (queue.get(i).fileName.equals(fileName)) { queue.remove(i); toLoad--; return; }
    if (!assets.containsKey(fileName)) throw new com.badlogic.gdx.utils.GdxRuntimeException("Asset not loaded: " + fileName);
    Object asset = assets.remove(fileName);
    // Unloading removes the asset at once, disposes only textures and leaves dependencies loaded;
    // libGDX disposes any Disposable asset once its reference count reaches zero.
    if (asset instanceof com.badlogic.gdx.graphics.Texture) ((com.badlogic.gdx.graphics.Texture) asset).dispose();
  }
  /** setLoader(type, loader): the loader is an AsynchronousAssetLoader */
  public synchronized <T> void setLoader(java.lang.Class<T> type, java.lang.Object loader) { loaders.put(type, (com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader) loader); }
  @SuppressWarnings({"unchecked", "rawtypes"})
  public synchronized <T> void load(java.lang.String fileName, java.lang.Class<T> type, java.lang.Object parameter) {
    // A name already loaded or queued is skipped here with nothing counted; libGDX keeps a
    // reference count, so each load there needs its own unload.
    if (assets.containsKey(fileName)) return;
    for (com.badlogic.gdx.assets.AssetDescriptor<?> t : queue) if (t.fileName.equals(fileName)) return;
    if (queue.isEmpty() && tasks.isEmpty()) loaded = toLoad = peakTasks = 0;
    queue.add(new com.badlogic.gdx.assets.AssetDescriptor(fileName, type, (com.badlogic.gdx.assets.AssetLoaderParameters) parameter));
    toLoad++;
  }
  public <T> void load(String fileName, Class<T> type) { load(fileName, type, null); }
  @SuppressWarnings("unchecked")
  public synchronized <T> T get(String fileName, Class<T> type) {
    if (!assets.containsKey(fileName)) throw new com.badlogic.gdx.utils.GdxRuntimeException("Asset not loaded: " + fileName);
    return (T) assets.get(fileName);
  }
  public synchronized boolean isLoaded(String fileName) { return assets.containsKey(fileName); }

  /** Loads one asset now: its dependencies first, then the loader's async and sync parts. */
  void loadNow(com.badlogic.gdx.assets.AssetDescriptor<?> task) {
    com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader loader = loaders.get(task.type);
    if (loader == null) throw new com.badlogic.gdx.utils.GdxRuntimeException("No loader for type: " + task.type.getSimpleName());
    tasks.push(task);
    peakTasks = Math.max(peakTasks, tasks.size());
    try {
      com.badlogic.gdx.files.FileHandle file = loader.resolve(task.fileName);
      com.badlogic.gdx.utils.Array<?> deps = loader.getDependencies(task.fileName, file, task.params);
      for (int i = 0; deps != null && i < deps.size; i++) {
        com.badlogic.gdx.assets.AssetDescriptor<?> dep = (com.badlogic.gdx.assets.AssetDescriptor<?>) deps.get(i);
        if (!assets.containsKey(dep.fileName)) loadNow(dep);
      }
      loader.loadAsync(this, task.fileName, file, task.params);
      assets.put(task.fileName, loader.loadSync(this, task.fileName, file, task.params));
    } catch (com.badlogic.gdx.utils.GdxRuntimeException e) {
      throw e;
    } catch (RuntimeException e) {
      throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't load asset: " + task.fileName, e);
    } finally {
      tasks.pop();
    }
  }

  /** The loaders of the engine's own types: 0 Texture, 1 TextureAtlas, 2 BitmapFont, 3 Sound, 4 I18NBundle. */
  static final class Std extends com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader {
    final int kind;
    Std(int kind) { this.kind = kind; }
    public void loadAsync(AssetManager m, String name, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters param) { }
    public com.badlogic.gdx.utils.Array getDependencies(String name, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters param) { return null; }
    public Object loadSync(AssetManager m, String name, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters param) {
      switch (kind) {
        // The loader parameter is ignored here, and bundles use the default locale; libGDX's
        // texture and bundle loaders read the parameter.
        case 0: return new com.badlogic.gdx.graphics.Texture(file, null, false);
        // The atlas loads its page textures itself; libGDX's atlas loader names them as managed
        // dependencies.
        case 1: return new com.badlogic.gdx.graphics.g2d.TextureAtlas(file);
        case 2: {
          com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData data = new com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData(file.readString());
          // Only the font's first page image is loaded, outside the manager; libGDX loads every
          // page as a managed dependency.
          return new com.badlogic.gdx.graphics.g2d.BitmapFont(data, new com.badlogic.gdx.graphics.g2d.TextureRegion(new com.badlogic.gdx.graphics.Texture(file.sibling(data.imagePaths[0]), null, false)));
        }
        case 3:
          if (!file.exists()) throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't load sound: " + name);
          return new com.badlogic.gdx.backends.android.AndroidSound(name);
        default: return com.badlogic.gdx.utils.I18NBundle.createBundle(file, java.util.Locale.getDefault());
      }
    }
  }
}
