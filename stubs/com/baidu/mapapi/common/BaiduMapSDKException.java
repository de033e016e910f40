// Stand-in for the Baidu Map SDK (com.baidu.lbsyun, not served by any registry): thrown by SDKInitializer.initialize before the user agreed to the privacy terms; unchecked.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {

    public BaiduMapSDKException(String message) {
        super(message);
    }
}
