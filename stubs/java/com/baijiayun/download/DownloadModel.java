/*
 * Stand-in for the Baijiayun SDK's download record (the SDK is not served). It holds only what the
 * built code uses: so far common.provider.DownloadCallback names the type and reads no member.
 */
package com.baijiayun.download;

public class DownloadModel {
}
