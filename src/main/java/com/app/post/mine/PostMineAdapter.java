/*
 * Shows a user's own replies or the replies that mention them as list rows. Each row holds the
 * reply text with an optional highlighted @target, the time, the like count, the author, a thread
 * link and up to four nested sub-replies, all built as HTML strings. The like toggle calls
 * EventService and changes the bound item and view only after a zero error code. Taps go through
 * RouterManager schemes whose target depends on type, and taps on nested replies are ignored while
 * mIsDetail is true. Both flags are public fields read at click time, so changing them also
 * affects rows already bound.
 */
package com.app.post.mine;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.BaseHeaderAdapter;
import com.app.databinding.ItemPostBinding;
import com.app.extended.ExtendedKt;
import com.app.integral.IntegralToastUtils;
import com.app.route.RouterManager;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspMyPostList;
import com.app.topic.EventService;
import com.app.util.DateUtils;
import com.app.util.EmojiUtil;
import com.app.util.Log;

import java.util.List;

/**
 * 我回复的帖子和@我的帖子
 */
public final class PostMineAdapter extends BaseHeaderAdapter<RspMyPostList.Data> {

    /**
     * When true, taps on the nested-reply block do nothing. It is read when the tap happens, not
     * when the row is bound.
     */
    public boolean mIsDetail;

    /**
     * Chooses where a row tap goes: 1 opens the thread detail, any other value opens the post
     * page. PostMineListFragment passes its mId here, which is 1 for the first tab and 2 for the
     * second.
     */
    public int type;

