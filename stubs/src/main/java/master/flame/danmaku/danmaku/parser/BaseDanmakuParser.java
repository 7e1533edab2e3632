// Stand-in for DanmakuFlameMaster (master.flame.danmaku): source of the initial danmaku set; parse() is supplied by the app.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {
    protected DanmakuTimer mTimer;
    protected IDisplayer mDisp;
    protected DanmakuContext mContext;
    protected IDanmakus mDanmakus;

    public BaseDanmakuParser setDisplayer(IDisplayer disp) { mDisp = disp; return this; }

    public IDisplayer getDisplayer() { return mDisp; }

    public BaseDanmakuParser setTimer(DanmakuTimer timer) { mTimer = timer; return this; }

    public DanmakuTimer getTimer() { return mTimer; }

    public BaseDanmakuParser setConfig(DanmakuContext config) { mContext = config; return this; }

    /**
     * parse runs once and its result is cached; around it the library also resets the factory's
     * duration data and releases the data source.
     */
    public IDanmakus getDanmakus() {
        if (mDanmakus == null) mDanmakus = parse();
        return mDanmakus;
    }

    protected abstract IDanmakus parse();

    public void release() { mDanmakus = null; }
}
