// Stand-in for Apache HttpCore (renamed c.a.a.a): NameValuePair.
package c.a.a.a;

public interface y {
    String getName();
    String getValue();
}
