package com.app.controller.client.service;

import android.text.TextUtils;

import com.app.controller.client.protocol.PacketProtocol;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.app.utils.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class ScanDeviceUtil {
    public static final String TAG = "ScanDeviceUtil";
    /** Where discovery packets go (the TV listens on this port); tests point them at loopback. */
    public static String BROADCAST_HOST = "255.255.255.255";
    public static int BROADCAST_PORT = 61000;

    /**
     * Null or empty messages are logged and not sent.
     */
    public static void sendBroadcastPacket(final String msg) {
        if(!TextUtils.isEmpty(msg)){
            // Sending runs off the calling thread on the Schedulers.io() scheduler, so the
            // main-thread scan tick does not block on network I/O.
            Observable
                    .just(msg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(s -> {
                        DatagramSocket datagramSocket = null;
                        try {
                            // A fresh unbound socket per message, closed once the send is done or has failed.
                            datagramSocket = new DatagramSocket();//发送端口
                            byte[] msgByte = msg.getBytes("utf-8");
                            // 发送广播
                            DatagramPacket datagramPacket = new DatagramPacket(msgByte, msgByte.length, InetAddress.getByName(BROADCAST_HOST), BROADCAST_PORT);
                            datagramSocket.send(datagramPacket);
                            datagramSocket.close();
                            Log.d(TAG, "：send message is ok.");
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.d(TAG, "send message exception ：" +e.getMessage());
                        } finally {
                            if (datagramSocket != null) {
                                datagramSocket.close();
                            }
                        }
                    });
        } else {
            Log.d(TAG, "send message can not null.");
        }
    }

    public static void sendScanDevicePacket(){
        sendBroadcastPacket(PacketProtocol.getScanDeviceCommand());
    }
}
