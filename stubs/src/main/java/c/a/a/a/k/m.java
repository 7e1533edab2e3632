// Stand-in for Apache HttpCore (renamed c.a.a.a.k): BasicNameValuePair.
package c.a.a.a.k;

import c.a.a.a.y;

public class m implements y {
    private final String name;
    private final String value;

    public m(String name, String value) { this.name = name; this.value = value; }

    public String getName() { return name; }
    public String getValue() { return value; }

    @Override public String toString() { return value == null ? name : name + "=" + value; }
}
