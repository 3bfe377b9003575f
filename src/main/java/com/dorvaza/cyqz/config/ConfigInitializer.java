/*
 * Runs at start-up: makes sure each directory the app writes to exists, then sets the MQTT broker
 * host and port from system properties and copies the host into MqttConfig.serverUri.
 */
package com.dorvaza.cyqz.config;

import com.dorvaza.cyqz.common.FileUtils;
import com.fenrazo.mqtt.MqttConfig;
import com.fenrazo.mqtt.MqttConstants;

/**
 * 应用启动时的配置：创建程序要写入的目录
 */
public class ConfigInitializer {

    public static void init() {
        FileUtils.ensureDirectory(CachePaths.getCacheDirPath());
        FileUtils.ensureDirectory(CachePaths.getAvatarDir());
        FileUtils.ensureDirectory(CachePaths.photoDir());
        FileUtils.ensureDirectory(Constants.getVideoThumbSavePath());
        FileUtils.ensureDirectory(Constants.getDefaultImageSavePath());
        // The push broker: settings cyqz.mqtt.host (with the scheme) and cyqz.mqtt.port, by default this machine.
        MqttConstants.host = System.getProperty("cyqz.mqtt.host", "tcp://127.0.0.1");
        // Integer.getInteger also falls back to 1883 when the property is present but is not an
        // integer.
        MqttConstants.port = Integer.getInteger("cyqz.mqtt.port", 1883);
        MqttConfig.serverUri = MqttConstants.host;
    }
}
