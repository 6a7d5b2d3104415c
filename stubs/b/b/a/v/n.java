// Stand-in for libGDX JsonReader: parses JSON text (via org.json) into JsonValue trees.
package b.b.a.v;

public class n {
  public o a(b.b.a.p.a_2 file) { return a(file.readString("UTF-8")); }
  public o a(java.lang.String json) {
    try {
      return toValue(new org.json.JSONTokener(json).nextValue());
    } catch (org.json.JSONException e) {
      throw new h_2("Error parsing JSON: " + e.getMessage(), e);
    }
  }
  private static o toValue(java.lang.Object json) throws org.json.JSONException {
    o value;
    if (json instanceof org.json.JSONObject) {
      org.json.JSONObject object = (org.json.JSONObject) json;
      value = new o(o.Type.object);
      for (java.util.Iterator<java.lang.String> keys = object.keys(); keys.hasNext(); ) {
        java.lang.String key = keys.next();
        o child = toValue(object.get(key));
        child.name = key;
        value.a(child);
      }
    } else if (json instanceof org.json.JSONArray) {
      org.json.JSONArray array = (org.json.JSONArray) json;
      value = new o(o.Type.array);
      for (int i = 0; i < array.length(); i++) value.a(toValue(array.get(i)));
    } else if (json instanceof java.lang.Number) {
      value = new o(o.Type.number);
      value.value = json;
    } else if (json instanceof java.lang.Boolean) {
      value = new o(o.Type.booleanValue);
      value.value = json;
    } else if (json == null || json == org.json.JSONObject.NULL) {
      value = new o(o.Type.nullValue);
    } else {
      value = new o(json.toString());
    }
    return value;
  }
}
