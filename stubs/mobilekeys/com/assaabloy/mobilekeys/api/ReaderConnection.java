// Stand-in for the HID Mobile Keys SDK's reader connection (SDK not served): the reader an event is about.
package com.assaabloy.mobilekeys.api;

public class ReaderConnection {
}
