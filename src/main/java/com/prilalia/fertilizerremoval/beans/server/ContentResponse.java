/*
 * A server reply that adds a data object holding one content string to GeneralResponse's success
 * flag and errors.
 */
package com.prilalia.fertilizerremoval.beans.server;

public class ContentResponse extends GeneralResponse {

    private Content data;

    public Content getData() {
        return data;
    }

    public static class Content {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
