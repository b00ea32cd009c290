/*
 * Extends BaseModel with one CreateData object holding four doubles (current, fallRise, lowest,
 * tallest) and four ints (deal, hour, minCoin, pay). Each value has a plain getter and setter with
 * no checks.
 */
package com.altedex.yunyou.mobel;

public class CreateDataBean extends BaseModel{

    /**
     * Null until setData is called, so getData may return null.
     */
    private CreateData data;

    public CreateData getData() {
        return data;
    }

    public void setData(CreateData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance requires an enclosing CreateDataBean, created as
     * outer.new CreateData(), and keeps a reference to it.
     */
    public class CreateData{

        private double current;
        private int deal;
        /**
         * A double, so fractional values fit; when unset it reads 0.0, the same as a stored zero.
         */
        private double fallRise;
        private int hour;
        private double lowest;
        /**
         * An int, so only whole values fit; when unset it is 0.
         */
        private int minCoin;
        private int pay;
        private double tallest;

        public double getCurrent() {
            return current;
        }

        public void setCurrent(double current) {
            this.current = current;
        }

        public int getDeal() {
            return deal;
        }

        public void setDeal(int deal) {
            this.deal = deal;
        }

        public double getFallRise() {
            return fallRise;
        }

        public void setFallRise(double fallRise) {
            this.fallRise = fallRise;
        }

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public double getLowest() {
            return lowest;
        }

        public void setLowest(double lowest) {
            this.lowest = lowest;
        }

        public int getMinCoin() {
            return minCoin;
        }

        public void setMinCoin(int minCoin) {
            this.minCoin = minCoin;
        }

        public int getPay() {
            return pay;
        }

        public void setPay(int pay) {
            this.pay = pay;
        }

        public double getTallest() {
            return tallest;
        }

        public void setTallest(double tallest) {
            this.tallest = tallest;
        }
    }


}
