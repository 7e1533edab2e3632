/*
 * Fills a post's nested thumbnail grid from the given image URLs, labelling each cell with its
 * place out of the post's full image count. Only the first cell shows the tag icon. Tapping a cell
 * opens LookPictureActivity with the tapped index and the full-size image list.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.LookPictureActivity;
import com.evrovex.hmq.entity.ImageBDInfo;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.image.ImageLoader;

public class HomePicItemAdapter extends BaseAdapter {

    Context context;
    String[] imageUrls;
    /**
     * The post's full image count, which can be larger than the number of cells, as with 3 cells
     * out of 5 images.
     */
    int total;
    String tagText;
    /**
     * Full-size URLs sent to the viewer; the cell positions index into this list, so it must line
     * up with imageUrls.
     */
    String[] imageList;
    private ImageBDInfo imageInfo;

    public HomePicItemAdapter(Context context, String[] imageUrls, int total, String tagText, String[] imageList) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.total = total;
        this.tagText = tagText;
        this.imageList = imageList;
        this.imageInfo = new ImageBDInfo();
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_grid_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The else branch hides the tag again, because a recycled cell may have shown it at
        // position 0.
        if (!TextUtils.isEmpty(tagText)&&position==0){
            //如果有标签内容并且position为0，显示标签
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setBackgroundResource(CommonUtils.getTagIcon(tagText));
        }else {
            //如果没有标签内容或者position不为0时,隐藏标签
            holder.tag.setVisibility(View.GONE);
        }
        // Cells count from one, so position 0 of 5 reads "1/5".
        holder.num.setText((position + 1) + "/" + total);
        ImageLoader.displayGridImage(context, imageUrls[position], holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries the cell position and the whole full-size list, so the viewer
                // can open on the tapped image.
                Intent i = new Intent(context, LookPictureActivity.class);
                i.putExtra("position", position);
                i.putExtra("imagelist", imageList);
                context.startActivity(i);
            }
        });

        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.grid_image_item)
        ImageView imageView;
        @Bind(R.id.num)
        TextView num;
        @Bind(R.id.tag)
        ImageView tag;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
