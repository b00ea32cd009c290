package cn.droidlover.xdroidmvp.net;

/**
 * The envelope of every server answer: {"code":0,"msg":"","data":...}. Beans that declare their
 * own data field extend it raw; XApi's Gson then reads data into theirs.
 */
public class BaseHttpModel<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isNull() {
        return data == null;
    }
}
