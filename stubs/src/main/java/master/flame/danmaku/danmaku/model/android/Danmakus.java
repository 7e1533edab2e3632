// Stand-in for DanmakuFlameMaster (master.flame.danmaku): time-ordered danmaku list.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    public Danmakus() {}

    public Danmakus(Collection<BaseDanmaku> items) { if (items != null) for (BaseDanmaku d : items) addItem(d); }

    /**
     * Items are kept in a list, so repeated or equal items are all stored; the library's sorted
     * set refuses an item that is already present.
     */
    @Override public synchronized boolean addItem(BaseDanmaku item) {
        if (item == null) return false;
        int i = items.size();
        while (i > 0 && items.get(i - 1).time > item.time) i--;
        items.add(i, item);
        return true;
    }

    @Override public synchronized boolean removeItem(BaseDanmaku item) { return items.remove(item); }

    @Override public synchronized IDanmakus subnew(long startTime, long endTime) {
        Danmakus sub = new Danmakus();
        for (BaseDanmaku d : items) if (d.time >= startTime && d.time <= endTime) sub.items.add(d);
        return sub;
    }

    @Override public synchronized int size() { return items.size(); }

    @Override public synchronized void clear() { items.clear(); }

    @Override public synchronized BaseDanmaku first() { return items.isEmpty() ? null : items.get(0); }

    @Override public synchronized BaseDanmaku last() { return items.isEmpty() ? null : items.get(items.size() - 1); }

    @Override public synchronized boolean contains(BaseDanmaku item) { return items.contains(item); }

    @Override public synchronized boolean isEmpty() { return items.isEmpty(); }

    @Override public synchronized Collection<BaseDanmaku> getCollection() { return new ArrayList<>(items); }
}
