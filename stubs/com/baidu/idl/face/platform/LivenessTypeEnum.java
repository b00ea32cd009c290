// Plain stand-in for the Baidu face liveness SDK (not served by any registry): the liveness actions the app asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadRight
}
