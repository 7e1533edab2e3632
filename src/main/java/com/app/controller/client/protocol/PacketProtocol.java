/*
 * Builds the CommandBean messages the phone sends and turns them into wire data. Each packet
 * method sets a command id: 500 scan, 502 phone name carrying Build.MODEL, 503 alive check, and
 * 506 reply to the TV's alive check. Serialisation is Gson JSON encoded as UTF-8 and wrapped in a
 * ByteBuffer for LocalSocketClient's write path. No length prefix or delimiter is added, so each
 * message on the wire is one bare JSON text.
 */
package com.app.controller.client.protocol;

import android.os.Build;

import com.app.controller.client.bean.CommandBean;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class PacketProtocol {

    public static CommandBean packetPhoneName() {
        CommandBean commandBean = new CommandBean();
        commandBean.setCommand_id(502);
        commandBean.setMessage(Build.MODEL);
        return commandBean;
    }

    public static CommandBean packetCheckServerAlive() {
        CommandBean commandBean = new CommandBean();
        commandBean.setCommand_id(503);
        return commandBean;
    }

    public static CommandBean packetResponseCheckClientAlive() {
        CommandBean commandBean = new CommandBean();
        commandBean.setCommand_id(506);
        return commandBean;
    }


    public static ByteBuffer convertCommandToByteBuffer(CommandBean commandBean) {
        byte[] bytes = convertCommandToBytes(commandBean);
        // Null only when UTF-8 encoding fails; getCommandByteBuffer passes the null on, and
        // handleWrite then skips the send.
        return bytes != null ? ByteBuffer.wrap(bytes) : null;
    }

    public static byte[] convertCommandToBytes(CommandBean commandBean) {
        String str = convertCommandToStr(commandBean);
        byte[] bytes;
        try {
            bytes = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            bytes = null;
        }

        return bytes;
    }

    public static String convertCommandToStr(CommandBean commandBean) {
        // A new Gson is created per call, so nothing is shared between threads.
        Gson gson = new Gson();
        return gson.toJson(commandBean);
    }


    /**
     * Returns the 500 command as JSON text rather than as a buffer.
     */
    public static String getScanDeviceCommand() {
        CommandBean commandBean = new CommandBean();
        commandBean.setCommand_id(500);
        return PacketProtocol.convertCommandToStr(commandBean);
    }
}
