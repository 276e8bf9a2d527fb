/*
 * The base server reply: a success flag plus an array of Error entries.
 */
package com.prilalia.fertilizerremoval.beans.server;

public class GeneralResponse {

    private boolean success;

    private Error[] error;

    public boolean isSuccess() {
        return success;
    }

    public Error[] getError() {
        return error;
    }
}
