/*
 * Backs a list of search results whose rows differ by the string type of each SearchInfo. getView
 * reuses or inflates a row and loads its image, then a switch on type fills the description and
 * the type label, with type "1" also filling the rank field. Only the first row shows a line image
 * whose height comes from a stored preference string; every other row hides it. The adapter keeps
 * the caller's list and reads it by position, so counts and rows follow that list's current
 * contents.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.BitmapUtils;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty list is replaced in the constructor by the caller's list, which is held as given.
     */
    private List<SearchInfo> infos = new ArrayList<>();
    private String keyword;

    public SearchInfoAdapter(Context context, List<SearchInfo> infos, String keyword) {
        this.context = context;
        this.infos = infos;
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Inflated with the application context, not the adapter's context; attachToRoot false
            // lets the parent's layout params apply without adding the row twice.
            convertView = LayoutInflater.from(HMSQApplication.getAppContext()).inflate(R.layout.search_info_item, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is kept as the row's tag so a recycled row skips the ButterKnife binding.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        SearchInfo info = infos.get(position);
        // type 5 loads only the first of its images below
        if(!"5".equals(info.type)){
            ImageLoader.loadImage(context, info.image, holder.mImage);
        }
        holder.mName.setText(info.name);
        // Cleared on every bind because a recycled row may still show a rank; only case "1" sets
        // it again.
        holder.mOther.setText("");

        // A type outside "1" to "7" matches no case, so mDes and mType keep whatever the recycled
        // row last showed.
        switch (info.type) {
            case "1":
                holder.mOther.setText("NO." + info.rank);
                String m = CommonUtils.formatCount(info.fansCount);
                String j = CommonUtils.formatCount(info.topicCount);
                holder.mDes.setText("粉丝数 " + m + "  话题数" + j);
                holder.mType.setText("部落");
                break;
            case "2":
                holder.mDes.setText(info.description);
                // subType picks the label; any other value, null included, clears it, since
                // "1".equals(null) is false.
                if("1".equals(info.subType)){
                    holder.mType.setText("电影");
                }else if("2".equals(info.subType)){
                    holder.mType.setText("电视剧");
                }else if("3".equals(info.subType)){
                    holder.mType.setText("综艺");
                }else if("4".equals(info.subType)){
                    holder.mType.setText("MV");
                }else if("5".equals(info.subType)){
                    holder.mType.setText("明星");
                }else{
                    holder.mType.setText("");
                }
                break;
            case "3":
                holder.mDes.setText(CommonUtils.formatTime(info.time));
                holder.mType.setText("片花");
                break;
            case "4"://音乐
                holder.mDes.setText("共" + info.songCount + "首歌曲");
                holder.mType.setText("OST");
                break;
            case "5"://图片
                String dinzao = CommonUtils.formatCount(info.likeCount);
                String pinglun = CommonUtils.formatCount(info.commentCount);
                holder.mDes.setText(dinzao + "点赞   " + pinglun + "评论");
                holder.mType.setText("舔屏图");
                // image holds a ";"-joined list and only the first entry is loaded, e.g.
                // "a.jpg;b.jpg" loads "a.jpg"; a string without ";" loads whole.
                String hpic = info.image.split(";")[0];
                ImageLoader.loadImage(context, hpic, holder.mImage);
                break;
            case "6"://新闻
                holder.mDes.setText(CommonUtils.formatTime(info.time));
                holder.mType.setText("娱乐新闻");
                break;
            case "7":
                String yuedu = CommonUtils.formatCount(info.readCount);
                String pingjun = CommonUtils.formatCount(info.commentCount);
                holder.mDes.setText(yuedu + "阅读   " + pingjun + "评论");
                holder.mType.setText("\u5a31\u6252\u5366");
                break;
        }

        holder.mName.setText(infos.get(position).name);
        bindUserInfoLine(holder, position);

        return convertView;
    }

    /**
     * Shows the line image only on row 0, sized by CommonUtils.getLineHeight from the stored
     * string (default ""); every other row uses GONE so it takes no space. An exception from
     * building the bitmap is printed and the view keeps its previous image.
     */
    private void bindUserInfoLine(ViewHolder holder, int position) {
        if (position == 0){
            holder.mUserInfoLineIV.setVisibility(View.VISIBLE);
            String image = (String)SpUtil.get("user_info_line_data", "");
            int height = CommonUtils.getLineHeight(image);
            try {
                holder.mUserInfoLineIV.setImageBitmap(BitmapUtils.createLineBitmap(height));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.mUserInfoLineIV.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife fills each annotated field with the view of that id inside the row.
     */
    class ViewHolder {

        @Bind(R.id.search_image)
        ImageView mImage;
        @Bind(R.id.search_name)
        TextView mName;
        @Bind(R.id.search_des)
        TextView mDes;
        @Bind(R.id.search_type)
        TextView mType;
        @Bind(R.id.search_other)
        TextView mOther;
        @Bind(R.id.user_info_line)
        ImageView mUserInfoLineIV;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
