/*
 * Parses a push message given as a JSON string into public fields in the constructor. Missing keys
 * take org.json defaults: "" from optString, 0 from optInt, null from optJSONObject. showTime,
 * showPlaceVal, showCloseBtn and showTitle are read only when messageType is exactly "0"; for
 * other types they keep their Java defaults of 0 or null. Null or empty input parses nothing, and
 * malformed JSON fails in the JSONObject constructor, so its stack trace is printed and every
 * field keeps its default.
 */
package com.app.data.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PushType {

    public String title;//推送标题
    public String description;//推送描述
    public String messageType;//消息类型
    public int showTime; //通知栏提示时间
    public int showPlaceVal; //显示位置
    public String showCloseBtn;//是否显示关闭按钮
    public String showTitle;//是否显示标题
    public String msgImgFileName;//消息图片文件名
    public String msgImgUrl;//消息图片文件Url
    public JSONObject data;
    public int msgId;
    public int playVideoGroup;
    public int playGroup;

    public PushType(String strMsGContent) {
        parserPushType(strMsGContent);
    }

    private void parserPushType(String strMsGContent) {
        if (!TextUtils.isEmpty(strMsGContent)) {
            try {
                JSONObject strPushTypeJSON = new JSONObject(strMsGContent);
                title = strPushTypeJSON.optString("title");
                description = strPushTypeJSON.optString("description");
                // A missing or non-integer msgId gives 0.
                msgId = strPushTypeJSON.optInt("msgId");
                messageType = strPushTypeJSON.optString("messageType");
                // Any other messageType, including a missing one, skips these display settings.
                if (!TextUtils.isEmpty(messageType) && messageType.equals("0")) {
                    String showTimeStr = strPushTypeJSON.optString("showTime");
                    if (!TextUtils.isEmpty(showTimeStr)) {
                        // A non-numeric value, zero or negative becomes 3, e.g. "0"
                        // gives 3 and "5" gives 5.
                        try {
                            showTime = Integer.parseInt(showTimeStr);
                        } catch (NumberFormatException e) {
                            showTime = 3;
                        }
                        if (showTime <= 0) {
                            showTime = 3;
                        }
                    } else {
                        // A missing showTime also gives 3.
                        showTime = 3;
                    }
                    String showPlaceVal_tmp = strPushTypeJSON.optString("showPlaceVal");
                    if (!TextUtils.isEmpty(showPlaceVal_tmp)) {
                        // A missing or non-numeric value gives 1; a given value is not range-checked.
                        try {
                            showPlaceVal = Integer.parseInt(showPlaceVal_tmp);
                        } catch (NumberFormatException e) {
                            showPlaceVal = 1;
                        }
                    } else {
                        showPlaceVal = 1;
                    }
                    // Kept as text; optString gives "" when a key is absent.
                    showCloseBtn = strPushTypeJSON.optString("showCloseBtn");
                    showTitle = strPushTypeJSON.optString("showTitle");
                }

                msgImgFileName = strPushTypeJSON.optString("msgImgFileName");
                msgImgUrl = strPushTypeJSON.optString("msgImgUrl");
                // optInt gives 0 for a missing or non-numeric group.
                playVideoGroup = strPushTypeJSON.optInt("playVideoGroup");
                playGroup = strPushTypeJSON.optInt("playGroup");

                // Null when data is absent or not a JSON object.
                data = strPushTypeJSON.optJSONObject("data");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String toString() {
        // msgId, playVideoGroup and playGroup are not included in this text.
        return "PushType [title=" + title + ", description=" + description
                + ", messageType=" + messageType + ", showTime=" + showTime
                + ", showPlaceVal=" + showPlaceVal + ", showCloseBtn="
                + showCloseBtn + ", showTitle=" + showTitle
                + ", msgImgFileName=" + msgImgFileName + ", msgImgUrl="
                + msgImgUrl + ", data=" + data + "]";
    }

}
