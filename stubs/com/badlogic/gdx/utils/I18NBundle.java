// Stand-in for libGDX I18NBundle: key/value strings from <base>[_ll[_CC]].properties (UTF-8), more specific files over the base one.
package com.badlogic.gdx.utils;

public class I18NBundle {
  public static boolean simpleFormatter;
  public com.badlogic.gdx.utils.TextFormatter formatter;
  public final java.util.Properties properties = new java.util.Properties();
  public I18NBundle(java.util.Locale locale) { formatter = new com.badlogic.gdx.utils.TextFormatter(locale, !simpleFormatter); }
  /** Reads the bundle whose base file is baseFile ("data/en/strings" reads data/en/strings.properties). */
  public static I18NBundle createBundle(com.badlogic.gdx.files.FileHandle baseFile, java.util.Locale locale) {
    I18NBundle bundle = new I18NBundle(locale);
    // Only these three files for the given locale are tried, whereas libGDX also falls back to the
    // default locale's files before giving up.
    java.lang.String[] suffixes = { "", "_" + locale.getLanguage(), "_" + locale.getLanguage() + "_" + locale.getCountry() };
    boolean found = false;
    for (java.lang.String suffix : suffixes) {
      com.badlogic.gdx.files.FileHandle file = baseFile.sibling(baseFile.name() + suffix + ".properties");
      if (suffix.endsWith("_") || !file.exists()) continue;
      try (java.io.Reader reader = new java.io.InputStreamReader(file.read(), java.nio.charset.StandardCharsets.UTF_8)) {
        bundle.properties.load(reader);
        found = true;
      } catch (java.io.IOException e) {
        throw new com.badlogic.gdx.utils.GdxRuntimeException("Error reading " + file, e);
      }
    }
    if (!found) throw new java.util.MissingResourceException("Can't find bundle for base file " + baseFile, "I18NBundle", "");
    return bundle;
  }
  public java.lang.String get(java.lang.String key) {
    java.lang.String value = properties.getProperty(key);
    if (value == null) throw new java.util.MissingResourceException("Can't find bundle key " + key, "I18NBundle", key);
    return value;
  }
}
