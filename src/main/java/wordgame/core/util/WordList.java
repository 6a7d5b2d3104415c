package wordgame.core.util;

import java.nio.charset.StandardCharsets;

/** A word list file: its text, one word a line. */
public class WordList
{
    public String value;

    public WordList()
    {
        value = "";
    }

    public WordList(com.badlogic.gdx.files.FileHandle byteArr)
    {
        value = new String(byteArr.readBytes(), StandardCharsets.UTF_8);
    }

    public WordList(String newValue)
    {
        // Stores the reference as given; null is accepted and kept.
        value = newValue;
    }

    /** The words, trimmed, one for each line; a word's id is its line number, from 1. */
    public String[] lines()
    {
        String[] lines = value.split("\r?\n");
        for (int i = 0; i < lines.length; i++)
            lines[i] = lines[i].trim();
        return lines;
    }
}
