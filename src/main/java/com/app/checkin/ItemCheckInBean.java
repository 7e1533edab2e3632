package com.app.checkin;

/**
 * One day's cell in the check-in row, built by CheckInActivity.renderView.
 */
public class ItemCheckInBean {
     public int checkin_bonus;//积分
     /**
      * True when this day's number is at most the server's index.
      */
     public boolean checked;

     public String indexDay;//日期 例如第一天
}
