// Stand-in for the outside billing and sign-in SDK, which no registry here serves: only what the app calls.
// Billing here never succeeds, so nothing makes one; the app only prints it.
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
}
