/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.valsazo.baselibrary.base.http.exception;

public class TokenInvalidException extends RuntimeException {
}
