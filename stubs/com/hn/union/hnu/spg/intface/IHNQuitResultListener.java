// Stand-in for the outside billing and sign-in SDK, which no registry here serves: only what the app calls.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
