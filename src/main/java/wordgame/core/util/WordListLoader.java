package wordgame.core.util;

import app.crossword.App;

/** Loads a {@link WordList}; a loaded list becomes the game's through App.setWordList. */
public class WordListLoader extends com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader
{
    // Filled by loadAsync, handed out once by loadSync.
    public WordList wordList;
    public static class Parameters extends com.badlogic.gdx.assets.AssetLoaderParameters<WordList> {}

    @Override
    public void loadAsync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameters)
    {
        // Cleared first, so a throwing WordList constructor leaves no stale wordList behind.
        this.wordList = null;
        this.wordList = new WordList(file);
    }

    @Override
    public Object loadSync(com.badlogic.gdx.assets.AssetManager manager, String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameters)
    {
        WordList result = this.wordList;
        // Clearing after the read means a second loadSync returns null until loadAsync runs again.
        this.wordList = null;
        App.setWordList(fileName, result);
        return result;
    }

    @Override
    public com.badlogic.gdx.utils.Array getDependencies(String fileName, com.badlogic.gdx.files.FileHandle file, com.badlogic.gdx.assets.AssetLoaderParameters parameters)
    {
        // A word list depends on no other asset.
        return null;
    }

    public WordListLoader(com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver resolver)
    {
        super(resolver);
    }
}
