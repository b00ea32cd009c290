/*
 * Adds nothing to BaseModel and only gives this response its own type.
 */
package com.altedex.yunyou.mobel;

public class PublicTypeBean extends BaseModel {
}
