/*
 * Parses a response body wrapped in a status envelope and returns its data, or throws on failure.
 */
package com.valsazo.baselibrary.base.http.rxhttp;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.exception.ParseException;

import unnamed.JsonUtil;
import unnamed.ResultParser;
import unnamed.TypeHelper;

public class ResponseParser<T> extends ResultParser<T> {

    public ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }
    @Override
    public T onParse(okhttp3.Response response) throws IOException {
        // Success needs status 1 and non-null data; String targets accept the message instead, so
        // status 1 with null data fails for other types.
        final Response<T> data = JsonUtil.parse(response, TypeHelper.parameterize(Response.class, mType));
        T t = data.getData();
        if (t==null && mType==String.class) t=(T) data.getMessage();
        // 状态 1 表示成功
        if (data.getStatus()== 1 && t!=null) {
            return t;
        } else {
            throw new ParseException(data.getErrCode(), data.getMessage(), response);
        }
    }

}
