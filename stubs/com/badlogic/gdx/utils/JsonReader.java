// Stand-in for libGDX JsonReader: parses JSON text (via org.json) into JsonValue trees.
package com.badlogic.gdx.utils;

public class JsonReader {
  public JsonValue parse(com.badlogic.gdx.files.FileHandle file) { return parse(file.readString("UTF-8")); }
  public JsonValue parse(java.lang.String json) {
    try {
      return toValue(new org.json.JSONTokener(json).nextValue());
    } catch (org.json.JSONException e) {
      // Bad JSON throws GdxRuntimeException here, where libGDX's JsonReader throws
      // SerializationException.
      throw new GdxRuntimeException("Error parsing JSON: " + e.getMessage(), e);
    }
  }
  private static JsonValue toValue(java.lang.Object json) throws org.json.JSONException {
    JsonValue value;
    if (json instanceof org.json.JSONObject) {
      org.json.JSONObject object = (org.json.JSONObject) json;
      value = new JsonValue(JsonValue.Type.object);
      for (java.util.Iterator<java.lang.String> keys = object.keys(); keys.hasNext(); ) {
        java.lang.String key = keys.next();
        JsonValue child = toValue(object.get(key));
        child.name = key;
        value.addChild(child);
      }
    } else if (json instanceof org.json.JSONArray) {
      org.json.JSONArray array = (org.json.JSONArray) json;
      value = new JsonValue(JsonValue.Type.array);
      for (int i = 0; i < array.length(); i++) value.addChild(toValue(array.get(i)));
    } else if (json instanceof java.lang.Number) {
      value = new JsonValue(JsonValue.Type.number);
      value.value = json;
    } else if (json instanceof java.lang.Boolean) {
      value = new JsonValue(JsonValue.Type.booleanValue);
      value.value = json;
    } else if (json == null || json == org.json.JSONObject.NULL) {
      value = new JsonValue(JsonValue.Type.nullValue);
    } else {
      value = new JsonValue(json.toString());
    }
    return value;
  }
}
