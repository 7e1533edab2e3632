/*
 * Plain mutable holder for a user's check-in state: consecutive check-in days, points for today
 * and tomorrow, and the last check-in time, which CheckInViewModel compares with the current date
 * to choose which figure and label to show.
 */
package com.app.mine.checkin;

public final class CheckInInfo {
    public int todayGold;
    public int tomorrowGold;
    public int checkInDays;
    /**
     * Read through TimeUtils.getDateFromRFC; if that yields null, the view model treats the user
     * as not checked in today.
     */
    public String lastCheckIn;

    public final int getTodayGold() {
        return todayGold;
    }

    public final void setTodayGold(int todayGold) {
        this.todayGold = todayGold;
    }

    public final int getTomorrowGold() {
        return tomorrowGold;
    }

    public final void setTomorrowGold(int tomorrowGold) {
        this.tomorrowGold = tomorrowGold;
    }

    public final int getCheckInDays() {
        return checkInDays;
    }

    public final void setCheckInDays(int checkInDays) {
        this.checkInDays = checkInDays;
    }

    public final String getLastCheckIn() {
        return lastCheckIn;
    }

    public final void setLastCheckIn(String lastCheckIn) {
        this.lastCheckIn = lastCheckIn;
    }
}
