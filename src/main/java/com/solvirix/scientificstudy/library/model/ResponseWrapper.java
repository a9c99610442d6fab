/*
 * Holds a response whose result maps integer keys to string-keyed value maps, plus a status code.
 */
package com.solvirix.scientificstudy.library.model;

import java.util.Map;

public class ResponseWrapper {

    private Response response;

    public static class Response {
        private Map<Integer, Map<String, Object>> result;
        private Integer status;
    }
}
