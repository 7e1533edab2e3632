/*
 * Receives UDP messages on port 60000 in a single background thread and passes each decoded text
 * to ProtocolResolve.resolveCommand. startBroadcastListen is synchronized and creates and starts
 * the thread only while the static field is null. Nothing in this class clears that field, so once
 * it is set, later calls do nothing. The thread opens the socket, loops on receive until mIsRun
 * turns false or an exception reaches run, and then closes the socket.
 */
package com.app.controller.client.service;

import com.app.controller.client.protocol.ProtocolResolve;
import com.app.utils.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/******** 监听电视广播消息********/

public class ControllerBroadcastListener {
    public static ReceiverBroadCastCommand mBroadcastListenThread;
    /**
     * Each datagram is read into 1024 bytes, and DatagramPacket truncates anything longer.
     */
    public static final int BUFFER_SIZE = 1024;


    public static synchronized void startBroadcastListen(){
        if (mBroadcastListenThread == null){
            mBroadcastListenThread = new ReceiverBroadCastCommand();
            mBroadcastListenThread.start();
        }
    }

    public static class ReceiverBroadCastCommand extends Thread{
        public final String TAG = "ReceiverBroadCastCommand";
        /** UDP port the phone listens on for TV replies. */
        public static int LISTEN_PORT = 60000;
        public DatagramSocket mListener;
        /**
         * Set to true only when the socket opened. The loop checks it only between receives, so
         * after stopRun a thread blocked in receive waits until one more packet arrives.
         */
        public boolean mIsRun = false;


        private boolean createBroadcastListener() {
            try {
                // 创建端口
                mListener = new DatagramSocket(LISTEN_PORT);
                Log.d(TAG, "create broadcast success");
                return true;
            } catch (SocketException e) {
                e.printStackTrace();
                Log.d(TAG, "create broadcast listener exception:" +e.getMessage());
                // When this returns false, run skips the loop and goes straight to closeListener.
                return false;
            }
        }

        private void closeListener() {
            if (mListener != null && !mListener.isClosed()){
                mListener.close();
                mListener = null;
                Log.d(TAG, "close broadcast listener success");
            } else {
                Log.d(TAG, "broadcast listener has closed");
            }
        }

        private void receive() {
            byte[] buf = new byte[BUFFER_SIZE];
            DatagramPacket dp = new DatagramPacket(buf, BUFFER_SIZE);

            try {
                // Blocks until a packet arrives. An IOException is logged here and does not end
                // the loop; only other exceptions reach the catch in run.
                mListener.receive(dp);
                // Only the received length is decoded as UTF-8, so leftover bytes in the buffer
                // are ignored.
                String msg = new String(dp.getData(), 0, dp.getLength(), "utf-8");
                Log.d(TAG, "receive message:" +msg);
                ProtocolResolve.resolveCommand(msg);
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG, "receive message exception");
            }
        }

        /**
         * Being private, the constructor is reached only through startBroadcastListen in the
         * enclosing class.
         */
        private ReceiverBroadCastCommand(){}

        public void stopRun(){
            mIsRun=false;
        }

        @Override
        public void run() {
            mIsRun = createBroadcastListener();
            while (mIsRun){
                try{
                    receive();
                }catch(Exception e){
                    e.printStackTrace();
                    Log.d(TAG, "thread loop exception:" +e.getMessage());
                    // Any other exception ends the loop, after which the socket is closed below.
                    mIsRun=false;
                }
            }

            // 关闭端口
            closeListener();
            Log.d(TAG, "broadcast listen end.");
        }
    }
}
