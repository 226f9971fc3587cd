package com.valsazo.cdq.bean;

import com.valsazo.baselibrary.base.http.rxhttp.Response;

/**
 * A whole reply envelope read from the raw body, for requests whose data is not used.
 */
public class DefaultEntity extends Response<Object> {
}
