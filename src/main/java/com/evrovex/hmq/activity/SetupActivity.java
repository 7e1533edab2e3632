/*
 * Builds the settings screen from a preference XML under a custom title bar and keeps each list
 * summary in step with its stored value through a shared-preferences listener registered in
 * onCreate and removed in onDestroy. Click listeners on single preferences drive logout, cache
 * clearing and the update check. The update check posts signed device parameters, and promptUpdate
 * then either opens the installer for an archive already in Downloads, if its package name and
 * signatures match the installed app, or enqueues a fresh download with DownloadManager. The login
 * flag comes from the launching intent and gates the logout dialog.
 */
package com.evrovex.hmq.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.async.http.HttpClient;
import com.net.async.http.JsonResponseHandler;
import com.net.async.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.adapter.LoginEvent;
import com.evrovex.hmq.util.AccountUtils;
import com.evrovex.hmq.util.CacheUtils;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;

import me.imid.swipebacklayout.lib.app.SwipeBackPreferenceActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SetupActivity extends SwipeBackPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener {
	private static final String TAG = SetupActivity.class.getSimpleName();
	private Context context;
	private SharedPreferences prefs;
	private ListPreference defaultDownloadPref;
	private ListPreference maxDownloadPref;
	private ListPreference defaultPlayPref;
	private ListPreference danmuSwitchPref;
	private Preference checkUpdatePref;
	private Preference loginQuitPref;
	private Preference clearCachePref;
	/**
	 * Read from the LoginOrNot extra, defaulting to true when the extra is absent; set to false
	 * only after the logout dialog is confirmed.
	 */
	private boolean loggedIn;
	private TextView titleBar;// 标题
	private ImageView backButton;
	private ImageView searchImage;
	/**
	 * Uptime of the previous title click and the length of the current run of quick clicks; only
	 * onTitleClick reads or writes them.
	 */
	private long lastClickTime;
	private int clickCount = 0;
	private ListPreference downloadPathPref;
	/**
	 * Watched with descendants included once an update download has been enqueued.
	 */
	public static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
	private DownloadObserver downloadObserver;
    /**
     * Id returned by enqueue for the latest update download; stays 0 until one is enqueued.
     */
    private long downloadId = 0;
    private DownloadManager downloadManager;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before super.onCreate sets up the window; the custom
		// title layout is applied later through setFeatureInt, once the preferences are added.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		loggedIn = getIntent().getBooleanExtra("LoginOrNot", true);
		context = this;
		addPreferencesFromResource(R.xml.preference);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_setup);
		
		titleBar = (TextView) findViewById(R.id.comment_titlebar);
		titleBar.setText("我的设置");
		bindTitleClick();
		
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		
		searchImage = (ImageView) findViewById(R.id.search_img);
		searchImage.setVisibility(View.GONE);
		
		// Change notifications for this file drive the summary updates in
		// onSharedPreferenceChanged.
		prefs = getSharedPreferences(CommonUtils.getPrefsName(), Context.MODE_MULTI_PROCESS);
		// 响应配置文件的改变事件
		prefs.registerOnSharedPreferenceChangeListener(this);
        
		// These keys must match the ones declared in R.xml.preference, because findPreference
		// returns null for an unknown key and the calls below use the results directly.
		defaultDownloadPref = (ListPreference) findPreference("list_def_down");
		defaultPlayPref = (ListPreference) findPreference("list_def_play");
		danmuSwitchPref = (ListPreference) findPreference("list_danmu_switcher");
		 //下载路径
        downloadPathPref = (ListPreference) findPreference("list_down_path");
        maxDownloadPref = (ListPreference) findPreference("list_max_down");
        
		loginQuitPref = findPreference("login_quit");
		showAppVersion();
		checkUpdatePref = findPreference("check_update");
		clearCachePref = findPreference("remove_cache");

		loginQuitPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// When not logged in, the click is consumed without showing a dialog.
				if (loggedIn) {
					final ConfirmDialog dialog = new ConfirmDialog(SetupActivity.this, "您确定要退出登录么？", "确认","取消");
					dialog.show();
					dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
						@Override
						public void onConfirm() {
							dialog.dismiss();
							loggedIn = false;
							// logout() finishes the activity, but the rest of this callback still
							// runs, so the toast, the event and the removal of the stored auth
							// entry all happen after the user data is cleared.
							logout();
							ToastUtils.show("您已经退出登录");

							EventBus.getDefault().post(new LoginEvent("", "loginout"));
							SpUtil.remove(context, "wywm_auth");
						}
						
						@Override
						public void onCancel() {
							dialog.dismiss();
						}
					});
				}
				// Returning true marks the click as handled.
				return true;
			}
		});

		checkUpdatePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				requestUpdateCheck();
				return true;
			}
		});

		clearCachePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				CacheUtils.getInstance().clearCache(SetupActivity.this);
				ToastUtils.show("清除缓存成功");
				return true;
			}
		});

		// Each summary shows the readable entry for the stored value; getEntry gives null when the
		// value matches no entry.
		defaultDownloadPref.setSummary(defaultDownloadPref.getEntry());
		maxDownloadPref.setSummary(maxDownloadPref.getEntry());
		defaultPlayPref.setSummary(defaultPlayPref.getEntry());
		danmuSwitchPref.setSummary(danmuSwitchPref.getEntry());
		// 下载路径显示的默认值
		String value = downloadPathPref.getValue();
		// With no hmsqPath, the path list is narrowed to the single-option arrays and index 0 is
		// selected; value was read before this reset, so the summary below is chosen from the
		// earlier stored value.
		if(TextUtil.isEmpty(HMSQApplication.hmsqPath)) {
			downloadPathPref.setEntries(R.array.download_path0);
			downloadPathPref.setEntryValues(R.array.download_path_value0);
			downloadPathPref.setValueIndex(0);
		}
		// An empty value or "1" means internal storage; any other value, for example "2", shows
		// "[外置卡]" followed by downloadPath.
		if(TextUtil.isEmpty(value) || value.equals("1")) {
			downloadPathPref.setSummary("[内置卡]"+HMSQApplication.hmsqDownloadDir);
		}else {
			downloadPathPref.setSummary("[外置卡]"+HMSQApplication.downloadPath);
		}
	}
	
	/**
	 * Shows "v" plus the version name as the summary, leaves the summary alone when the name is
	 * empty, and prints and swallows any exception so the screen still opens.
	 */
	private void showAppVersion() {
		// 获取当前版本号并显示
		try {
			Preference pref = findPreference("app_version");
			String versionName = CommonUtils.getVersionName();
			if (!TextUtils.isEmpty(versionName)) {
				pref.setSummary("v" + versionName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void bindTitleClick() {
        titleBar.setOnClickListener(this::onTitleClick);
    }
	
	// 连续快速点击标题5次时显示渠道号
	final void onTitleClick(View v) {
    	long currentUptimeMillis = SystemClock.uptimeMillis();
        long timeElapsed = currentUptimeMillis - lastClickTime;
        lastClickTime = currentUptimeMillis;
        if (timeElapsed < 600) {
        	clickCount++;
    		if(5 == clickCount) {
    			try {
    				ToastUtils.show(CommonUtils.getChannel());
				} catch (Exception e) {
					Log.i(TAG, e.toString());
				}
    		}
        } else {
        	clickCount = 0;
        }
    }

	/** 检查更新 */
	private void requestUpdateCheck() {
		RequestParams params = new RequestParams();
		
		// Seconds since the epoch, sent as nwtime and also folded into the signature input.
		String serverTime = String.valueOf((System.currentTimeMillis() / 1000));
		String sign = "";
		try {
			// If signing throws, sign stays empty and the request is still sent.
			sign = SignUtils.sign("YOUR_SIGN_SALT" + serverTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//公共参数
		params.put("userid", CommonUtils.getUserId());
		params.put("nwtime", serverTime);
		params.put("sign", sign);
		params.put("version", String.valueOf(CommonUtils.getAppVersion(HMSQApplication.getInstance())));
		params.put("channel", CommonUtils.getChannel());
		
		params.put("pkgname", context.getPackageName());
		// Sends one of two fixed codes, depending on isWkMode.
		params.put("wk", CommonUtils.isWkMode(context) ? 378+"" : 478+"");
		params.put("network", CommonUtils.getNetworkType(context));
		params.put("os", "android");
		params.put("ime", CommonUtils.getImei(context));
		
		HttpClient client = new HttpClient();
		// The host comes from AdReportUtil.host(); a failed request only reaches the superclass
		// handler, so the user sees no message.
		client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/app/other/getapkInfo", params, new JsonResponseHandler() {
			
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				try {
					JSONObject resultObj = new JSONObject(result);
					// Missing fields default to empty strings; the channel field becomes desc,
					// which promptUpdate compares with this app's channel. Malformed JSON is
					// printed and no prompt appears.
					String url = JsonUtils.getString(resultObj, "apk_url", "");
					String versionNum = JsonUtils.getString(resultObj, "apk_vernum", "");
					String desc = JsonUtils.getString(resultObj, "channel", "");
					promptUpdate(url, versionNum, "\n有新版本可以更新，是否立即更新", desc);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error, String result) {
				super.onFailure(error, result);
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Only the back and search ids are handled; any other view id is ignored.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.search_img:
			startActivity(new Intent(this, VideoSearchActivity.class));
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics page start and resume are paired with the end and pause calls in onPause.
		MobclickAgent.onPageStart("SetupActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SetupActivity");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both the preference listener and the download observer are removed here because each one
		// keeps a reference to this activity.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		if (downloadObserver != null) {
			getContentResolver().unregisterContentObserver(downloadObserver);
			downloadObserver = null;
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
		// Each list key refreshes its own summary from the newly chosen entry.
		if (key.equals("list_def_down")) {
			defaultDownloadPref.setSummary(defaultDownloadPref.getEntry());
		} else if (key.equals("list_def_play")) {
			defaultPlayPref.setSummary(defaultPlayPref.getEntry());
		} else if (key.equals("list_danmu_switcher")) {
			danmuSwitchPref.setSummary(danmuSwitchPref.getEntry());
		} else if(key.equals("list_max_down")) {
			maxDownloadPref.setSummary(maxDownloadPref.getEntry());
		} else if( key.equals("list_down_path")) {
			String value = downloadPathPref.getValue();
			// "1" keeps internal storage at once; any other choice first needs the warning dialog
			// to be confirmed.
			if(value.equals("1")) {
				downloadPathPref.setSummary("[内置卡]"+HMSQApplication.hmsqDownloadDir);
			} else {
				final ConfirmDialog dialog = new ConfirmDialog(this, "* 安卓4.4以上版本切换到外置SD卡后，所下载的视频会在您卸载本软件后，自动删除!"
						+ "\n* 下载过程中，请您勿切换SD卡，否则可能导致下载视频出错", "确认切换", "算了吧");
				dialog.show();
				dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
					@Override
					public void onConfirm() {
						dialog.dismiss();
						downloadPathPref.setSummary("[外置卡]"+HMSQApplication.downloadPath);
					}
					@Override
					public void onCancel() {
						dialog.dismiss();
						// Cancelling writes "1" back, so the stored choice returns to internal
						// storage.
						downloadPathPref.setValue("1");
					}
				});
				// The dialog cannot be dismissed by back or by an outside touch, so one of the two
				// buttons must be pressed.
				dialog.setCancelable(false);
			}
		}
	}

	
	 /**
	  * Shows the "already latest" toast when desc is neither "all" nor this app's channel, or when
	  * the parsed server version is not above the installed version code. For example, desc "all",
	  * server 120 and installed 118 opens the dialog, while server 118 gives the toast. Any
	  * exception, such as one from parsing, is printed and nothing is shown.
	  */
	 private void promptUpdate(final String mApkUrl, final String versionNum, final String descStr, String desc) {
	        // Fetched on each call, before the dialog is shown, so the confirm callback can
	        // enqueue with it.
	        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	        try {
	            int currentVersion = CommonUtils.parseVersionNum(versionNum);
	            if((!"all".equals(desc) && !CommonUtils.getChannel().equals(desc)) || currentVersion <= CommonUtils.getVersionCode(context)) {
	                    ToastUtils.show("已经是最新版本了");
	            }
	            else {
	                final ConfirmDialog dialog = new ConfirmDialog(context, descStr, "立即更新", "下次再说");
	                dialog.show();
	                dialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
	                    @Override
	                    public void onConfirm() {
	                        try {
	                            dialog.dismiss();
	                            // Public Downloads directory plus packageName_versionNum.apk, the
	                            // same name the download request uses below, so a finished earlier
	                            // download is found on a later confirm.
	                            String uri = Environment
	                                    .getExternalStoragePublicDirectory(
	                                            Environment.DIRECTORY_DOWNLOADS)
	                                    .getAbsolutePath() + "/" + context.getPackageName()+"_" +versionNum+".apk";
	                            File file = new File(uri);
	                            // A file at that path that fails the package-name and signature
	                            // check is deleted, so it is downloaded again instead of being
	                            // installed.
	                            if (file.exists() && !isOwnPackageArchive(uri)) {
	                                file.delete();
	                            }
	                            if (file.exists()) {
	                                Uri tmpUri = Uri.fromFile(file);
	                                Intent intent = new Intent(Intent.ACTION_VIEW,tmpUri);
	                                intent.setData(tmpUri);
	                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	                                // Pins the system package installer component; if it cannot be
	                                // started, the exception reaches the catch below and the
	                                // failure toast is shown.
	                                intent.setClassName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity");
	                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                                context.startActivity(intent);
	                            } else {
	                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mApkUrl));
	                                request.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()) + "新版本升级...");
	                                request.setDescription(descStr);
	                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, context.getPackageName()+"_" +versionNum+".apk");
	                                // The notification stays after completion, and the file is
	                                // listed in the system downloads UI.
	                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
	                                request.allowScanningByMediaScanner();
	                                request.setVisibleInDownloadsUi(true);
	                                downloadId = downloadManager.enqueue(request);
	                                ToastUtils.show("正在下载中，请稍后...");

	                                // Any earlier observer is unregistered before replacing it, so
	                                // at most one stays registered.
	                                if (downloadObserver != null) {
	                                    context.getContentResolver().unregisterContentObserver(downloadObserver);
	                                }
	                                // With a null handler, onChange is delivered on a binder
	                                // thread, not on the main thread.
	                                downloadObserver = new DownloadObserver(null);
	                                context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, downloadObserver);
	                            }
	                        } catch (Exception e) {
	                            // Storage, URL and installer failures all end here with a retry
	                            // toast.
	                            e.printStackTrace();
	                            ToastUtils.show("更新失败，请稍后重试");
	                        }
	                    }

	                    @Override
	                    public void onCancel() {
	                        dialog.dismiss();
	                    }
	                });
	                // Keeps the update dialog open until one of its buttons is pressed.
	                dialog.setCancelable(false);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	    }
	 
	 /**
	  * True only when the archive parses, carries signatures, declares this app's package name,
	  * and its signature array equals the installed one element by element. A same-named package
	  * signed with another key gives false, and so does NameNotFoundException.
	  */
	 private boolean isOwnPackageArchive(String path) {
	        PackageManager pm = context.getPackageManager();
	        try {
	            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
	            if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
	                return false;
	            }
	            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
	            return Arrays.equals(archive.signatures, installed.signatures);
	        } catch (PackageManager.NameNotFoundException e) {
	            return false;
	        }
	    }

	 /**
	  * A non-static inner class, so it holds the activity; promptUpdate registers it on
	  * DOWNLOADS_URI and onDestroy unregisters it. onChange takes no action.
	  */
	 class DownloadObserver extends ContentObserver {

	        public DownloadObserver(Handler handler) {
	            super(handler);
	        }

	        @Override
	        public void onChange(boolean selfChange) {
	        }
	    }

	/**
	 * Blanks each stored user field and sets is_login to false. commit writes synchronously, so
	 * the values are stored before the history is cleared, the login broadcast is sent, the
	 * account state is reset and the activity finishes.
	 */
	private void logout() {
		SharedPreferences.Editor mEditor = PrefsUtils.getPrefs(this).edit();
		mEditor.putString("user_annoid", "");
		mEditor.putString("user_sex", "");
		mEditor.putString("user_login_type", "");
		mEditor.putString("user_nickname", "");
		mEditor.putString("user_icon", "");
        mEditor.putString("user_openid", "");
		mEditor.putString("user_sign", "");
		mEditor.putBoolean("is_login", false);
		mEditor.commit();
        HMSQApplication.historyList.clear();
        sendBroadcast(new Intent("com.evrovex.hmsq.login.broadcast"));
        CommonUtils.clearUserData();
        AccountUtils.setLogin(false);
        finish();
	}
}
