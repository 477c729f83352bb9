/*
 * Dispatches JPush broadcasts by action. Registration ids and received notifications are only
 * logged, while custom messages become a system notification. For a tapped notification, the
 * pushType, fileType and dynamicId extras are sent as an in-app broadcast when the app's process
 * is in the foreground; otherwise MainActivity is relaunched with the same extras. A main-looper
 * Handler is messaged after each custom notification.
 */
package com.mimenia.network.jguangpush;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.mimenia.network.MainActivity;
import com.mimenia.network.R;
import com.mimenia.network.messagePart.bean.TaAttentionEntity;
import com.umeng.commonsdk.statistics.common.MLog;

import java.nio.CharBuffer;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";

	private NotificationManager nm;
	private CharBuffer sb;
	/**
	 * Bound to the main looper, so the message sent from the worker thread in processCustomMessage
	 * is handled on the main thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onReceive(Context context, Intent intent) {
		if (nm == null) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}

		// getExtras returns null for an intent without extras; the registration, custom-message
		// and opened branches all read this bundle.
		Bundle extras = intent.getExtras();
		Log.d(TAG, "onReceive - " + intent.getAction());
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = extras.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收 Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "收到了自定义消息。消息内容是：" + extras.getString("cn.jpush.android.MESSAGE"));
			processCustomMessage(context, extras);

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.d(TAG, "收到了通知");
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Log.d(TAG, "用户点击打开了通知");
			String pushType = "";
			String fileType = "";
			String dynamicId = "";

			// 解析附加数据
			try {
				JSONObject json = new JSONObject(extras.getString("cn.jpush.android.EXTRA"));
				Log.e(TAG, "[messge]------------ " + json);

				// get throws JSONException for a missing key, which ends parsing at the first
				// absent key: with only pushType present, pushType keeps its value while fileType
				// and dynamicId stay empty strings.
				pushType = (String) json.get("pushType");
				fileType = (String) json.get("fileType");
				dynamicId = (String) json.get("dynamicId");
			} catch (JSONException e) {
				Log.e(TAG, "Get message extra JSON error!");
			}

			// 分发广播
			Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
			msgIntent.putExtra("pushType", pushType);
			msgIntent.putExtra("fileType", fileType);
			msgIntent.putExtra("dynamicId", dynamicId);

			if (isAppForeground(context)) {
				// 前台运行
				context.sendBroadcast(msgIntent);
			} else {
				// 后台运行
				Intent launch = new Intent(context, MainActivity.class);
				launch.addCategory(Intent.CATEGORY_LAUNCHER);
				launch.setAction(Intent.ACTION_MAIN);
				// NEW_TASK is needed because a receiver's context is not an activity; together
				// with the MAIN action and LAUNCHER category, RESET_TASK_IF_NEEDED makes the start
				// behave like tapping the app icon.
				launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				launch.putExtra("pushType", pushType);
				launch.putExtra("fileType", fileType);
				launch.putExtra("dynamicId", dynamicId);
				context.startActivity(launch);
			}

		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	// 判断App是否在前台运行
	private static boolean isAppForeground(Context context) {
		// Returns true only for a running process whose name equals the package name and whose
		// importance is IMPORTANCE_FOREGROUND; a null context or manager, no matching process, or
		// any other importance gives false.
		ActivityManager activityManager = null;
		if (context != null) {
			activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (activityManager != null) {
				List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
				for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
					if (processInfo.processName.equals(context.getPackageName())) {
						MLog.i("FaceDetectionApp.TAG", "processInfo.importance = " + processInfo.importance);
						if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}


	private void showNotification(Context context, Bundle bundle) {
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notifycation_layout);
		remoteViews.setTextViewText(R.id.titleId, "肖战");
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContent(remoteViews)
				.setContentIntent(getDefalutIntent(context, PendingIntent.FLAG_UPDATE_CURRENT))
				.setWhen(System.currentTimeMillis())
				.setTicker("")
				.setPriority(Notification.PRIORITY_DEFAULT)
				.setOngoing(false)
				.setSmallIcon(R.mipmap.ic_launcher);
		Notification notification = builder.build();
		notification.contentView = remoteViews;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Casting the millisecond clock to int keeps its low 32 bits, so ids may be negative but
		// differ between calls in different milliseconds, letting notifications stack instead of
		// replacing each other.
		int notifyCode = (int) System.currentTimeMillis();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notifyCode, notification);
	}

	private PendingIntent getDefalutIntent(Context context, int flags) {
		Intent intent = new Intent(context, TaAttentionEntity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("ttt", "");
		// (int)(Math.random() * 100) gives a request code from 0 to 99; two calls that draw the
		// same code share one PendingIntent, and FLAG_UPDATE_CURRENT then overwrites its extras.
		return PendingIntent.getActivity(context, (int) (Math.random() * 100), intent, flags);
	}

	/**
	 * 处理自定义推送消息
	 * @param context
	 * @param bundle
	 */
	private void processCustomMessage(Context context, Bundle bundle) {
		//获取当前上下文的通知管理器
		NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// From Android 8 a notification is shown only on a channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
		}
		// 创建一个Builder
		NotificationCompat.Builder builder=new NotificationCompat.Builder(context, "push");
		//配置通知信息：
		String title = bundle.getString("cn.jpush.android.TITLE");
		String message = bundle.getString("cn.jpush.android.MESSAGE");
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		if (null != extras) {
			try {
				JSONObject extraJson = new JSONObject(extras);
				String sourceId = extraJson.optString("src");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}


		Intent it = new Intent(context, TaAttentionEntity.class);
		// push=true is written into the received bundle itself before the whole bundle is copied,
		// so the notification's intent carries every JPush extra plus this flag.
		bundle.putBoolean("push", true);
		it.putExtras(bundle);
		// With the fixed request code 1000 and FLAG_UPDATE_CURRENT, every custom notification
		// shares one PendingIntent, so tapping an older notification delivers the extras of the
		// latest message.
		PendingIntent pit = PendingIntent.getActivity(context, 1000, it, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentTitle(title);
		builder.setContentText(message);
		builder.setContentIntent(pit);
		builder.setAutoCancel(true);
		builder.setSmallIcon(R.mipmap.ic_launcher);
		manager.notify((int) System.currentTimeMillis(), builder.build());

		// what=1 is queued on the main-thread handler twice per custom message: once from a new
		// background thread and once directly from this call.
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(1);
			}
		}).start();
		handler.sendEmptyMessage(1);
	}

	// 打印通知内容
	private void receivingNotification(Context context, Bundle bundle) {
		String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		Log.d(TAG, " title : " + title);
		String message = bundle.getString("cn.jpush.android.ALERT");
		Log.d(TAG, "message : " + message);
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Log.d(TAG, "extras : " + extras);
	}

	// 打开通知处理
	private void openNotification(Context context, Bundle bundle) {

	}
}
