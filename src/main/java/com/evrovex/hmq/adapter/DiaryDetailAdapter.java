/*
 * Shows one tall diary image as a stack of horizontal slices, then comment rows, then a footer.
 * splitImages runs once from the constructor. It builds crop URLs that cut the source into bands
 * 375 px high plus one remainder band, and computes the on-screen heights of the full bands and
 * the last band. setComments replaces the comment list and recomputes the cached row count.
 * getItemViewType uses the same order of slices, comments and footer to map positions to types 0,
 * 2 and 3. Neither setComments nor setShowNoMore notifies the adapter, so the caller must do that.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ImageUploader;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.ListViewOnScrollView;

import java.util.ArrayList;
import java.util.List;

public class DiaryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * The full image URL; each slice URL is this plus a crop suffix.
     */
    private String baseUrl;
    private int sourceWidth;
    private int sourceHeight;

    private List<String> imageUrls = new ArrayList<>();

    /**
     * Used as the height in source pixels of each slice, as the step between slice offsets, and as
     * the starting layout height.
     */
    private final int imageWidth = 375;
    /**
     * Returned as-is by getItemCount; only splitImages and setComments change it.
     */
    private int itemCount;
    /**
     * The on-screen height of every full slice; it stays 0 when the source size is unknown.
     */
    private int imageHeight;

    /**
     * First holds the remainder band's height in source pixels, then splitImages overwrites it
     * with that band's on-screen height.
     */
    private int lastImageHeight;

    public DiaryDetailAdapter(Context context, int sourceWidth, int sourceHeight, String baseUrl) {
        this.context = context;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.baseUrl = baseUrl;

        splitImages();
    }

    private void splitImages() {
        // If either dimension is 0 or negative, the base URL becomes a single unsplit row. Both
        // heights then stay 0, so that row only gets a real height from the Glide callback.
        if (sourceHeight > 0 && sourceWidth > 0) {
            // For a source height of 1000, count is 2, giving slices at y = 0 and y = 375, and the
            // remainder of 250 is cropped from y = 750.
            int count = sourceHeight / imageWidth;
            for (int i = 0; i < count; i++) {
                // Each crop spans the full source width and starts at x = 0.
                String url = baseUrl + ImageUploader.getCropSuffix(sourceWidth, imageWidth, 0, i * imageWidth, 80);
                imageUrls.add(url);
            }

            int mod = sourceHeight % imageWidth;
            if (mod > 0) {
                String url = baseUrl + ImageUploader.getCropSuffix(sourceWidth, mod, 0, sourceHeight - mod, 80);
                imageUrls.add(url);
                lastImageHeight = mod;
            }

            itemCount = imageUrls.size();

            // Dividing the screen width by sourceWidth / 375 keeps the aspect ratio. With a 1080
            // px screen and a 750 px source, a full slice is 1080 / 2 = 540 px and a 250 px
            // remainder is 1080 / 3 = 360 px. With no remainder, the last slice uses imageHeight.
            imageHeight = (int) (HMSQApplication.getScreenWidth() / (sourceWidth / 375.0f));
            lastImageHeight = lastImageHeight > 0 ? (int) (HMSQApplication.getScreenWidth() / ((float) sourceWidth / lastImageHeight)) : imageHeight;
        } else {
            imageUrls.add(baseUrl);
            itemCount = imageUrls.size();
        }
    }

    private boolean showNoMore = false;
    public void setShowNoMore(boolean showNoMore) {
        this.showNoMore = showNoMore;
    }

    /**
     * The adapter owns this list; setComments copies the given items into it rather than keeping
     * the caller's list.
     */
    private ArrayList<DiaryCommentEntity.DataBean> comments = new ArrayList<>();
    public void setComments(ArrayList<DiaryCommentEntity.DataBean> comments) {
        // The list is emptied first, so each call replaces the comments rather than appending to
        // them. A null argument makes addAll throw NullPointerException.
        if (this.comments != null) {
            this.comments.clear();
        }
        this.comments.addAll(comments);

        // The footer row exists only when there are comments. For example, 3 slices and 4 comments
        // give 8 rows, with the footer at position 7.
        if (this.comments.size() > 0) {
            itemCount = imageUrls.size() + this.comments.size() + 1;
        } else {
            itemCount = imageUrls.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 slices and 4 comments, positions 0 to 2 are type 0, 3 to 6 are type 2, and 7 is
        // type 3. With no comments, itemCount equals the slice count, so type 3 is never
        // requested.
        if (position < imageUrls.size()) {
            return 0;
        } else if (position < imageUrls.size() + comments.size()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_diary_burst_show, parent, false);
                holder = new DiaryBurstViewHolder(view);
                break;
            case 1:
                View emptyView = LayoutInflater.from(context).inflate(R.layout.square_diary_empty_comment, parent, false);
                holder = new EmptyCommentViewHolder(emptyView);
                break;
            case 2:
                View commentView = LayoutInflater.from(context).inflate(R.layout.all_diary_comment_item, parent, false);
                holder = new DiaryCommentViewHolder(commentView);
                break;
            case 3:
                View footView = LayoutInflater.from(context).inflate(R.layout.no_more, parent, false);
                holder = new FootViewHolder(footView);
                break;
        }
        // Null for any viewType not handled by the switch.
        return holder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                LinearLayout.LayoutParams imageParams;
                final DiaryBurstViewHolder burstViewHolder = (DiaryBurstViewHolder) holder;
                final String imageUrl = imageUrls.get(position);

                // The width is forced to the screen width, and only the final slice uses
                // lastImageHeight, so a short remainder band is not stretched to full height.
                imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth);
                imageParams.width = HMSQApplication.getScreenWidth();

                if (position == imageUrls.size() - 1) {
                    imageParams.height = lastImageHeight;
                } else {
                    imageParams.height = imageHeight;
                }
                burstViewHolder.imageView.setLayoutParams(imageParams);

                // The tag records which URL this view is waiting for. If the holder is rebound to
                // another slice before the load finishes, the callback sees a different tag and
                // drops the result.
                burstViewHolder.imageView.setTag(imageUrl);
                // The placeholder is stretched by FIT_XY to fill the precomputed box until the
                // real slice arrives.
                burstViewHolder.imageView.setImageResource(R.drawable.diary_placeholder);
                burstViewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context)
                        .load(imageUrl)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                if (!imageUrl.equals(burstViewHolder.imageView.getTag())) return;
                                // The height is recomputed from the loaded drawable's own shape at
                                // the current width. For example, a 750 × 375 drawable gives a
                                // ratio of 2, so a 1080 px width becomes a height of 540 px.
                                float ratio = resource.getIntrinsicWidth() / (float) resource.getIntrinsicHeight();
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) burstViewHolder.imageView.getLayoutParams();
                                params.height = (int) (params.width / ratio);
                                burstViewHolder.imageView.setLayoutParams(params);

                                if (imageUrl.equals(burstViewHolder.imageView.getTag())) {
                                    burstViewHolder.imageView.setImageDrawable(resource);
                                }
                            }
                        });

                break;
            case 1:
                EmptyCommentViewHolder emptyCommentViewHolder = (EmptyCommentViewHolder) holder;

                break;
            case 2:
                final DiaryCommentViewHolder commentViewHolder = (DiaryCommentViewHolder) holder;

                // Only the first comment row, at position imageUrls.size(), shows the title bar.
                // Subtracting the slice count turns a position into an index in comments.
                if (position == imageUrls.size()) {
                    commentViewHolder.title_layout.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.title_layout.setVisibility(View.GONE);
                }

                final DiaryCommentEntity.DataBean item = comments.get(position - imageUrls.size());
                if (item.userimg.contains("pic.legacy-images.example")) {
                    ImageLoader.loadAvatar(context, item.userimg.replace("pic.legacy-images.example", "pic.images.example"), commentViewHolder.user_img);
                } else {
                    ImageLoader.loadAvatar(context, item.userimg, commentViewHolder.user_img);
                }
                // addtime is parsed and then reformatted for display.
                commentViewHolder.time.setText(CommonUtils.formatTime(CommonUtils.parseTime(item.addtime)));
                commentViewHolder.username.setText(item.username);

                commentViewHolder.comment.setText(item.content);
                // A praise count of zero or less is shown as blank instead of a number.
                if (item.praisenum > 0) {
                    commentViewHolder.zan_num.setText(String.valueOf(item.praisenum));
                } else {
                    commentViewHolder.zan_num.setText("");
                }
                commentViewHolder.zan_img.setImageDrawable(item.ispraise ? context.getResources().getDrawable(R.drawable.comment_zaned) : context.getResources().getDrawable(R.drawable.comment_zan));
                // A new reply adapter is built on every bind and always attached. The arrow and
                // the reply block are shown only when replynum is positive.
                ArrayList childCommentBeen = (ArrayList) item.childcomment;
                DiaryCommentReplyAdapter adapter = new DiaryCommentReplyAdapter(context, childCommentBeen);
                if (item.replynum > 0) {
                    commentViewHolder.arrow.setVisibility(View.VISIBLE);
                    commentViewHolder.llChildCommentLayout.setVisibility(View.VISIBLE);
                } else {
                    commentViewHolder.arrow.setVisibility(View.GONE);
                    commentViewHolder.llChildCommentLayout.setVisibility(View.GONE);
                }
                commentViewHolder.listview.setAdapter(adapter);
                break;
            case 3:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Visibility is set in both branches, so a recycled footer matches the current
                // flag.
                if (showNoMore) {
                    footViewHolder.no_more.setVisibility(View.VISIBLE);
                } else {
                    footViewHolder.no_more.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the cached count, so it only changes after splitImages or setComments.
        return itemCount;
    }

    /**
     * Holds the single ImageView that shows one slice.
     */
    public class DiaryBurstViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;

        public DiaryBurstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class EmptyCommentViewHolder extends RecyclerView.ViewHolder {
        public EmptyCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds the views of a comment row, including the nested reply list and the praise controls.
     */
    public class DiaryCommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.username)
        TextView username;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.comment)
        TextView comment;
        @Bind(R.id.listview)
        ListViewOnScrollView listview;
        @Bind(R.id.pake_up_layout)
        LinearLayout pake_up_layout;
        @Bind(R.id.more_reply)
        TextView more_reply;
        @Bind(R.id.more_reply_layout)
        LinearLayout more_reply_layout;
        @Bind(R.id.user_img)
        ImageView user_img;
        @Bind(R.id.zan_layout)
        LinearLayout zan_layout;
        @Bind(R.id.zan_img)
        ImageView zan_img;
        @Bind(R.id.zan_num)
        TextView zan_num;
        @Bind(R.id.title_layout)
        RelativeLayout title_layout;
        @Bind(R.id.arrow)
        ImageView arrow;
        @Bind(R.id.child_comment_layout)
        LinearLayout llChildCommentLayout;
        public DiaryCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FootViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.no_more)
        TextView no_more;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
