package com.mimenia.network;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric, InetAddresses.isNumericAddress resolves the name, so "localhost" counts as a
 * numeric address; the OSS SDK then takes the backend stand-in's endpoint for a bare IP and sends a
 * null Host header. This answers as Android does: only IPv4/IPv6 literals are numeric.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.contains(":") && address.matches("[0-9a-fA-F:.]+");
    }
}
