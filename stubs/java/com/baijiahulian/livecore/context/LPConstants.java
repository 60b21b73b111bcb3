/*
 * Stand-in for the Baijiayun (baijiahulian) live SDK's constants (the SDK is not served): the
 * service deployment a room is entered on.
 */
package com.baijiahulian.livecore.context;

public class LPConstants {
    public enum LPDeployType {
        Test, Beta, Product
    }
}
