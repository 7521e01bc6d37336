/*
 * Wraps a status code and a nested entity with two double amounts: income and withdrawable income.
 */
package com.cyvoto.dhjk.model;

public class MyIncome {

    private DataEntity data;
    private int statusCode;

    public DataEntity getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public static class DataEntity {

        /**
         * Doubles, so a decimal amount such as 0.1 is held in binary and may not be exact; both
         * amounts are 0.0 until set.
         */
        private double income;
        private double withdrawableIncome;

        public double getIncome() {
            return income;
        }

        public double getWithdrawableIncome() {
            return withdrawableIncome;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public void setWithdrawableIncome(double withdrawableIncome) {
            this.withdrawableIncome = withdrawableIncome;
        }
    }
}
