/*
 * Declares an inner runtime exception carrying a public numeric code and message.
 */
package com.valsazo.baselibrary.base.http;

public class ExceptionHandle {
    public class ServerException extends RuntimeException {

        public int code ;
        public String message;

    }

}
