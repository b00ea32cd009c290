/*
 * A flattened candidate: the channel's fields plus one slot's weight, ids and template ids, used
 * in the weighted draw.
 */
package com.calsator.libs.sdks;

import java.io.Serializable;

public class SdkWeightTempBean implements Serializable {
    public String channel;
    public String appId;
    public double weight;
    public String codeId;
    public String reportId;
    public String pid;
    public String[] templateIds;
}
