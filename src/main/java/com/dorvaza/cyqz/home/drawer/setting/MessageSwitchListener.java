package com.dorvaza.cyqz.home.drawer.setting;

import android.widget.CompoundButton;

import com.fenrazo.mqtt.MqttConfig;
import com.fenrazo.mqtt.MqttManager;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.message.NotificationCallback;

/**
 * Reacts to the message switch; turning it on subscribes this user's private topic over MQTT,
 * turning it off disconnects. The home screen takes the on path for a signed-in user whose switch is on.
 */
public class MessageSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final MySettingsActivity activity;

	public MessageSwitchListener(MySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// the current user's id is used as the private message topic
			String mPrivateTopic = String.valueOf(MyApplication.getInstance().getCurrentUser().getId());
			PreferenceHelper.getInstance().putString("config_private_topic", mPrivateTopic);
			// The topic is stored in preferences and in the static config before connecting, so
			// both hold the same value the connection uses.
			MqttConfig.privateTopic = mPrivateTopic;
			MqttManager mqttManager = MqttManager.getInstance();
			// The same client id goes to the callback and to connect, so the callback is tied to
			// this connection.
			String clientId = mqttManager.buildClientId(MqttConfig.serverUri, mPrivateTopic, MyApplication.getAppContext());
			NotificationCallback callback = new NotificationCallback(MyApplication.getAppContext(), clientId);
			mqttManager.connect(MyApplication.getAppContext(), mPrivateTopic, callback, clientId);
			// The switch state is saved only after connect was called; the stored flag follows the
			// switch either way.
			PreferenceHelper.getInstance().putBoolean("config_message_swich", isChecked);
		} else {
			MqttManager.getInstance().disconnect();
			PreferenceHelper.getInstance().putBoolean("config_message_swich", isChecked);
		}
	}
}
