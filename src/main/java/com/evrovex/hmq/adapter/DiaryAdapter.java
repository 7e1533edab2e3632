/*
 * Feeds a RecyclerView with diary cards of varied heights, followed by one footer row.
 * getItemViewType returns type 1 for positions inside the list and type 2 for the position just
 * past it, and getItemCount adds that footer row only when the list has items. onBindViewHolder
 * sizes each card's image box with a ratio picked by position, builds the image URL and loads it
 * with Glide. Taps on a card go to the registered ItemClickListener with that card's position.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.ImageUploader;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, to convert dp to pixels and to start avatar and Glide image loads.
     */
    private Context context;

    private ItemClickListener itemClickListener;
    /**
     * The constructor replaces this default with the caller's list itself, not a copy, so the
     * caller's later edits show up the next time rows are bound.
     */
    private List<HotListEntity.DataBean> items = new ArrayList<>();
    //图片的比例
    private double[] imageRatios = {2.2, 1.6, 2.2, 1.8, 1.6, 2.0, 1.6, 1.7, 1.8, 1.6};
    //image的placeholder颜色
    private int[] placeholderColors = {R.color.place_holder1, R.color.place_holder2, R.color.place_holder3, R.color.place_holder4};

    /**
     * False by default, so the footer text stays hidden until setShowFooter(true). The setter does
     * not notify the adapter, so a visible footer only changes when its row is bound again.
     */
    private boolean showFooter = false;
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public DiaryAdapter(Context context, List<HotListEntity.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than 1 or 2, but getItemViewType only ever returns
        // those two values.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.diary_item, parent, false);
                holder = new SquareHolder(view);
                break;
            case 2:
                View foot = LayoutInflater.from(context).inflate(R.layout.no_more, parent, false);
                holder = new FootViewHolder(foot);
                break;
            default:
                break;
        }
        return holder;
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 4 are cards (type 1) and position 5 is the footer (type 2).
        return position < items.size() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                SquareHolder myHolder = (SquareHolder) holder;
                HotListEntity.DataBean item = items.get(position);

                // Avatar URLs that contain the first host have it swapped for the second host
                // before loading; all other URLs are loaded unchanged.
                if (item.userImage.contains("pic.legacy-images.example")) {
                    ImageLoader.loadAvatar(context, item.userImage.replace("pic.legacy-images.example", "pic.images.example"), myHolder.squareItemAvatar);
                } else {
                    ImageLoader.loadAvatar(context, item.userImage, myHolder.squareItemAvatar);
                }

                myHolder.squareItemTitle.setText(item.title);
                myHolder.squareItemUsername.setText(item.userName);
                // The string concatenation turns the count into text before it goes to setText.
                myHolder.squareItemZan.setText("" + item.zan);

                ViewGroup.LayoutParams layoutParams = myHolder.imageLayout.getLayoutParams();
                // The ratio cycles through the ten-entry table by position, so neighbouring cards
                // get different heights. For example, position 12 gives 12 % 10 = 2, which is a
                // ratio of 2.2.
                double h = imageRatios[position % imageRatios.length];
                // The card width is the screen width less 30 dp, halved. On a 1080 px screen at
                // density 3, that is (1080 - 90) / 2 = 495 px, so a ratio of 2.2 gives a box
                // height of 1089 px.
                int width = (HMSQApplication.getScreenWidth() - DensityUtils.dpToPx(context, 30.0F)) / 2;
                layoutParams.height = (int) (h * width);

                String url = "";
                int imageWidth = items.get(position).page_width;
                // A page_width of 0 loads the raw renderimg with no resize suffix. Otherwise the
                // requested height is page_width times the same ratio, so the image matches the
                // card's shape; for example, 400 at 1.6 gives 640.
                if (imageWidth == 0) {
                    url = "http://pic.images.example/" + items.get(position).renderimg;
                } else {
                    int imageHeight = (int) (imageWidth * h);
                    url = "http://pic.images.example/" + items.get(position).renderimg + ImageUploader.getResizeSuffix(imageWidth, imageHeight, 30);
                }

                // The placeholder and error colour both cycle through the four colours by
                // position. DiskCacheStrategy.SOURCE caches the original download, and dontAnimate
                // shows the bitmap without a fade.
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(placeholderColors[position % placeholderColors.length])
                        .error(placeholderColors[position % placeholderColors.length])
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .dontAnimate()
                        .into(myHolder.squareItemImage);

                // Both branches set the heart icon, so a recycled holder never keeps the previous
                // row's liked state.
                if (item.iszan) {
                    myHolder.squareAixin.setImageResource(R.drawable.icon_aixin_selected);
                } else {
                    myHolder.squareAixin.setImageResource(R.drawable.icon_aixin);
                }
                break;
            case 2:
                FootViewHolder footHolder = (FootViewHolder) holder;
                if (showFooter) {
                    footHolder.no_more.setVisibility(View.VISIBLE);
                } else {
                    footHolder.no_more.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows and no footer. For 5 items, this returns 6, and the sixth row
        // is the footer.
        return  items.size() > 0 ? items.size() + 1 : items.size();
    }

    /**
     * Binds the card views with ButterKnife and registers itself as the click listener for the
     * whole row.
     */
    class SquareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.square_item_avatar)
        ImageView squareItemAvatar;
        @Bind(R.id.square_item_username)
        TextView squareItemUsername;
        @Bind(R.id.square_item_title)
        TextView squareItemTitle;
        @Bind(R.id.square_item_image)
        ImageView squareItemImage;
        @Bind(R.id.square_item_zan)
        TextView squareItemZan;
        @Bind(R.id.square_aixin)
        ImageView squareAixin;
        @Bind(R.id.square_item_layout)
        View imageLayout;
        @Bind(R.id.zan_layout)
        View zanLayout;

        public SquareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is set. The reported position indexes items
            // directly, because cards occupy positions 0 to size - 1.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(getPosition());
            }
        }

    }


    public interface ItemClickListener {
        void onItemClick(int position);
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
