// Stands in for libGDX's AssetDescriptor: a dependency a loader names (file name, type, parameter).
package b.b.a.m;

public class a_2<T> {
  public final String fileName;
  public final Class<T> type;
  public final b.b.a.m.b_2<T> params;
  public a_2(String fileName, Class<T> type, b.b.a.m.b_2<T> params) { this.fileName = fileName; this.type = type; this.params = params; }
}
