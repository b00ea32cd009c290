// Plain stand-in for the Baidu face liveness SDK (not served by any registry): the liveness outcomes the app checks.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
