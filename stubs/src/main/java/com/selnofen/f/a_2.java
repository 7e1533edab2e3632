// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): an SDK channel entry (a id, b type, c title).
package com.selnofen.f;

public class a_2 {
    public long a;
    public int b;
    public String c;
}
