/*
 * Reads the current call stack from a new Exception to name the code calling into it, for logging
 * and automatic event ids.
 */
package com.app.analytics.v3;

public class CommonFunction {
  //调用者的上一层方法所在的类名
  public static String _FILE_() {
    // Frame 0 is _FILE_ itself and frame 1 its caller, so index 2 is the caller's caller.
    StackTraceElement localStackTraceElement = new Exception().getStackTrace()[2];
    return localStackTraceElement.getClassName();
  }

  //调用者的上一层方法名，以"."开头
  public static String _FUNC_() {
    StackTraceElement localStackTraceElement = new Exception().getStackTrace()[2];
    return "." + localStackTraceElement.getMethodName();
  }

  //调用处的行号
  public static int _LINE_() {
    // Uses index 1 here, so the line returned is that of the direct caller.
    StackTraceElement localStackTraceElement =
        new Exception().getStackTrace()[1];
    return localStackTraceElement.getLineNumber();
  }

  public static String getFileLineMethod(){
     StackTraceElement traceElement = ((new Exception()).getStackTrace())[1];
     // Builds "[file | line | method]" for the direct caller.
     StringBuffer toStringBuffer = new StringBuffer("[")
            .append(traceElement.getFileName()).append(" | ")
            .append(traceElement.getLineNumber()).append(" | ")
            .append(traceElement.getMethodName())
            .append("]");
    return toStringBuffer.toString();
  }
}
