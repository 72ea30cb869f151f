// Stand-in for the outside ad SDK, which no registry here serves: only what the app calls.
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String str);

    void onFail(String str);
}
