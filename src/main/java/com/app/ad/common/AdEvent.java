/*
 * Base for one ad request: a subclass implements requestAd and reports the outcome through
 * onSucceed or onFailed, which forward to the AdRequestInterface set beforehand. The AdParams
 * built by the constructors carry tag, page, type, provider, ids and wait time, and the getters
 * read them back. A failure also asks the interface for the next ad, so requests chain without the
 * subclass doing it.
 */
package com.app.ad.common;

public abstract class AdEvent {

    public AdParams mAdParams;
    public AdRequestInterface mAdRequestInterface;

    public AdEvent() {
        mAdParams = new AdParams();
    }

    public AdEvent(String tag) {
        mAdParams = new AdParams();
        mAdParams.setTag(tag);
    }

    /**
     * Each setter returns an AdParams, so the result of the chain is what gets stored.
     */
    public AdEvent(String tag,long waitTime) {
        mAdParams = new AdParams().setTag(tag).setWaitTime(waitTime);
    }
    public AdEvent(String tag, String page, String type, int provider, long waitTime) {
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider).setWaitTime(waitTime);
    }

    public AdEvent(String tag, String page, String type, int provider) {
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider);
    }

    public AdEvent(String tag, String page, String type, int provider, int adId, long waitTime){
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider).setWaitTime(waitTime).setAdId(adId);
    }

    public AdEvent(String tag, String page, String type, int provider, int adId, int unitId, long waitTime){
        mAdParams = new AdParams().setTag(tag).setPage(page).setType(type).setProvider(provider).setWaitTime(waitTime).setAdId(adId).setUnitId(unitId);
    }

    public abstract void requestAd(int value);



    public void setAdRequestInterface(AdRequestInterface adRequestInterface) {
        this.mAdRequestInterface = adRequestInterface;
    }

    public AdParams getAdParams() {
        return mAdParams;
    }

    public void setAdParams(AdParams adParams) {
        this.mAdParams = adParams;
    }

    /**
     * setAdParams accepts null, so these getters fall back to 0 or "" instead of throwing.
     */
    public long getWaitTime() {
        return mAdParams != null ? mAdParams.getWaitTime() : 0;
    }

    public String getType() {
        return mAdParams != null ? mAdParams.getType() : "";
    }

    public String getTag() {
        return mAdParams != null ? mAdParams.getTag() : "";
    }

    public String getPage() {
        return mAdParams != null ? mAdParams.getPage() : "";
    }

    public int getAdId() {
        return mAdParams != null ? mAdParams.getAdId() : 0;
    }

    public int getUnitId() {
        return mAdParams != null ? mAdParams.getUnitId() : 0;
    }

    public int getProvider() {
        return mAdParams != null ? mAdParams.getProvider() : 0;
    }

    /**
     * Without an interface set, a success is dropped.
     */
    public void onSucceed(int value) {
        if (mAdRequestInterface != null) {
            mAdRequestInterface.onSucceed(value);
        }
    }

    /**
     * With no interface set, a failure is dropped; with one, onFail runs before requestNextAd.
     */
    public void onFailed(int value){
        if (mAdRequestInterface != null) {
            mAdRequestInterface.onFail(value);
            mAdRequestInterface.requestNextAd(value);
        }
    }

    /** Failure with the provider's reason, which is only logged. */
    public void onFailed(int value, String msg) {
        android.util.Log.i("AdEvent", getTag() + " failed: " + msg);
        onFailed(value);
    }

    /** Kuaishou SDK error code and message as one text. */
    public String getKsErrorMsg(int code, String msg) {
        // For code 5 and msg "timeout" this gives "ks error 5: timeout".
        return "ks error " + code + ": " + msg;
    }

    public boolean isValid(int value){
        // False when no interface is set, otherwise the interface decides.
        return mAdRequestInterface != null && mAdRequestInterface.isValid(value);
    }
}
