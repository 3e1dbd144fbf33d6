// Stand-in for the ad SDK (com.bytedance.msdk.api), which no registry serves: no ad network, only the
// members the app calls. See README.md.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
