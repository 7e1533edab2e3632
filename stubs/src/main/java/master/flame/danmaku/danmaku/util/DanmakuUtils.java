// Stand-in for DanmakuFlameMaster (master.flame.danmaku): text helpers for danmaku items.
package master.flame.danmaku.danmaku.util;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuUtils {
    /**
     * Unlike the library, this clears lines when the text has no break.
     */
    public static void fillText(BaseDanmaku danmaku, CharSequence text) {
        danmaku.text = text;
        if (text == null || !text.toString().contains(BaseDanmaku.DANMAKU_BR_CHAR)) {
            danmaku.lines = null;
            return;
        }
        danmaku.lines = text.toString().split(BaseDanmaku.DANMAKU_BR_CHAR, -1);
    }
}
