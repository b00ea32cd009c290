/*
 * Carries an order-list request made of a status filter, a page position and a page size. All
 * three are set once in the constructor and are only read back through getters.
 */
package com.altedex.yunyou.ui.mine.body;

public class OrderListBody {

    private String status; //1001 待付款 1000 待收货 1002 已取消 1401 已完成, "" 全部
    private int current;
    private int size;

    public OrderListBody(String status, int current, int size) {
        this.status = status;
        this.current = current;
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public int getCurrent() {
        return current;
    }

    public int getSize() {
        return size;
    }
}
