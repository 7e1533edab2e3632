// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a collection of danmaku ordered by time.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    IDanmakus subnew(long startTime, long endTime);

    int size();

    void clear();

    BaseDanmaku first();

    BaseDanmaku last();

    boolean contains(BaseDanmaku item);

    boolean isEmpty();

    Collection<BaseDanmaku> getCollection();
}
