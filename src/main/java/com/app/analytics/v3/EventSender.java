/*
 * Runs one background thread that takes queued events, saves each to an AnalyticsStore, sends it
 * through NetworkDispatcher when the current policy allows, and deletes it from the store once
 * sending succeeds. activate creates and starts the single shared instance; sendEvent adds to
 * mProcessingEvents and wakes the thread; inactivate lets the thread shut down the next time its
 * queue is empty. NetworkReceiver updates mIsConnected and wakes the thread when a connection
 * returns, so stored events get reloaded.
 */
package com.app.analytics.v3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public class EventSender extends Thread {

	public static final String TAG = "EventSender";

	public static final boolean LOG_ON = false;

	public static EventSender sInstance;

	public NetworkDispatcher mNetworkDispatcher;

	public Context mContext;

	public AnalyticsStore mAnalyticsStore;

	public NetworkReceiver mNetworkReceiver;

	public boolean mIsConnected;

	public final static String POLICY_REALTIME = "rt";

	public final static String POLICY_INTERVAL = "in";

	public final static String POLICY_LAUNCH = "as";

	public final static String POLICY_WIFI = "wi";

	public String mPolicy = POLICY_REALTIME;

	public long mLastSendTime = 0;

	public int mPeriod = 0;

	public LinkedBlockingQueue<Map<String, String>> mPendingEvents = new LinkedBlockingQueue<Map<String, String>>();

	public LinkedBlockingQueue<Event> mProcessingEvents = new LinkedBlockingQueue<Event>();

	public boolean mActive = false;

	public EventSender(Context context) {
		mContext = context.getApplicationContext();

		mAnalyticsStore = new AnalyticsStore(context);
		mNetworkDispatcher = new NetworkDispatcher();

		mIsConnected = isConnected();
		mNetworkReceiver = new NetworkReceiver();
		mContext.registerReceiver(mNetworkReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/**
	 * Synchronized on the class, the same lock used by the shutdown check and sendEvent; a live
	 * instance is re-marked active, undoing inactivate if the thread has not yet shut down.
	 */
	public static synchronized EventSender activate(Context context) {
		if (null == sInstance) {
			sInstance = new EventSender(context);
			sInstance.start();
		} else {
			sInstance.mActive = true;
		}

		return sInstance;
	}

	public LinkedBlockingQueue<Map<String, String>> getPendingQueue() {
		return mPendingEvents;
	}

	public void inactivate() {
		mActive = false;
	}

	@Override
	public void run() {
		super.run();

		mActive = true;

		boolean refill = true;

		while (true) {
			while (!mProcessingEvents.isEmpty()) {
				Event event = mProcessingEvents.poll();
				if (!event.stored) {
					storeEvent(event);
				}

				long currentTime = AnalyticsTracker.getServerTimeStamp();

				// Realtime sends only while connected; interval sends when the gap exceeds mPeriod
				// (with mPeriod 0, any later timestamp qualifies); launch sends only while
				// mLastSendTime is still 0 or less, so it stops matching after one send with a
				// positive timestamp. Otherwise the event stays stored and is dropped from memory.
				if ((mPolicy.equals(POLICY_REALTIME) && mIsConnected)
						|| (mPolicy.equals(POLICY_INTERVAL) && (currentTime
								- mLastSendTime > mPeriod))
						|| (mPolicy.equals(POLICY_LAUNCH) && mLastSendTime <= 0)) {
					mLastSendTime = currentTime;
					if (dispatchEvent(event)) {
						deleteEvent(event);
						refill = true;
					}
				}
			}

			// Refill the queue from stored events while a network is available
			if (mProcessingEvents.isEmpty() && mIsConnected && refill) {
				// Cleared so a batch whose dispatch fails is not reloaded in a tight loop; it is
				// set again after a successful delete or after the thread wakes.
				refill = false;
				List<Event> events = peekEvents(2);

				if (null != events && !events.isEmpty()) {
					for (Event event : events) {
						if (null != event) {
							mProcessingEvents.add(event);
						}
					}
				}
			}

			if (mProcessingEvents.isEmpty()) {
				synchronized (EventSender.class) {
					// Checked under the class lock, so a concurrent sendEvent either adds first
					// and keeps the thread alive, or sees the null queue afterwards and activates
					// a fresh instance.
					if (!mActive && mProcessingEvents.isEmpty()) {
						mPendingEvents = null;
						mProcessingEvents = null;
						mContext.unregisterReceiver(mNetworkReceiver);
						mAnalyticsStore.close();
						mAnalyticsStore = null;
						sInstance = null;
						break;
					}
				}

				synchronized (this) {
					try {
						// Rechecked under this lock, which sendEvent also holds when notifying, so
						// an event added after the outer check is not missed by waiting.
						if (mProcessingEvents.isEmpty()) {
							this.wait();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				refill = true;

			}
		}
	}

	public void sendEvent(Event event) {
		synchronized (EventSender.class) {
			if (null == mProcessingEvents) {
				// The old thread has shut down; activate builds a new sender and the event is
				// handed to it.
				activate(mContext).sendEvent(event);
				return;
			}
			mProcessingEvents.add(event);
		}

		synchronized (this) {
			this.notifyAll();
		}
	}

	private void storeEvent(Event event) {
		mAnalyticsStore.storeEvent(event);
	}

	private List<Event> peekEvents(int number) {
		return mAnalyticsStore.peekEvents(number);
	}

	private void deleteEvent(Event event) {
		mAnalyticsStore.deleteEvent(event);
	}

	private boolean dispatchEvent(Event event) {
		return mNetworkDispatcher.dispatchEvent(event);
	}

	private boolean isConnected() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		return null != activeNetInfo && activeNetInfo.isConnected();
	}

	public class NetworkReceiver extends BroadcastReceiver {
		private NetworkReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle extras = intent.getExtras();
			if (null != extras) {
				// Reads connectivity from the broadcast's no-connectivity extra; when that extra
				// is absent, getBoolean returns false and the sender counts as connected.
				mIsConnected = !extras.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY);
				if (mIsConnected && null != sInstance) {
					synchronized (sInstance) {
						sInstance.notifyAll();
					}
				}
			}
		}
	}

}
