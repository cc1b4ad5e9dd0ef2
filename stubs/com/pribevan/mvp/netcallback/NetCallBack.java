/* Stand-in for the vendor MVP library's request callback: subclasses declare @MvpNetResult methods, which CreateTaskFactory finds and calls. */
package com.pribevan.mvp.netcallback;

public class NetCallBack {
}
