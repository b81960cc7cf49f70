package com.ixvovex.project.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's reply envelope: {"code":1,"msg":"...","time":"...","data":...}; code 1 is success.
 * dataState and error are the client's own record of the call and never come from JSON.
 */
public class BaseResp<T> {
    private int code;
    private String msg = "";
    private String time;
    private T data;
    private transient List<DataState> dataState = new ArrayList<>();
    private transient Throwable error;

    public boolean isSuccess() {
        return code == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public List<DataState> getDataState() {
        if (dataState == null) dataState = new ArrayList<>(); // Gson skips the initialiser
        return dataState;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
