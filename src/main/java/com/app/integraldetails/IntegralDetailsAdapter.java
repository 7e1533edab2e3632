/*
 * Backs the gold history list. mList holds the records; setData replaces them and addData appends,
 * each followed by a full notifyDataSetChanged. Each row shows the record's description, its
 * creation time reformatted, and its amount with a sign and colour chosen by type.
 */
package com.app.integraldetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.service.response.RspGoldList;
import com.app.util.DateUtils;
import com.app.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IntegralDetailsAdapter extends RecyclerView.Adapter<IntegralDetailsAdapter.ViewHolder> {
  /**
   * Row data owned by the adapter. Incoming lists are copied in with addAll, so later adds or
   * removes on the caller's list do not show here.
   */
  public List<RspGoldList.DataBean> mList;

  public IntegralDetailsAdapter() {
    this.mList = new ArrayList<>();
  }

  public void addData(List<RspGoldList.DataBean> data) {
    this.mList.addAll(data);
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return this.mList.size();
  }

  public void setData(List<RspGoldList.DataBean> data) {
    // Clearing first and then delegating to addData keeps a single notify call for the whole swap.
    this.mList.clear();
    this.addData(data);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.bind(this.mList.get(position));
  }

  @Override
  @NonNull
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_details, parent, false);
    return new ViewHolder(v);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public View mItemView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      this.mItemView = itemView;
    }

    public void bind(RspGoldList.DataBean gold) {
      ((TextView) this.mItemView.findViewById(R.id.detail_name)).setText(gold.getDesc());
      TextView dateView = (TextView) this.mItemView.findViewById(R.id.detail_date);
      String string = gold.getCreated_at();
      // created_at is parsed as an RFC time string and shown as yyyy-MM-dd HH:mm:ss in the
      // device's default locale and time zone.
      Date date = DateUtils.INSTANCE.getDateFromRFC(string);
      dateView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
      TextView balanceView = (TextView) this.mItemView.findViewById(R.id.tv_balance);
      // Example: amount 30 with type 1 shows +30 followed by a fixed suffix in the theme colour;
      // with type 2 it shows -30 in the danmaku_green colour.
      int type = gold.getType();
      // type 1 is income, anything else is spending
      String balance = String.format(Locale.CHINA, "%s%d\u91d1\u5e01", type == 1 ? "+" : "-",
          Integer.valueOf(gold.getAmount()));
      balanceView.setTextColor(type == 1 ? ResourceUtil.INSTANCE.getColor(R.color.theme_color)
          : ResourceUtil.INSTANCE.getColor(R.color.danmaku_green));
      balanceView.setText(balance);
    }
  }
}
