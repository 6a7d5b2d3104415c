// Stand-in for libGDX JsonValue: an object, array, string, number, boolean or null, with named/indexed children (count in size); toString gives JSON.
package com.badlogic.gdx.utils;

public class JsonValue {
  public enum Type { object, array, string, number, booleanValue, nullValue }
  public Type type;
  public java.lang.String name;
  public java.lang.Object value;
  public final java.util.ArrayList<JsonValue> children = new java.util.ArrayList<>();
  public int size;
  public JsonValue(Type type) { this.type = type; }
  public JsonValue(int number) { type = Type.number; value = (long) number; }
  public JsonValue(java.lang.String string) { type = string == null ? Type.nullValue : Type.string; value = string; }
  public java.lang.String getString(java.lang.String name) {
    JsonValue child = get(name);
    if (child == null) throw new IllegalArgumentException("Named value not found: " + name);
    return child.asString();
  }
  public JsonValue get(int index) { return index >= 0 && index < size ? children.get(index) : null; }
  public JsonValue get(java.lang.String name) {
    for (JsonValue child : children) if (name.equalsIgnoreCase(child.name)) return child;
    return null;
  }
  public int asInt() {
    switch (type) {
      case number: return ((java.lang.Number) value).intValue();
      case string: return Integer.parseInt((java.lang.String) value);
      case booleanValue: return (java.lang.Boolean) value ? 1 : 0;
      default: throw new IllegalStateException("Value cannot be converted to int: " + type);
    }
  }
  public java.lang.String asString() {
    if (type == Type.number && value instanceof java.lang.Double && (java.lang.Double) value == Math.rint((java.lang.Double) value))
      return java.lang.String.valueOf(((java.lang.Double) value).longValue());
    return value == null ? null : value.toString();
  }
  public void addChild(JsonValue child) { children.add(child); size = children.size(); }
  /**
   * Gives strict JSON with quoted strings and no leading name, whereas libGDX's toString prefixes
   * the name and prints minimal JSON, with string values unquoted.
   */
  public java.lang.String toString() {
    switch (type) {
      case object: case array: {
        java.lang.StringBuilder out = new java.lang.StringBuilder(type == Type.object ? "{" : "[");
        for (int n = 0; n < size; n++) {
          if (n > 0) out.append(',');
          if (type == Type.object) out.append(org.json.JSONObject.quote(children.get(n).name)).append(':');
          out.append(children.get(n));
        }
        return out.append(type == Type.object ? '}' : ']').toString();
      }
      case string: return org.json.JSONObject.quote((java.lang.String) value);
      case nullValue: return "null";
      default: return asString();
    }
  }
}
