// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): an SDK event carrying data (field c: the channel).
package com.selnofen.c;

public class a_2 {
    public int a;
    public String b;
    public Object c;
}
