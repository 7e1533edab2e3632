/*
 * Finds the device MAC address and a local IPv4 address. getMacAddress is gated by
 * AppConfig.collectMacAddress and picks a source by Android version: WifiInfo from
 * WifiInfoProvider below M, sysfs address files from M up to N, and from N on the hardware address
 * of the interface that owns the address getLocalInetAddress picks. Each lookup catches its own
 * errors and returns null instead of throwing. getLocalIpAddress is a separate lookup that returns
 * the first non-loopback IPv4 address as text.
 */
package com.app;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkAddressUtils {

    /**
     * 获取wifi mac地址
     * @param context
     * @return
     */
    public static String getWifiMacAddress(Context context){
        // Null when WifiInfoProvider gives no WifiInfo or anything throws; the error is logged
        // through Logger3.
        String mac = null;
        try{
            WifiInfo wifiInfo = WifiInfoProvider.getWifiInfo(context);
            mac =  wifiInfo != null ? wifiInfo.getMacAddress() : null;
        }catch(Throwable e){
            Logger3.logThrowable(e);
        }
        return mac;
    }

    /**
     * 获取本地的ip地址对象
     *
     * @return InetAddress
     */
    public static InetAddress getLocalInetAddress() {
        Enumeration<NetworkInterface> en;
        // Holds the address under test; it is reset to null on rejection so a rejected last entry
        // is never returned.
        InetAddress ip = null;
        try {
            en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    ip = enumIpAddr.nextElement();
                    // 排除回路地址和ipv6地址，找第一个ipv4的
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
                        break;
                    } else {
                        ip = null;
                    }
                }
                // Stops scanning further interfaces once an inner loop broke with a match; null at
                // the end means none was found or a SocketException was logged.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            Logger3.logThrowable(e);
        }
        return ip;
    }

    /**
     * 获取本机的局域网ip地址
     * @return
     */
    public static String getLocalIpAddress(){
        try{
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while(networkInterfaceEnumeration.hasMoreElements()){
                NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
                while(inetAddressEnumeration.hasMoreElements()){
                    InetAddress inetAddress = inetAddressEnumeration.nextElement();
                    // Unlike getLocalInetAddress, IPv4 is tested by type, and the first match ends
                    // the search with its text.
                    if(!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)){
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        }catch (SocketException ex){
            ex.printStackTrace();
        }
        return null;
    }



    /**
     * 根据系统版本不同，获取不同的的mac地址
     *
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        // With collection turned off, no source is read at all.
        if(!AppConfig.collectMacAddress){
            return null;
        }
        String mac = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Logger3.log( "=====", "6.0以下");
                mac = getWifiMacAddress(context);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger3.log( "=====", "6.0以上7.0以下");
                mac = getMacAddressFromFiles();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Logger3.log( "=====", "7.0以上"+1);
                mac = getMacAddressFromInterface();
            }
        }catch(Throwable e){
            Logger3.logThrowable(e);
        }
        // The fixed 02:00:00:00:00:00 value is handled like an empty result, so callers get null
        // for it too.
        if(!TextUtils.isEmpty(mac) && !"02:00:00:00:00:00".equals(mac)){
            return mac;
        }
        return null;
    }

    /**
     * 利用文件获取mac地址
     * @return
     */
    public static String getMacAddressFromFiles(){
        try{
            //wifi网卡 以太网 wireless
            String[] addressPaths = {"/sys/class/net/wlan0/address", "/sys/class/net/eth0/address", "/sys/devices/virtual/net/wlan0/address"};
            for(String path : addressPaths){
                // try-with-resources closes each file even when readLine fails.
                try(RandomAccessFile file = new RandomAccessFile(path, "r")){
                    String address = file.readLine();
                    if(!TextUtils.isEmpty(address)){
                        return address;
                    }
                }catch(Throwable e){
                    Logger3.e("not found address in:" + path);
                }
            }
        }catch(Throwable e){
            Logger3.logThrowable(e);
        }
        return null;
    }

    /**
     * 利用getLocalInetAddress()和getByInetAddress()获取mac地址
     * @return
     */
    public static String getMacAddressFromInterface(){
        try{
            // Any failure along the way, such as no matching address, no interface or no hardware
            // address, reaches the catch and returns null.
            InetAddress localAddress = getLocalInetAddress();
            NetworkInterface network = NetworkInterface.getByInetAddress(localAddress);
            byte[] macBytes = network.getHardwareAddress();
            StringBuffer res1 = new StringBuffer();
            for (int i = 0; i < macBytes.length; i++) {
                if(i!=0){
                    res1.append(':');
                }
                // Masking with 0xFF turns a signed byte into 0..255, so byte -1 becomes "ff"
                // rather than "ffffffff".
                String str = Integer.toHexString(macBytes[i] & 0xFF);
                // Pads single hex digits, e.g. 0x0A gives "0a", so each byte is two characters.
                if(str.length()==1){
                    str = "0" + str;
                }
                res1.append(str);
            }
            // Bytes are joined by colons and uppercased, e.g. "0A:1B:2C:3D:4E:5F".
            return res1.toString().toUpperCase();
        }catch(Throwable e){
            Logger3.logThrowable(e);
        }
        return null;
    }
}
