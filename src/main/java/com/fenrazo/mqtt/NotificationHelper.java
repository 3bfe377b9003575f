/*
 * Builds and posts a status-bar notification from a localized title, a message and an activity
 * intent, with optional sound and vibration. Tapping it opens the intent's activity and removes
 * the notification.
 */
package com.fenrazo.mqtt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;
import java.util.UUID;

public class NotificationHelper {
	/**
	 * Shared by every call. It starts at 1 and increases on every call, including calls that
	 * replace the previous notification.
	 */
	private static int notificationId = 1;
	
	/**
	 * With replacePrevious set, id 0 is reused, so each call replaces the previous notification.
	 * Otherwise each call gets the next counter value.
	 */
	public static void showNotification(Context context, boolean replacePrevious, String infomessage, Intent intent, int description, boolean sound, boolean vibrate, int icon) {
		NotificationManager noticationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		Calendar.getInstance().getTime().toString();		
		
		long lDate = System.currentTimeMillis();

		String descrip = context.getString(description);
		String text = descrip + " " + infomessage;		

		// Reorder-to-front brings an existing instance of the target activity forward instead of
		// starting a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// A random request code gives each call its own PendingIntent. Because of this,
		// FLAG_UPDATE_CURRENT does not overwrite the extras of earlier notifications.
		PendingIntent pintent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent,
		                                                   PendingIntent.FLAG_UPDATE_CURRENT);		

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		builder.setAutoCancel(true).setContentTitle(descrip).setContentIntent(pintent)
		    .setContentText(infomessage)
		    .setOnlyAlertOnce(true) 
		    .setTicker(text).setWhen(lDate).setSmallIcon(icon);

		Notification notice = builder.build();

		// The sound and vibration defaults are OR-ed into the already built notification, keeping
		// any defaults it already has.
		if(sound)
			notice.defaults |= Notification.DEFAULT_SOUND;
		if(vibrate){		
			notice.defaults |= Notification.DEFAULT_VIBRATE;			
		}

		if(replacePrevious)
		{
			noticationManager.notify(0, notice);
		}

		else
		{
			noticationManager.notify(notificationId, notice);
		}
		notificationId++;
	}
}
