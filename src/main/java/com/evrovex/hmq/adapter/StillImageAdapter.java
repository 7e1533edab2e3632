/*
 * Fills a grid or list with still images from the images array and, on tap, opens
 * LookPictureActivity at the tapped position with the full URL list. There is no constructor
 * taking the fields; they are package-private and must be set from the same package before use,
 * since getCount reads images and getView reads imageUrlString. Each getView rebuilds imageUrls
 * from imageUrlString, and each click also records a stat event from statInfo.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.LookPictureActivity;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.image.ImageLoader;

public class StillImageAdapter extends BaseAdapter {
    
    Context context;
    String[] images;
    String[] imageUrls;
    /**
     * A ";"-joined URL string that getView splits into imageUrls for the picture viewer.
     */
    String imageUrlString;
    StatInfo statInfo;
    
    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflated with a null parent, so layout params on the item's root in the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.still_image_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        
        // images drives the count and the thumbnails, while imageUrls, rebuilt below, is what the
        // viewer receives.
        ImageLoader.loadImage(context, images[position], holder.stillImage);

        // imageUrls is split on ";" when the joined string contains it, e.g. "a;b;c" gives three
        // entries; otherwise it holds the single URL.
        if (imageUrlString.contains(";")) {
            int length = imageUrlString.split(";").length;
            imageUrls = new String[length];
            for (int i = 0; i < imageUrls.length; i++) {
                imageUrls[i] = imageUrlString.split(";")[i];
            }
        } else {
            imageUrls = new String[]{imageUrlString};
        }

        holder.stillImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent picIntent = new Intent(context, LookPictureActivity.class);
                // The thumbnail index is sent as the viewer's start index into imagelist, so both
                // lists are expected to share order.
                picIntent.putExtra("position", position);
                picIntent.putExtra("imagelist", imageUrls);
                context.startActivity(picIntent);
                // The stat event is sent after the activity is started, on every tap.
                StatUtils.onEvent(statInfo.eventId, statInfo.eventName, statInfo.eventValue);
            }
        });
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.still_image)
        ImageView stillImage;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
