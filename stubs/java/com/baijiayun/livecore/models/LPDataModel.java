/*
 * Stand-in for the Baijiayun live SDK's base of its data models (the SDK is not served).
 */
package com.baijiayun.livecore.models;

import java.io.Serializable;

public class LPDataModel implements Serializable {
}
