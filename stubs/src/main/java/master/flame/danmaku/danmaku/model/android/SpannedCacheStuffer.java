// Stand-in for DanmakuFlameMaster (master.flame.danmaku): text stuffer for Spanned text (drawn as its plain characters).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends SimpleTextCacheStuffer {
}