    public PostMineAdapter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemPostBinding binding = ItemPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PostItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null item skips binding, so a recycled holder keeps the previous row's content.
        final RspMyPostList.Data item = getItem(position);
        if (item != null) {
            ((PostItemViewHolder) holder).bindChannel(item);
        }
    }

    public final class PostItemViewHolder extends RecyclerView.ViewHolder {

        public ItemPostBinding binding;

        public PostItemViewHolder(ItemPostBinding binding) {
            // binding.item is the root view and also gets the row's tap and long-press listeners.
            super(binding.item);
            this.binding = binding;
        }

        /**
         * Sets every view and listener on each bind, and each listener captures this item, so a
         * recycled holder acts on the newly bound data.
         */
        public final void bindChannel(final RspMyPostList.Data item) {
            String content = item.getContent();
            // Only a non-empty to_nickname adds the prefix. The nickname is escaped and wrapped in
            // a colored font tag, e.g. "A<b" becomes "@<font ...>A&lt;b</font>:" placed ahead of
            // the content.
            if (item.getTo_nickname() != null && item.getTo_nickname().length() > 0) {
                content = "@<font color='#5b6a8e'>" + escapeNickname(item.getTo_nickname()) + "</font>:" + content;
            }

            // Emoji conversion runs first, so Html.fromHtml parses the converted string.
            binding.tvContent.setText(Html.fromHtml(EmojiUtil.INSTANCE.UnicodeStrToEmoji(content)));

            // created_at is parsed from RFC form into milliseconds and then formatted for display.
            binding.tvTime.setText(DateUtils.INSTANCE.getCreateTimeStr(DateUtils.INSTANCE.getMilsFromRFC(item.getCreated_at())));

            // A null, zero or negative count shows an empty label instead of "0".
            binding.tvLike.setText(item.getUps() != null && item.getUps() > 0 ? String.valueOf(item.getUps()) : "");
            binding.tvLike.setSelected((item.getUped() != null && item.getUped()) ? true : false);
            binding.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null uped counts as not liked.
                    boolean isUped = false;
                    if (item.getUped() != null) {
                        isUped = item.getUped();
                    }
                    // The state at tap time is copied into a final local so the callback works out
                    // the new state from it.
                    final boolean wasUped = isUped;
                    // A null id is sent as 0, together with the current like state.
                    new EventService().upPost(item.getId() != null ? item.getId() : 0, isUped, new CallBack<RspEmpty>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // On failure only a toast is shown; the item and the view stay
                            // unchanged.
                            ExtendedKt.toast(throwable.getMessage());
                        }

                        @Override
                        public void response(RspEmpty rsp) {

                            // A null err_code counts as failure, the same as any non-zero code.
                            if (rsp.getErr_code() == null || rsp.getErr_code() != 0) {
                                ExtendedKt.toast(rsp.getErr_msg());
                            } else {
                                // Flips the state, e.g. wasUped false makes uped true.
                                item.setUped(wasUped ? false : true);

                                binding.tvLike.setSelected((item.getUped() != null && item.getUped()) ? true : false);
                                // Adds 1 when liking and subtracts 1 when unliking, with a null
                                // count taken as 0; e.g. ups 3 with wasUped true becomes 2.
                                item.setUps((item.getUps() != null ? item.getUps() : 0) + (!wasUped ? 1 : -1));

                                binding.tvLike.setText(item.getUps() != null && item.getUps() > 0 ? String.valueOf(item.getUps()) : "");

                                //积分变更触发toast
                                RspEmpty.Data data = rsp.getData();
                                // The points toast appears only when the response has data that
                                // carries a reward.
                                RspEmpty.Data.RewardBean reward = data != null ? data.getReward() : null;
                                if (reward != null) {
                                    IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                                }
                            }

                            // Runs for both success and error codes.
                            Log.INSTANCE.i("yian", "rsp" + rsp.getErr_code());
                        }
                    });
                }
            });

            binding.avatar.setImageURI(item.getAvatar());
            // The nickname goes through the textEmoji helper so emoji codes are converted.
            ExtendedKt.textEmoji(binding.tvNickname, item.getNickname());

            binding.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // type is read at tap time through getType.
                    if (getType() == 1) {
                        RouterManager.INSTANCE.handleScheme("hjsq://thread_detail" + "?id=" + (item != null ? item.getThread_id() : null));
                    } else {
                        // Ids are passed as strings; a null id becomes the text "null" through
                        // String.valueOf.
                        RouterManager.INSTANCE.handleScheme("hjsq://post", new RouterManager.Params().add("threadId", String.valueOf(item.getThread_id()))
                                .add("postId", String.valueOf(item.getId())).add("postNickname", item.getNickname()));
                    }
                }
            });

            //长按举报
            binding.item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The content type for the report is fixed at 9, and the reply text is passed
                    // as the title.
                    RouterManager.INSTANCE.handleScheme("hjsq://report", new RouterManager.Params().add("contentType", String.valueOf(9))
                            .add("contentId", String.valueOf(item.getId())).add("title", item.getContent()));
                    // Returning true consumes the long press.
                    return true;
                }
            });

            // A null or empty thread title falls back to the "查看帖子" label.
            binding.tvThread.setText(item.getThread_title() == null || item.getThread_title().length() == 0 ? "查看帖子" : item.getThread_title());

            binding.tvThread.setVisibility(View.VISIBLE);

            binding.tvThread.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterManager.INSTANCE.handleScheme("hjsq://thread_detail" + "?id=" + (item != null ? item.getThread_id() : null));
                }
            });

            // A null posts list counts as empty.
            int postsSize = item.getPosts() != null ? item.getPosts().size() : 0;
            String postPostContent = "";
            if (postsSize > 0) {
                for (int i = 0; i < postsSize; i++) {
                    // Index 4 is reached only when more than four entries exist; it adds a
                    // total-count link and stops. E.g. 7 posts show four lines followed by
                    // "共7条回复>".
                    if (i == 4) {
                        postPostContent = postPostContent + "<br>" + "<font color='#5b6a8e'>" + "共" + postsSize + "条回复" + "></font>";
                        break;
                    }

                    List<RspMyPostList.Data> posts = item.getPosts();
                    if (posts != null) {
                        // A null entry adds no line, but it still uses an index, so it counts
                        // toward the four-line limit.
                        RspMyPostList.Data post = posts.get(i);
                        if (post != null) {
                            // <br> goes only between lines, so the text never starts with a break.
                            if (postPostContent.length() > 0) postPostContent += "<br>";
                            if (post.getTo_nickname() == null || post.getTo_nickname().length() == 0) {
                                // Without a reply target each line reads "name:content", with the
                                // name escaped and colored.
                                postPostContent += "<font color='#5b6a8e'>" + escapeNickname(post.getNickname()) + "</font>" + ":" + post.getContent();
                            } else { //回复别人楼层
                                postPostContent += "<font color='#5b6a8e'>" + escapeNickname(post.getNickname()) + "</font>" + "@<font color='#5b6a8e'>"
                                        + escapeNickname(post.getTo_nickname()) + "</font>:" + post.getContent();
                            }
                        }
                    }

                }
            }
            //评论
            binding.tvPostPost.setText(Html.fromHtml(EmojiUtil.INSTANCE.UnicodeStrToEmoji(postPostContent)));
            // The block is hidden when no sub-reply line was built.
            binding.tvPostPost.setVisibility(postPostContent.length() != 0 ? View.VISIBLE : View.GONE);

            binding.tvPostPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PostMineListFragment sets this flag to true on every adapter it creates, so
                    // its lists ignore this tap.
                    if (getMIsDetail()) return;

                    RouterManager.INSTANCE.handleScheme("hjsq://post_detail", new RouterManager.Params().id(item.getId())
                            .add("threadId", String.valueOf(item.getThread_id())).add("postNickname", item.getNickname()));
                }
            });
        }

    }

    /**
     * String.valueOf turns null into "null" before escaping, so a null nickname shows as that
     * text.
     */
    private static String escapeNickname(String name) {
        return Html.escapeHtml(String.valueOf(name));
    }

    public final boolean getMIsDetail() {
        return mIsDetail;
    }

    public final void setMIsDetail(boolean mIsDetail) {
        this.mIsDetail = mIsDetail;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
