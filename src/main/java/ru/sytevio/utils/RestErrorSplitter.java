/*
 * Tells whether a Throwable is a connectivity failure: an unknown host, a socket error or a socket
 * timeout.
 */
package ru.sytevio.utils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RestErrorSplitter {

    public static boolean isInternetConnectionException(Throwable error){
        return error instanceof UnknownHostException
                || error instanceof SocketException
                || error instanceof SocketTimeoutException;
    }
}
