/*
 * MQTT callback that decodes each incoming payload as a CyqzMessage and, based on businessType,
 * posts a notification opening DetailsActivity or MyReportActivity, then logs the content in the
 * connection's history. Both callbacks look up the connection by clientHandle in
 * MqttConnectionRegistry on every call. connectionLost, when given a cause, records the loss and
 * marks the connection disconnected.
 */
package com.dorvaza.cyqz.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrazo.mqtt.MqttConnection;
import com.fenrazo.mqtt.ConnectionStatus;
import com.fenrazo.mqtt.MqttConnectionRegistry;
import com.fenrazo.mqtt.NotificationHelper;
import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.widget.DetailsActivity;
import com.dorvaza.cyqz.entity.CaseEntity;
import com.dorvaza.cyqz.home.drawer.myreport.widget.MyReportActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCallback implements MqttCallback {

    private Context context;
    /**
     * Key into MqttConnectionRegistry; both callbacks use it to find the connection.
     */
    private String clientHandle;

    public NotificationCallback(Context context, String clientHandle) {
        this.context = context;
        this.clientHandle = clientHandle;
    }

    /**
     * 该接口将在与MQTT服务器断开连接时被调用
     *
     * @param cause – 导致连接断开的原因; 可能为null。
     */
    @Override
    public void connectionLost(Throwable cause) {
        //Storing the connection lost messages Client Connections
        if (cause != null) {
            //gets the details of the client connection
            MqttConnection client = MqttConnectionRegistry.getInstance(context).getConnection(clientHandle);
            // Runs only for a non-null cause, so a call with null leaves history and status
            // untouched.
            client.addHistory("Connection Lost");
            client.setStatus(ConnectionStatus.DISCONNECTED);

            Object[] args = new Object[]{client.getClientId(), client.getHost()};
            context.getString(R.string.notification_connection_lost, args);

            Intent intent = new Intent();
            intent.setClassName(context, "org.eclipse.paho.android.service.sample.ConnectionDetails");
            intent.putExtra("handle", clientHandle);
        }

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws JSONException {
        //Message arrived from the MQTT server
        try {

            MqttConnection client = MqttConnectionRegistry.getInstance(context).getConnection(clientHandle);

            // A payload that is not a valid message throws InvalidProtocolBufferException, an
            // IOException caught below, so nothing is shown or logged.
            CyqzMessage msg = CyqzMessage.parseFrom(new ByteArrayInputStream(message.getPayload()));

            // The timestamp is when the message was sent, so it does not decide whether the
            // message is shown.
            if (msg != null) {

                // Content is JSON text; each business type below reads it differently.
                String msgContent = msg.getContent();

                // Type 1 maps the JSON onto CaseEntity.NewsInfo and titles the notification with
                // the case-type name, a full-width colon and the case name; for type code "02" and
                // name A the title is the task_case string followed by "：A", while an unknown code
                // gives just "：A".
                if (msg.getBusinessType() == 1) {
                    CaseEntity.NewsInfo info = JsonUtils.fromJson
                            (msgContent, CaseEntity.NewsInfo.class);

                    Intent intent = new Intent();
                    intent.setClassName(context, DetailsActivity.class.getName());
                    intent.putExtra("case_code", info.getCaseCode());
                    intent.putExtra("case_title", info.getCaseName());

                    String title = new StringBuilder()
                            .append(getCaseTypeName(info.getmCaseType()))
                            .append("：")
                            .append(info.getCaseName())
                            .toString();

                    NotificationHelper.showNotification(context, true, title, intent, R.string.latest_case_title, true, true, R.mipmap.ic_launcher);
                } else if (msg.getBusinessType() == 2) {
                    // Types 2 and 3 differ only in their title string; optString yields an empty
                    // string when caseCode or caseName is missing. Malformed JSON throws
                    // JSONException, which is not an IOException, so it leaves this method and
                    // skips the history entry.
                    JSONObject object = new JSONObject(msgContent);

                    Intent intent = new Intent();
                    intent.setClassName(context, DetailsActivity.class.getName());
                    intent.putExtra("case_code", object.optString("caseCode"));
                    intent.putExtra("case_title", object.optString("caseName"));

                    String title = context.getString(R.string.case_up_audit_tips);
                    NotificationHelper.showNotification(context, false, title, intent, R.string.app_name, true, true, R.mipmap.ic_launcher);

                } else if (msg.getBusinessType() == 3) {
                    JSONObject object = new JSONObject(msgContent);

                    Intent intent = new Intent();
                    intent.setClassName(context, DetailsActivity.class.getName());
                    intent.putExtra("case_code", object.optString("caseCode"));
                    intent.putExtra("case_title", object.optString("caseName"));

                    String title = context.getString(R.string.case_up_unaudit_tips);
                    NotificationHelper.showNotification(context, false, title, intent, R.string.app_name, true, true, R.mipmap.ic_launcher);

                } else if (msg.getBusinessType() == 4) {
                    JSONObject object = new JSONObject(msgContent);

                    Intent intent = new Intent();
                    // Type 4 opens MyReportActivity with CLEAR_TOP and no extras; the report title
                    // is wrapped in double quotes before being formatted into the message string.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClassName(context, MyReportActivity.class.getName());

                    String title = String.format(context.getString(R.string.message_work_report_not_pass_tips),
                            "\"" + object.optString("title") + "\"");

                    NotificationHelper.showNotification(context, false, title, intent, R.string.app_name, true, true, R.mipmap.ic_launcher);

                }

                // Logged for every parsed message, including business types outside 1 to 4, which
                // show no notification.
                client.addHistory(msgContent);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //when a message is published this is called.
    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    /**
     * Maps case-type codes "01" to "05" onto string resources; null, empty or any other code gives
     * an empty string.
     */
    private String getCaseTypeName(String s) {
        if (TextUtils.isEmpty(s)) return "";
        if (s.equals("01")) {
            return context.getString(R.string.investigate_case);
        } else if (s.equals("02")) {
            return context.getString(R.string.task_case);
        } else if (s.equals("03")) {
            return context.getString(R.string.city_defense_case);
        } else if (s.equals("04")) {
            return context.getString(R.string.report_case);
        } else if (s.equals("05")) {
            return context.getString(R.string.online_raw_case);
        } else {
            return "";
        }
    }
}
