/*
 * One server error entry that holds only its message text.
 */
package com.prilalia.fertilizerremoval.beans.server;

public class Error {

    private String message;

    public String getMessage() {
        return message;
    }
}
