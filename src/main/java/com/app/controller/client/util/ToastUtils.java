/*
 * Shows short toasts through the context held by ControllerManager. It does nothing when the text
 * is empty, the resource id is not positive, no context is set, or Toast throws.
 */
package com.app.controller.client.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.app.controller.client.service.ControllerManager;

public class ToastUtils {
    public static void show(String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }

        if (ControllerManager.getInstance().getContext() == null){
            return;
        }

        try {
            Toast.makeText(ControllerManager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception ex){

        }
    }

    /**
     * Falls back to the int overload, so errCode is used as a string resource id; for example, an
     * empty msg with errCode 0 shows nothing.
     */
    public static void showErrMsg(String msg, int errCode){
        if (TextUtils.isEmpty(msg)){
            show(errCode);
        } else {
            show(msg);
        }
    }

    /**
     * Toast.makeText treats the int as a string resource id, not as text to display.
     */
    public static void show(int msg){
        if (msg <= 0){
            return;
        }

        if (ControllerManager.getInstance().getContext() == null){
            return;
        }

        try {
            Toast.makeText(ControllerManager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception ex){

        }
    }
}
