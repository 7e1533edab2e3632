/*
 * Runs a single background thread that connects to a TV on port 51000 with non-blocking NIO and
 * exchanges JSON commands. startSocketClient creates the thread. Its run loop selects for read and
 * write events, hands each read chunk to ProtocolResolve, and sends one queued command per write
 * event. Other threads add commands to mCommands under the thread's lock. changeSelectorOp keeps
 * write interest only while that queue is non-empty. The static mSocketClientThread reference is
 * guarded by the class lock and is cleared by closeSocketClient or by the finishing thread, which
 * also stops the alive timer if it is still the current thread.
 */
package com.app.controller.client.local;

import android.text.TextUtils;

import com.app.controller.client.bean.CommandBean;
import com.app.controller.client.bean.Device;
import com.app.controller.client.device.DeviceManager;
import com.app.controller.client.protocol.PacketProtocol;
import com.app.controller.client.protocol.ProtocolResolve;
import com.app.utils.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class LocalSocketClient {

    public static final String TAG = "LocalSocketClient";

    /**
     * Holds the one client thread, or null. It is read and written under the class lock by the
     * static methods and by onThreadFinish.
     */
    public static SocketClientThread mSocketClientThread;

    public static class SocketClientThread extends Thread {

        /**
         * Cleared by stopRun, which also closes the selector; closing wakes a select that is
         * blocked, so the loop does not wait out its timeout.
         */
        public boolean mRun = true;
        public Selector mSelector;
        public SocketChannel mSocketChannel;
        /**
         * Caps each read, so a reply longer than 512 bytes arrives over several receive calls, and
         * each chunk goes to ProtocolResolve on its own.
         */
        public final int BUFFER_SIZE = 512;

        /**
         * Supplies the TV's IP for the connection and the identity fields that onAllowControl
         * copies into a Device.
         */
        public CommandBean mLocalTvResponseCommand; //服务端回复命令
        public ArrayList<CommandBean> mCommands = new ArrayList<>();

        public SocketClientThread(CommandBean command) {
            this.mLocalTvResponseCommand = command;
        }

        /**
         * Re-registering a registered channel updates the interest set of its existing key. Write
         * interest stays only while commands are queued, because an idle socket is almost always
         * writable and would otherwise wake select again and again.
         */
        private synchronized void changeSelectorOp() throws IOException {
            if (!mCommands.isEmpty()) {
                mSocketChannel.register(mSelector, SelectionKey.OP_WRITE | SelectionKey.OP_READ);
            } else {
                mSocketChannel.register(mSelector, SelectionKey.OP_READ);
            }
        }

        private synchronized void closeSelector() {
            if (mSelector != null) {
                try {
                    mSelector.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "close selector exception");
                }
            }
            mSelector = null;
        }

        @Override
        public void run() {
            try {
                Log.d(TAG, "ip address :" + mLocalTvResponseCommand.getIpAddress());
                // 创建SocketChannel并连接地址
                mSocketChannel = SocketChannel.open();
                mSocketChannel.configureBlocking(false); //启用非阻塞模式
                // On a non-blocking channel connect usually returns false; finishConnect is polled
                // every 100 ms until it succeeds or throws, and a throw ends run through the catch
                // and finally.
                if (!mSocketChannel.connect(new InetSocketAddress(mLocalTvResponseCommand.getIpAddress(), 51000))) {
                    while (!mSocketChannel.finishConnect()) {
                        Thread.sleep(100);
                    }
                }

                // The selector does not exist yet, so addCommandBean only stores this command; the
                // OP_WRITE registration below sends it on the first write event.
                addCommandBean(PacketProtocol.packetPhoneName());
                LocalServerAliveTimer.startTimer();

                mSelector = Selector.open();
                //为该通道注册SelectionKey.OP_READ和SelectionKey.OP_WRITE事件
                mSocketChannel.register(mSelector, SelectionKey.OP_READ | SelectionKey.OP_WRITE);

                while (mRun) {
                    // The 10 s timeout makes the loop recheck mRun even with no traffic; wakeup
                    // from addCommandBean returns early so new write interest applies at once.
                    mSelector.select(10000);//最多阻塞10秒，直到有channel可用。
                    Set<SelectionKey> selectedKeys = mSelector.selectedKeys();
                    Iterator<SelectionKey> iterator = selectedKeys.iterator();
                    while (iterator.hasNext()) {
                        SelectionKey key = iterator.next();
                        // Selected keys must be removed by hand, or select would report the same
                        // key again.
                        iterator.remove();
                        if (!mRun) continue;

                        // Read wins when a key is both readable and writable; the pending write
                        // waits for a later select.
                        if (key.isReadable()) {
                            receive();
                        } else if (key.isWritable()) {
                            handleWrite();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "io exception:" + e.getMessage());
            } finally {
                onThreadFinish();
            }
        }

        /**
         * Runs on this thread from receive, through ProtocolResolve and the alive timer, on the
         * first 505 reply after startTimer. It reuses content_url for the model and both names,
         * and title as the device id.
         */
        public void onAllowControl() {
            Log.d(TAG, "logout local connect success:" + mSocketChannel.socket().getRemoteSocketAddress().toString());

            // 通知通道建立成功
            Device tvDevice = new Device();
            tvDevice.setId(mLocalTvResponseCommand.getTimestamp());
            tvDevice.setModel(mLocalTvResponseCommand.getContent_url());
            tvDevice.setDevice_name(mLocalTvResponseCommand.getContent_url());
            tvDevice.setCustom_name(mLocalTvResponseCommand.getContent_url());
            tvDevice.setDevice_id(mLocalTvResponseCommand.getTitle());
            DeviceManager.getInstance().onLogoutLocalConnectSuccess(tvDevice);
        }

        private void receive() {
            //读取服务器发送来的数据到缓冲区中
            ByteBuffer readBuffer = ByteBuffer.allocate(BUFFER_SIZE);
            try {
                int len = mSocketChannel.read(readBuffer);
                // -1 means the TV closed its side; stopRun ends the loop and onThreadFinish
                // releases the channel.
                if (len == -1) {
                    stopRun();
                    Log.d(TAG, "read len -1 , will close socket client connect");
                } else if (len > 0) {
                    readBuffer.flip();
                    byte[] bytes = new byte[BUFFER_SIZE];
                    readBuffer.get(bytes, 0, len);
                    String commandStr = new String(bytes, 0, len, "utf-8");
                    Log.d(TAG, "receive command message:" + commandStr);

                    // Any reply queued while resolving, such as 506, goes through addCommandBean;
                    // the call below refreshes interest again afterwards.
                    ProtocolResolve.resolveCommand(commandStr);

                    changeSelectorOp();
                } else {
                    Log.d(TAG, "read len 0");
                }
            } catch (Exception e) {
                e.printStackTrace();
                stopRun();
                Log.d(TAG, "read exception:" + e.toString());
            }
        }

        /**
         * Callable from any thread, and the lock guards mCommands. Before the selector opens, the
         * command is only stored. Afterwards write interest is added and wakeup releases a blocked
         * select. A registration failure stops the thread.
         */
        public synchronized void addCommandBean(CommandBean bean) {
            mCommands.add(bean);
            if (mSelector != null && mSocketChannel != null) {
                try {
                    changeSelectorOp();
                    mSelector.wakeup();
                } catch (Exception e) {
                    e.printStackTrace();
                    stopRun();
                    Log.d(TAG, "add command bean failure:" + e.getMessage());
                }
            }
        }

        /**
         * Sends at most one command per writable event, then drops write interest if the queue is
         * now empty.
         */
        private void handleWrite() {
            ByteBuffer sendBuffer = getCommandByteBuffer();
            if (sendBuffer != null) {
                try {
                    //调用SocketChannel的write方法将缓冲区的数据写到SocketChannel中
                    mSocketChannel.write(sendBuffer);
                    changeSelectorOp();
                } catch (Exception e) {
                    e.printStackTrace();
                    stopRun();
                    Log.d(TAG, "send exception:" + e.getLocalizedMessage());
                }
            }
        }

        /**
         * Takes the head of the queue, so commands go out in the order they were added. It returns
         * null on an empty queue or failed encoding, so handleWrite then sends nothing.
         */
        private synchronized ByteBuffer getCommandByteBuffer() {
            if (mCommands.isEmpty()) return null;
            CommandBean commandBean = mCommands.get(0);
            mCommands.remove(commandBean);
            return PacketProtocol.convertCommandToByteBuffer(commandBean);
        }

        /**
         * Runs on every exit from run. It drops unsent commands and, unless a newer thread has
         * replaced it, stops the alive timer and clears the static reference, so
         * startSocketClient can create a new thread.
         */
        private void onThreadFinish() {
            Log.d(TAG, "on thread finish");
            synchronized (this) {
                mCommands.clear();
            }

            closeSelector();
            try {
                if (mSocketChannel != null) {
                    mSocketChannel.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "close socket channel exception:" + e.getMessage());
            }
            mSocketChannel = null;
            boolean current;
            synchronized (LocalSocketClient.class) {
                // A null reference means closeSocketClient already detached this thread. Any other
                // thread in the reference is a newer client, whose timer and reference must stay
                // untouched, and then no disconnect is reported.
                current = mSocketClientThread == null || mSocketClientThread == this;
                if (current) {
                    LocalServerAliveTimer.stopTimer();
                    LocalSocketClient.onSocketClientThreadFinish();
                }
            }
            if (current) {
                DeviceManager.getInstance().onLocalDisconnect();
            }
        }

        /**
         * Only the first call acts. The channel itself is closed in onThreadFinish once run exits.
         */
        public void stopRun() {
            if(mRun) {
                Log.d(TAG, "stop run");
                mRun = false; //线程退出循环
                closeSelector();
            }
        }
    }

    /**
     * 开启socketChannel,用于本地投屏
     */
    public static synchronized void startSocketClient(CommandBean commandBean) {
        // Both content_url and the IP are required, although the log names only the IP.
        if (commandBean == null || TextUtils.isEmpty(commandBean.getContent_url()) ||
                TextUtils.isEmpty(commandBean.getIpAddress())) {
            Log.d(TAG, "argument error:ip address is null");
            return;
        }

        // While any thread is referenced, new requests are ignored, even for a different TV, until
        // closeSocketClient or thread finish clears the reference.
        if (mSocketClientThread == null) {
            mSocketClientThread = new SocketClientThread(commandBean);
            mSocketClientThread.start();
            Log.d(TAG, "start socket client thread success");
        } else {
            Log.d(TAG, "socket client thread has start");
        }
    }

    /**
     * 添加命令到socket client
     */
    public static synchronized void addCommandBean(CommandBean bean) {
        // Commands are dropped without notice when no thread is running.
        if (bean != null && mSocketClientThread != null && mSocketClientThread.isAlive()) {
            mSocketClientThread.addCommandBean(bean);
        }
    }

    public static synchronized void closeSocketClient() {
        if (mSocketClientThread != null) {
            mSocketClientThread.stopRun(); //线程退出循环
            // Clearing the reference at once lets startSocketClient start a new thread before the
            // old one finishes; the old thread then sees a different reference and leaves the new
            // one's timer alone.
            mSocketClientThread = null;
        } else {
            Log.d(TAG, "socket client thread has stop");
        }
    }

    public static synchronized void onSocketClientThreadFinish() {
        mSocketClientThread = null;
    }

    public static synchronized void onAllowControl() {
        if (mSocketClientThread != null && mSocketClientThread.isAlive()) {
            mSocketClientThread.onAllowControl();
        }
    }
}
