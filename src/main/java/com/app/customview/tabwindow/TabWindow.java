/*
 * Full-screen popup hosting the tab grid: it copies the incoming entries into its own list, builds
 * a four-column grid whose headers span the whole row, attaches the drag helper and the adapter's
 * listeners, and reports back through the caller's Handler. Edits send CHANGE_TAB with the last
 * moved index and save the shown ids as JSON under mKeyShowMenuInfo. Closing sends CHANGE_TAB
 * again if anything changed, then SELECT_TAB with the tab to select. showPopupWindow resets the
 * change and tap state before each opening and closes the window if it is already showing.
 */
package com.app.customview.tabwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.customview.tabwindow.helper.ItemDragHelperCallback;
import com.app.util.AppUtils;
import com.app.util.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TabWindow<T extends TabInterface> extends PopupWindow {

  /**
   * Handler message codes; in both, arg1 carries a list index.
   */
  public static final int CHANGE_TAB = 211;
  public static final int SELECT_TAB = 212;

  public View mView;
  public Context mContext;
  public RecyclerView mRecy;
  public TabAdapter adapter;
  public List<T> showDataList = new ArrayList<>();
  public Handler mHandler;
  /**
   * List index tapped in the grid; 0 also stands for no tap, so selectFirstTab marks a real tap on
   * the first entry.
   */
  public int mClickPosition;
  /**
   * Tab index passed to showPopupWindow, replaced by the adapter's last moved index whenever a
   * change is reported.
   */
  public int mPosition;
  public boolean selectFirstTab = false;
  public String mKeyShowMenuInfo = SharedPreferencesUtils.INSTANCE.getKEY_SHOWMENU_INFO();//存储显示菜单信息的key
  public int mTypeMyChannelHeader = TabAdapter.TYPE_MY_CHANNEL_HEADER;
  /**
   * Passed to both the drag callback and the adapter so they agree on which positions are locked.
   */
  public int mFixItemEndPosition = 1;

  public TabWindow(Activity activity, List<T> dataList, Handler handler, boolean isEnableDrag,
      String keyShowMenuInfo,
      int typeMyChannelHeader, int itemEndPosition) {
    this(activity, dataList, handler, typeMyChannelHeader, itemEndPosition);
    mKeyShowMenuInfo = keyShowMenuInfo;
    // Set after the adapter exists but before the popup is shown and any holder is created, so it
    // applies to every cell.
    adapter.setIsEnableDrag(isEnableDrag);
  }

  public TabWindow(Activity activity, List<T> dataList, Handler mHandler,
      int typeMyChannelHeader, int mFixItemEndPosition) {
    super(activity);
    this.mTypeMyChannelHeader = typeMyChannelHeader;
    this.mFixItemEndPosition = mFixItemEndPosition;
    this.mContext = activity;
    // Entries are copied, so the caller's list keeps its order while the adapter reorders this one
    // in place.
    showDataList.addAll(dataList);
    this.mHandler = mHandler;
    mView = activity.getLayoutInflater().inflate(R.layout.window_channel, null);
    setContentView(mView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setOutsideTouchable(false);
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    mRecy = (RecyclerView) mView.findViewById(R.id.recy);
    init();
  }

  private ArrayList<String> getIdList(List<T> list) {
    ArrayList<String> idList = new ArrayList<>();
    if (!AppUtils.INSTANCE.isCollectionEmpty(list)) {
      for (TabInterface ti : list) {
        idList.add(String.valueOf(ti.getId()));
      }
    }
    return idList;
  }

  private void init() {
    GridLayoutManager manager = new GridLayoutManager(mContext, 4);
    mRecy.setLayoutManager(manager);
    final ItemDragHelperCallback callback = new ItemDragHelperCallback();
    callback.setFixItemEndPosition(mFixItemEndPosition);
    final ItemTouchHelper helper = new ItemTouchHelper(callback);
    helper.attachToRecyclerView(mRecy);
    // The raw List cast lets List<T> be passed as a list of TabInterface; each element fits
    // because T extends TabInterface.
    adapter = new TabAdapter(mContext, helper, (List) showDataList, mTypeMyChannelHeader,
        mFixItemEndPosition);
    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Entry cells take one of the four columns; headers and every other type fill the whole
        // row.
        int viewType = adapter.getItemViewType(position);
        if (viewType == TabAdapter.TYPE_MY || viewType == TabAdapter.TYPE_OTHER) {
          return 1;
        }
        return 4;
      }
    });
    mRecy.setAdapter(adapter);
    // A tap records the index and closes the window, so dismiss reports it as SELECT_TAB.
    adapter.setOnMyChannelItemClickListener((view, position) -> {
      mClickPosition = position;
      if (position == 0) {
        selectFirstTab = true;
      }
      dismiss();
    });
    adapter.setOnEditCompleteListener(TabWindow.this::sendMessageBack);
    adapter.setAddListener(TabWindow.this::sendMessageBack);
    adapter.setMovedListener(() -> {
      //拖动时重置点击的位置
      mClickPosition = 0;
      selectFirstTab = false;
    });
    adapter.setOnCloseListener(TabWindow.this::dismiss);
  }

  /**
   * Saves before sending when the adapter reports a change, so the stored order matches the
   * CHANGE_TAB message by the time it is handled.
   */
  private void sendMessageBack() {
    Log.i("devlog111", "sendMessageBack: ");
    Message message = new Message();
    message.what = CHANGE_TAB;
    mPosition = adapter.getLastDragPosition();
    message.arg1 = mPosition;

    if (adapter.isChanged()) {
      saveDate();
    }
    mHandler.sendMessage(message);
  }


  @Override
  public void dismiss() {
    // Saved and reported before the selection message, so a handler on one looper receives
    // CHANGE_TAB before SELECT_TAB.
    if (adapter.isChanged()) {
      saveDate();
      Message changeMsg = new Message();
      changeMsg.what = CHANGE_TAB;
      mPosition = adapter.getLastDragPosition();
      changeMsg.arg1 = mPosition;
      mHandler.sendMessage(changeMsg);
      Log.i("devlog111", "CHANGE_TAB: " + mPosition);
    }

    Message message = new Message();
    Log.i("devlog111", "SELECT_TAB: " + mClickPosition + "---" + mPosition);
    // Without a real tap the opening or last moved tab is kept, e.g. opening at 3 and closing
    // without a tap gives 3, while a tap on the first entry gives 0.
    message.arg1 = mClickPosition == 0 && !selectFirstTab ? mPosition : mClickPosition;
    message.what = SELECT_TAB;
    mHandler.sendMessage(message);
    Log.i("devlog111", "SELECT_TAB: message.arg1=" + message.arg1);
    super.dismiss();
  }

  public List<T> getShowListData() {
    return showDataList;
  }

  /**
   * Serialises the shown ids, in their current order, as a JSON array of strings.
   */
  public void saveDate() {
    ArrayList<String> list = this.getIdList(showDataList);
    String jsonData = new Gson().toJson(list);
    SharedPreferencesUtils.INSTANCE.saveShowMenusInfo(mContext, jsonData, mKeyShowMenuInfo);
  }

  public void showPopupWindow(View parent, int position) {
    mPosition = position;
    adapter.setChanged(false);
    mClickPosition = 0;
    selectFirstTab = false;
    if (!isShowing()) {
      // E.g. a 100 px anchor gives a y offset of -102, putting the popup's top 2 px above the
      // anchor's top instead of below its bottom.
      showAsDropDown(parent, 0, -2 - parent.getHeight());
    } else {
      dismiss();
    }
  }
}
