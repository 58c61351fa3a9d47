// Stand-in for the HID Mobile Keys SDK's NFC parameters (SDK not served): plain defaults (try NFC,
// screen on only, one transaction, no back-off, no APDU timeout).
package com.assaabloy.mobilekeys.api.hce;

public class NfcParameters {

    public interface AttemptNfcPredicate {
        boolean attemptNfc();
    }

    public int timeout() { return 0; }

    public AttemptNfcPredicate attemptNfcPredicate() { return () -> true; }

    public boolean attemptNfcWithScreenOff() { return false; }

    public long transactionBackOff() { return 0; }

    public int numberOfNfcTransactionsNeeded() { return 1; }
}
